/*
 * Typed binding for the fragment_hot_features layout. It holds the layout's RecyclerView and a
 * MainViewModel variable, and offers static inflate and bind factories. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, which reaches the mapper that
 * builds the Impl subclass. Overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.ab.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ab.component.ui.main.MainViewModel;
import com.facial.cartoon.ai.palmistry.camera.R;

public abstract class FragmentHotFeaturesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected MainViewModel viewModel;

  protected FragmentHotFeaturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentHotFeaturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so all inflation shares one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHotFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHotFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root comes back unattached and any parent layout params are not
    // applied.
    return ViewDataBinding.<FragmentHotFeaturesBinding>inflateInternal(inflater, R.layout.fragment_hot_features, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHotFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHotFeaturesBinding>inflateInternal(inflater, R.layout.fragment_hot_features, root, attachToRoot, component);
  }

  public static FragmentHotFeaturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHotFeaturesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the mapper only returns this layout's Impl, and it throws for a root
    // whose tag does not match.
    return (FragmentHotFeaturesBinding)bind(component, view, R.layout.fragment_hot_features);
  }
}
