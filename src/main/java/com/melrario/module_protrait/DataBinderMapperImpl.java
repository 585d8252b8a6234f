/*
 * Resolves layout ids and root-view tags to this module's four data-binding classes. getDataBinder
 * turns a global layout id into a local number from 1 to 4, then requires the root view's tag to
 * equal the expected "layout/..._0" string before building the matching Impl. getLayoutId runs the
 * reverse lookup from tag to layout id, convertBrIdToString names binding variable ids, and
 * collectDependencies lists the library mappers that sit beside this one.
 */
package com.melrario.module_protrait;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrario.module_protrait.databinding.ProtraitActivityProtraitPhotoBindingImpl;
import com.melrario.module_protrait.databinding.ProtraitActivityProtraitResultBindingImpl;
import com.melrario.module_protrait.databinding.ProtraitActivityProtraitScanBindingImpl;
import com.melrario.module_protrait.databinding.ProtraitActivityProtraitSelectPhotoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_PROTRAITACTIVITYPROTRAITPHOTO = 1;

  private static final int LAYOUT_PROTRAITACTIVITYPROTRAITRESULT = 2;

  private static final int LAYOUT_PROTRAITACTIVITYPROTRAITSCAN = 3;

  private static final int LAYOUT_PROTRAITACTIVITYPROTRAITSELECTPHOTO = 4;

  /**
   * Filled once by the static block below; the map from layout resource id to local number drives
   * the switch in getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.protrait_activity_protrait_photo, LAYOUT_PROTRAITACTIVITYPROTRAITPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.protrait_activity_protrait_result, LAYOUT_PROTRAITACTIVITYPROTRAITRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.protrait_activity_protrait_scan, LAYOUT_PROTRAITACTIVITYPROTRAITSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.protrait_activity_protrait_select_photo, LAYOUT_PROTRAITACTIVITYPROTRAITSELECTPHOTO);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four library mappers that are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id outside this module, the lookup gives 0, the branch is skipped and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view; a known layout whose root has no tag throws at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PROTRAITACTIVITYPROTRAITPHOTO: {
          // The tag must match exactly, including the "_0" suffix; any other non-null tag raises
          // IllegalArgumentException with the received value.
          if ("layout/protrait_activity_protrait_photo_0".equals(tag)) {
            return new ProtraitActivityProtraitPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for protrait_activity_protrait_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_PROTRAITACTIVITYPROTRAITRESULT: {
          if ("layout/protrait_activity_protrait_result_0".equals(tag)) {
            return new ProtraitActivityProtraitResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for protrait_activity_protrait_result is invalid. Received: " + tag);
        }
        case  LAYOUT_PROTRAITACTIVITYPROTRAITSCAN: {
          if ("layout/protrait_activity_protrait_scan_0".equals(tag)) {
            return new ProtraitActivityProtraitScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for protrait_activity_protrait_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_PROTRAITACTIVITYPROTRAITSELECTPHOTO: {
          if ("layout/protrait_activity_protrait_select_photo_0".equals(tag)) {
            return new ProtraitActivityProtraitSelectPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for protrait_activity_protrait_select_photo is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for an unknown tag, which is turned into 0 below.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and for any layout id the method then returns null,
      // since no case here builds a binding from several views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for ids other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 3 but two entries: id 0 is "_all" and id 1 is "viewModel".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      // These keys are the same tag strings that getDataBinder checks, so getLayoutId and
      // getDataBinder agree on each layout.
      sKeys.put("layout/protrait_activity_protrait_photo_0", R.layout.protrait_activity_protrait_photo);
      sKeys.put("layout/protrait_activity_protrait_result_0", R.layout.protrait_activity_protrait_result);
      sKeys.put("layout/protrait_activity_protrait_scan_0", R.layout.protrait_activity_protrait_scan);
      sKeys.put("layout/protrait_activity_protrait_select_photo_0", R.layout.protrait_activity_protrait_select_photo);
    }
  }
}
