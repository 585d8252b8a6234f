package com.melrario.module_quizs.ui.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.melrario.module_quizs.R;

/**
 * The quiz lists' footer while more quizzes load: a spinner, a "tap to retry" line, and an
 * end-of-list line.
 */
public class QuizsLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.quizs_view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.quizs_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.quizs_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.quizs_load_more_end;
    }
}
