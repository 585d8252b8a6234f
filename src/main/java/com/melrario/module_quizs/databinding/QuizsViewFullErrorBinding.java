/*
 * Holds typed references to the views of the quizs_view_full_error layout and a bindable list view
 * model, and offers static entry points that produce the binding. Each inflate or bind overload
 * without a component argument fills in DataBindingUtil's default component and forwards to the
 * overload that takes one. That overload hands the layout resource id to ViewDataBinding. Concrete
 * subclasses receive the already located views through the constructor and must implement
 * setViewModel, while getViewModel only reads the stored field.
 */
package com.melrario.module_quizs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import com.melrario.module_quizs.R;
import com.melrario.module_quizs.ui.list.QuizsQuestionListViewModel;

public abstract class QuizsViewFullErrorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnRefresh;

  @NonNull
  public final ConstraintLayout errorView;

  @NonNull
  public final Guideline guidelineStar;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgStar;

  @NonNull
  public final ImageView quizsImageview;

  @NonNull
  public final ImageView quizsImageview2;

  @NonNull
  public final TextView quizsTextview;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Written only by a subclass's setViewModel and null until one is set, so getViewModel may
   * return null.
   */
  @Bindable
  protected QuizsQuestionListViewModel mViewModel;

  /**
   * Each view arrives already located and is stored once in a final field; _localFieldCount tells
   * the ViewDataBinding base how many observable fields the subclass will track.
   */
  protected QuizsViewFullErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnRefresh, ConstraintLayout errorView, Guideline guidelineStar,
      AppCompatImageView imgBack, AppCompatImageView imgStar, ImageView quizsImageview,
      ImageView quizsImageview2, TextView quizsTextview, AppCompatTextView tvQuestion,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefresh = btnRefresh;
    this.errorView = errorView;
    this.guidelineStar = guidelineStar;
    this.imgBack = imgBack;
    this.imgStar = imgStar;
    this.quizsImageview = quizsImageview;
    this.quizsImageview2 = quizsImageview2;
    this.quizsTextview = quizsTextview;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable QuizsQuestionListViewModel viewModel);

  @Nullable
  public QuizsQuestionListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QuizsViewFullErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container and the caller must add it to a parent itself.
   */
  @NonNull
  public static QuizsViewFullErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was inflated from quizs_view_full_error elsewhere, using the default
   * component.
   */
  public static QuizsViewFullErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuizsViewFullErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuizsViewFullErrorBinding>inflateInternal(inflater, R.layout.quizs_view_full_error, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static QuizsViewFullErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuizsViewFullErrorBinding>inflateInternal(inflater, R.layout.quizs_view_full_error, null, false, component);
  }

  @Deprecated
  public static QuizsViewFullErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, so the result is cast to this class; the
    // layout id tells it which binding to build.
    return (QuizsViewFullErrorBinding)bind(component, view, R.layout.quizs_view_full_error);
  }
}
