/*
 * Concrete binding for the scan layout. mapBindings fills an 11-slot array from the view tree
 * using the id table, and the private constructor reorders those slots into the base constructor
 * and keeps the root ConstraintLayout for itself. invalidateAll then schedules a pass that only
 * clears the dirty flag. setVariable routes the viewModel id to setViewModel, which stores the
 * model.
 */
package com.melrario.module_protrait.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrario.module_protrait.BR;
import com.melrario.module_protrait.R;

public class ProtraitActivityProtraitScanBindingImpl extends ProtraitActivityProtraitScanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root and has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.img_scan_line, 3);
        sViewsWithIds.put(R.id.tv_step_one, 4);
        sViewsWithIds.put(R.id.tv_step_one_desc, 5);
        sViewsWithIds.put(R.id.tv_step_two, 6);
        sViewsWithIds.put(R.id.tv_step_two_desc, 7);
        sViewsWithIds.put(R.id.tv_step_three, 8);
        sViewsWithIds.put(R.id.tv_step_three_desc, 9);
        sViewsWithIds.put(R.id.banner_layout, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProtraitActivityProtraitScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot plus the 10 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProtraitActivityProtraitScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of order to match the base parameters: avatar is slot 2,
        // banner_layout slot 10 and img_back slot 1.
        super(bindingComponent, root, 0
            , (com.ab.view.customize.CircleImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Slot 0 is the root, kept here because the base has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's inflation tag; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value marks a pending rebind until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Any other variable id returns false without touching the binding; a value of another
            // type fails the cast.
            setViewModel((com.melrario.module_protrait.ui.scan.ProtraitScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melrario.module_protrait.ui.scan.ProtraitScanViewModel ViewModel) {
        // The model is only assigned: nothing is marked dirty, so no rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, because 0 was passed as the local field count, so changes are
        // never acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Writes no views; this pass only resets the pending state under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
