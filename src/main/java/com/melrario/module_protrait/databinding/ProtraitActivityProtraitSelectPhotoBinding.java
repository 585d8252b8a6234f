/*
 * Base type for the select-photo screen's binding. The static inflate and bind methods pass
 * protrait_activity_protrait_select_photo to ViewDataBinding, which builds the subclass that feeds
 * its four views into this constructor. The views stay fixed for the binding's life, and
 * mViewModel changes only through the subclass's setViewModel.
 */
package com.melrario.module_protrait.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ab.view.customize.FreeImageView;
import com.ab.view.customize.MainFaceBgView;
import com.melrario.module_protrait.R;
import com.melrario.module_protrait.ui.select_photo.ProtraitSelectPhotoViewModel;

/**
 * Binding for protrait_activity_protrait_select_photo. It exposes the views that have ids as
 * final fields, plus the viewModel variable.
 */
public abstract class ProtraitActivityProtraitSelectPhotoBinding extends ViewDataBinding {
  @NonNull
  public final MainFaceBgView agingMainBg;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ImageView ivEditConfirm;

  @NonNull
  public final FreeImageView ivEditPicture;

  /**
   * Null until setViewModel is called; getViewModel returns it as it is.
   */
  @Bindable
  protected ProtraitSelectPhotoViewModel mViewModel;

  /**
   * The parameter order must match the super call in the Impl.
   */
  protected ProtraitActivityProtraitSelectPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MainFaceBgView agingMainBg, AppCompatImageView imgBack,
      ImageView ivEditConfirm, FreeImageView ivEditPicture) {
    // The count sizes the base's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.agingMainBg = agingMainBg;
    this.imgBack = imgBack;
    this.ivEditConfirm = ivEditConfirm;
    this.ivEditPicture = ivEditPicture;
  }

  /**
   * Implemented by the subclass, which stores the model without scheduling a rebind.
   */
  public abstract void setViewModel(@Nullable ProtraitSelectPhotoViewModel viewModel);

  @Nullable
  public ProtraitSelectPhotoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProtraitActivityProtraitSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProtraitActivityProtraitSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProtraitActivityProtraitSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one call, so all four view fields are filled when this returns.
    return ViewDataBinding.<ProtraitActivityProtraitSelectPhotoBinding>inflateInternal(inflater, R.layout.protrait_activity_protrait_select_photo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProtraitActivityProtraitSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout root's params are not resolved against one.
    return ViewDataBinding.<ProtraitActivityProtraitSelectPhotoBinding>inflateInternal(inflater, R.layout.protrait_activity_protrait_select_photo, null, false, component);
  }

  public static ProtraitActivityProtraitSelectPhotoBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProtraitActivityProtraitSelectPhotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the library builds; the cast assumes the view came from
    // this layout.
    return (ProtraitActivityProtraitSelectPhotoBinding)bind(component, view, R.layout.protrait_activity_protrait_select_photo);
  }
}
