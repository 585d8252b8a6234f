/*
 * Sleeps three seconds on its own thread, then asks the presenter for the next retry with the
 * count reduced by one.
 */
package app.core;

class RetryTask implements Runnable {

    final RetryCallback callback;
    RetryTask(RetryCallback delegate){

        callback=delegate;
    }
    @Override
    public void run() {
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Runs even when the sleep is interrupted; the results still arrive on the main thread.
        callback.presenter.retryGetHandInfo(callback.retryCount -1,callback.presenter.palmId);
    }
}
