/*
 * Declares the question list fragment's views, which are the recycler and its swipe-to-refresh
 * wrapper, and four view model variables, one per list type, each with an abstract setter and a
 * getter. The static inflate and bind methods create the binding for quizs_fragment_question_list,
 * with or without a parent and a binding component.
 */
package com.melrario.module_quizs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrario.module_quizs.R;
import com.melrario.module_quizs.ui.list.fragment.TabListViewModel;
import com.melrario.module_quizs.ui.list.numberology.NumberologyViewModel;
import com.melrario.module_quizs.ui.list.prediction.PredictionViewModel;
import com.melrario.module_quizs.ui.list.psychology.PsychologyViewModel;

/**
 * Binding base for the quizs_fragment_question_list layout, shared by the tab list and the three
 * local lists: each list sets its own variable, and none of them drives an expression.
 */
public abstract class QuizsFragmentQuestionListBinding extends ViewDataBinding {
  /**
   * Filled once by the constructor with the views from the layout; code drives the list through
   * these fields.
   */
  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final SwipeRefreshLayout srQuestion;

  /**
   * Each variable is written only by its concrete setter and read by its getter. All four start
   * null and are independent, so setting one leaves the others as they were.
   */
  @Bindable
  protected PsychologyViewModel mViewModel;

  @Bindable
  protected PredictionViewModel mViewModelPrediction;

  @Bindable
  protected TabListViewModel mViewModelTabList;

  @Bindable
  protected NumberologyViewModel mViewModelNumberology;

  /**
   * _localFieldCount is the number of observable fields tracked by the base class.
   */
  protected QuizsFragmentQuestionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvQuestion, SwipeRefreshLayout srQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvQuestion = rvQuestion;
    this.srQuestion = srQuestion;
  }

  /**
   * The concrete setters only store the value; no flag is raised and no rebind follows.
   */
  public abstract void setViewModel(@Nullable PsychologyViewModel viewModel);

  @Nullable
  public PsychologyViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModelPrediction(@Nullable PredictionViewModel viewModelPrediction);

  @Nullable
  public PredictionViewModel getViewModelPrediction() {
    return mViewModelPrediction;
  }

  public abstract void setViewModelTabList(@Nullable TabListViewModel viewModelTabList);

  @Nullable
  public TabListViewModel getViewModelTabList() {
    return mViewModelTabList;
  }

  public abstract void setViewModelNumberology(@Nullable NumberologyViewModel viewModelNumberology);

  @Nullable
  public NumberologyViewModel getViewModelNumberology() {
    return mViewModelNumberology;
  }

  @NonNull
  public static QuizsFragmentQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuizsFragmentQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuizsFragmentQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The deprecated overloads take the component explicitly; the other overloads pass the default
    // one.
    return ViewDataBinding.<QuizsFragmentQuestionListBinding>inflateInternal(inflater, R.layout.quizs_fragment_question_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static QuizsFragmentQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuizsFragmentQuestionListBinding>inflateInternal(inflater, R.layout.quizs_fragment_question_list, root, attachToRoot, component);
  }

  public static QuizsFragmentQuestionListBinding bind(@NonNull View view) {
    // For a view already inflated from quizs_fragment_question_list; the cast in the overload
    // below expects a binding of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuizsFragmentQuestionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (QuizsFragmentQuestionListBinding)bind(component, view, R.layout.quizs_fragment_question_list);
  }
}
