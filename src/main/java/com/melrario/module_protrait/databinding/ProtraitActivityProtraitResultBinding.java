/*
 * Declares the typed binding for the portrait result layout, holding nine of its views as final
 * fields plus a bindable result ViewModel. The constructor receives many more views, among them
 * fifteen Guidelines, imgAiHead, imgSimilarity, imgShapeSimilarity, title, avatarText and
 * tvSimilarity, and stores none of them, so callers cannot reach those through this class. The
 * static inflate and bind overloads pass the result layout id to ViewDataBinding helpers, and the
 * module's mapper builds the Impl after checking that the root tag is the result layout tag. The
 * ViewModel is stored only by the subclass through the abstract setViewModel.
 */
package com.melrario.module_protrait.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ab.view.customize.CircleImageView;
import com.melrario.module_protrait.R;
import com.melrario.module_protrait.ui.result.ProtraitResultViewModel;
import com.melrario.module_protrait.ui.view.ProtraitStarView;

public abstract class ProtraitActivityProtraitResultBinding extends ViewDataBinding {
  /**
   * The nine view fields are assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final AppCompatImageView imgStar;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final ProtraitStarView starView;

  @NonNull
  public final AppCompatTextView resultText;

  /**
   * Null until setViewModel runs in the subclass.
   */
  @Bindable
  protected ProtraitResultViewModel mViewModel;

  /**
   * Arguments are bound by position, so a subclass must pass them in exactly this order even for
   * the views that are not stored.
   */
  protected ProtraitActivityProtraitResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContainer, ConstraintLayout rootLayout,
      Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4,
      Guideline gl2, Guideline gl1, Guideline gl, Guideline gl8, Guideline guidelineai,
      Guideline gidelineai3, Guideline gidelineai4, Guideline gidelineaiaf, Guideline guideline5,
      AppCompatImageView imgClose,
      AppCompatImageView imgShare, AppCompatImageView imgAiHead, CircleImageView avatarImage,
      AppCompatImageView imgStar, AppCompatImageView imgBackground, AppCompatImageView imgSimilarity,
      AppCompatImageView imgShapeSimilarity, ProtraitStarView starView, TextView title, TextView avatarText,
      AppCompatTextView resultText, AppCompatTextView tvSimilarity) {
    // The local field count from the subclass tells ViewDataBinding how many observable fields it
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.rootLayout = rootLayout;
    this.imgClose = imgClose;
    this.imgShare = imgShare;
    this.avatarImage = avatarImage;
    this.imgStar = imgStar;
    this.imgBackground = imgBackground;
    this.starView = starView;
    this.resultText = resultText;
  }

  /**
   * Implemented by the subclass; getViewModel below only reads the stored field.
   */
  public abstract void setViewModel(@Nullable ProtraitResultViewModel viewModel);

  @Nullable
  public ProtraitResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProtraitActivityProtraitResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component; the other overloads in this group do the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProtraitActivityProtraitResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProtraitActivityProtraitResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout through the data-binding path, so the mapper checks the tag
    // "layout/protrait_activity_protrait_result_0" on the root.
    return ViewDataBinding.<ProtraitActivityProtraitResultBinding>inflateInternal(inflater, R.layout.protrait_activity_protrait_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProtraitActivityProtraitResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view itself.
    return ViewDataBinding.<ProtraitActivityProtraitResultBinding>inflateInternal(inflater, R.layout.protrait_activity_protrait_result, null, false, component);
  }

  public static ProtraitActivityProtraitResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProtraitActivityProtraitResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast takes the mapper's result for this layout id; a root with a different non-null tag
    // throws IllegalArgumentException in the mapper, and a root with no tag throws
    // RuntimeException.
    return (ProtraitActivityProtraitResultBinding)bind(component, view, R.layout.protrait_activity_protrait_result);
  }
}
