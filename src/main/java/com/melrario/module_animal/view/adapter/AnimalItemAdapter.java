/*
 * Binds each FilterItem to a FilterSelectionItemView row, setting its name, background resource
 * and selected overlay, and enables or disables all rows together through one flag. Both toggles
 * call notifyDataSetChanged, so rows already on screen are rebound with the new state.
 */
package com.melrario.module_animal.view.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.FilterItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrario.module_animal.R;
import com.melrario.module_animal.view.customize.FilterSelectionItemView;

import java.util.List;

/**
 * Adapter for the animal tiles. choiceEnabled enables or disables every tile at once.
 */
public class AnimalItemAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {
    /**
     * Tiles start out enabled.
     */
    private boolean choiceEnabled = true;

    public AnimalItemAdapter(@Nullable List<FilterItem> data) {
        super(R.layout.animal_item,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FilterItem item) {
        ((FilterSelectionItemView)helper.getView(R.id.animal_item)).setFilterName(item.getName());
        ((FilterSelectionItemView)helper.getView(R.id.animal_item)).setBgResource(item.getResId());
        ((FilterSelectionItemView)helper.getView(R.id.animal_item)).setSelect(item.isSelect());
        // Both branches are needed because row views are recycled: a row disabled earlier must be
        // enabled again when it is rebound.
        if(!choiceEnabled){
            helper.getView(R.id.animal_item).setEnabled(false);
        }else{
            helper.getView(R.id.animal_item).setEnabled(true);
        }
    }

    public void disableAllItemChoser(){
        choiceEnabled=false;
        // Rebinding every row is what carries the flag to the visible views.
        notifyDataSetChanged();
    }

    public void enableItemChoser(){
        choiceEnabled=true;
        notifyDataSetChanged();
    }
}
