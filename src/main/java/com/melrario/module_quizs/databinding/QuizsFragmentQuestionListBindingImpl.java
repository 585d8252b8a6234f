/*
 * Connects the question list fragment layout to its binding. The constructor maps three views into
 * slots, gives the recycler and the refresh layout to the base class and keeps the root frame.
 * setVariable sends each of the four variable ids to its setter, while invalidateAll and
 * executeBindings only raise and clear the single flag 0x1.
 */
package com.melrario.module_quizs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrario.module_quizs.BR;
import com.melrario.module_quizs.R;

/**
 * Concrete binding for the question list fragment. It holds the four list view models but binds no
 * expression, so executeBindings only clears the flags.
 */
public class QuizsFragmentQuestionListBindingImpl extends QuizsFragmentQuestionListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so these two ids make three slots, the count given to mapBindings.
        sViewsWithIds.put(R.id.sr_question, 1);
        sViewsWithIds.put(R.id.rv_question, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public QuizsFragmentQuestionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QuizsFragmentQuestionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the recycler and slot 1 the swipe layout, in the order of the base
        // constructor's arguments; 0 observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root was found by its tag, which is cleared once the view is held.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises the one flag, so hasPendingBindings reports true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it means rebind everything.
                mDirtyFlags = 0x1L;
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
        // Checks the four ids in turn; an unknown id returns false and changes nothing, and an
        // object of the wrong type for its id throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.melrario.module_quizs.ui.list.psychology.PsychologyViewModel) variable);
        }
        else if (BR.viewModelPrediction == variableId) {
            setViewModelPrediction((com.melrario.module_quizs.ui.list.prediction.PredictionViewModel) variable);
        }
        else if (BR.viewModelTabList == variableId) {
            setViewModelTabList((com.melrario.module_quizs.ui.list.fragment.TabListViewModel) variable);
        }
        else if (BR.viewModelNumberology == variableId) {
            setViewModelNumberology((com.melrario.module_quizs.ui.list.numberology.NumberologyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melrario.module_quizs.ui.list.psychology.PsychologyViewModel ViewModel) {
        // Stores the view model without raising a flag or asking for a rebind, so the views do not
        // change when it is set.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setViewModelPrediction(@Nullable com.melrario.module_quizs.ui.list.prediction.PredictionViewModel ViewModelPrediction) {
        this.mViewModelPrediction = ViewModelPrediction;
    }

    @Override
    public void setViewModelTabList(@Nullable com.melrario.module_quizs.ui.list.fragment.TabListViewModel ViewModelTabList) {
        this.mViewModelTabList = ViewModelTabList;
    }

    @Override
    public void setViewModelNumberology(@Nullable com.melrario.module_quizs.ui.list.numberology.NumberologyViewModel ViewModelNumberology) {
        this.mViewModelNumberology = ViewModelNumberology;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flag under the lock, which ends the pending state reported by
            // hasPendingBindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
