/*
 * Binds the quiz list layout to a QuizsQuestionListViewModel. The constructor maps the layout's
 * fifteen views into slots and hands them to the base class, setViewModel raises flag 0x1 and
 * schedules a rebind, and executeBindings reads the two click commands and attaches them to the
 * refresh button and the back image. The dirty flags in mDirtyFlags tie these steps together, and
 * access to them is guarded by synchronizing on the binding.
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
 * Concrete binding for the quiz list screen. The expression bindings are the back image's and the
 * refresh button's click commands, taken from the view model.
 */
public class QuizsActivityQuizsQuestionListBindingImpl extends QuizsActivityQuizsQuestionListBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the back image and slot 2 the refresh button; these three are
        // found by tag instead of by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids 3 to 14 fill the remaining slots, so the bindings array needs 15 entries, which is
        // the count passed to mapBindings.
        sViewsWithIds.put(R.id.guideline_star, 3);
        sViewsWithIds.put(R.id.img_star, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tablayout, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
        sViewsWithIds.put(R.id.loading_view, 8);
        sViewsWithIds.put(R.id.quizs_loading_view, 9);
        sViewsWithIds.put(R.id.error_view, 10);
        sViewsWithIds.put(R.id.quizs_imageview, 11);
        sViewsWithIds.put(R.id.tv_question, 12);
        sViewsWithIds.put(R.id.quizs_textview, 13);
        sViewsWithIds.put(R.id.quizs_imageview2, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public QuizsActivityQuizsQuestionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns an array of 15 slots, indexed as
        // in sViewsWithIds plus the tag slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private QuizsActivityQuizsQuestionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes each slot to the base class, cast to the view type of its field and in the base
        // constructor's order. The 0 is the count of local observable fields; none is tracked,
        // which is why onFieldChange never reports a change. A slot index out of step with
        // sViewsWithIds would give the wrong view or a ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.melrario.module_quizs.ui.view.ViewPagerSlide) bindings[7]
            );
        // The views found by tag have their tags set back to null once they are held in fields.
        this.btnRefresh.setTag(null);
        this.imgBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag ties this binding to its root view, so the root can later be mapped back to
        // the binding.
        setRootTag(root);
        // Starts with every binding pending, so the first executeBindings attaches the commands
        // even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Flag 0x2 alone stands for rebinding everything, and
                // executeBindings tests the mask 0x3, so 0x2 also covers the view model flag.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, that is, after invalidateAll or setViewModel and before
            // the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other id returns false so the
        // caller can tell it was not set. An object of the wrong type for this id throws
        // ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.melrario.module_quizs.ui.list.QuizsQuestionListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melrario.module_quizs.ui.list.QuizsQuestionListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in flag 0x1, so an invalidate-all flag that is already pending is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that its viewModel property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setViewModel made while the commands
            // are being attached then sets a new flag and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrario.module_quizs.ui.list.QuizsQuestionListViewModel viewModel = mViewModel;
        BindingCommand viewModelImgBckOnClickCommand = null;
        BindingCommand viewModelBtnRefreshingOnClickCommand = null;

        // The mask 0x3 covers flag 0x1 (view model set) and flag 0x2 (invalidate all). For
        // example, after the constructor the flags are 0x2, 0x2 & 0x3 is 2, and the commands are
        // bound.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both commands stay null, and those nulls are still passed
                // to the buttons below.
                if (viewModel != null) {
                    // read viewModel.imgBckOnClickCommand
                    viewModelImgBckOnClickCommand = viewModel.imgBckOnClickCommand;
                    // read viewModel.btnRefreshingOnClickCommand
                    viewModelBtnRefreshingOnClickCommand = viewModel.btnRefreshingOnClickCommand;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            BindingCommandAdapter.onClickCommand(this.btnRefresh, viewModelBtnRefreshingOnClickCommand, false);
            // Both commands are re-attached together whenever either flag is set, and both are
            // taken from the same local copy of the view model.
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
