/*
 * Shows one tab's questions in a RecyclerView with pull-to-refresh. initParam takes the tab name
 * from the "dateType" argument. initData installs an empty list and the refresh listener, and the
 * activity calls loadnetWork when the tab becomes current. Every NewDataBean the view model
 * publishes rebuilds the adapter from scratch. Status events swap the list's empty view between
 * the empty and error layouts. Tapping an item stores the question in the view model and opens the
 * answer screen with its position, subtitle and VIP flag.
 */
package com.melrario.module_quizs.ui.list.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.Logger2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrario.module_quizs.BR;
import com.melrario.module_quizs.R;
import com.melrario.module_quizs.app.AppViewModelFactory;
import com.melrario.module_quizs.databinding.QuizsFragmentQuestionListBinding;
import com.melrario.module_quizs.entity.NewDataBean;
import com.melrario.module_quizs.ui.adapter.NewQuestionItemAdapter;
import com.melrario.module_quizs.ui.answer.NewQuizsAnswerActivity;
import com.melrario.module_quizs.ui.view.QuizsLoadMoreView;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * There is one instance per tab. Each instance has its own fragment-scoped TabListViewModel, so its
 * LiveData, sizes and status events belong to that tab.
 */
public class TabListFragment extends BaseFragment<QuizsFragmentQuestionListBinding, TabListViewModel> {
    /**
     * Null until initParam reads the arguments. After that it is the key for every request this
     * fragment makes.
     */
    String tab;
    /**
     * Only ever set to 1, so every request from this fragment asks for page 1.
     */
    int currentPage = 1;

    /**
     * Inflated against rvQuestion for its layout params but not attached; the adapter owns it as
     * its empty view.
     */
    private View getEmptyDataView(){
        View view = getLayoutInflater().inflate(R.layout.quizs_view_empty,
                binding.rvQuestion, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads through loadnetWork, which first clears the LiveData.
                loadnetWork();
            }
        });

        return view;
    }

    private View getErrorDataView(){
        View view = getLayoutInflater().inflate(R.layout.quizs_view_error,
                binding.rvQuestion, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads through loadnetWork, which first clears the LiveData.
                loadnetWork();
            }
        });

        return view;
    }

    NewQuestionItemAdapter mAdapter;
    /**
     * Creates a new adapter on every call, replacing its listeners and load-more state. The click
     * listener closes over tabsBeans, so a position indexes the list this adapter was built from.
     */
    private void initQuestionList(final NewDataBean tabsBeans){

        mAdapter = new NewQuestionItemAdapter(tabsBeans.getTqs());
        mAdapter.bindToRecyclerView(binding.rvQuestion);

        mAdapter.setEnableLoadMore(true);
        // Both paths end in loadMoreEnd, so the footer shows its end state and no next page is
        // requested.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if(viewModel.currentSize >= viewModel.totalSize){
                    //数据没有了，调用mAdapter.loadMoreEnd()
                    mAdapter.loadMoreEnd();
                }

                mAdapter.loadMoreEnd();
            }
        }, binding.rvQuestion);

        // 改变loadMoreView样式
        mAdapter.setLoadMoreView(new QuizsLoadMoreView());

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped question goes into the repository before the answer screen starts.
                // question_index is 1-based: position 0 sends 1.
                viewModel.setSelectTqs(tabsBeans.getTqs().get(position));
                Intent intent = new Intent(getActivity(), NewQuizsAnswerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("question_type", 3);
                bundle.putInt("question_index", position + 1);
                bundle.putString("question_subtitle", tabsBeans.getTqs().get(position).getSubTitle());
                bundle.putBoolean("question_isvip", tabsBeans.getTqs().get(position).getIsVip());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        //创建默认的线性LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rvQuestion.setLayoutManager(layoutManager);
        binding.rvQuestion.setAdapter(mAdapter);
        // Set after the adapter is attached; it shows while the list has no items and is swapped
        // by the status observer.
        mAdapter.setEmptyView(getEmptyDataView());
        mAdapter.notifyDataSetChanged();
    }

    private void initRefreshLayout(){
        binding.srQuestion.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Calls loadMoreData without clearData. If this tab already has cached questions,
                // they are republished and no request is made.
                currentPage = 1;
                viewModel.loadMoreData(getContext(), tab, currentPage);
            }
        });
    }

    //描述：初始化ViewModel的id
    @Override
    public int initVariableId() {
        return BR.viewModelTabList;
    }

    //描述：初始化页面所需要的参数
    @Override
    public void initParam() {
        super.initParam();

        // Logs the page position that the pager item stored in the arguments.
        Logger2.w("" + FragmentPagerItem.getPosition(getArguments()));
        //获取传递过来的tab
        Bundle bundle = getArguments();
        if (bundle != null) {
            tab = bundle.getString("dateType");
        }
    }

    //描述：绑定布局
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.quizs_fragment_question_list;
    }

    //描述：注册ViewModel与View的契约UI回调事件
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //监听新数据获取成功
        viewModel.getNewDataLiveData().observe(this, new Observer<NewDataBean>() {
            @Override
            public void onChanged(NewDataBean newDataBean) {
                // Null comes from clearData and rebuilds an empty list while the spinner keeps its
                // state. Real data also stops the pull-to-refresh spinner.
                if(newDataBean == null){
                    initQuestionList(new NewDataBean());
                }else {
                    initQuestionList(newDataBean);
                    binding.srQuestion.setRefreshing(false);
                }
            }
        });

        //监听加载结果状态码进行界面状态刷新
        viewModel.uc.finishLoadData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer result) {
                // Any code other than ERROR, SUCCESS included, puts back the plain empty layout.
                // The spinner is stopped either way.
                if(result == viewModel.ERROR){
                    binding.srQuestion.setRefreshing(false);
                    mAdapter.setEmptyView(getErrorDataView());
                }else {
                    binding.srQuestion.setRefreshing(false);
                    mAdapter.setEmptyView(getEmptyDataView());
                }
            }
        });
    }

    //描述：载入数据
    @Override
    public void initData() {
        super.initData();
        //初始化Adapter
        NewDataBean newDataBean = new NewDataBean();
        // Builds an empty list and empty view before the first load arrives.
        initQuestionList(newDataBean);
        //处理下拉刷新
        initRefreshLayout();
    }

    /**
     * 刷新数据列表
     */
    public void loadnetWork(){
        // Clearing first makes this tab's observer receive null, which shows an empty list before
        // the request.
        viewModel.clearData();
        viewModel.loadMoreData(getContext(), tab, currentPage);
    }

    /**
     * 注入ViewModel
     */
    @Override
    public TabListViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel，如果不重写该方法，则默认会调用TabListViewModel(@NonNull Application application)构造方法
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        // Scoped to the fragment, so each tab fragment gets its own instance.
        return ViewModelProviders.of(this, factory).get(TabListViewModel.class);
    }
}
