/*
 * Lets the user pick two zodiac signs for a compatibility match from a three-column grid of twelve
 * entries. It then opens the result screen directly for VIP users, or first sends other users to a
 * VIP page. The first slot is preset from a sign name saved in preferences, and initView then
 * makes the second slot the active one. selectIndex (0 or 1) decides which slot a grid tap fills.
 * Tapping either slot image switches the active slot and re-highlights the grid entry that matches
 * that slot's sign. star1 and star2 must both be set before the confirm button or the return from
 * the VIP page leads to the result screen.
 */
package com.melrario.module_star.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.HandScanListener;
import app.core.RemoteConfig;
import app.core.StarMatchPresenter;
import app.core.StarUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.utils.LuckyCameraPrefs;
import com.app.utils.VipManager2;
import com.ab.view.activity.RateVipActivity;
import com.ab.view.activity.VipActivity;
import com.ab.view.activity.VipSubsActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrario.module_star.R;
import com.melrario.module_star.R2;
import com.melrario.module_star.base.BaseActivity;
import com.melrario.module_star.data.bean.SelectStarItemBean;
import com.melrario.module_star.view.adapter.SelectMatchStarItemAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/star/STAR_MATCH_SELECT")
public class StarMatchSelectActivity extends BaseActivity<StarMatchPresenter> implements HandScanListener {

    @BindView(R2.id.rv_star)
    RecyclerView mRvStar;
    @BindView(R2.id.img_match_star1)
    AppCompatImageView mImgStar1;
    @BindView(R2.id.img_match_star2)
    AppCompatImageView mImgStar2;
    @BindView(R2.id.tv_match_star1)
    TextView mTvStar1;
    @BindView(R2.id.tv_match_star2)
    TextView mTvStar2;
    @BindView(R2.id.img_match_star2_bg)
    AppCompatImageView mImgMatchStar2Bg;
    @BindView(R2.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * Active slot: 0 means grid taps fill star1, 1 means they fill star2. initView sets it to 1
     * only after the first slot has been filled from preferences.
     */
    private int selectIndex;
    private SelectStarItemBean star1;
    private SelectStarItemBean star2;
    /**
     * selectStarIndex updates the select flags on this list. The grid's click listener works
     * through adapter.getData() instead.
     */
    List<SelectStarItemBean> starList = new ArrayList<>();
    private SelectMatchStarItemAdapter starAdapter;

    /**
     * Appends the twelve signs in a fixed order, so position 0 is Aries, 4 is Leo and 11 is
     * Pisces. Each call adds another twelve, because starList is never cleared here.
     */
    private List<SelectStarItemBean> getStarListData() {
        SelectStarItemBean starItem0 = new SelectStarItemBean(R.drawable.ic_aries_samll, getResources().getString(R.string.star_aries_name_lower), getResources().getString(R.string.star_aries_date));
        starList.add(starItem0);
        SelectStarItemBean starItem1 = new SelectStarItemBean(R.drawable.ic_taurus_samll, getResources().getString(R.string.star_taurus_name_lower), getResources().getString(R.string.star_taurus_date));
        starList.add(starItem1);
        SelectStarItemBean starItem2 = new SelectStarItemBean(R.drawable.ic_gemini_samll, getResources().getString(R.string.star_gemini_name_lower), getResources().getString(R.string.star_gemini_date));
        starList.add(starItem2);
        SelectStarItemBean starItem3 = new SelectStarItemBean(R.drawable.ic_cancer_samll, getResources().getString(R.string.star_cancer_name_lower), getResources().getString(R.string.star_cancer_date));
        starList.add(starItem3);
        SelectStarItemBean starItem4 = new SelectStarItemBean(R.drawable.ic_leo_samll, getResources().getString(R.string.star_leo_name_lower), getResources().getString(R.string.star_leo_date));
        starList.add(starItem4);
        SelectStarItemBean starItem5 = new SelectStarItemBean(R.drawable.ic_virgo_samll, getResources().getString(R.string.star_virgo_name_lower), getResources().getString(R.string.star_virgo_date));
        starList.add(starItem5);
        SelectStarItemBean starItem6 = new SelectStarItemBean(R.drawable.ic_libra_samll, getResources().getString(R.string.star_libra_name_lower), getResources().getString(R.string.star_libra_date));
        starList.add(starItem6);
        SelectStarItemBean starItem7 = new SelectStarItemBean(R.drawable.ic_scorpio_samll, getResources().getString(R.string.star_scorpio_name_lower), getResources().getString(R.string.star_scorpio_date));
        starList.add(starItem7);
        SelectStarItemBean starItem8 = new SelectStarItemBean(R.drawable.ic_sagittarius_samll, getResources().getString(R.string.star_sagittarius_name_lower), getResources().getString(R.string.star_sagittarius_date));
        starList.add(starItem8);
        SelectStarItemBean starItem9 = new SelectStarItemBean(R.drawable.ic_capriconrn_samll, getResources().getString(R.string.star_capricorn_name_lower), getResources().getString(R.string.star_capricorn_date));
        starList.add(starItem9);
        SelectStarItemBean starItem10 = new SelectStarItemBean(R.drawable.ic_aquariusa_samll, getResources().getString(R.string.star_aquarius_name_lower), getResources().getString(R.string.star_aquarius_date));
        starList.add(starItem10);
        SelectStarItemBean starItem11 = new SelectStarItemBean(R.drawable.ic_pisces_samll, getResources().getString(R.string.star_pisces_name_lower), getResources().getString(R.string.star_pisces_date));
        starList.add(starItem11);
        return starList;
    }


    private void handBackClick() {
        finish();
    }


    /**
     * setStar1 reads the icon and name from the bean returned by StarUtils straight away, so this
     * must run after the views are bound.
     */
    private void initCommonInfo() {
        String starName1 = LuckyCameraPrefs.get(this, "sp_select_star_name", "");
        star1 = StarUtils.getStarBeanByName(this, starName1);
        setStar1(star1);
    }

    private void initStarList() {
        starAdapter = new SelectMatchStarItemAdapter(getStarListData());
        // Adapter position 0 starts marked, whatever sign was restored into the first slot.
        starAdapter.setSelectIndex(0);
        starAdapter.bindToRecyclerView(mRvStar);
        starAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag before setting the tapped one, so at most one grid entry shows
                // as selected.
                for (Object object : adapter.getData()) {
                    if (object instanceof SelectStarItemBean) {
                        ((SelectStarItemBean) object).setSelect(false);
                    }
                }
                SelectStarItemBean bean = (SelectStarItemBean) adapter.getData().get(position);
                bean.setSelect(true);
                starAdapter.setSelectIndex(position);
                starAdapter.notifyDataSetChanged();
                // The active slot, not the tapped position, decides which sign gets replaced.
                if (selectIndex == 1) {
                    setStar2(bean);
                } else {
                    setStar1(bean);
                }
            }
        });
        // With three columns, the twelve entries lay out as four rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRvStar.setLayoutManager(gridLayoutManager);
        mRvStar.setAdapter(starAdapter);
        starAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initPresenter() {
        presenter = new StarMatchPresenter();
    }

    /**
     * Runs after every slot change and once from initView, so the confirm button's background
     * follows the current pair.
     */
    public void checkButton() {
        if (star1 != null && star2 != null) {
            mBtnConfirm.setBackgroundResource(R.drawable.btn_yellow);
        } else {
            mBtnConfirm.setBackgroundResource(R.drawable.btn_yellow);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Emphasises the active slot's title at 20sp in the select color and shrinks the other slot's
     * title to 16sp.
     */
    private void setSelectIndex(int selectIndex1) {
        if (selectIndex1 == 1) {
            mTvStar1.setTextSize(16f);
            mTvStar2.setTextSize(20f);
            mTvStar1.setTextColor(getResources().getColor(R.color.star_match_title_not_select_color));
            mTvStar2.setTextColor(getResources().getColor(R.color.star_match_title_select_color));
        } else {
            mTvStar1.setTextSize(20f);
            mTvStar2.setTextSize(16f);
            mTvStar2.setTextColor(getResources().getColor(R.color.star_match_title_not_select_color));
            mTvStar1.setTextColor(getResources().getColor(R.color.star_match_title_select_color));
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        handBackClick();
    }

    @Override
    protected void initParams() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.star_activity_star_match_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initCommonInfo();
        initStarList();
        // Set after initCommonInfo so that the first grid tap fills the second slot rather than
        // overwriting the restored first sign.
        selectIndex = 1;
        setSelectIndex(selectIndex);
        checkButton();
    }

    @OnClick(R2.id.img_back)
    public void goBack(View view) {
        if (view.getId() == R.id.img_back) {
            handBackClick();
        }
    }

    private void loadBackFullAd() {


    }

    /**
     * Ties the VIP page launched from starMatchStarPage to the branch in onActivityResult that
     * continues to the result screen.
     */
    private static final int CONSTANT_FOR_STAR_MATCH_BACK_VIP_REQUEST_CODE = 291;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the VIP page with success: show the match result
        if (requestCode == CONSTANT_FOR_STAR_MATCH_BACK_VIP_REQUEST_CODE && resultCode == RESULT_OK) {
            // A slot may still be empty here, so the result screen opens only when both signs are
            // present.
            if(star1 != null && star2 != null) {
                StarMatchResultActivity.startStarMatchResultActivity(this, star1.getSpName(), star2.getSpName());
            }
        }
    }

    @OnClick({R2.id.img_match_star1, R2.id.img_match_star2})
    public void selectStarIndex(View view) {
        if (view.getId() == R.id.img_match_star1) {
            selectIndex = 0;
        } else if (view.getId() == R.id.img_match_star2) {
            selectIndex = 1;
        }
        setSelectIndex(selectIndex);
        // Re-marks the grid by name for the newly active slot. Example: star1 is Leo and the user
        // taps the first slot image, so selectIndex becomes 0 and only the Leo entry (position 4)
        // ends up selected. The adapter's own select index is not changed here.
        for (SelectStarItemBean bean : starList) {
            bean.setSelect(false);
            if (selectIndex == 1) {
                if (star2 != null && bean.getStarName().equals(star2.getStarName())) {
                    bean.setSelect(true);
                }
            } else {
                if (star1 != null && bean.getStarName().equals(star1.getStarName())) {
                    bean.setSelect(true);
                }
            }
        }
        // Guards against a slot tap arriving before initStarList has created the adapter.
        if (starAdapter != null)
            starAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the bean before updating the views, so checkButton sees the new pair.
     */
    public void setStar1(SelectStarItemBean selectStar1) {
        star1 = selectStar1;
        mImgStar1.setImageResource(selectStar1.getLargeIconResId());
        mTvStar1.setText(selectStar1.getStarName());
        checkButton();
    }

    public void setStar2(SelectStarItemBean selectStar2) {
        star2 = selectStar2;
        // The second slot's background appears only once a second sign has been chosen.
        mImgMatchStar2Bg.setVisibility(View.VISIBLE);
        mImgStar2.setImageResource(selectStar2.getLargeIconResId());
        mTvStar2.setText(selectStar2.getStarName());
        checkButton();
    }

    @OnClick(R2.id.btn_confirm)
    public void starMatchStarPage(View view) {
        if (view.getId() == R.id.btn_confirm) {
            // With either slot empty, tapping confirm does nothing.
            if (star1 != null && star2 != null) {
                if (!VipManager2.isVip(StarMatchSelectActivity.this)) {
                    Intent intent;
                    // Page choice for non-VIP users: the rate page wins if needShowRateVipActivity
                    // is true. Otherwise the remote flag picks the subscription page over the
                    // standard VIP page.
                    if (VipManager2.needShowRateVipActivity()) {
                        intent = new Intent(StarMatchSelectActivity.this, RateVipActivity.class);
                    } else {
                        boolean openSuper = RemoteConfig.getInstance().getBoolean("KEY_OPEN_SUBS_REMOTE_VIP");
                        if (openSuper) {
                            intent = new Intent(StarMatchSelectActivity.this, VipSubsActivity.class);
                        } else {
                            intent = new Intent(StarMatchSelectActivity.this, VipActivity.class);
                        }
                    }
                    // Started for a result so that a RESULT_OK return can open the match result
                    // without a second tap.
                    startActivityForResult(intent, CONSTANT_FOR_STAR_MATCH_BACK_VIP_REQUEST_CODE);
                } else {
                    // The result screen receives each sign's getSpName value, not its display
                    // name.
                    StarMatchResultActivity.startStarMatchResultActivity(this, star1.getSpName(), star2.getSpName());
                }
            }
        }
    }
}
