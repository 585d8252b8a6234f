/*
 * Binds QuestionBean items into quizs_item_question rows: each row's QuizsQuestionItemView gets
 * the title, a bundled icon drawable and a go-button background. The icon and background are
 * chosen from the item's type and, for type 1 only, its number.
 */
package com.melrario.module_quizs.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrario.module_quizs.R;
import com.melrario.module_quizs.entity.QuestionBean;
import com.melrario.module_quizs.ui.view.QuizsQuestionItemView;

import java.util.List;

public class QuestionItemAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {
    public QuestionItemAdapter(@Nullable List<QuestionBean> data) {
        super(R.layout.quizs_item_question, data);
}
    @Override
    protected void convert(@NonNull BaseViewHolder helper, QuestionBean item) {
        ((QuizsQuestionItemView) helper.getView(R.id.itemView)).setQuestionTitle(item.getTitle());
        // Type 1 gives icons q1 to q3 with the y, pink and p backgrounds for numbers 1 to 3, and
        // q4 with b for any other number, including 0 or negatives; type 2 gets q5 and every other
        // type q6, both with the y background. For example, type 3 number 1 shows quizs_im_q6 with
        // quizs_btn_go_y, since the number is ignored outside type 1.
        if (item.getType() == 1) {
            if (item.getNumber() == 1) {
                ((QuizsQuestionItemView) helper.getView(R.id.itemView)).setIconResource(R.drawable.quizs_im_q1);
                ((QuizsQuestionItemView) helper.getView(R.id.itemView)).setGobg(R.drawable.quizs_btn_go_y);
            } else if (item.getNumber() == 2){
                ((QuizsQuestionItemView) helper.getView(R.id.itemView)).setIconResource(R.drawable.quizs_im_q2);
                ((QuizsQuestionItemView) helper.getView(R.id.itemView)).setGobg(R.drawable.quizs_btn_go_pink);
            } else if (item.getNumber() == 3){
                ((QuizsQuestionItemView) helper.getView(R.id.itemView)).setIconResource(R.drawable.quizs_im_q3);
                ((QuizsQuestionItemView) helper.getView(R.id.itemView)).setGobg(R.drawable.quizs_btn_go_p);
            } else{
                ((QuizsQuestionItemView) helper.getView(R.id.itemView)).setIconResource(R.drawable.quizs_im_q4);
                ((QuizsQuestionItemView) helper.getView(R.id.itemView)).setGobg(R.drawable.quizs_btn_go_b);
            }
        } else if (item.getType() == 2) {
            ((QuizsQuestionItemView) helper.getView(R.id.itemView)).setIconResource(R.drawable.quizs_im_q5);
            ((QuizsQuestionItemView) helper.getView(R.id.itemView)).setGobg(R.drawable.quizs_btn_go_y);
        } else{
            ((QuizsQuestionItemView) helper.getView(R.id.itemView)).setIconResource(R.drawable.quizs_im_q6);
            ((QuizsQuestionItemView) helper.getView(R.id.itemView)).setGobg(R.drawable.quizs_btn_go_y);
        }
    }
}
