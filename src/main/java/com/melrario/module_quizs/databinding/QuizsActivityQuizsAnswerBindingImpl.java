/*
 * Concrete binding for the answer layout: it places the views found in the inflated tree into the
 * base-class fields and attaches the view model's back command to the back image. mDirtyFlags
 * drives rebinding: setViewModel sets bit 0 and invalidateAll sets bit 1. executeBindings clears
 * the flags under the lock and, when either bit was set, reads imgBckOnClickCommand again and
 * hands it to imgBack. onFieldChange returns false, so only setViewModel or invalidateAll triggers
 * a rebind.
 */
package com.melrario.module_quizs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.BindingCommand;
import app.core.BindingCommandAdapter;

import com.melrario.module_quizs.BR;
import com.melrario.module_quizs.R;

public class QuizsActivityQuizsAnswerBindingImpl extends QuizsActivityQuizsAnswerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to fixed slots 2 to 9 of the bindings array; slot 0 is the root and slot 1
        // is imgBack, which are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_quizs, 2);
        sViewsWithIds.put(R.id.scroll, 3);
        sViewsWithIds.put(R.id.tv_op_hint, 4);
        sViewsWithIds.put(R.id.tv_question, 5);
        sViewsWithIds.put(R.id.rv_answer, 6);
        sViewsWithIds.put(R.id.btn_confirm, 7);
        sViewsWithIds.put(R.id.btn_start, 8);
        sViewsWithIds.put(R.id.tv_checkResult, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public QuizsActivityQuizsAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the bindings array, slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private QuizsActivityQuizsAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices must match sViewsWithIds: btnConfirm comes from slot 7 because
        // R.id.btn_confirm was put at 7. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tags that were used to find these views during mapBindings.
        this.imgBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x2 alone is enough to make executeBindings run, since
                // its mask 0x3 covers both bits.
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
        // Only viewModel belongs to this layout; any other id returns false so the caller knows it
        // was not set.
        if (BR.viewModel == variableId) {
            setViewModel((com.melrario.module_quizs.ui.answer.QuizsAnswerVideModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melrario.module_quizs.ui.answer.QuizsAnswerVideModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any other pending bit set.
            mDirtyFlags |= 0x1L;
        }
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
            // Copied and cleared inside the lock, so a flag set by another thread while binding
            // runs schedules its own rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrario.module_quizs.ui.answer.QuizsAnswerVideModel viewModel = mViewModel;
        BindingCommand imgBckOnClickCommandAndroidxDatabindingViewDataBindingCommand = null;

        // For example, after only setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // command is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model the command stays null and null is passed to the adapter.
                if (viewModel != null) {
                    // read viewModel.imgBckOnClickCommand
                    imgBckOnClickCommandAndroidxDatabindingViewDataBindingCommand = viewModel.imgBckOnClickCommand;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            BindingCommandAdapter.onClickCommand(this.imgBack, imgBckOnClickCommandAndroidxDatabindingViewDataBindingCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
