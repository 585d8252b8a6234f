/*
 * Base data-binding type for the quizs_activity_quizs_question_list layout, exposing its views as
 * final fields and holding the bound QuizsQuestionListViewModel. The constructor only stores view
 * references handed in by a subclass, which also implements setViewModel. Every static inflate and
 * bind overload routes through ViewDataBinding with this layout id, using DataBindingUtil's
 * default component when none is passed.
 */
package com.melrario.module_quizs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.melrario.module_quizs.ui.view.ViewPagerSlide;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class QuizsActivityQuizsQuestionListBinding extends ViewDataBinding {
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
  public final ConstraintLayout loadingView;

  @NonNull
  public final ImageView quizsImageview;

  @NonNull
  public final ImageView quizsImageview2;

  @NonNull
  public final ProgressBar quizsLoadingView;

  @NonNull
  public final TextView quizsTextview;

  @NonNull
  public final SmartTabLayout tablayout;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPagerSlide viewpager;

  @Bindable
  protected QuizsQuestionListViewModel mViewModel;

  /**
   * The fourteen views must be passed in this fixed order, each non-null; _localFieldCount is the
   * number of observable fields the subclass watches.
   */
  protected QuizsActivityQuizsQuestionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout btnRefresh, ConstraintLayout errorView,
      Guideline guidelineStar, AppCompatImageView imgBack, AppCompatImageView imgStar,
      ConstraintLayout loadingView, ImageView quizsImageview, ImageView quizsImageview2,
      ProgressBar quizsLoadingView, TextView quizsTextview, SmartTabLayout tablayout,
      AppCompatTextView tvQuestion, AppCompatTextView tvTitle, ViewPagerSlide viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefresh = btnRefresh;
    this.errorView = errorView;
    this.guidelineStar = guidelineStar;
    this.imgBack = imgBack;
    this.imgStar = imgStar;
    this.loadingView = loadingView;
    this.quizsImageview = quizsImageview;
    this.quizsImageview2 = quizsImageview2;
    this.quizsLoadingView = quizsLoadingView;
    this.quizsTextview = quizsTextview;
    this.tablayout = tablayout;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  /**
   * Abstract, so storing the model and rebinding are left to the subclass.
   */
  public abstract void setViewModel(@Nullable QuizsQuestionListViewModel viewModel);

  @Nullable
  public QuizsQuestionListViewModel getViewModel() {
    // Null until setViewModel has been called.
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; root may be null when not
   * attaching.
   */
  @NonNull
  public static QuizsActivityQuizsQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuizsActivityQuizsQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuizsActivityQuizsQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so nothing is attached.
    return ViewDataBinding.<QuizsActivityQuizsQuestionListBinding>inflateInternal(inflater, R.layout.quizs_activity_quizs_question_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static QuizsActivityQuizsQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared path for the overloads that take a parent; the layout id fixes which layout is
    // inflated.
    return ViewDataBinding.<QuizsActivityQuizsQuestionListBinding>inflateInternal(inflater, R.layout.quizs_activity_quizs_question_list, root, attachToRoot, component);
  }

  public static QuizsActivityQuizsQuestionListBinding bind(@NonNull View view) {
    // The view must be the root of an inflated quizs_activity_quizs_question_list layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuizsActivityQuizsQuestionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes bind returned a binding for this layout id.
    return (QuizsActivityQuizsQuestionListBinding)bind(component, view, R.layout.quizs_activity_quizs_question_list);
  }
}
