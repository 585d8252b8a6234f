/*
 * Binds the settings screen layout to a SettingViewModel by wiring click commands onto its views.
 * The constructor pulls 13 views out of the inflated tree via mapBindings, clears their tags and
 * calls invalidateAll so that a first binding pass is queued. Setting the view model or
 * invalidating sets a dirty bit and requests a rebind. executeBindings later snapshots and clears
 * those bits, reads four commands from the view model and attaches them to seven views. Each
 * method that touches the dirty-flag field does so inside a synchronized block on the binding.
 */
package com.ab.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.core.BindingCommand;
import app.core.BindingCommandAdapter;

import com.melrario.module_quizs.R;

public class MainActivitySettingBindingImpl extends MainActivitySettingBinding {

    /**
     * Always null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids with no bound expressions to fixed slots 8 to 12 of the bindings array;
        // mapBindings fills the remaining slots 0 to 7 from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_aging_title, 8);
        sViewsWithIds.put(R.id.iv_vip_crown, 9);
        sViewsWithIds.put(R.id.tv_vip_type, 10);
        sViewsWithIds.put(R.id.tv_vip_desc, 11);
        sViewsWithIds.put(R.id.tv_vip_already, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView5;

    /**
     * mapBindings walks root and returns an array of 13 views, indexed as the casts in the private
     * constructor expect.
     */
    public MainActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MainActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes eleven of the views to the parent in its constructor's parameter order; slots 0
        // and 5 are held in this class's own fields instead.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that located these views, then setRootTag links root back to this
        // binding.
        this.rootLayout.setTag(null);
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
        this.imageIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        setRootTag(root);
        // Queues the first binding pass. The field initializer has already run by now, so
        // invalidateAll's 0x2 replaces the initial all-ones value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 marks a full invalidation and falls inside the 0x3 mask in executeBindings, so
        // the next pass rebinds every click command.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, whether 0x1 from setViewModel or 0x2 from
            // invalidateAll, until executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1: viewModel
        if (1 == variableId) {
            setViewModel((com.ab.component.ui.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ab.component.ui.setting.SettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1 before requesting the rebind so that executeBindings sees the change;
            // notifyPropertyChanged(1) informs observers of the bindable viewModel property.
            mDirtyFlags |= 0x1L;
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
            // Reads and resets the flags together under the lock, so a change made during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ab.component.ui.setting.SettingViewModel viewModel = this.viewModel;
        BindingCommand vipCommand = null;
        BindingCommand feedbackCommand = null;
        BindingCommand finishCommand = null;
        BindingCommand openLinkCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model all four commands stay null, and they are still passed to
                // the adapter below.
                if (viewModel != null) {
                    // read viewModel.vipCommand
                    vipCommand = viewModel.vipCommand;
                    // read viewModel.feedbackCommand
                    feedbackCommand = viewModel.feedbackCommand;
                    // read viewModel.openLinkCommand
                    openLinkCommand = viewModel.openLinkCommand;
                    // read viewModel.finishCommand
                    finishCommand = viewModel.finishCommand;
                }
        }
        // Example: after invalidateAll, dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so this branch
        // runs. feedbackCommand is shared by three views and openLinkCommand by two.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingCommandAdapter.onClickCommand(this.rootLayout, vipCommand, false);
            BindingCommandAdapter.onClickCommand(this.imageLeft, feedbackCommand, false);
            BindingCommandAdapter.onClickCommand(this.imageRight, openLinkCommand, false);
            BindingCommandAdapter.onClickCommand(this.imageIcon, finishCommand, false);
            BindingCommandAdapter.onClickCommand(this.mboundView5, feedbackCommand, false);
            BindingCommandAdapter.onClickCommand(this.textFirst, feedbackCommand, false);
            BindingCommandAdapter.onClickCommand(this.textSecond, openLinkCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
