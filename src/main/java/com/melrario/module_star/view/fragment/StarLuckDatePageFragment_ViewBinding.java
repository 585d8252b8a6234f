/*
 * Connects the fragment's annotated fields to views in its inflated layout, and sends taps on the
 * match image to goStarMatchPage. The constructor does all the binding. unbind clears every bound
 * field and the click listener, and it works only once.
 */
package com.melrario.module_star.view.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrario.module_star.R;

public class StarLuckDatePageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private StarLuckDatePageFragment target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View matchView;

  @UiThread
  public StarLuckDatePageFragment_ViewBinding(final StarLuckDatePageFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, and names the field in the
    // error.
    target.mIncludeStarInfo = Utils.findRequiredView(source, R.id.inculde_star_info, "field 'mIncludeStarInfo'");
    target.mIncludeStarMatchInfo = Utils.findRequiredView(source, R.id.include_today_match_info, "field 'mIncludeStarMatchInfo'");
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_view_container, "field 'adContainer'", ViewGroup.class);
    View view;
    // One lookup serves both the field and the click method, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.img_match, "field 'mImgMatch' and method 'goStarMatchPage'");
    target.mImgMatch = Utils.castView(view, R.id.img_match, "field 'mImgMatch'", AppCompatImageView.class);
    matchView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap opens the match
    // picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goStarMatchPage(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StarLuckDatePageFragment target = this.target;
    // Checked before anything is cleared, so calling twice fails rather than touching already
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIncludeStarInfo = null;
    target.mIncludeStarMatchInfo = null;
    target.adContainer = null;
    target.mImgMatch = null;

    // Removes the listener so the view no longer holds the fragment reference inside it.
    matchView.setOnClickListener(null);
    matchView = null;
  }
}
