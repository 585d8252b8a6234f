/*
 * Runs the home screen: a banner carousel, a horizontal grid of feature shortcuts and a tabbed
 * pager of feature previews, all fed from MainViewModel. initView builds the three widgets from
 * the view model's lists. initViewObservable refreshes the banner and grid when the LiveData
 * emits, and hides the purchase button when a purchase succeeds. Banner and grid taps both go
 * through goFunctionPage, and every onResume re-checks membership for that button.
 */
package com.ab.component.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.ab.base.BaseAbActivity;
import com.ab.component.databinding.MainActivityMainBinding;
import com.ab.component.entity.FunctionType;
import com.ab.component.entity.HomeBannerInfo;
import com.ab.component.entity.HotFeatureItem;
import com.ab.component.ui.main.adapter.HotFeatureAdapter;
import com.ab.component.ui.main.adapter.HotFeaturesPagerAdapter;
import com.ab.component.ui.main.adapter.RecyclerViewMargin;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.utils.AnalyticsHelper;
import com.app.utils.LuckyCameraPrefs;
import com.app.utils.ScreenUtils;
import com.app.utils.VipManager2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facial.cartoon.ai.palmistry.camera.R;
import com.google.android.material.tabs.TabLayout;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends BaseAbActivity<MainActivityMainBinding, MainViewModel> {

    /**
     * Tab icons indexed by tab position; getTabView reads this array and mTabTitles at the same
     * index, so both must have an entry for every tab added.
     */
    private int[] mTabIcons = {
            R.mipmap.ic_aged,
            R.mipmap.ic_catoon,
            R.mipmap.ic_filter,
    };
    /**
     * Filled in initTabRectclerView before any tab view is built; its length sets how many tabs
     * are created.
     */
    private String[] mTabTitles;
    List<Fragment> mTabFragments = new ArrayList<>();
    /**
     * Created in initHotRecyclerView and used by the hot-feature observer, so that setup must run
     * before the LiveData delivers a value.
     */
    private HotFeatureAdapter mAdapter;

    /**
     * The new-task flag lets callers start this screen from a Context that is not an Activity,
     * such as the application context.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Window features must be requested before any content view is installed, so both are
        // applied here before the layout id is returned.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        return R.layout.main_activity_main;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    /**
     * initHotRecyclerView has to run here because it creates mAdapter, which the hot-feature
     * observer needs.
     */
    @Override
    protected void initView() {
        super.initView();
        initXBanner();
        initHotRecyclerView();
        initTabRectclerView();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Ignores the emitted list and re-reads it through getHomeBannerList, then reloads the
        // banner and restarts autoplay.
        viewModel.homeBannerLiveData.observe(this, new Observer<List<HomeBannerInfo>>() {
            @Override
            public void onChanged(List<HomeBannerInfo> homeBannerInfos) {
                binding.banner.setBannerData(R.layout.banner_home, viewModel.getHomeBannerList());
                binding.banner.setAutoPlayAble(true);
            }
        });
        viewModel.hotFeatureLiveData.observe(this, new Observer<List<HotFeatureItem>>() {
            @Override
            public void onChanged(List<HotFeatureItem> hotFeatureItems) {
                mAdapter.setNewData(hotFeatureItems);
                mAdapter.notifyDataSetChanged();
            }
        });
        // The purchase callbacks fire this, so the button hides at once instead of waiting for the
        // next onResume.
        viewModel.uiEvents.vipSuccessEvent.observe(this, v -> {
            binding.rightImage.setVisibility(View.GONE);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so membership gained or lost while another screen was on top shows
        // up in the button.
        checkVip();
    }

    private void checkVip() {
        if (VipManager2.isVip(this)) {
            binding.rightImage.setVisibility(View.GONE);
        } else {
            binding.rightImage.setVisibility(View.VISIBLE);
        }
    }

    private void initXBanner() {
        // Only HomeBannerInfo models get an image, set as the background resource; any other model
        // leaves the page as inflated.
        binding.banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                AppCompatImageView imageView = view.findViewById(R.id.imageView);
                if (model instanceof HomeBannerInfo) {
                    HomeBannerInfo bean = (HomeBannerInfo) model;
                    imageView.setBackgroundResource(bean.getResId());
                }
            }
        });
        // The first data comes from the view model's current LiveData value; the banner observer
        // sets it again once the posted value is dispatched.
        binding.banner.setBannerData(R.layout.banner_home, viewModel.getHomeBannerList());
        binding.banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                Log.d(TAG, "onItemClick: model=" + model.toString() + " position=" + position);
                // Only HomeBannerInfo items navigate; the item's FunctionType picks the
                // destination.
                if (model instanceof HomeBannerInfo) {
                    FunctionType functionType = ((HomeBannerInfo) model).getFunctionType();
                    goFunctionPage(functionType);
                }
            }
        });
        binding.banner.setAutoPlayAble(true);
    }

    private void initHotRecyclerView() {
        mAdapter = new HotFeatureAdapter(viewModel.getHotFeatureItemBeanList());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's own data, so a tap follows whatever list setNewData
                // last installed.
                HotFeatureItem hotFeatureItem = mAdapter.getData().get(position);
                goFunctionPage(hotFeatureItem.getFunctionType());
            }
        });

        // With HORIZONTAL orientation the span count 3 is the number of rows, and items fill each
        // column top to bottom. The nine view-model items make three columns, with AGE, Cartoon
        // and Star in the first.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvHot.setLayoutManager(layoutManager);
        binding.rvHot.setAdapter(mAdapter);
        RecyclerViewMargin itemDecoration = new RecyclerViewMargin(ScreenUtils.dp2px(10), 2);
        binding.rvHot.addItemDecoration(itemDecoration);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Each case opens an ARouter route, stores a numeric code under KEY_CURRENT_MODULE and uploads
     * a PFC02 event with the same code as text. Null returns at once, and a type without a case
     * does nothing.
     */
    private void goFunctionPage(FunctionType functionType) {
        if(functionType == null) return;
        switch (functionType){
            case Baby:
                ARouter.getInstance().build("/main/Main").navigation();
                LuckyCameraPrefs.put(this, "KEY_CURRENT_MODULE", 103);
                AnalyticsHelper.getInstance().upload2Service("PFC02", 0,  "103");
                break;
            case AGE:
                ARouter.getInstance().build("/aging/Main").navigation();
                LuckyCameraPrefs.put(this, "KEY_CURRENT_MODULE", 101);
                AnalyticsHelper.getInstance().upload2Service("PFC02", 0,  "101");
                break;
            case Gender:
                ARouter.getInstance().build("/gender/Main").navigation();
                LuckyCameraPrefs.put(this, "KEY_CURRENT_MODULE", 102);
                AnalyticsHelper.getInstance().upload2Service("PFC02", 0,  "102");
                break;
            case Cartoon:
                ARouter.getInstance().build("/cartoon/Main").navigation();
                LuckyCameraPrefs.put(this, "KEY_CURRENT_MODULE", 109);
                AnalyticsHelper.getInstance().upload2Service("PFC02", 0,  "109");
                break;
            case Hand:
                ARouter.getInstance().build("/hand/Main").navigation();
                LuckyCameraPrefs.put(this, "KEY_CURRENT_MODULE", 111);
                AnalyticsHelper.getInstance().upload2Service("PFC02", 0,  "111");
                break;
            // Beauty reuses the cartoon route with IS_FILTER set to true and records the same
            // code, 109, as Cartoon.
            case Beauty:
                ARouter.getInstance().build("/cartoon/Main").withBoolean("IS_FILTER", true).navigation();
                LuckyCameraPrefs.put(this, "KEY_CURRENT_MODULE", 109);
                AnalyticsHelper.getInstance().upload2Service("PFC02", 0,  "109");
                break;
            case Animal:
                ARouter.getInstance().build("/Animal/Main").navigation();
                LuckyCameraPrefs.put(this, "KEY_CURRENT_MODULE", 108);
                AnalyticsHelper.getInstance().upload2Service("PFC02", 0,  "108");
                break;
            case Protrait:
                ARouter.getInstance().build("/protrait/Main").navigation();
                LuckyCameraPrefs.put(this, "KEY_CURRENT_MODULE", 113);
                AnalyticsHelper.getInstance().upload2Service("PFC02", 0,  "113");
                break;
            case Star:
                ARouter.getInstance().build("/star/SELECT_STAR").navigation();
                LuckyCameraPrefs.put(this, "KEY_CURRENT_MODULE", 110);
                AnalyticsHelper.getInstance().upload2Service("PFC02", 0,  "110");
                break;
            case Quizs:
                ARouter.getInstance().build("/quizs/Main").navigation();
                LuckyCameraPrefs.put(this, "KEY_CURRENT_MODULE", 115);
                AnalyticsHelper.getInstance().upload2Service("PFC02", 0,  "115");
                break;
        }

    }

    private void initTabRectclerView() {
        mTabTitles = new String[]{
                getString(R.string.main_title_aging),
                getString(R.string.main_title_cartoon),
                getString(R.string.main_title_beauty),
        };
        // Adding the first tab to an empty TabLayout selects it, and this happens before any
        // listener is registered.
        for (int i = 0; i < mTabTitles.length; i++) {
            binding.tlHotFeatures.addTab(binding.tlHotFeatures.newTab());
        }

        // Each tab's selected state is shown only by swapping which of its two icon images is
        // visible.
        for (int i = 0; i < binding.tlHotFeatures.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tlHotFeatures.getTabAt(i).setCustomView(getTabView(i));
            // Tab 1 starts with its selected icon showing, which matches the tab selected at the
            // end of setup.
            if (i == 1) {
                tab.getCustomView().findViewById(R.id.iv_tab).setVisibility(View.INVISIBLE);
                tab.getCustomView().findViewById(R.id.iv_select_tab).setVisibility(View.VISIBLE);
            }
        }
        binding.tlHotFeatures.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Runs on every selection, including the one made during setup, so the outer
                // ScrollView jumps to its bottom before the page changes.
                binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                binding.vpTabList.setCurrentItem(tab.getPosition());
                tab.getCustomView().findViewById(R.id.iv_tab).setVisibility(View.INVISIBLE);
                tab.getCustomView().findViewById(R.id.iv_select_tab).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.iv_tab).setVisibility(View.VISIBLE);
                tab.getCustomView().findViewById(R.id.iv_select_tab).setVisibility(View.INVISIBLE);
            }

            // Selecting the tab that is already current lands here and does nothing; this is what
            // happens when the pager reports the page the tab already shows.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        HotFeaturesFragment fragment1 = new HotFeaturesFragment(FunctionType.AGE);
        HotFeaturesFragment fragment2 = new HotFeaturesFragment(FunctionType.Cartoon);
        HotFeaturesFragment fragment3 = new HotFeaturesFragment(FunctionType.Beauty);
        mTabFragments.add(fragment1);
        mTabFragments.add(fragment2);
        mTabFragments.add(fragment3);
        HotFeaturesPagerAdapter adapter = new HotFeaturesPagerAdapter(getSupportFragmentManager(), mTabFragments, Arrays.asList(mTabTitles));
        binding.vpTabList.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page alive from any position; from page 0,
        // pages 1 and 2 are both in range.
        binding.vpTabList.setOffscreenPageLimit(2);
        // Runs after the adapter is set, so setCurrentItem has pages to move to. Through the
        // listener above, it unselects tab 0, selects tab 1, scrolls down and shows page 1.
        binding.tlHotFeatures.getTabAt(1).select();
        // Registered after the first selection. On a swipe it selects the matching tab, whose
        // listener sets the pager to the page it already shows; ViewPager reports no change for
        // that, so the two listeners do not loop.
        binding.vpTabList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.tlHotFeatures.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Inflates without a parent and fills the view from mTabTitles and mTabIcons at the same
     * index, so position must be 0 to 2. Both image views get the same icon resource.
     */
    private View getTabView(int position) {
        View v = LayoutInflater.from(this).inflate(R.layout.item_hot_features_tab, null);
        TextView tv = v.findViewById(R.id.tv_tab);
        ImageView imgTab = v.findViewById(R.id.iv_tab);
        ImageView imgSelectTab = v.findViewById(R.id.iv_select_tab);
        tv.setText(mTabTitles[position]);
        imgTab.setImageResource(mTabIcons[position]);
        imgSelectTab.setImageResource(mTabIcons[position]);
        return v;
    }
}
