/*
 * Shows horoscope readings for the user's chosen zodiac sign in a collapsing header above a
 * five-tab pager whose pages cover today, tomorrow, week, month and year. initView reads the
 * chosen sign from preferences, builds the pager and asks the presenter for fresh readings, while
 * a posted initData replays any readings cached under that sign's name. Both paths end in
 * setStarLuckInfo. It routes each reading whose language matches the device locale to the page for
 * its type, and it writes network data back to the cache. The app-bar offset listener swaps
 * between the expanded and collapsed name rows and fades the sign's icon as the bar collapses, and
 * the page fragments call onReadMore and onBackMore to show or hide the change-sign views.
 */
package com.melrario.module_star.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.core.RemoteConfig;
import app.core.StarLuckPresenter2;
import app.core.StarLuckView;
import app.core.StarUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.utils.LuckyCameraPrefs;
import com.app.utils.VipManager2;
import com.ab.view.activity.RateVipActivity;
import com.ab.view.activity.VipActivity;
import com.ab.view.activity.VipSubsActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melrario.module_star.R;
import com.melrario.module_star.R2;
import com.melrario.module_star.base.BaseActivity;
import com.melrario.module_star.data.bean.SelectStarItemBean;
import com.melrario.module_star.net.bean.RequestDateType;
import com.melrario.module_star.net.bean.response.GetStarLuckInfoResponseBody;
import com.melrario.module_star.view.fragment.StarLuckDatePageFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registered with ARouter under the annotated path; serves as the presenter's StarLuckView,
 * listens to the app bar's scroll offset and receives read-more callbacks from its pager
 * fragments.
 */
@Route(path = "/star/STAR_LUCK")
public class StarLuckActivity extends BaseActivity<StarLuckPresenter2> implements StarLuckView, AppBarLayout.OnOffsetChangedListener, StarLuckDatePageFragment.LuckListener {
    @BindView(R2.id.tool_bar)
    AppBarLayout mToolbar;
    @BindView(R2.id.star_logo)
    AppCompatImageView mImgStarLog;
    @BindView(R2.id.star_name)
    TextView mTvStarName;
    @BindView(R2.id.star_date)
    TextView mTvStarDate;

    /**
     * There are two name rows: this one shows while the app bar is at most half collapsed, and
     * ll_star_name1 shows beyond that; both open the sign picker.
     */
    @BindView(R2.id.ll_star_name)
    LinearLayout mLLStarName;
    @BindView(R2.id.ll_star_name1)
    LinearLayout mLLStarName1;
    @BindView(R2.id.cl_scroll)
    ConstraintLayout mClScroll;
    @BindView(R2.id.star_name1)
    TextView mTvStarName1;
    @BindView(R2.id.tablayout)
    SmartTabLayout mTabLayout;
    @BindView(R2.id.viewpager)
    ViewPager mViewPager;
    @BindView(R2.id.iv_change_sign_box)
    AppCompatImageView mIvChangeSignBox;
    @BindView(R2.id.tv_change_sign)
    TextView mTvChangeSign;

    /**
     * Resolved from the stored sign name in initCommonInfo; its spName is what the network request
     * is made for.
     */
    private SelectStarItemBean selectedStar;
    /**
     * The raw stored sign name, which is also the preferences key the readings are cached under;
     * when it is empty, both saving to the cache and the cached restore are turned off.
     */
    private String selectedStarName;

    /**
     * Holds five StarLuckDatePageFragment pages, one per date type, in the order today, tomorrow,
     * week, month, year.
     */
    FragmentStatePagerItemAdapter pagerAdapter;

    /**
     * The last non-empty readings list passed to setStarLuckInfo; a null or empty list leaves it
     * unchanged.
     */
    private List<GetStarLuckInfoResponseBody.DataBean> luckBeanList;


    @Override
    protected void initParams() {
        // supportRequestWindowFeature only takes effect before the content view is set, so the
        // no-title and fullscreen window flags belong in this early setup hook.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.star_activity_star_luck;
    }

    @Override
    protected void initPresenter() {
        presenter = new StarLuckPresenter2();
    }


    @OnClick(R2.id.img_back)
    public void goBack(View view) {
        // The id check repeats what the binding already guarantees, since this handler is attached
        // only to img_back.
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    @OnClick({R2.id.ll_star_name,
            R2.id.ll_star_name1})
    public void goChoseSTarPage(View view) {
        // Both header rows lead to the sign picker, passing not_check=true in the intent.
        if (view.getId() == R.id.ll_star_name || view.getId() == R.id.ll_star_name1) {
            Intent intent = new Intent(this, SelectStarActivity.class);
            intent.putExtra("not_check", true);
            startActivity(intent);
        }
    }

    @OnClick(R2.id.img_match)
    public void goStarMatchPage(View view) {
        if (view.getId() == R.id.img_match) {
            startActivity(new Intent(this, StarMatchSelectActivity.class));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @SuppressLint("SetTextI18n")
    private void initCommonInfo() {
        // The same preference is read twice: once kept as the cache key and once resolved to a
        // sign bean; with no stored name, both reads yield the empty default.
        selectedStarName = LuckyCameraPrefs.get(this, "sp_select_star_name", "");
        selectedStar = StarUtils.getStarBeanByName(this, LuckyCameraPrefs.get(this, "sp_select_star_name", ""));
        mImgStarLog.setImageResource(selectedStar.getLargeIconResId());
        // A trailing space is appended in both name views.
        mTvStarName.setText(selectedStar.getStarName() + " ");
        mTvStarDate.setText(selectedStar.getStarData());
        mTvStarName1.setText(selectedStar.getStarName() + " ");
    }

    /**
     * Maps a pager position to its tab title in the same order as the dateType arguments; any
     * position outside 0..4 falls back to the today title.
     */
    private String getTitleByIndex(int index) {

        switch (index) {
            case 0:
                return getResources().getString(R.string.star_day_title_today);
            case 1:
                return getResources().getString(R.string.star_day_title_tomorrow);
            case 2:
                return getResources().getString(R.string.star_day_title_week);
            case 3:
                return getResources().getString(R.string.star_day_title_month);
            case 4:
                return getResources().getString(R.string.star_day_title_year);
            default:
                return getResources().getString(R.string.star_day_title_today);

        }
    }

    private void initViewPager() {
        // Each page gets a dateType argument equal to its position, so position, dateType and the
        // type order used in setStarLuckInfo all line up: 2 is week and 4 is year.
        pagerAdapter = new FragmentStatePagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("0", StarLuckDatePageFragment.class,
                        new Bundler()
                                .putInt("dateType", 0)
                                .get())
                .add("1", StarLuckDatePageFragment.class,
                        new Bundler()
                                .putInt("dateType", 1)
                                .get())
                .add("2", StarLuckDatePageFragment.class,
                        new Bundler()
                                .putInt("dateType", 2)
                                .get())
                .add("3", StarLuckDatePageFragment.class,
                        new Bundler()
                                .putInt("dateType", 3)
                                .get())
                .add("4", StarLuckDatePageFragment.class,
                        new Bundler()
                                .putInt("dateType", 4)
                                .get())

                .create());

        mViewPager.setAdapter(pagerAdapter);

        // Tabs are inflated from star_tab_date and titled through getTitleByIndex; the provider is
        // set before setViewPager, which builds the tab views from it.
        mTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View view = LayoutInflater.from(StarLuckActivity.this).inflate(R.layout.star_tab_date, container, false);
                TextView title = view.findViewById(R.id.tv_title);
                title.setText(getTitleByIndex(position));
                return view;
            }
        });

        mTabLayout.setViewPager(mViewPager);

        mTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Requesting a layout on each selection makes the pager measure again for the
                // newly selected page.
                mViewPager.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // A limit of 5 with only 5 pages keeps every fragment alive, so getPage can still reach
        // pages that are not next to the current one when readings arrive.
        mViewPager.setOffscreenPageLimit(5);
        // Posting defers the cached restore until after the current layout work, which gives the
        // pager time to create its fragments; setStarLuckInfo's null checks skip any page that
        // does not exist yet.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
    }

    private void initAppBar() {
        mToolbar.addOnOffsetChangedListener(this);
    }

    @Override
    protected void initView() {
        // Order matters: initCommonInfo sets selectedStar and selectedStarName, and both the
        // posted initData and the network call below read them.
        this.initCommonInfo();
        this.initViewPager();
        setBackgroundColor();
        initAppBar();
        // If both the cache restore and this request deliver readings, whichever calls
        // setStarLuckInfo last sets the page text.
        presenter.getStarLuckInfoFromNet(this, selectedStar.getSpName());
    }

    private void setBackgroundColor() {
        mToolbar.setBackgroundColor(getResources().getColor(R.color.star_transparent));
    }


    private void loadBackFullAd() {

    }

    private void goToVipActivity() {
        Intent intent;
        if (VipManager2.needShowRateVipActivity()) {
            intent = new Intent(this, RateVipActivity.class);
        } else if (RemoteConfig.getInstance().getBoolean("KEY_OPEN_SUBS_REMOTE_VIP")) {
            intent = new Intent(this, VipSubsActivity.class);
        } else {
            intent = new Intent(this, VipActivity.class);
        }
        startActivity(intent);
    }


    @Override
    public void setStarLuckInfo(List<GetStarLuckInfoResponseBody.DataBean> dataBeanList) {
        // This is the presenter's network path; it forwards with isSave true so the readings are
        // also cached.
        this.setStarLuckInfo(dataBeanList, true);
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offSet) {
        // AppBarLayout reports offsets from 0 down to minus the total scroll range, so the
        // absolute value is how far the bar has collapsed.
        int verticalOffset = Math.abs(offSet);
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // Example: with a range of 400, offsets from 0 to -200 keep the expanded name row and the
        // date visible, and -201 onward shows only the compact row.
        if (verticalOffset <= totalScrollRange / 2) {
            mLLStarName.setVisibility(View.VISIBLE);
            mLLStarName1.setVisibility(View.GONE);
            mTvStarDate.setVisibility(View.VISIBLE);

        } else {
            mLLStarName1.setVisibility(View.VISIBLE);
            mLLStarName.setVisibility(View.GONE);
            mTvStarDate.setVisibility(View.GONE);
        }

        // This is the collapse fraction from 0 to 1; with a range of 0, the float division 0/0
        // gives NaN, which casts to 0 below and leaves the icon fully opaque.
        float scale = (float) verticalOffset / (float) totalScrollRange;

        Log.d(className, "onOffsetChanged: scale=" + scale);

        // Example: an offset of -100 out of 400 gives scale 0.25 and alpha 255 - 63 = 192; at full
        // collapse alpha reaches 0 and the icon is removed from layout.
        int alpha = 255 - (int) (scale * 255);
        mImgStarLog.setImageAlpha(alpha);
        if (alpha == 0) {
            mImgStarLog.setVisibility(View.GONE);
        } else {
            mImgStarLog.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R2.id.star_logo)
    public void showStarInfoPage(View view) {
        // Tapping the sign icon opens StarInfoActivity.
        if (view.getId() == R.id.star_logo) {
            startActivity(new Intent(this, StarInfoActivity.class));
        }
    }

    private void onPageSelect(int position) {
        if (luckBeanList != null && luckBeanList.size() > 0) {
            for (GetStarLuckInfoResponseBody.DataBean dataBean : luckBeanList) {
                Log.d(className, "setStarLuckInfo: dataBean=" + dataBean.toString());
                String type;
                switch (position) {
                    case 0:
                        type = RequestDateType.today.name();
                        break;
                    case 1:
                        type = RequestDateType.tomorrow.name();
                        break;
                    case 2:
                        type = RequestDateType.week.name();
                        break;
                    case 3:
                        type = RequestDateType.month.name();
                        break;
                    case 4:
                        type = RequestDateType.year.name();
                        break;
                    default:
                        continue;
                }
                if (dataBean.getType() != null && dataBean.getType().equals(type)) {
                    if (pagerAdapter != null && pagerAdapter.getPage(position) != null) {
                        ((StarLuckDatePageFragment) pagerAdapter.getPage(position)).setLuckDesc(dataBean.getHoroscope());
                    }
                }
            }
        }
    }

    /**
     * Applies a readings list to the pager. A bean is shown only if its lang matches the locale
     * tag (jp for a Japanese device language, en for any other, compared ignoring case) and its
     * type names one of the five date types, which picks the page by position. Pages not yet
     * created are skipped. When isSave is true and a sign name is known, the whole list, other
     * languages included, is stored as JSON under that name.
     */
    public void setStarLuckInfo(List<GetStarLuckInfoResponseBody.DataBean> dataBeanList, boolean isSave) {

        // A null or empty list is ignored entirely: no page changes, luckBeanList keeps its old
        // value and nothing is cached.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            luckBeanList = dataBeanList;
            for (GetStarLuckInfoResponseBody.DataBean dataBean : dataBeanList) {
                Log.d(className, "setStarLuckInfo: dataBean=" + dataBean.toString());
                String langage;
                // The locale check and tab toggle run once per bean with the same result each
                // time; on a Japanese device the tomorrow tab at index 1 is hidden, and on any
                // other it is shown again.
                String localLang = Locale.getDefault().getLanguage();
                if ("ja".equalsIgnoreCase(localLang)) {
                    langage = "jp";
                    Log.d(className, "remove tomorrow");
                    mTabLayout.getTabAt(1).setVisibility(View.GONE);
                } else {
                    langage = "en";
                    mTabLayout.getTabAt(1).setVisibility(View.VISIBLE);
                }
                // Example: on a ja device, a bean with lang JP and type week passes this check and
                // sets page 2's text, while a bean with lang en is skipped.
                if (langage.equalsIgnoreCase(dataBean.getLang())) {

                    if (dataBean.getType() != null) {

                        if (dataBean.getType().equals(RequestDateType.today.name())) {
                            if (pagerAdapter != null && pagerAdapter.getPage(0) != null) {
                                ((StarLuckDatePageFragment) pagerAdapter.getPage(0)).setLuckDesc(dataBean.getHoroscope());
                            }
                        } else if (dataBean.getType().equals(RequestDateType.tomorrow.name())) {
                            if (pagerAdapter != null && pagerAdapter.getPage(1) != null) {
                                ((StarLuckDatePageFragment) pagerAdapter.getPage(1)).setLuckDesc(dataBean.getHoroscope());
                            }
                        } else if (dataBean.getType().equals(RequestDateType.week.name())) {
                            if (pagerAdapter != null && pagerAdapter.getPage(2) != null) {
                                ((StarLuckDatePageFragment) pagerAdapter.getPage(2)).setLuckDesc(dataBean.getHoroscope());
                            }
                        } else if (dataBean.getType().equals(RequestDateType.month.name())) {
                            if (pagerAdapter != null && pagerAdapter.getPage(3) != null) {
                                ((StarLuckDatePageFragment) pagerAdapter.getPage(3)).setLuckDesc(dataBean.getHoroscope());
                            }
                        } else if (dataBean.getType().equals(RequestDateType.year.name())) {
                            if (pagerAdapter != null && pagerAdapter.getPage(4) != null) {
                                ((StarLuckDatePageFragment) pagerAdapter.getPage(4)).setLuckDesc(dataBean.getHoroscope());
                            }
                        }
                    }

                }

            }
            // initData passes isSave false, so replaying the cache does not write the same data
            // back.
            if (!TextUtils.isEmpty(selectedStarName) && isSave) {
                Gson gson = new Gson();
                String spString = gson.toJson(dataBeanList);
                LuckyCameraPrefs.put(this, selectedStarName, "sp_star_luck_name", spString);
            }
        }
    }

    /**
     * Restores the readings cached for the current sign; with no sign name or no cached string,
     * nothing happens.
     */
    private void initData() {
        if (!TextUtils.isEmpty(selectedStarName)) {
            Gson gson = new Gson();
            String spString = LuckyCameraPrefs.get(this, selectedStarName, "sp_star_luck_name", "");
            Log.d(className, "initData: spString=" + spString);
            if (TextUtils.isEmpty(spString)) {
                return;
            }
            List<GetStarLuckInfoResponseBody.DataBean> dataBeanList = null;
            // Malformed JSON is printed and swallowed; dataBeanList then stays null,
            // setStarLuckInfo ignores it and the pages stay as they were.
            try {
                dataBeanList = gson.fromJson(spString, new TypeToken<ArrayList<GetStarLuckInfoResponseBody.DataBean>>() {
                }.getType());
                Log.d(className, "initData: dataBeanList=" + dataBeanList.toString());
            } catch (Throwable e) {
                e.printStackTrace();
            }
            setStarLuckInfo(dataBeanList, false);
        }
    }


    @Override
    public void onBackMore() {
        // The null checks skip the update once unbind has set these fields back to null.
        if (mIvChangeSignBox != null && mTvChangeSign != null) {
            mIvChangeSignBox.setVisibility(View.GONE);
            mTvChangeSign.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReadMore() {
        // This is the reverse of onBackMore and shows the change-sign box and label.
        if (mIvChangeSignBox != null && mTvChangeSign != null) {
            mIvChangeSignBox.setVisibility(View.VISIBLE);
            mTvChangeSign.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // The offset listener is removed first so no offset callback reaches views that are being
        // torn down.
        mToolbar.removeOnOffsetChangedListener(this);

        // Each page is asked to remove its ad view. A page that is missing or of another type
        // throws, and the error is printed and swallowed so super.onDestroy still runs. The loop
        // stops at the first failure, so pages after it are not cleaned up.
        try {
            if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    ((StarLuckDatePageFragment) pagerAdapter.getPage(i)).removeAdView();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        Log.d(className, "onDestroy: ==========>222");
        super.onDestroy();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }
}
