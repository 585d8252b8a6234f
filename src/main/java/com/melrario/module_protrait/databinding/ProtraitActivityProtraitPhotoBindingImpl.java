/*
 * Concrete binding for the photo layout. The constructor maps the view tree into a twelve-slot
 * array, with slot 0 for the root and slots 1 to 11 for the views with ids, and passes the slots
 * to the parent fields in the order its constructor expects. Dirty flags track pending work, but
 * executeBindings only clears them, because the layout binds no expressions. Setting the ViewModel
 * stores it without marking anything dirty.
 */
package com.melrario.module_protrait.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrario.module_protrait.BR;
import com.melrario.module_protrait.R;

public class ProtraitActivityProtraitPhotoBindingImpl extends ProtraitActivityProtraitPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other binding layouts.
        sIncludes = null;
        // Each view id gets a fixed slot in the bindings array; for example, aging_main_bg goes to
        // slot 3, which becomes the agingMainBg field below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_edit_picture, 1);
        sViewsWithIds.put(R.id.surface_view, 2);
        sViewsWithIds.put(R.id.aging_main_bg, 3);
        sViewsWithIds.put(R.id.img_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
        sViewsWithIds.put(R.id.iv_album, 7);
        sViewsWithIds.put(R.id.iv_shutter, 8);
        sViewsWithIds.put(R.id.iv_switch, 9);
        sViewsWithIds.put(R.id.iv_edit_back, 10);
        sViewsWithIds.put(R.id.iv_edit_confirm, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProtraitActivityProtraitPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 covers the root in slot 0 plus the 11 ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ProtraitActivityProtraitPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 observable fields means onFieldChange is never needed; the casts pick slots
        // by the table, so tvTitle comes from slot 5.
        super(bindingComponent, root, 0
            , (com.ab.view.customize.MainFaceBgView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.ab.view.customize.FreeImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.ab.view.customize.CameraSurfaceView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag has already been checked by the mapper and is cleared here, and setRootTag then
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks bit 1 as pending and schedules a rebind; the executeBindings pass resets
                // the flags to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit is set, which includes the all-ones
            // starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows the
        // variable was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.melrario.module_protrait.ui.photo.ProtraitPhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melrario.module_protrait.ui.photo.ProtraitPhotoViewModel ViewModel) {
        // The value is only stored: no dirty flag is set and no view changes.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
