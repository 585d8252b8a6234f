/*
 * Shows NewQuestionItemBean.Option entries in quizs_item_answer rows and highlights the option
 * whose number equals selectIndex.
 */
package com.melrario.module_quizs.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrario.module_quizs.R;
import com.melrario.module_quizs.entity.NewQuestionItemBean;

import java.util.List;

public class NewAnswerItemAdapter  extends BaseQuickAdapter<NewQuestionItemBean.Option, BaseViewHolder> {

    private int selectIndex = 0;

    public NewAnswerItemAdapter(@Nullable List<NewQuestionItemBean.Option> data) {
        super(R.layout.quizs_item_answer, data);
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Rebinds every row through notifyDataSetChanged, so the old choice is cleared and the new one
     * marked.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewQuestionItemBean.Option item) {

        helper.setText(R.id.tv_answer,item.getOption());
        // Compares the number, not the adapter position: with selectIndex 0, an option numbered 0
        // is highlighted, and if no option carries that number, no row shows the circle.
        if(item.getNumber() == selectIndex){
            helper.itemView.setSelected(true);
            helper.setVisible(R.id.img_circle,true);
        }else {
            helper.itemView.setSelected(false);
            helper.setVisible(R.id.img_circle,false);
        }

    }
}
