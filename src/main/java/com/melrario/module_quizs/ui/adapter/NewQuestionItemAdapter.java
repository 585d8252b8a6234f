/*
 * Binds NewQuestionBean items into quizs_item_question rows that hold a QuizsQuestionItemView. For
 * each row it sets the title, loads the banner into the view's icon with Glide, and picks the
 * go-button background from the item's type and number. Only type 1 varies the background by
 * number; every other type gets quizs_btn_go_y.
 */
package com.melrario.module_quizs.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrario.module_quizs.R;
import com.melrario.module_quizs.entity.NewQuestionBean;
import com.melrario.module_quizs.ui.view.QuizsQuestionItemView;

import java.util.List;

public class NewQuestionItemAdapter extends BaseQuickAdapter<NewQuestionBean, BaseViewHolder> {
    public NewQuestionItemAdapter(@Nullable List<NewQuestionBean> data) {
        super(R.layout.quizs_item_question, data);
}
    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewQuestionBean item) {
        ((QuizsQuestionItemView) helper.getView(R.id.itemView)).setQuestionTitle(item.getTitle());
        // The item view's own icon is the Glide target, and the placeholder shows there until the
        // banner arrives.
        AppCompatImageView mIconView = ((QuizsQuestionItemView) helper.getView(R.id.itemView)).getIconView();
        // Cross-fading is enabled so the placeholder fades out while the banner fades in rather
        // than staying behind a transparent image; the factory is built anew on each bind.
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        Glide.with(mContext)
                .load(item.getBanner())
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存多尺寸
                .centerCrop()//类型
                .placeholder(R.drawable.quizs_empty_loading) //设置的占位图
                .into(mIconView);
        // Type 1 maps numbers 1, 2 and 3 to the y, pink and p backgrounds and any other number to
        // b; for example, type 1 number 7 gets quizs_btn_go_b, while type 5 gets quizs_btn_go_y.
        if (item.getType() == 1) {
            if (item.getNumber() == 1) {
                ((QuizsQuestionItemView) helper.getView(R.id.itemView)).setGobg(R.drawable.quizs_btn_go_y);
            } else if (item.getNumber() == 2){
                ((QuizsQuestionItemView) helper.getView(R.id.itemView)).setGobg(R.drawable.quizs_btn_go_pink);
            } else if (item.getNumber() == 3){
                ((QuizsQuestionItemView) helper.getView(R.id.itemView)).setGobg(R.drawable.quizs_btn_go_p);
            } else{
                ((QuizsQuestionItemView) helper.getView(R.id.itemView)).setGobg(R.drawable.quizs_btn_go_b);
            }
        } else if (item.getType() == 2) {
            ((QuizsQuestionItemView) helper.getView(R.id.itemView)).setGobg(R.drawable.quizs_btn_go_y);
        } else{
            ((QuizsQuestionItemView) helper.getView(R.id.itemView)).setGobg(R.drawable.quizs_btn_go_y);
        }
    }
}
