/*
 * Maps layout ids and root view tags to binding classes for four layouts, and lists the mappers of
 * other modules and libraries to consult as well. getDataBinder looks up the layout's local code
 * in layoutCodes, checks the root tag against the expected "layout/<name>_0" string and constructs
 * the matching Impl. getLayoutId does the reverse lookup from tag to layout id.
 * convertBrIdToString names binding variable ids.
 */
package com.ab.component;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ab.component.databinding.FragmentHotFeaturesBindingImpl;
import com.ab.component.databinding.MainActivityMainBindingImpl;
import com.ab.component.databinding.MainActivitySettingBindingImpl;
import com.ab.component.databinding.MainActivitySplashBindingImpl;
import com.facial.cartoon.ai.palmistry.camera.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not handled here.
   */
  private static final int LAYOUT_FRAGMENTHOTFEATURES = 1;

  private static final int LAYOUT_MAINACTIVITYMAIN = 2;

  private static final int LAYOUT_MAINACTIVITYSETTING = 3;

  private static final int LAYOUT_MAINACTIVITYSPLASH = 4;

  private static final SparseIntArray layoutCodes = new SparseIntArray(4);

  static {
    layoutCodes.put(R.layout.fragment_hot_features, LAYOUT_FRAGMENTHOTFEATURES);
    layoutCodes.put(R.layout.main_activity_main, LAYOUT_MAINACTIVITYMAIN);
    layoutCodes.put(R.layout.main_activity_setting, LAYOUT_MAINACTIVITYSETTING);
    layoutCodes.put(R.layout.main_activity_splash, LAYOUT_MAINACTIVITYSPLASH);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity only sizes the list; nine mappers are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melrario.module_animal.DataBinderMapperImpl());
    result.add(new com.melrario.module_baby.DataBinderMapperImpl());
    result.add(new com.melrario.module_protrait.DataBinderMapperImpl());
    result.add(new com.melrario.module_quizs.DataBinderMapperImpl());
    result.add(new com.melrario.module_star.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids give 0 and fall through to return null, so another mapper can handle
    // them. Example: R.layout.main_activity_setting maps to 3, so the tag must equal
    // "layout/main_activity_setting_0".
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, a missing tag throws instead of returning null, and a wrong tag throws
      // IllegalArgumentException in the case below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTHOTFEATURES: {
          if ("layout/fragment_hot_features_0".equals(tag)) {
            return new FragmentHotFeaturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hot_features is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYMAIN: {
          if ("layout/main_activity_main_0".equals(tag)) {
            return new MainActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYSETTING: {
          if ("layout/main_activity_setting_0".equals(tag)) {
            return new MainActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYSPLASH: {
          if ("layout/main_activity_splash_0".equals(tag)) {
            return new MainActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_splash is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag returns 0, the same no-match value layoutCodes uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return null. For a known layout only the first view's tag is checked;
    // no layout here builds a binding from several views, so the method still ends in null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 4 return null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 1, viewModel, is the id that setVariable and notifyPropertyChanged use in the binding
      // classes.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "viewModelPrediction");
      sKeys.put(3, "viewModelTabList");
      sKeys.put(4, "viewModelNumberology");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder checks, so both tables and layoutCodes must
     * change together when a layout is added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_hot_features_0", R.layout.fragment_hot_features);
      sKeys.put("layout/main_activity_main_0", R.layout.main_activity_main);
      sKeys.put("layout/main_activity_setting_0", R.layout.main_activity_setting);
      sKeys.put("layout/main_activity_splash_0", R.layout.main_activity_splash);
    }
  }
}
