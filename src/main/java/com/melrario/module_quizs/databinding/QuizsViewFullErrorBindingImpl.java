/*
 * Implements the error-view binding: it maps the inflated layout into view fields, tracks pending
 * work in a dirty-flag word, and applies a single data binding, the back image's click command
 * from the view model. setViewModel and invalidateAll mark flags under a lock and request a
 * rebind. executeBindings later takes and clears the flags and, when either tracked flag is set,
 * reads imgBckOnClickCommand from the view model and passes it to
 * BindingCommandAdapter.onClickCommand for imgBack. No observable fields are tracked, so only a
 * new view model or a full invalidation causes work.
 */
package com.melrario.module_quizs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.BindingCommand;
import app.core.BindingCommandAdapter;

import com.melrario.module_quizs.BR;
import com.melrario.module_quizs.R;
import com.melrario.module_quizs.ui.list.QuizsQuestionListViewModel;

public class QuizsViewFullErrorBindingImpl extends QuizsViewFullErrorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id-located view its slot in the 11-entry bindings array; slot 0 is the root,
        // and slot 1, imgBack, is not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_star, 2);
        sViewsWithIds.put(R.id.img_star, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.error_view, 5);
        sViewsWithIds.put(R.id.quizs_imageview, 6);
        sViewsWithIds.put(R.id.tv_question, 7);
        sViewsWithIds.put(R.id.btn_refresh, 8);
        sViewsWithIds.put(R.id.quizs_textview, 9);
        sViewsWithIds.put(R.id.quizs_imageview2, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public QuizsViewFullErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The slot indices in these casts must match sViewsWithIds; for example bindings[8] becomes
     * btnRefresh because btn_refresh was put at 8.
     */
    private QuizsViewFullErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Tags on imgBack and the root are cleared once mapping is done, then the binding is
        // tagged on the root and a first full rebind is scheduled.
        this.imgBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 alone, which executeBindings treats like a view model change because
                // it tests the mask 0x3.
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
            setViewModel((com.melrario.module_quizs.ui.list.QuizsQuestionListViewModel) variable);
        }
        else {
            // Any other variable id is reported as not belonging to this binding by returning
            // false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melrario.module_quizs.ui.list.QuizsQuestionListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed in under the lock so that a flag already set by invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change leads to a rebind, since localFieldCount is 0 and
        // no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset in one locked step, so a setViewModel arriving during binding
        // marks fresh flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrario.module_quizs.ui.list.QuizsQuestionListViewModel viewModel = mViewModel;
        BindingCommand viewModelImgBckOnClickCommand = null;

        // 0x3 covers flag 0 (view model set) and flag 1 (invalidateAll); right after construction
        // flags are 0x2, and 0x2 & 0x3 = 2, so the click binding runs even before any view model
        // is set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the command stays null, and null is what gets passed on.
                if (viewModel != null) {
                    // read viewModel.imgBckOnClickCommand
                    viewModelImgBckOnClickCommand = viewModel.imgBckOnClickCommand;
                }


                // read BindingCommandAdapter.onClickCommand(imgBack, viewModelImgBckOnClickCommand, false)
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
