/*
 * Holds the result screen's views that code reaches by field, together with the bound result view
 * model, and offers static factories. The inflate overloads build the layout and its binding
 * together, while bind attaches a binding to a layout that is already inflated. The concrete
 * subclass fills the fields and implements setViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrario.module_quizs.R;
import com.melrario.module_quizs.ui.result.QuizsResultViewModel;

/**
 * Binding base for the quizs_activity_quizs_result layout: the result panel, the locked panel
 * with its unlock button, and the next button. mViewModel is the only bindable variable.
 */
public abstract class QuizsActivityQuizsResultBinding extends ViewDataBinding {
  /**
   * Each view field is filled once by the constructor and keeps the same view for the life of the
   * binding.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnUnlock;

  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final ConstraintLayout clUnlock;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatTextView tvResult;

  @NonNull
  public final AppCompatTextView tvResultHint;

  @NonNull
  public final AppCompatTextView tvResultUnlock;

  /**
   * Written only through the concrete setViewModel and read by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected QuizsResultViewModel mViewModel;

  /**
   * Stores the views in the order in which the concrete class passes them; _localFieldCount is the
   * number of observable fields the base class tracks.
   */
  protected QuizsActivityQuizsResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, Button btnUnlock, ConstraintLayout clResult, ConstraintLayout clUnlock,
      AppCompatImageView imgBack, AppCompatTextView tvResult, AppCompatTextView tvResultHint,
      AppCompatTextView tvResultUnlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnUnlock = btnUnlock;
    this.clResult = clResult;
    this.clUnlock = clUnlock;
    this.imgBack = imgBack;
    this.tvResult = tvResult;
    this.tvResultHint = tvResultHint;
    this.tvResultUnlock = tvResultUnlock;
  }

  /**
   * The concrete class stores the view model and schedules a rebind, so the back image gets its
   * click command.
   */
  public abstract void setViewModel(@Nullable QuizsResultViewModel viewModel);

  @Nullable
  public QuizsResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QuizsActivityQuizsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuizsActivityQuizsResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuizsActivityQuizsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The deprecated overloads take a binding component explicitly; the other overloads call them
    // with the default component.
    return ViewDataBinding.<QuizsActivityQuizsResultBinding>inflateInternal(inflater, R.layout.quizs_activity_quizs_result, null, false, component);
  }

  @Deprecated
  @NonNull
  public static QuizsActivityQuizsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuizsActivityQuizsResultBinding>inflateInternal(inflater, R.layout.quizs_activity_quizs_result, root, attachToRoot, component);
  }

  public static QuizsActivityQuizsResultBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from quizs_activity_quizs_result; the cast in the
    // overload below expects a binding of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuizsActivityQuizsResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (QuizsActivityQuizsResultBinding)bind(component, view, R.layout.quizs_activity_quizs_result);
  }
}
