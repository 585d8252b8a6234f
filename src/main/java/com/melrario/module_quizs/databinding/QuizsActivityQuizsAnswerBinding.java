/*
 * Base data-binding type for the quizs_activity_quizs_answer layout, exposing its views as final
 * fields and holding the bound QuizsAnswerVideModel. Every inflate and bind overload funnels into
 * ViewDataBinding with this layout id, using DataBindingUtil's default component when none is
 * passed. A subclass hands the found views to the constructor and implements setViewModel.
 */
package com.melrario.module_quizs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrario.module_quizs.R;
import com.melrario.module_quizs.ui.answer.QuizsAnswerVideModel;

public abstract class QuizsActivityQuizsAnswerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout btnStart;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgQuizs;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppCompatTextView tvCheckResult;

  @NonNull
  public final AppCompatTextView tvOpHint;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @Bindable
  protected QuizsAnswerVideModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the views must be
   * passed in this fixed order.
   */
  protected QuizsActivityQuizsAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, ConstraintLayout btnStart, AppCompatImageView imgBack,
      AppCompatImageView imgQuizs, RecyclerView rvAnswer, NestedScrollView scroll,
      AppCompatTextView tvCheckResult, AppCompatTextView tvOpHint, AppCompatTextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnStart = btnStart;
    this.imgBack = imgBack;
    this.imgQuizs = imgQuizs;
    this.rvAnswer = rvAnswer;
    this.scroll = scroll;
    this.tvCheckResult = tvCheckResult;
    this.tvOpHint = tvOpHint;
    this.tvQuestion = tvQuestion;
  }

  /**
   * Implementations store the model, mark the binding dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable QuizsAnswerVideModel viewModel);

  @Nullable
  public QuizsAnswerVideModel getViewModel() {
    // Null until setViewModel has been called.
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; root may be null when not
   * attaching.
   */
  @NonNull
  public static QuizsActivityQuizsAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuizsActivityQuizsAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuizsActivityQuizsAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuizsActivityQuizsAnswerBinding>inflateInternal(inflater, R.layout.quizs_activity_quizs_answer, null, false, component);
  }

  @Deprecated
  @NonNull
  public static QuizsActivityQuizsAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared path for the overloads that take a parent.
    return ViewDataBinding.<QuizsActivityQuizsAnswerBinding>inflateInternal(inflater, R.layout.quizs_activity_quizs_answer, root, attachToRoot, component);
  }

  public static QuizsActivityQuizsAnswerBinding bind(@NonNull View view) {
    // The view must be the root of an inflated quizs_activity_quizs_answer layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuizsActivityQuizsAnswerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (QuizsActivityQuizsAnswerBinding)bind(component, view, R.layout.quizs_activity_quizs_answer);
  }
}
