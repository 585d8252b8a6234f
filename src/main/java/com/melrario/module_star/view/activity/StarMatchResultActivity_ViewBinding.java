/*
 * Connects the result activity's fields and click handlers to the views of its layout, and later
 * disconnects them. The constructor looks up each required view under source, casts it to the
 * field's type and stores it on the target. The six expand and collapse containers and the back
 * image also get debounced click listeners that forward to onReadMoreClick, onPackClick or goBack.
 * unbind reverses this once: it sets every field on the target to null and removes every listener,
 * and a second call throws.
 */
package com.melrario.module_star.view.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrario.module_star.R;

public class StarMatchResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on it being null to detect a repeated
   * call.
   */
  private StarMatchResultActivity target;

  /**
   * Clickable views are also held here so unbind can remove their listeners; for the back image
   * this is the only reference, since the activity keeps no field for it.
   */
  private View viewReadMoreOverview;

  private View viewReadMoreLove;

  private View viewReadMoreValue;

  private View viewPackOverview;

  private View viewPackLove;

  private View viewPackValue;

  private View viewBack;

  @UiThread
  public StarMatchResultActivity_ViewBinding(StarMatchResultActivity target) {
    // Binding against the decor view covers the whole window, so any id in the activity's content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarMatchResultActivity_ViewBinding(final StarMatchResultActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has a different type, and the
    // quoted text names the field in the error message.
    target.mImgStar1 = Utils.findRequiredViewAsType(source, R.id.img_match_star1, "field 'mImgStar1'", AppCompatImageView.class);
    target.mImgStar2 = Utils.findRequiredViewAsType(source, R.id.img_match_star2, "field 'mImgStar2'", AppCompatImageView.class);
    target.mTvStar1 = Utils.findRequiredViewAsType(source, R.id.tv_match_star1, "field 'mTvStar1'", TextView.class);
    target.mTvStar2 = Utils.findRequiredViewAsType(source, R.id.tv_match_star2, "field 'mTvStar2'", TextView.class);
    target.mProgressbarOverview = Utils.findRequiredViewAsType(source, R.id.progress_overview, "field 'mProgressbarOverview'", ProgressBar.class);
    target.mProgressbarLove = Utils.findRequiredViewAsType(source, R.id.progress_love, "field 'mProgressbarLove'", ProgressBar.class);
    target.mProgressbarValue = Utils.findRequiredViewAsType(source, R.id.progress_value, "field 'mProgressbarValue'", ProgressBar.class);
    target.mTvPercentOverview = Utils.findRequiredViewAsType(source, R.id.tv_precent_overview, "field 'mTvPercentOverview'", TextView.class);
    target.mTvPercentLove = Utils.findRequiredViewAsType(source, R.id.tv_precent_love, "field 'mTvPercentLove'", TextView.class);
    target.mTvPercentValue = Utils.findRequiredViewAsType(source, R.id.tv_precent_value, "field 'mTvPercentValue'", TextView.class);
    target.mTvContentOverview = Utils.findRequiredViewAsType(source, R.id.tv_overview_content, "field 'mTvContentOverview'", TextView.class);
    target.mTvContentLove = Utils.findRequiredViewAsType(source, R.id.tv_love_content, "field 'mTvContentLove'", TextView.class);
    target.mTvContentValue = Utils.findRequiredViewAsType(source, R.id.tv_value_content, "field 'mTvContentValue'", TextView.class);
    // mTvPercent is taken from the img_match_add id, matching its @BindView in the activity.
    target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.img_match_add, "field 'mTvPercent'", TextView.class);
    // Looked up once and used both for the field and for the click listener; the description names
    // both uses for the error message.
    view = Utils.findRequiredView(source, R.id.cl_read_more_overview, "field 'mClReadMoreOverview' and method 'onReadMoreClick'");
    target.mClReadMoreOverview = Utils.castView(view, R.id.cl_read_more_overview, "field 'mClReadMoreOverview'", ConstraintLayout.class);
    viewReadMoreOverview = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until
    // the main thread has run the re-enable step posted by the previous click, so a fast double
    // tap acts only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReadMoreClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_read_more_love, "field 'mClReadMoreLove' and method 'onReadMoreClick'");
    target.mClReadMoreLove = Utils.castView(view, R.id.cl_read_more_love, "field 'mClReadMoreLove'", ConstraintLayout.class);
    viewReadMoreLove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReadMoreClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_read_more_value, "field 'mClReadMoreValue' and method 'onReadMoreClick'");
    target.mClReadMoreValue = Utils.castView(view, R.id.cl_read_more_value, "field 'mClReadMoreValue'", ConstraintLayout.class);
    viewReadMoreValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReadMoreClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_pack_overview, "field 'mClPackOverview' and method 'onPackClick'");
    target.mClPackOverview = Utils.castView(view, R.id.cl_pack_overview, "field 'mClPackOverview'", ConstraintLayout.class);
    viewPackOverview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPackClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_pack_love, "field 'mClPackLove' and method 'onPackClick'");
    target.mClPackLove = Utils.castView(view, R.id.cl_pack_love, "field 'mClPackLove'", ConstraintLayout.class);
    viewPackLove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPackClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_pack_value, "field 'mClPackValue' and method 'onPackClick'");
    target.mClPackValue = Utils.castView(view, R.id.cl_pack_value, "field 'mClPackValue'", ConstraintLayout.class);
    viewPackValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPackClick(v);
      }
    });
    // The back image has no field, only a listener, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'goBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StarMatchResultActivity target = this.target;
    // target is cleared before the fields are reset, so a second call fails with this exception
    // instead of working on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the check on mTvPercent in setMatchResultMsg makes the activity ignore
    // results that arrive late.
    target.mImgStar1 = null;
    target.mImgStar2 = null;
    target.mTvStar1 = null;
    target.mTvStar2 = null;
    target.mProgressbarOverview = null;
    target.mProgressbarLove = null;
    target.mProgressbarValue = null;
    target.mTvPercentOverview = null;
    target.mTvPercentLove = null;
    target.mTvPercentValue = null;
    target.mTvContentOverview = null;
    target.mTvContentLove = null;
    target.mTvContentValue = null;
    target.mTvPercent = null;
    target.mClReadMoreOverview = null;
    target.mClReadMoreLove = null;
    target.mClReadMoreValue = null;
    target.mClPackOverview = null;
    target.mClPackLove = null;
    target.mClPackValue = null;

    // Removing each listener stops the view from forwarding clicks to the activity through this
    // binding.
    viewReadMoreOverview.setOnClickListener(null);
    viewReadMoreOverview = null;
    viewReadMoreLove.setOnClickListener(null);
    viewReadMoreLove = null;
    viewReadMoreValue.setOnClickListener(null);
    viewReadMoreValue = null;
    viewPackOverview.setOnClickListener(null);
    viewPackOverview = null;
    viewPackLove.setOnClickListener(null);
    viewPackLove = null;
    viewPackValue.setOnClickListener(null);
    viewPackValue = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
