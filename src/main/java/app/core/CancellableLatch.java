/*
 * A countdown latch that cancel can drain to zero, which releases every thread blocked in await.
 */
package app.core;

import java.util.concurrent.CountDownLatch;

public class CancellableLatch extends CountDownLatch {

  public CancellableLatch(int c) {
    super(c);
  }

  public void cancel() {
    while (getCount() > 0) {
      countDown();
    }
  }
}
