/*
 * Lets Android data binding turn an inflated view of one of this module's five layouts into its
 * generated binding class, after checking the root tag to confirm which layout the view came from.
 * A layout resource id is first mapped to a small private id, and that id selects the binding
 * constructor. Reverse maps turn a root tag into a layout id and a BR id into its variable name.
 * Layouts or tags this module does not know give null or 0, and collectDependencies lists the
 * mappers of four library modules alongside this one.
 */
package com.melrario.module_quizs;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrario.module_quizs.databinding.QuizsActivityQuizsAnswerBindingImpl;
import com.melrario.module_quizs.databinding.QuizsActivityQuizsQuestionListBindingImpl;
import com.melrario.module_quizs.databinding.QuizsActivityQuizsResultBindingImpl;
import com.melrario.module_quizs.databinding.QuizsFragmentQuestionListBindingImpl;
import com.melrario.module_quizs.databinding.QuizsViewFullErrorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private ids start at 1 so that 0, which SparseIntArray.get returns for a missing key, can mean
   * an unknown layout.
   */
  private static final int LAYOUT_QUIZSACTIVITYQUIZSANSWER = 1;

  private static final int LAYOUT_QUIZSACTIVITYQUIZSQUESTIONLIST = 2;

  private static final int LAYOUT_QUIZSACTIVITYQUIZSRESULT = 3;

  private static final int LAYOUT_QUIZSFRAGMENTQUESTIONLIST = 4;

  private static final int LAYOUT_QUIZSVIEWFULLERROR = 5;

  /**
   * Maps R.layout ids to the private ids above; the capacity of 5 matches the five entries put in
   * the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quizs_activity_quizs_answer, LAYOUT_QUIZSACTIVITYQUIZSANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quizs_activity_quizs_question_list, LAYOUT_QUIZSACTIVITYQUIZSQUESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quizs_activity_quizs_result, LAYOUT_QUIZSACTIVITYQUIZSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quizs_fragment_question_list, LAYOUT_QUIZSFRAGMENTQUESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quizs_view_full_error, LAYOUT_QUIZSVIEWFULLERROR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout outside this module the lookup yields 0, the check below fails and the method
    // returns null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag names the layout the view was inflated from; without it the view cannot be
      // matched, so a missing tag throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_QUIZSACTIVITYQUIZSANSWER: {
          // Only the tag ending in _0 is accepted, so a view for this layout id that carries any
          // other tag throws IllegalArgumentException instead of getting a binding.
          if ("layout/quizs_activity_quizs_answer_0".equals(tag)) {
            return new QuizsActivityQuizsAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quizs_activity_quizs_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_QUIZSACTIVITYQUIZSQUESTIONLIST: {
          if ("layout/quizs_activity_quizs_question_list_0".equals(tag)) {
            return new QuizsActivityQuizsQuestionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quizs_activity_quizs_question_list is invalid. Received: " + tag);
        }
        case  LAYOUT_QUIZSACTIVITYQUIZSRESULT: {
          if ("layout/quizs_activity_quizs_result_0".equals(tag)) {
            return new QuizsActivityQuizsResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quizs_activity_quizs_result is invalid. Received: " + tag);
        }
        case  LAYOUT_QUIZSFRAGMENTQUESTIONLIST: {
          if ("layout/quizs_fragment_question_list_0".equals(tag)) {
            return new QuizsFragmentQuestionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quizs_fragment_question_list is invalid. Received: " + tag);
        }
        case  LAYOUT_QUIZSVIEWFULLERROR: {
          if ("layout/quizs_view_full_error_0".equals(tag)) {
            return new QuizsViewFullErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quizs_view_full_error is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup; otherwise only the first view's tag is
    // checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case exists here, so after the tag check a known layout still falls through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same value that stands for an unknown layout in the
    // lookup above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not put below; for example, 5 gives null while 4
    // gives viewModelNumberology.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 equals the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the same id-to-name pairs as the constants in BR, so both must change together.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "viewModelPrediction");
      sKeys.put(3, "viewModelTabList");
      sKeys.put(4, "viewModelNumberology");
    }
  }

  /**
   * Reverses the tag checks in getDataBinder: each accepted tag maps to its layout resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/quizs_activity_quizs_answer_0", com.melrario.module_quizs.R.layout.quizs_activity_quizs_answer);
      sKeys.put("layout/quizs_activity_quizs_question_list_0", com.melrario.module_quizs.R.layout.quizs_activity_quizs_question_list);
      sKeys.put("layout/quizs_activity_quizs_result_0", com.melrario.module_quizs.R.layout.quizs_activity_quizs_result);
      sKeys.put("layout/quizs_fragment_question_list_0", com.melrario.module_quizs.R.layout.quizs_fragment_question_list);
      sKeys.put("layout/quizs_view_full_error_0", com.melrario.module_quizs.R.layout.quizs_view_full_error);
    }
  }
}
