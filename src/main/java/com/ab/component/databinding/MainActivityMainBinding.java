/*
 * Typed binding for main_activity_main. It exposes the root layout, two corner images, the
 * hot-list RecyclerView, the scroll view, the tab strip, the tab ViewPager and the XBanner, plus a
 * MainViewModel variable. The constructor receives eleven views but stores eight; the two title
 * TextViews and the tab background view are accepted and not kept. The static inflate and bind
 * factories resolve to the Impl through the layout id, using DataBindingUtil's default component
 * when none is given.
 */
package com.ab.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ab.component.ui.main.MainViewModel;
import com.facial.cartoon.ai.palmistry.camera.R;
import com.google.android.material.tabs.TabLayout;
import com.stx.xhb.androidx.XBanner;

public abstract class MainActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tlHotFeatures;

  @NonNull
  public final ViewPager vpTabList;

  @NonNull
  public final XBanner banner;

  @Bindable
  protected MainViewModel viewModel;

  /**
   * The argument order must match the Impl's casts of the bindings array. Swapping two views of
   * the same type would still compile but bind the wrong view.
   */
  protected MainActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView imgMainTitle, AppCompatImageView leftImage,
      AppCompatImageView rightImage, RecyclerView rvHot, NestedScrollView scrollView,
      TabLayout tlHotFeatures, TextView tvTitle, View viewTabBg, ViewPager vpTabList,
      XBanner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.rvHot = rvHot;
    this.scrollView = scrollView;
    this.tlHotFeatures = tlHotFeatures;
    this.vpTabList = vpTabList;
    this.banner = banner;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root is returned unattached.
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, root, attachToRoot, component);
  }

  public static MainActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag for this layout and throws on a mismatch before the cast.
    return (MainActivityMainBinding)bind(component, view, R.layout.main_activity_main);
  }
}
