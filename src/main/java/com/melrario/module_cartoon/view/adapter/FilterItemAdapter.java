package com.melrario.module_cartoon.view.adapter;

import androidx.annotation.NonNull;

import app.core.FilterItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrario.module_cartoon.R;

import java.util.List;

/**
 * The beauty filters row: each item's picture and name, with a mark on the selected one.
 */
public class FilterItemAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {

    public FilterItemAdapter(List<FilterItem> data) {
        super(R.layout.cartoon_item_filter, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FilterItem item) {
        helper.setImageResource(R.id.img_icon, item.getResId());
        helper.setText(R.id.tv_name, item.getName());
        helper.setVisible(R.id.img_select, item.isSelect());
    }
}
