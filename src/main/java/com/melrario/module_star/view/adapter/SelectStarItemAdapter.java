/*
 * Binds each SelectStarItemBean to the star-picker row layout. The bean's icon, name and data text
 * are shown, and the background image is visible only when the bean reports isSelect. A separate
 * selected index is held for callers to set and read.
 */
package com.melrario.module_star.view.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrario.module_star.R;
import com.melrario.module_star.data.bean.SelectStarItemBean;

import java.util.List;

public class SelectStarItemAdapter extends BaseQuickAdapter<SelectStarItemBean, BaseViewHolder> {
    /**
     * Defaults to 0 and is read or written only through getSelectIndex and setSelectIndex. convert
     * ignores it.
     */
    private int selectIndex = 0;

    public SelectStarItemAdapter(@Nullable List<SelectStarItemBean> data) {
        super(R.layout.star_select_star_item_view, data);
    }

    /**
     * Sets the item height to the list height divided by the number of three-wide rows. For
     * example, 4 items need ceil(4/3) = 2 rows, so a 600 px list gives 300 px items.
     */
    private void reLayout(BaseViewHolder helper) {
        if (getRecyclerView() != null) {
            ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();
            int spanCount = 3;
            int line = (int) Math.ceil((mData.size()) / (double) spanCount);
            // At most one row is raised to two, which caps each item at half the list height.
            if (line <= 1) {
                line = 2;
            }
            int height = getRecyclerView().getHeight() / line;
            params.height = height;
            helper.itemView.setLayoutParams(params);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SelectStarItemBean bean) {
        helper.setImageResource(R.id.img_icon, bean.getIconResId());
        helper.setText(R.id.tv_name, bean.getStarName());
        helper.setText(R.id.tv_data, bean.getStarData());
        helper.setVisible(R.id.img_bg, bean.isSelect());
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }
}
