/*
 * Binds protrait_activity_protrait_result to its base class. mapBindings walks the root once and
 * fills a 28-slot array using the id table, and the private constructor casts each slot into the
 * base constructor's fields. After construction, invalidateAll marks the binding dirty and
 * requests a rebind; executeBindings then only clears the flag, because no view value depends on
 * the view model. setVariable and setViewModel just store the model.
 */
package com.melrario.module_protrait.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrario.module_protrait.BR;
import com.melrario.module_protrait.R;

public class ProtraitActivityProtraitResultBindingImpl extends ProtraitActivityProtraitResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root (frame_container) and
        // has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.guideline2, 3);
        sViewsWithIds.put(R.id.guideline3, 4);
        sViewsWithIds.put(R.id.guideline4, 5);
        sViewsWithIds.put(R.id.gl2, 6);
        sViewsWithIds.put(R.id.gl1, 7);
        sViewsWithIds.put(R.id.gl, 8);
        sViewsWithIds.put(R.id.gl8, 9);
        sViewsWithIds.put(R.id.guidelineai, 10);
        sViewsWithIds.put(R.id.gidelineai3, 11);
        sViewsWithIds.put(R.id.gidelineai4, 12);
        sViewsWithIds.put(R.id.gidelineaiaf, 13);
        sViewsWithIds.put(R.id.guideline5, 14);
        sViewsWithIds.put(R.id.img_close, 15);
        sViewsWithIds.put(R.id.img_share, 16);
        sViewsWithIds.put(R.id.img_ai_head, 17);
        sViewsWithIds.put(R.id.avatar_image, 18);
        sViewsWithIds.put(R.id.img_star, 19);
        sViewsWithIds.put(R.id.img_background, 20);
        sViewsWithIds.put(R.id.img_similarity, 21);
        sViewsWithIds.put(R.id.img_shape_similarity, 22);
        sViewsWithIds.put(R.id.star_view, 23);
        sViewsWithIds.put(R.id.title, 24);
        sViewsWithIds.put(R.id.avatar_text, 25);
        sViewsWithIds.put(R.id.result_text, 26);
        sViewsWithIds.put(R.id.tv_similarity, 27);
    }

    public ProtraitActivityProtraitResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the root slot plus the 27 ids in sViewsWithIds; every slot number in the table
        // must be below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ProtraitActivityProtraitResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, which here matches slot order 0
        // to 27; a cast to the wrong view type throws ClassCastException when the binding is
        // built.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (com.ab.view.customize.CircleImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (com.melrario.module_protrait.ui.view.ProtraitStarView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            );
        // Clears the tag left on the root by inflation; setRootTag then stores this binding on the
        // root view so a later bind of that view can find it.
        this.frameContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks work as pending; executeBindings resets it to 0.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction or invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id leaves the binding unchanged and returns
        // false, and a value of another type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.melrario.module_protrait.ui.result.ProtraitResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melrario.module_protrait.ui.result.ProtraitResultViewModel ViewModel) {
        // Stores the model for getViewModel only; no dirty flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind; the base was
        // built with 0 local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view values are written here; the only effect is clearing the pending state under the
        // same lock the other methods use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
