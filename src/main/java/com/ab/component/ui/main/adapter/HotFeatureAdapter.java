/*
 * Binds each HotFeatureItem to an item_function_card row: the title goes into tv_title, the
 * FunctionType picks the background drawable of cl_bg, and the VIP flag shows or hides img_vip.
 * The adapter holds one attach-state listener, shared by every row, which only writes debug logs.
 */
package com.ab.component.ui.main.adapter;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ab.component.entity.FunctionType;
import com.ab.component.entity.HotFeatureItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facial.cartoon.ai.palmistry.camera.R;

import java.util.List;

/**
 * 功能卡片适配器
 */
public class HotFeatureAdapter extends BaseQuickAdapter<HotFeatureItem, BaseViewHolder> {
    /**
     * Shared by all rows rather than created per bind, so the remove-then-add in convert can find
     * and drop the earlier registration of this same object.
     */
    private final View.OnAttachStateChangeListener mAttachStateListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            Log.d(TAG, "onViewAttachedToWindow: ");
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            Log.d(TAG, "onViewDetachedFromWindow: ");
        }
    };

    public HotFeatureAdapter(@Nullable List<HotFeatureItem> data) {
        super(R.layout.item_function_card, data);
    }

    /**
     * A null type and any constant not listed in the switch both fall back to main_aged; the null
     * check comes first because switching on a null enum throws NullPointerException.
     */
    private int getBgResIdByType(FunctionType type) {
        if (type == null) {
            return R.drawable.main_aged;
        }
        switch (type) {
            case AGE:
                return R.drawable.main_aged;
            case Animal:
                return R.drawable.main_animal;
            case Cartoon:
                return R.drawable.main_cartoon;
            case Gender:
                return R.drawable.main_gender;
            case Baby:
                return R.drawable.main_baby;
            case Beauty:
                return R.drawable.main_beauty;
            case Hand:
                return R.drawable.main_palm_reader;
            case Star:
                return R.drawable.main_horoscope;
            case Protrait:
                return R.drawable.main_protrait;
            case Quizs:
                return R.drawable.main_quizs;
        }
        return R.drawable.main_aged;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HotFeatureItem item) {
        helper.setText(R.id.tv_title, item.getTitle());
        ((View) helper.getView(R.id.cl_bg)).setBackgroundResource(getBgResIdByType(item.getFunctionType()));
        // Both branches set visibility because rows are recycled; a holder last bound to a VIP
        // item would otherwise keep its badge.
        if (item.isVip()) {
            ((View) helper.getView(R.id.img_vip)).setVisibility(View.VISIBLE);
        } else {
            ((View) helper.getView(R.id.img_vip)).setVisibility(View.GONE);
        }

        // convert runs again whenever a recycled view is rebound, and a View keeps duplicate
        // listener registrations, so removing first leaves exactly one per itemView.
        helper.itemView.removeOnAttachStateChangeListener(mAttachStateListener);
        helper.itemView.addOnAttachStateChangeListener(mAttachStateListener);
    }
}
