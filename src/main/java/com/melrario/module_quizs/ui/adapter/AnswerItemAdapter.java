/*
 * Lists AnswersBean options in quizs_item_answer rows and marks one as selected, matching on the
 * option's number rather than its list position.
 */
package com.melrario.module_quizs.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrario.module_quizs.R;
import com.melrario.module_quizs.entity.AnswersBean;

import java.util.List;

public class AnswerItemAdapter extends BaseQuickAdapter<AnswersBean, BaseViewHolder> {

    /**
     * Starts at 0, so an option whose number is 0 shows as selected until setSelectIndex is
     * called.
     */
    private int selectIndex = 0;

    public AnswerItemAdapter(@Nullable List<AnswersBean> data) {
        super(R.layout.quizs_item_answer, data);
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AnswersBean item) {

        helper.setText(R.id.tv_answer,item.getOption());
        // Both branches set the selected state and circle visibility, because a recycled row may
        // still carry the previous item's state; after setSelectIndex(2), only the option numbered
        // 2 shows the circle.
        if(item.getNumber() == selectIndex){
            helper.itemView.setSelected(true);
            helper.setVisible(R.id.img_circle,true);
        }else {
            helper.itemView.setSelected(false);
            helper.setVisible(R.id.img_circle,false);
        }

    }
}
