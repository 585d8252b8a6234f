/*
 * Binds HotFeatureEffectItem entries to item_hot_features rows, using each item's icon resource as
 * the background of iv_background and logging the resource id and function type on every bind.
 */
package com.ab.component.ui.main.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.ImageLogger;

import com.ab.component.entity.HotFeatureEffectItem;
import app.core.Logger2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facial.cartoon.ai.palmistry.camera.R;

import java.util.List;

/**
 * <p>
 * 首页item list 适配器 <br/>
 */

public class TabListAdapter extends BaseQuickAdapter<HotFeatureEffectItem,
        BaseViewHolder> {
    public TabListAdapter(@Nullable List<HotFeatureEffectItem> data) {
        super(R.layout.item_hot_features, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, HotFeatureEffectItem item) {
        // Runs for every bind, including rebinds of recycled rows, so these log lines repeat as
        // the list scrolls.
        ImageLogger.i(Integer.valueOf(item.getIconResID()));
        Logger2.d(TAG, "item = " + item.getmFunctionType());
        ((View) helper.getView(R.id.iv_background)).setBackgroundResource(item.getIconResID());
    }
}
