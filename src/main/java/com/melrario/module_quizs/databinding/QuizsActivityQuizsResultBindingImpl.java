/*
 * Binds the result layout to a QuizsResultViewModel. The constructor maps nine views into slots
 * and gives eight of them to the base class, setViewModel raises flag 0x1 and asks for a rebind,
 * and executeBindings attaches the view model's back command to the back image. mDirtyFlags
 * records what still has to be bound, and access to it is guarded by synchronizing on the binding.
 */
package com.melrario.module_quizs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.BindingCommand;
import app.core.BindingCommandAdapter;

import com.melrario.module_quizs.BR;
import com.melrario.module_quizs.R;

/**
 * Concrete binding for the result screen. The only expression binding is the back image's click
 * command, taken from the view model.
 */
public class QuizsActivityQuizsResultBindingImpl extends QuizsActivityQuizsResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 the back image; both are found by tag instead of by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids 2 to 8 fill the rest of the slots, so mapBindings is asked for 9 slots.
        sViewsWithIds.put(R.id.tv_result_hint, 2);
        sViewsWithIds.put(R.id.cl_result, 3);
        sViewsWithIds.put(R.id.tv_result, 4);
        sViewsWithIds.put(R.id.cl_unlock, 5);
        sViewsWithIds.put(R.id.tv_result_unlock, 6);
        sViewsWithIds.put(R.id.btn_unlock, 7);
        sViewsWithIds.put(R.id.btn_next, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public QuizsActivityQuizsResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 8 come back as an array indexed as in sViewsWithIds plus the two tag slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private QuizsActivityQuizsResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its field's type in the base constructor's order; for example, slot 8
        // (btn_next) goes to btnNext and slot 7 (btn_unlock) to btnUnlock. The 0 means no
        // observable field is tracked, so onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // The root and the back image were found by tag; their tags are cleared once the views are
        // held.
        this.imgBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the back command pending, so the first pass runs even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 means rebind everything and replaces any other pending flag, since
                // executeBindings treats 0x1 and 0x2 alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll or setViewModel until the next executeBindings resets the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel belongs to this layout; any other id returns false and leaves the binding
        // unchanged, and an object of the wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.melrario.module_quizs.ui.result.QuizsResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melrario.module_quizs.ui.result.QuizsResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in flag 0x1, so a pending invalidate-all is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the binding's viewModel property, then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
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
            // The flags are taken and reset under the lock, so a view model set during this pass
            // raises a fresh flag and causes a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrario.module_quizs.ui.result.QuizsResultViewModel viewModel = mViewModel;
        BindingCommand viewModelImgBckOnClickCommand = null;

        // Either flag (mask 0x3) re-reads the command; after setViewModel the flags hold 0x1, and
        // 0x1 & 0x3 is 1.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the command null, and that null is still handed to the
                // back image.
                if (viewModel != null) {
                    // read viewModel.imgBckOnClickCommand
                    viewModelImgBckOnClickCommand = viewModel.imgBckOnClickCommand;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            BindingCommandAdapter.onClickCommand(this.imgBack, viewModelImgBckOnClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
