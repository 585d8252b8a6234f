/*
 * Immutable event value carrying the view that was attached. The constructor rejects null, so
 * view(), equals and hashCode dereference it without checks. Two events are equal when the other
 * is any ViewAttachAttachedEvent whose view() equals this view, and hashCode mixes only that
 * view's hash with 1000003, which keeps it consistent with equals.
 */
package app.core;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 视图附加事件的值类型。
 *
 */
final class ViewAttachedEvent extends ViewAttachAttachedEvent {
  /**
   * 附加的视图
   */
  private final View attachedView;
  /**
   * 初始化此类的新实例。
   *
   * @param attachedView    附加的视图
   */
  ViewAttachedEvent(View attachedView) {
    if (attachedView == null) {
      throw new NullPointerException("Null view");
    }
    this.attachedView = attachedView;
  }

  @NonNull
  @Override
  public View view() {
    return attachedView;
  }

  @Override
  public String toString() {
    return "ViewAttachAttachedEvent{" + "view=" + attachedView + '}';
  }

  @Override
  public boolean equals(Object a) {
    if (a == this ) {
      return true;
    }
    if (a instanceof ViewAttachAttachedEvent) {
      final ViewAttachEvent that = (ViewAttachAttachedEvent) a;
      return attachedView.equals(that.view());
    }
    return false;
  }

  @Override public int hashCode() {
    return 1000003 ^ attachedView.hashCode();
  }
}
