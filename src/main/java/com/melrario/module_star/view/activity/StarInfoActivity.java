/*
 * Shows the zodiac sign saved under the preference key sp_select_star_name: a header icon, name
 * and date, nine attribute rows, and three collapsible text sections for meanings, love and
 * career. initView looks up the views inside the three included sections, wires their expand and
 * collapse buttons, fills the header from the saved sign and asks the presenter for the full
 * details. The presenter answers through setStarInfo, which fills the rows and sections.
 * Collapsing the app bar swaps between two name rows and fades the icon. The three sections share
 * one pattern: an 8-line cap plus a read-more and a pack button, with at most one of the two shown
 * at a time.
 */
package com.melrario.module_star.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.StarUtils;
import app.core.StarInfoCallback;
import app.core.StarInfoPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.utils.LuckyCameraPrefs;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.melrario.module_star.R;
import com.melrario.module_star.R2;
import com.melrario.module_star.base.BaseActivity;
import com.melrario.module_star.data.bean.SelectStarItemBean;
import com.melrario.module_star.data.bean.StarInfoBean;
import com.melrario.module_star.view.view.StarCommonInfoItemView;

/**
 * Registers the screen with ARouter under this path, so it can be opened by path string rather
 * than by class.
 */
@Route(path = "/star/STAR_INFO")
public class StarInfoActivity extends BaseActivity<StarInfoPresenter> implements StarInfoCallback, AppBarLayout.OnOffsetChangedListener {

    /**
     * Fields annotated with BindView are assigned by StarInfoActivity_ViewBinding when binding
     * runs, and are null before that and after unbind.
     */
    @BindView(R2.id.star_logo)
    AppCompatImageView mImgStarLog;
    @BindView(R2.id.star_name)
    TextView mTvStarName;
    @BindView(R2.id.star_date)
    TextView mTvStarDate;

    @BindView(R2.id.info_symbol)
    StarCommonInfoItemView mSymbolView;
    @BindView(R2.id.info_element)
    StarCommonInfoItemView mElementView;
    @BindView(R2.id.info_house)
    StarCommonInfoItemView mHouseView;
    @BindView(R2.id.info_ruler)
    StarCommonInfoItemView mRulerView;
    @BindView(R2.id.info_quality)
    StarCommonInfoItemView mQualityView;
    @BindView(R2.id.info_number)
    StarCommonInfoItemView mNumberView;
    @BindView(R2.id.info_metal)
    StarCommonInfoItemView mMetalView;
    @BindView(R2.id.info_color)
    StarCommonInfoItemView mColorView;
    @BindView(R2.id.keywords)
    StarCommonInfoItemView mKeywordsView;

    /**
     * Root of an included section layout. The same child ids repeat in all three includes, so its
     * title, description, read-more and pack children are looked up from this root in findViewById
     * below.
     */
    @BindView(R2.id.inculde_star_info_meanings)
    View mIncludeMeanings;
    private TextView meaningsTitle, meaningsDesc;
    private ConstraintLayout meaningsReadMore;
    private ConstraintLayout meaningsPack;

    @BindView(R2.id.inculde_star_info_love)
    View mIncludeLove;
    private TextView loveTitle, loveDesc;
    private ConstraintLayout loveReadMore;
    private ConstraintLayout lovePack;

    @BindView(R2.id.inculde_star_info_career)
    View mIncludeCareer;
    private TextView careerTitle, careerDesc;
    private ConstraintLayout careerReadMore;
    private ConstraintLayout careerPack;


    @BindView(R2.id.tool_bar)
    AppBarLayout mToolbar;
    /**
     * Name row shown while the app bar is at most half collapsed. mLLStarName1 is the row shown
     * beyond that point, and both display the same sign name.
     */
    @BindView(R2.id.ll_star_name)
    LinearLayout mLLStarName;
    @BindView(R2.id.ll_star_name1)
    LinearLayout mLLStarName1;
    @BindView(R2.id.cl_scroll)
    ConstraintLayout mClScroll;
   @BindView(R2.id.star_name1)
   TextView mTvStarName1;

   @BindView(R2.id.ad_view_container)
   ViewGroup adContainer;

    /**
     * Sign looked up from the saved preference name in initCommonInfo; this class reads it only
     * there.
     */
    private SelectStarItemBean selectedStar;

    /**
     * Order matters: section views must be looked up before setClickListener attaches listeners to
     * them, or those fields would still be null. The sign type passed to the presenter comes from
     * the same preference value that initCommonInfo reads, so the header and the details describe
     * the same sign.
     */
    @Override
    protected void initView() {
        findViewById();
        setClickListener();
        initCommonInfo();
        initAppBar();
        presenter.queryStarInfo(this, StarUtils.getStarTypeByName(LuckyCameraPrefs.get(this, "sp_select_star_name", "")));
    }

    /**
     * Each lookup is scoped to its include root rather than the whole window, because the child
     * ids repeat across the three includes.
     */
    private void findViewById() {
        loveTitle = mIncludeLove.findViewById(R.id.tv_title);
        loveDesc = mIncludeLove.findViewById(R.id.tv_desc);
        meaningsTitle = mIncludeMeanings.findViewById(R.id.tv_title);
        meaningsDesc = mIncludeMeanings.findViewById(R.id.tv_desc);
        careerTitle = mIncludeCareer.findViewById(R.id.tv_title);
        careerDesc = mIncludeCareer.findViewById(R.id.tv_desc);

        meaningsReadMore = mIncludeMeanings.findViewById(R.id.cl_read_more);
        meaningsPack = mIncludeMeanings.findViewById(R.id.cl_pack);

        loveReadMore = mIncludeLove.findViewById(R.id.cl_read_more);
        lovePack = mIncludeLove.findViewById(R.id.cl_pack);

        careerReadMore = mIncludeCareer.findViewById(R.id.cl_read_more);
        careerPack = mIncludeCareer.findViewById(R.id.cl_pack);

        // The collapsed state caps each description at 8 lines, the same limit that initReadMore
        // and the pack buttons use.
        meaningsDesc.setMaxLines(8);
        loveDesc.setMaxLines(8);
        careerDesc.setMaxLines(8);

        // Line counts are only known after the TextViews are laid out, so the read-more check is
        // posted to run after layout instead of being called directly.
        careerDesc.post(new Runnable() {
            @Override
            public void run() {
                initReadMore();
            }
        });
        
        meaningsTitle.setText(getResources().getString(R.string.star_info_meanings_title));
        loveTitle.setText(getResources().getString(R.string.star_info_love_title));
        careerTitle.setText(getResources().getString(R.string.star_info_career_title));
    }

    private void initAppBar() {
        mToolbar.addOnOffsetChangedListener(this);
    }

    /**
     * Both name TextViews get the same text, so the expanded and collapsed header rows match.
     */
    private void initCommonInfo() {
        selectedStar = StarUtils.getStarBeanByName(this, LuckyCameraPrefs.get(this, "sp_select_star_name", ""));
        mImgStarLog.setImageResource(selectedStar.getLargeIconResId());
        mTvStarName.setText(selectedStar.getStarName());
        mTvStarDate.setText(selectedStar.getStarData());
        mTvStarName1.setText(selectedStar.getStarName());
    }

    /**
     * Shows a section's read-more button only when its description reports more than 8 lines. Pack
     * is hidden in either case, so every section starts collapsed. Runs after layout, both from
     * findViewById and again from setStarInfo once new text is set.
     */
    private void initReadMore() {
        //检测MeaningDesc 的行数
        if (meaningsDesc.getLineCount() > 8) {
            meaningsReadMore.setVisibility(View.VISIBLE);
            meaningsPack.setVisibility(View.GONE);
        } else {
            meaningsReadMore.setVisibility(View.GONE);
            meaningsPack.setVisibility(View.GONE);
        }

        //检测LoveDesc 的行数
        if (loveDesc.getLineCount() > 8) {
            loveReadMore.setVisibility(View.VISIBLE);
            lovePack.setVisibility(View.GONE);
        } else {
            loveReadMore.setVisibility(View.GONE);
            lovePack.setVisibility(View.GONE);
        }

        //检测CareerDesc 的行数
        if (careerDesc.getLineCount() > 8) {
            careerReadMore.setVisibility(View.VISIBLE);
            careerPack.setVisibility(View.GONE);
        } else {
            careerReadMore.setVisibility(View.GONE);
            careerPack.setVisibility(View.GONE);
        }
    }


    /**
     * Each section toggles between two states: read-more lifts the line cap and shows pack, and
     * pack restores the 8-line cap and shows read-more again.
     */
    private void setClickListener() {
        meaningsReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Integer.MAX_VALUE removes the line cap, so the whole description is shown.
                meaningsDesc.setMaxLines(Integer.MAX_VALUE);
                meaningsReadMore.setVisibility(View.GONE);
                meaningsPack.setVisibility(View.VISIBLE);
            }
        });
        meaningsPack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                meaningsDesc.setMaxLines(8);
                meaningsReadMore.setVisibility(View.VISIBLE);
                meaningsPack.setVisibility(View.GONE);
            }
        });

        loveReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loveDesc.setMaxLines(Integer.MAX_VALUE);
                loveReadMore.setVisibility(View.GONE);
                lovePack.setVisibility(View.VISIBLE);
            }
        });
        lovePack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loveDesc.setMaxLines(8);
                loveReadMore.setVisibility(View.VISIBLE);
                lovePack.setVisibility(View.GONE);
            }
        });

        careerReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                careerDesc.setMaxLines(Integer.MAX_VALUE);
                careerReadMore.setVisibility(View.GONE);
                careerPack.setVisibility(View.VISIBLE);
            }
        });
        careerPack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                careerDesc.setMaxLines(8);
                careerReadMore.setVisibility(View.VISIBLE);
                careerPack.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Bound to the back button by StarInfoActivity_ViewBinding, which passes in the clicked view.
     * Only that view's id closes the screen.
     */
    @OnClick(R2.id.img_back)
    public void goBack(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * Empties the ad container and detaches it before the activity goes away. Any Throwable raised
     * there is only printed, so the listener removal and super.onDestroy still run.
     */
    @Override
    protected void onDestroy() {
        try {
            if (adContainer != null) {
                adContainer.removeAllViews();
                if (adContainer.getParent() != null) {
                    ((ViewGroup) adContainer.getParent()).removeView(adContainer);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // Removing the offset listener stops the app bar from calling back into this activity
        // after it is destroyed.
        mToolbar.removeOnOffsetChangedListener(this);
        super.onDestroy();
    }

    /**
     * verticalOffset is 0 when the app bar is fully expanded and grows negative as it collapses,
     * so its absolute value is the collapsed distance. Example: with a range of 400 and an offset
     * of -150, 150 <= 200 keeps the expanded layout, scale is 0.375 and alpha is 255 - 95 = 160.
     * At an offset of -400 the scale is 1 and the icon is fully transparent.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        final int maxOffset = Math.abs(verticalOffset);
        final int scrollRange = appBarLayout.getTotalScrollRange();
        // scrollRange/2 is integer division, so a range of 401 switches to the compact row only
        // past 200.
        if (maxOffset<=scrollRange/2) {
            mLLStarName.setVisibility(View.VISIBLE);
            mLLStarName1.setVisibility(View.GONE);
            mTvStarDate.setVisibility(View.VISIBLE);
        } else {
            mLLStarName1.setVisibility(View.VISIBLE);
            mLLStarName.setVisibility(View.GONE);
            mTvStarDate.setVisibility(View.GONE);
        }
        float scale = (float) maxOffset / scrollRange;
        Log.d(className, "onOffsetChanged: scale=" + scale);
        mImgStarLog.setImageAlpha(255 - (int) (scale * 255.0F));
    }

    /**
     * Presenter callback. The mSymbolView check skips the update once bindings are cleared. Each
     * new text gets its cap reset to 8 lines and the read-more check posted again, so a section
     * left expanded earlier returns to the collapsed state.
     */
    @Override
    public void setStarInfo(StarInfoBean bean) {
        if (bean != null && mSymbolView != null) {
            mSymbolView.setInfoContent(bean.getSymbol());
            mElementView.setInfoContent(bean.getElement());
            mHouseView.setInfoContent(bean.getNaturalHouse());
            mRulerView.setInfoContent(bean.getRuler());
            mQualityView.setInfoContent(bean.getQuality());
            mNumberView.setInfoContent(bean.getNumber());
            mMetalView.setInfoContent(bean.getMetal());
            mColorView.setInfoContent(bean.getColors());
            mKeywordsView.setInfoContent(bean.getKeyWords());
            meaningsDesc.setText(bean.getMeanings());
            loveDesc.setText(bean.getLove());
            careerDesc.setText(bean.getCareer());
            meaningsDesc.setMaxLines(8);
            loveDesc.setMaxLines(8);
            careerDesc.setMaxLines(8);
            careerDesc.post(new Runnable() {
                @Override
                public void run() {
                    initReadMore();
                }
            });
        }
    }

    /**
     * Requests a window with no title bar and sets the fullscreen flag on it.
     */
    @Override
    protected void initParams() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Layout resource for this screen, supplied to BaseActivity.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.star_activity_star_info;
    }

    /**
     * Creates the presenter that initView later calls for queryStarInfo.
     */
    @Override
    protected void initPresenter() {
        presenter = new StarInfoPresenter();
    }


}
