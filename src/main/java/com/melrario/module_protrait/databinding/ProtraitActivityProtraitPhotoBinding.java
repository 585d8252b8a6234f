/*
 * Declares the typed binding for the photo-capture layout: one final field per view with an id,
 * plus a bindable photo ViewModel. The constructor stores views handed in by the Impl subclass,
 * which reads them from the mapped bindings array. Each static inflate and bind overload ends in a
 * ViewDataBinding helper called with this layout's id, and the module's mapper then builds the
 * Impl once the root tag matches. The ViewModel is stored only through the abstract setViewModel,
 * which the Impl implements.
 */
package com.melrario.module_protrait.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ab.view.customize.CameraSurfaceView;
import com.ab.view.customize.FreeImageView;
import com.ab.view.customize.MainFaceBgView;
import com.melrario.module_protrait.R;
import com.melrario.module_protrait.ui.photo.ProtraitPhotoViewModel;

public abstract class ProtraitActivityProtraitPhotoBinding extends ViewDataBinding {
  /**
   * These view fields are assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final MainFaceBgView agingMainBg;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivEditBack;

  @NonNull
  public final ImageView ivEditConfirm;

  @NonNull
  public final FreeImageView ivEditPicture;

  @NonNull
  public final ImageView ivShutter;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final CameraSurfaceView surfaceView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Null until setViewModel is called; only the subclass writes it.
   */
  @Bindable
  protected ProtraitPhotoViewModel mViewModel;

  /**
   * The parameter order must match the super call in the Impl.
   */
  protected ProtraitActivityProtraitPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MainFaceBgView agingMainBg, AppCompatImageView imgBack,
      ImageView ivAlbum, ImageView ivEditBack, ImageView ivEditConfirm,
      FreeImageView ivEditPicture, ImageView ivShutter, ImageView ivSwitch,
      CameraSurfaceView surfaceView, TextView tvDesc, AppCompatTextView tvTitle) {
    // The local field count is the number of observable fields the binding watches; the Impl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.agingMainBg = agingMainBg;
    this.imgBack = imgBack;
    this.ivAlbum = ivAlbum;
    this.ivEditBack = ivEditBack;
    this.ivEditConfirm = ivEditConfirm;
    this.ivEditPicture = ivEditPicture;
    this.ivShutter = ivShutter;
    this.ivSwitch = ivSwitch;
    this.surfaceView = surfaceView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * Also reached through setVariable in the Impl when the viewModel variable id is set.
   */
  public abstract void setViewModel(@Nullable ProtraitPhotoViewModel viewModel);

  @Nullable
  public ProtraitPhotoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProtraitActivityProtraitPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component; the other overloads in this group do the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProtraitActivityProtraitPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProtraitActivityProtraitPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout through the data-binding path, so the mapper checks the root tag and
    // builds the Impl.
    return ViewDataBinding.<ProtraitActivityProtraitPhotoBinding>inflateInternal(inflater, R.layout.protrait_activity_protrait_photo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProtraitActivityProtraitPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view itself.
    return ViewDataBinding.<ProtraitActivityProtraitPhotoBinding>inflateInternal(inflater, R.layout.protrait_activity_protrait_photo, null, false, component);
  }

  public static ProtraitActivityProtraitPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProtraitActivityProtraitPhotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast takes whatever the mapper chain builds for this layout id; a root whose tag differs
    // from the expected photo layout tag throws inside the mapper.
    return (ProtraitActivityProtraitPhotoBinding)bind(component, view, R.layout.protrait_activity_protrait_photo);
  }
}
