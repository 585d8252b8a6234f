/*
 * Binds ImageEditActivity's layout to its fields and click handlers using Butter Knife helpers,
 * and undoes that binding on demand. The constructor looks up each required view by id in the
 * source view and casts it to the field's type. It stores the view on the activity, then attaches
 * a debounced click listener that forwards to an activity method. Clickable views are also kept in
 * this object's own fields, so unbind can detach their listeners even where the activity holds no
 * field for them. unbind must come after construction and only once; it clears the activity's
 * fields and every listener.
 */
package com.melrario.module_cartoon.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mmin18.widget.RealtimeBlurView;
import com.melrario.module_cartoon.R;
import com.melrario.module_cartoon.view.view.FilterSelectionItemView;
import com.melrario.module_cartoon.view.view.ImageViewTarget;

import project.android.imageprocessing.FastImageProcessingView;

public class ImageEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ImageEditActivity target;

  /**
   * Each View field below holds a clicked view only so unbind can remove its listener. For the
   * back and save buttons it is the sole reference, since the activity gets no field for them.
   */
  private View viewOriginal;

  private View viewCartoon;

  private View viewComic;

  private View viewFlow;

  private View viewStamp;

  private View viewLucid;

  private View viewMarker;

  private View viewPopart;

  private View viewGlam;

  private View viewCMarker;

  private View viewOriginalFilter;

  private View viewTabCartoon;

  private View viewTabFilter;

  private View viewImgSwitch;

  private View viewVipDia;

  private View viewBack;

  private View viewSave;

  /**
   * Searches from the window's decor view, so the ids are found only once the activity's layout is
   * in the window. Before that, the first required lookup throws.
   */
  @UiThread
  public ImageEditActivity_ViewBinding(ImageEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are bound in a fixed order. If any id is missing or has another class, the helper throws
   * IllegalStateException at that step, and only the fields bound before it are set.
   */
  @UiThread
  public ImageEditActivity_ViewBinding(final ImageEditActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast for the field, recorded for unbind
    // and given a listener.
    View view;
    target.mFastImageProcessingView = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mFastImageProcessingView'", FastImageProcessingView.class);
    target.mImageViewTarget = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageViewTarget'", ImageViewTarget.class);
    // The description string is used only in the exception message when the view is missing or of
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.original, "field 'mItemOriginal' and method 'onFilterSelect'");
    target.mItemOriginal = Utils.castView(view, R.id.original, "field 'mItemOriginal'", FilterSelectionItemView.class);
    viewOriginal = view;
    // The debouncing listener ignores further clicks until a task posted to the main thread
    // re-enables it, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten filter items route here and pass the clicked view, so onFilterSelect must tell
        // them apart from that argument, for instance by its id.
        target.onFilterSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cartoon, "field 'mItemCartoon' and method 'onFilterSelect'");
    target.mItemCartoon = Utils.castView(view, R.id.cartoon, "field 'mItemCartoon'", FilterSelectionItemView.class);
    viewCartoon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comic, "field 'mItemComic' and method 'onFilterSelect'");
    target.mItemComic = Utils.castView(view, R.id.comic, "field 'mItemComic'", FilterSelectionItemView.class);
    viewComic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flow, "field 'mItemFlow' and method 'onFilterSelect'");
    target.mItemFlow = Utils.castView(view, R.id.flow, "field 'mItemFlow'", FilterSelectionItemView.class);
    viewFlow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stamp, "field 'mItemStamp' and method 'onFilterSelect'");
    target.mItemStamp = Utils.castView(view, R.id.stamp, "field 'mItemStamp'", FilterSelectionItemView.class);
    viewStamp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lucid, "field 'mItemLucid' and method 'onFilterSelect'");
    target.mItemLucid = Utils.castView(view, R.id.lucid, "field 'mItemLucid'", FilterSelectionItemView.class);
    viewLucid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.marker, "field 'mItemMarker' and method 'onFilterSelect'");
    target.mItemMarker = Utils.castView(view, R.id.marker, "field 'mItemMarker'", FilterSelectionItemView.class);
    viewMarker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.popart, "field 'mItemPopart' and method 'onFilterSelect'");
    target.mItemPopart = Utils.castView(view, R.id.popart, "field 'mItemPopart'", FilterSelectionItemView.class);
    viewPopart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.glam, "field 'mItemGlam' and method 'onFilterSelect'");
    target.mItemGlam = Utils.castView(view, R.id.glam, "field 'mItemGlam'", FilterSelectionItemView.class);
    viewGlam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cmarker, "field 'mItemCMarker' and method 'onFilterSelect'");
    target.mItemCMarker = Utils.castView(view, R.id.cmarker, "field 'mItemCMarker'", FilterSelectionItemView.class);
    viewCMarker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterSelect(v);
      }
    });
    target.mClCartoon = Utils.findRequiredViewAsType(source, R.id.cl_cartoon, "field 'mClCartoon'", ConstraintLayout.class);
    target.mClFilter = Utils.findRequiredViewAsType(source, R.id.cl_filter, "field 'mClFilter'", ConstraintLayout.class);
    // This item has its own handler, clickCommonFilterOrigin, unlike the ten items above that
    // share onFilterSelect.
    view = Utils.findRequiredView(source, R.id.original_filetr, "field 'mItemOriginalFilter' and method 'clickCommonFilterOrigin'");
    target.mItemOriginalFilter = Utils.castView(view, R.id.original_filetr, "field 'mItemOriginalFilter'", FilterSelectionItemView.class);
    viewOriginalFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCommonFilterOrigin(v);
      }
    });
    target.mRvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'mRvFilter'", RecyclerView.class);
    // Both tab containers call selectFilterType with the tapped view, so the handler chooses the
    // tab from that argument.
    view = Utils.findRequiredView(source, R.id.cl_tab_cartoon, "field 'mClTabCartoon' and method 'selectFilterType'");
    target.mClTabCartoon = Utils.castView(view, R.id.cl_tab_cartoon, "field 'mClTabCartoon'", ConstraintLayout.class);
    viewTabCartoon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectFilterType(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_tab_filter, "field 'mClTabFilter' and method 'selectFilterType'");
    target.mClTabFilter = Utils.castView(view, R.id.cl_tab_filter, "field 'mClTabFilter'", ConstraintLayout.class);
    viewTabFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectFilterType(v);
      }
    });
    // Bound as a field only; it gets no listener here.
    target.mImgTryVip = Utils.findRequiredViewAsType(source, R.id.img_try_vip, "field 'mImgTryVip'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.img_switch, "field 'imgSwitch' and method 'onImageClick'");
    target.imgSwitch = Utils.castView(view, R.id.img_switch, "field 'imgSwitch'", AppCompatImageView.class);
    viewImgSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClick(v);
      }
    });
    // The blur view with id rb_vip is stored as blurLayout. Only cv_vip_dia gets a click handler
    // in this group.
    target.blurLayout = Utils.findRequiredViewAsType(source, R.id.rb_vip, "field 'blurLayout'", RealtimeBlurView.class);
    view = Utils.findRequiredView(source, R.id.cv_vip_dia, "field 'cvVipDia' and method 'clickVip'");
    target.cvVipDia = Utils.castView(view, R.id.cv_vip_dia, "field 'cvVipDia'", CardView.class);
    viewVipDia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickVip(v);
      }
    });
    // Back and save are bound only for clicks. Their description names just the method, and each
    // view is kept solely in viewBack or viewSave.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_save, "method 'saveProcessImage'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveProcessImage(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first, so the check and the clearing work on one value. A
    // second call finds null and throws IllegalStateException instead of touching views that were
    // already cleared.
    ImageEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields so it keeps no views once unbound; any later use of them in the
    // activity finds null.
    target.mFastImageProcessingView = null;
    target.mImageViewTarget = null;
    target.mItemOriginal = null;
    target.mItemCartoon = null;
    target.mItemComic = null;
    target.mItemFlow = null;
    target.mItemStamp = null;
    target.mItemLucid = null;
    target.mItemMarker = null;
    target.mItemPopart = null;
    target.mItemGlam = null;
    target.mItemCMarker = null;
    target.mClCartoon = null;
    target.mClFilter = null;
    target.mItemOriginalFilter = null;
    target.mRvFilter = null;
    target.mClTabCartoon = null;
    target.mClTabFilter = null;
    target.mImgTryVip = null;
    target.imgSwitch = null;
    target.blurLayout = null;
    target.cvVipDia = null;

    // Each anonymous listener holds the activity. Removing it means a view that outlives the
    // binding no longer keeps the activity reachable or calls into it.
    viewOriginal.setOnClickListener(null);
    viewOriginal = null;
    viewCartoon.setOnClickListener(null);
    viewCartoon = null;
    viewComic.setOnClickListener(null);
    viewComic = null;
    viewFlow.setOnClickListener(null);
    viewFlow = null;
    viewStamp.setOnClickListener(null);
    viewStamp = null;
    viewLucid.setOnClickListener(null);
    viewLucid = null;
    viewMarker.setOnClickListener(null);
    viewMarker = null;
    viewPopart.setOnClickListener(null);
    viewPopart = null;
    viewGlam.setOnClickListener(null);
    viewGlam = null;
    viewCMarker.setOnClickListener(null);
    viewCMarker = null;
    viewOriginalFilter.setOnClickListener(null);
    viewOriginalFilter = null;
    viewTabCartoon.setOnClickListener(null);
    viewTabCartoon = null;
    viewTabFilter.setOnClickListener(null);
    viewTabFilter = null;
    viewImgSwitch.setOnClickListener(null);
    viewImgSwitch = null;
    viewVipDia.setOnClickListener(null);
    viewVipDia = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
