/*
 * Finds each annotated VipActivity view in a root view, casts it into the matching field, and
 * sends clicks on the back image and the carry-on layout to onViewClick through a debouncing
 * listener. The two clickable views are kept so unbind can remove their listeners. unbind then
 * nulls every bound field and is allowed only once.
 */
package com.ab.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.base.R;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131427520;

  private View view2131427424;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.iv_vip_back, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_vip_back, "field 'ivBack'", ImageView.class);
    view2131427520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.vv_video, "field 'mVideoView'", VideoView.class);
    target.tvFreeTrial = Utils.findRequiredViewAsType(source, R.id.tv_free_trial, "field 'tvFreeTrial'", TextView.class);
    target.rvVipProductList = Utils.findRequiredViewAsType(source, R.id.list_vip_product, "field 'rvVipProductList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cl_carry_on, "field 'btnCarryON' and method 'onViewClick'");
    target.btnCarryON = Utils.castView(view, R.id.cl_carry_on, "field 'btnCarryON'", ConstraintLayout.class);
    view2131427424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvVipIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_vip_introduce, "field 'tvVipIntroduce'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    // A second unbind throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mVideoView = null;
    target.tvFreeTrial = null;
    target.rvVipProductList = null;
    target.btnCarryON = null;
    target.tvVipIntroduce = null;

    view2131427520.setOnClickListener(null);
    view2131427520 = null;
    view2131427424.setOnClickListener(null);
    view2131427424 = null;
  }
}
