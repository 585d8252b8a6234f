/*
 * Base type for the scan screen's binding. Its static inflate and bind methods hand the layout id
 * to ViewDataBinding, which builds the subclass that passes each view into this constructor. The
 * view fields then stay fixed for the binding's life, while mViewModel changes only through the
 * subclass's setViewModel.
 */
package com.melrario.module_protrait.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ab.view.customize.CircleImageView;
import com.melrario.module_protrait.R;
import com.melrario.module_protrait.ui.scan.ProtraitScanViewModel;

/**
 * Binding for protrait_activity_protrait_scan. It exposes the views that have ids as final
 * fields, plus the viewModel variable.
 */
public abstract class ProtraitActivityProtraitScanBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgScanLine;

  @NonNull
  public final AppCompatTextView tvStepOne;

  @NonNull
  public final AppCompatTextView tvStepOneDesc;

  @NonNull
  public final AppCompatTextView tvStepThree;

  @NonNull
  public final AppCompatTextView tvStepThreeDesc;

  @NonNull
  public final AppCompatTextView tvStepTwo;

  @NonNull
  public final AppCompatTextView tvStepTwoDesc;

  /**
   * Set by the subclass's setViewModel and read back by getViewModel; it stays null until a model
   * is set.
   */
  @Bindable
  protected ProtraitScanViewModel mViewModel;

  /**
   * The parameter order must match the super call in the Impl.
   */
  protected ProtraitActivityProtraitScanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatar, FrameLayout bannerLayout,
      AppCompatImageView imgBack, AppCompatImageView imgScanLine, AppCompatTextView tvStepOne,
      AppCompatTextView tvStepOneDesc, AppCompatTextView tvStepThree,
      AppCompatTextView tvStepThreeDesc, AppCompatTextView tvStepTwo,
      AppCompatTextView tvStepTwoDesc) {
    // The local field count goes to the base, which sizes its table of observed fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.bannerLayout = bannerLayout;
    this.imgBack = imgBack;
    this.imgScanLine = imgScanLine;
    this.tvStepOne = tvStepOne;
    this.tvStepOneDesc = tvStepOneDesc;
    this.tvStepThree = tvStepThree;
    this.tvStepThreeDesc = tvStepThreeDesc;
    this.tvStepTwo = tvStepTwo;
    this.tvStepTwoDesc = tvStepTwoDesc;
  }

  /**
   * Implemented by the subclass, which only stores the model.
   */
  public abstract void setViewModel(@Nullable ProtraitScanViewModel viewModel);

  @Nullable
  public ProtraitScanViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProtraitActivityProtraitScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProtraitActivityProtraitScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached; the caller adds getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProtraitActivityProtraitScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen together: inflateInternal inflates the layout and returns its
    // binding, so the view fields above are set before this returns.
    return ViewDataBinding.<ProtraitActivityProtraitScanBinding>inflateInternal(inflater, R.layout.protrait_activity_protrait_scan, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProtraitActivityProtraitScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach set to false, the layout root's params are not resolved against
    // any parent.
    return ViewDataBinding.<ProtraitActivityProtraitScanBinding>inflateInternal(inflater, R.layout.protrait_activity_protrait_scan, null, false, component);
  }

  public static ProtraitActivityProtraitScanBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProtraitActivityProtraitScanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the cast assumes the
    // view came from this layout.
    return (ProtraitActivityProtraitScanBinding)bind(component, view, R.layout.protrait_activity_protrait_scan);
  }
}
