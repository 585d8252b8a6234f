/*
 * Abstract holder base that fixes BaseHolder's type argument and adds no members.
 */
package app.core;

public abstract class GoBaseHolder extends BaseHolder<KochavaDataBean> {
  public GoBaseHolder() {
  }
}
