/*
 * Declares the binding for the splash layout: two view fields, a bindable view model slot, and
 * static factories that inflate or bind the main_activity_splash layout. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id, and the overloads without a
 * component use DataBindingUtil's default component. bind does the same for a view that is already
 * inflated. setViewModel is left to the subclass, which decides whether a change schedules a
 * rebind.
 */
package com.ab.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facial.cartoon.ai.palmistry.camera.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class MainActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  /**
   * Bindable field that subclasses write through setViewModel and getViewModel reads back; it may
   * be null.
   */
  @Bindable
  protected BaseViewModel viewModel;

  /**
   * The subclass passes in views it found in the inflated tree; _localFieldCount is the number of
   * observed fields it tracks.
   */
  protected MainActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, TextView appName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.appName = appName;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; with a null root nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivitySplashBinding>inflateInternal(inflater, R.layout.main_activity_splash, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivitySplashBinding>inflateInternal(inflater, R.layout.main_activity_splash, null, false, component);
  }

  public static MainActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a main_activity_splash tree; the layout id selects
    // which binding class is built.
    return (MainActivitySplashBinding)bind(component, view, R.layout.main_activity_splash);
  }
}
