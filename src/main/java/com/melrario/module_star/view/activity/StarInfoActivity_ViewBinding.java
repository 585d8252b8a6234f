/*
 * Connects StarInfoActivity to its layout. The constructor finds each required view by id, casts
 * it and stores it in the matching activity field, then attaches a click handler that forwards
 * back-button taps to goBack. unbind reverses this by clearing every field and the click listener,
 * after which the binding cannot be used again. Each lookup message carries the activity field or
 * method name, so a missing view can be traced to the member that needed it.
 */
package com.melrario.module_star.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.melrario.module_star.R;
import com.melrario.module_star.view.view.StarCommonInfoItemView;

public class StarInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private StarInfoActivity target;

  /**
   * Kept so that unbind can remove the back-button listener installed here.
   */
  private View imgBackView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  @UiThread
  public StarInfoActivity_ViewBinding(StarInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarInfoActivity_ViewBinding(final StarInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class.
    // A layout lacking any of these views therefore fails here rather than later with a null
    // field.
    target.mImgStarLog = Utils.findRequiredViewAsType(source, R.id.star_logo, "field 'mImgStarLog'", AppCompatImageView.class);
    target.mTvStarName = Utils.findRequiredViewAsType(source, R.id.star_name, "field 'mTvStarName'", TextView.class);
    target.mTvStarDate = Utils.findRequiredViewAsType(source, R.id.star_date, "field 'mTvStarDate'", TextView.class);
    target.mSymbolView = Utils.findRequiredViewAsType(source, R.id.info_symbol, "field 'mSymbolView'", StarCommonInfoItemView.class);
    target.mElementView = Utils.findRequiredViewAsType(source, R.id.info_element, "field 'mElementView'", StarCommonInfoItemView.class);
    target.mHouseView = Utils.findRequiredViewAsType(source, R.id.info_house, "field 'mHouseView'", StarCommonInfoItemView.class);
    target.mRulerView = Utils.findRequiredViewAsType(source, R.id.info_ruler, "field 'mRulerView'", StarCommonInfoItemView.class);
    target.mQualityView = Utils.findRequiredViewAsType(source, R.id.info_quality, "field 'mQualityView'", StarCommonInfoItemView.class);
    target.mNumberView = Utils.findRequiredViewAsType(source, R.id.info_number, "field 'mNumberView'", StarCommonInfoItemView.class);
    target.mMetalView = Utils.findRequiredViewAsType(source, R.id.info_metal, "field 'mMetalView'", StarCommonInfoItemView.class);
    target.mColorView = Utils.findRequiredViewAsType(source, R.id.info_color, "field 'mColorView'", StarCommonInfoItemView.class);
    target.mKeywordsView = Utils.findRequiredViewAsType(source, R.id.keywords, "field 'mKeywordsView'", StarCommonInfoItemView.class);
    target.mIncludeMeanings = Utils.findRequiredView(source, R.id.inculde_star_info_meanings, "field 'mIncludeMeanings'");
    target.mIncludeLove = Utils.findRequiredView(source, R.id.inculde_star_info_love, "field 'mIncludeLove'");
    target.mIncludeCareer = Utils.findRequiredView(source, R.id.inculde_star_info_career, "field 'mIncludeCareer'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", AppBarLayout.class);
    target.mLLStarName = Utils.findRequiredViewAsType(source, R.id.ll_star_name, "field 'mLLStarName'", LinearLayout.class);
    target.mLLStarName1 = Utils.findRequiredViewAsType(source, R.id.ll_star_name1, "field 'mLLStarName1'", LinearLayout.class);
    target.mClScroll = Utils.findRequiredViewAsType(source, R.id.cl_scroll, "field 'mClScroll'", ConstraintLayout.class);
    target.mTvStarName1 = Utils.findRequiredViewAsType(source, R.id.star_name1, "field 'mTvStarName1'", TextView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_view_container, "field 'adContainer'", ViewGroup.class);
    // The message names goBack, the method that needs this view.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'goBack'");
    imgBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a burst of taps calls goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack(v);
      }
    });
  }

  /**
   * CallSuper requires any overriding unbind to call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    StarInfoActivity target = this.target;
    // Clearing target first means a second call finds null and throws, instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    // StarInfoActivity.setStarInfo checks mSymbolView for null to skip work after this point.
    target.mImgStarLog = null;
    target.mTvStarName = null;
    target.mTvStarDate = null;
    target.mSymbolView = null;
    target.mElementView = null;
    target.mHouseView = null;
    target.mRulerView = null;
    target.mQualityView = null;
    target.mNumberView = null;
    target.mMetalView = null;
    target.mColorView = null;
    target.mKeywordsView = null;
    target.mIncludeMeanings = null;
    target.mIncludeLove = null;
    target.mIncludeCareer = null;
    target.mToolbar = null;
    target.mLLStarName = null;
    target.mLLStarName1 = null;
    target.mClScroll = null;
    target.mTvStarName1 = null;
    target.adContainer = null;

    // Detaching the listener releases the anonymous handler, which holds the activity through
    // target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
