/*
 * Concrete binding for main_activity_main. mapBindings fills an eleven-slot array: slot 0 is the
 * root, slots 1 and 2 are the two tagged images, and slots 3 to 10 come from the id table. Dirty
 * bit 0x1 marks a view model change and 0x2 marks invalidate-all. executeBindings takes and clears
 * the flags under the lock, then, if either bit is set, wires the two image clicks to the view
 * model's commands.
 */
package com.ab.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.BindingCommandAdapter;

import com.facial.cartoon.ai.palmistry.camera.R;

public class MainActivityMainBindingImpl extends MainActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only views without binding expressions are listed by id. The root and the two images are
    // found by their tags, which the constructor clears afterwards.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_main_title, 3);
    sViewsWithIds.put(R.id.scroll_view, 4);
    sViewsWithIds.put(R.id.xbanner, 5);
    sViewsWithIds.put(R.id.rv_hot, 6);
    sViewsWithIds.put(R.id.tv_title, 7);
    sViewsWithIds.put(R.id.view_tab_bg, 8);
    sViewsWithIds.put(R.id.tl_hot_features, 9);
    sViewsWithIds.put(R.id.vp_tab_list, 10);
  }

  private long dirtyFlags = -1;
  public MainActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the slot count: the root, two bound images and eight id views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private MainActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.core.widget.NestedScrollView) bindings[4]
        , (com.google.android.material.tabs.TabLayout) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[8]
        , (androidx.viewpager.widget.ViewPager) bindings[10]
        , (com.stx.xhb.androidx.XBanner) bindings[5]
        );
    this.rootLayout.setTag(null);
    this.leftImage.setTag(null);
    this.rightImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Forces the first executeBindings to wire the clicks even before a view model is set; the
        // commands are then null.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setViewModel((com.ab.component.ui.main.MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ab.component.ui.main.MainViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // The bit marks the view model as changed. notifyPropertyChanged(1) informs property
      // observers, and requestRebind schedules executeBindings.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock lets changes made during binding set fresh bits for the
      // next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.ab.component.ui.main.MainViewModel viewModel = this.viewModel;
    // 0x3 covers both bits. Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 = 1, so
    // both listeners are rebound; a null view model passes null commands.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingCommandAdapter.onClickCommand(this.leftImage, viewModel != null ? viewModel.settingOnClickCommand : null, false);
      BindingCommandAdapter.onClickCommand(this.rightImage, viewModel != null ? viewModel.vipOnClickCommand : null, false);
    }
  }
}
