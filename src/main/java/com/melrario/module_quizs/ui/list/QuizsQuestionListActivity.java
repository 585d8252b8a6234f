/*
 * Hosts a tabbed quiz list. On start it shows the loading state, publishes the repository's cached
 * tab names and requests fresh ones. Each non-empty tab list builds one TabListFragment page per
 * name, passing the name under "dateType", and links the tab strip to the pager. A null or empty
 * list shows the error view instead. Load status events decide which of the tab strip, pager,
 * loading view and error view is visible. The static mCurTab holds the selected tab name, and
 * every TabListViewModel compares against it before applying a response.
 */
package com.melrario.module_quizs.ui.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.core.Logger2;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melrario.module_quizs.BR;
import com.melrario.module_quizs.R;
import com.melrario.module_quizs.app.AppViewModelFactory;
import com.melrario.module_quizs.databinding.QuizsActivityQuizsQuestionListBinding;
import com.melrario.module_quizs.ui.BaseImmersionBarActivity;
import com.melrario.module_quizs.ui.list.fragment.TabListFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

import java.util.List;

@Route(path = "/quizs/Main")
public class QuizsQuestionListActivity extends BaseImmersionBarActivity<QuizsActivityQuizsQuestionListBinding, QuizsQuestionListViewModel> {
    /**
     * Assigned in initViewPager. initQuizsData and the page listener read fragments from it, so
     * they only work after a tab list has been applied.
     */
    FragmentStatePagerItemAdapter adapter;

    /**
     * Starts the load for the first page. It runs from the runnable posted in initViewPager, after
     * the pager has received this adapter.
     */
    private void initQuizsData(){
        TabListFragment tabListFragment = (TabListFragment) adapter.getPage(0);
        tabListFragment.loadnetWork();
    }

    /**
     * Runs each time the tab list LiveData publishes a non-empty list, and builds a new adapter on
     * each call. For example, ["a","b"] gives two pages, and page 1 gets dateType="b" in its
     * arguments.
     */
    private void initViewPager(List<String> tabsBeans){
        //createFragmentPagerItems
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        for (String tabsBean : tabsBeans) {
            // The page title and the "dateType" argument are the same tab name.
            // TabListFragment.initParam reads it back as the key for that tab's requests.
            creator.add(tabsBean, TabListFragment.class, new Bundler().putString("dateType", tabsBean).get());
        }
        //辅助pager类用于搭配viewPager build实例
        adapter = new FragmentStatePagerItemAdapter(getSupportFragmentManager(),
                creator.create());
        binding.viewpager.setOffscreenPageLimit(0);
        binding.viewpager.setSlide(false);
        //viewpager设置adapter
        binding.viewpager.setAdapter(adapter);
        //tabLayout设置自定义
        binding.tablayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View view = LayoutInflater.from(QuizsQuestionListActivity.this)
                        .inflate(R.layout.quizs_tab_date, container, false);
                TextView tvTitle = view.findViewById(R.id.tv_title);
                // The label is taken from the same list position as the page, so tab and page stay
                // paired by index.
                tvTitle.setText(tabsBeans.get(position));
                return view;
            }
        });
        //tabLayout关联viewpager
        binding.tablayout.setViewPager(binding.viewpager);
        //TabLayout绑定页面切换监听
        binding.tablayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // mCurTab must be set before loadnetWork. TabListViewModel drops any result whose
                // tab differs from mCurTab.
                mCurTab = tabsBeans.get(position);
                TabListFragment tabListFragment = (TabListFragment) adapter.getPage(position);
                tabListFragment.loadnetWork();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The first page is loaded here rather than from onPageSelected. The runnable first points
        // mCurTab at tab 0, so that page's response is accepted.
        binding.viewpager.post(new Runnable() {
            @Override
            public void run() {
                // Without this check an empty list would throw on get(0). In that case mCurTab
                // keeps its previous value.
                if(tabsBeans.size() > 0){
                    mCurTab = tabsBeans.get(0);
                }
                initQuizsData();
            }
        });
    }

    /**
     * Maps indexes 0, 1 and 2 to three title strings. Any other index falls back to the index-0
     * title.
     */
    private String getTitleByIndex(int index){
        switch (index){
            case 0:
                return getResources().getString(R.string.quizs_psychology_title);
            case 1:
                return getResources().getString(R.string.quizs_prediction_title);
            case 2:
                return getResources().getString(R.string.quizs_numerology_title);
        }
        return getResources().getString(R.string.quizs_psychology_title);
    }

    //描述：界面状态更新：加载中--》成功--》加载失败
    private void isLoadingStatus(int status) {
        // The codes match LOADING 0, SUCCESS 1 and ERROR 2 in the view model. Each case leaves
        // exactly one area visible. INVISIBLE keeps the hidden views' layout space, and any other
        // code changes nothing.
        switch (status){
            case 0://0 - loading
                binding.tablayout.setVisibility(View.INVISIBLE);
                binding.viewpager.setVisibility(View.INVISIBLE);
                binding.loadingView.setVisibility(View.VISIBLE);
                binding.errorView.setVisibility(View.INVISIBLE);
                break;
            case 1://1 - success
                binding.tablayout.setVisibility(View.VISIBLE);
                binding.viewpager.setVisibility(View.VISIBLE);
                binding.loadingView.setVisibility(View.INVISIBLE);
                binding.errorView.setVisibility(View.INVISIBLE);
                break;
            case 2://2 - fail
                binding.tablayout.setVisibility(View.INVISIBLE);
                binding.viewpager.setVisibility(View.INVISIBLE);
                binding.loadingView.setVisibility(View.INVISIBLE);
                binding.errorView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Static, so it is shared by every instance and read directly by TabListViewModel. It starts
     * empty, so no tab's response matches until a tab is chosen.
     */
    public static String mCurTab = "";

    //描述：Activity内容布局的xml文件resid
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.quizs_activity_quizs_question_list;
    }

    //描述：依赖注入的viewModel的id
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    //描述：初始化界面
    @Override
    protected void initView() {
        super.initView();
        //设置界面初始状态
        isLoadingStatus(viewModel.LOADING);
    }

    //描述：绑定观察者
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Fires once from getTabsList in initData with the cached tabs, and again after a
        // successful request. The pager can therefore be rebuilt twice. An empty cache shows the
        // error view while the request is still running.
        viewModel.getTabsListLiveData().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> tabList) {
                if(tabList == null || tabList.size() <= 0){
                    isLoadingStatus(viewModel.ERROR);
                }else {
                    Logger2.w(tabList.toString());
                    initViewPager(tabList);
                }
            }
        });
        //监听加载结果状态码进行界面状态刷新
        viewModel.uc.finishLoadData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer result) {
                isLoadingStatus(result);
            }
        });
        //描述：刷新点击事件
        viewModel.uc.refreshOnClick.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Repeats the request from initData with the same arguments. The loading view
                // stays up until finishLoadData reports a result.
                isLoadingStatus(viewModel.LOADING);
                viewModel.requestNetWork(QuizsQuestionListActivity.this, "", 1);
            }
        });
    }

    /**
     * 注入ViewModel
     */
    @Override
    public QuizsQuestionListViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel，如果不重写该方法，则默认会调用QuizsQuestionListViewModel(@NonNull Application application)构造方法
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        // Passing the activity as owner scopes the view model to this activity.
        return ViewModelProviders.of(this, factory).get(QuizsQuestionListViewModel.class);
    }

    //描述：初始化数据，主要用来对导航栏的数据初始化
    @Override
    public void initData() {
        super.initData();
        // Cached tabs are published first, so the pager can be built from the cache; the network
        // result then replaces them.
        viewModel.getTabsList();
        viewModel.requestNetWork(this, "", 1);
    }
}
