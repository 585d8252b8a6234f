/*
 * Shows the compatibility result for two star types passed in the launching intent. The two types
 * are read from the extras, drawn as icons and names, and handed to the presenter. The presenter
 * reports back through setMatchResultMsg with three scores and three analysis texts. Each analysis
 * text starts capped at 8 lines, and a read-more control appears only for texts longer than that.
 * The read-more and pack controls of a section swap visibility as the user expands or collapses
 * it.
 */
package com.melrario.module_star.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.MatchResultView;
import app.core.StarMatchResultPresenter;
import app.core.StarUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melrario.module_star.R;
import com.melrario.module_star.R2;
import com.melrario.module_star.base.BaseActivity;
import com.melrario.module_star.data.bean.SelectStarItemBean;
import com.melrario.module_star.data.bean.StarMatchResultBean;

/**
 *    测试结果页面
 */
@Route(path = "/star/STAR_MATCH_RESULT")
public class StarMatchResultActivity extends BaseActivity<StarMatchResultPresenter>implements MatchResultView {

    @BindView(R2.id.img_match_star1)
    AppCompatImageView mImgStar1;
    @BindView(R2.id.img_match_star2)
    AppCompatImageView mImgStar2;
    @BindView(R2.id.img_match_add)
    TextView mTvPercent;
    @BindView(R2.id.tv_match_star1)
    TextView mTvStar1;
    @BindView(R2.id.tv_match_star2)
    TextView mTvStar2;
    @BindView(R2.id.progress_overview)
    ProgressBar mProgressbarOverview;
    @BindView(R2.id.progress_love)
    ProgressBar mProgressbarLove;
    @BindView(R2.id.progress_value)
    ProgressBar mProgressbarValue;

    @BindView(R2.id.tv_precent_overview)
    TextView mTvPercentOverview;    //显示比率的百分比
    @BindView(R2.id.tv_precent_love)
    TextView mTvPercentLove;
    @BindView(R2.id.tv_precent_value)
    TextView mTvPercentValue;

    @BindView(R2.id.tv_overview_content)
    TextView mTvContentOverview; //内容显示
    @BindView(R2.id.tv_love_content)
    TextView mTvContentLove;
    @BindView(R2.id.tv_value_content)
    TextView mTvContentValue;

    @BindView(R2.id.cl_read_more_overview)
    ConstraintLayout mClReadMoreOverview; //显示更多
    @BindView(R2.id.cl_read_more_love)
    ConstraintLayout mClReadMoreLove;
    @BindView(R2.id.cl_read_more_value)
    ConstraintLayout mClReadMoreValue;

    @BindView(R2.id.cl_pack_overview)
    ConstraintLayout mClPackOverview; //收起来
    @BindView(R2.id.cl_pack_love)
    ConstraintLayout mClPackLove;
    @BindView(R2.id.cl_pack_value)
    ConstraintLayout mClPackValue;

    /**
     * Star type names read from the intent extras; both stay null when the activity is started
     * without extras, and then initView skips the query.
     */
    String starType1;
    String starType2;
    /**
     * Looked up from the type names in initData and used only for the large icon and the display
     * name.
     */
    private SelectStarItemBean starBean1;
    private SelectStarItemBean starBean2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void loadBackFullAd() {
    }

    @Override
    protected void initParams() {
        // Asks for a window with no title bar that covers the full screen; window features must be
        // requested before the content view is set, so this has to run before the layout is
        // inflated.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.star_activity_star_match_result;
    }

    @Override
    protected void initData3() {
        // initView calls a method on this field, so it has to be assigned before initView runs.
        presenter = new StarMatchResultPresenter();
    }

    @Override
    protected void initView() {
        initData();
        // The query is made only when both type names are non-empty; a missing or empty extra
        // leaves the percentage and analysis views at their layout defaults.
        if (!TextUtils.isEmpty(starType1)&& !TextUtils.isEmpty(starType2)){
            presenter.queryMatchResult(this,starType1,starType2);
        }
    }

    private void initData(){
        // A null bundle returns before any view is touched, leaving both type fields null.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null){
            return;
        }
        starType1 = bundle.getString("star_type1");
        starType2 = bundle.getString("star_type2");
        starBean1 = StarUtils.getStarBeanByName(this, starType1);
        starBean2 = StarUtils.getStarBeanByName(this, starType2);
        mImgStar1.setImageResource(starBean1.getLargeIconResId());
        mImgStar2.setImageResource(starBean2.getLargeIconResId());
        mTvStar1.setText(starBean1.getStarName());
        mTvStar2.setText(starBean2.getStarName());
        // Posted so that it runs after the next layout pass; before a text view is laid out its
        // line count is 0, and every read-more control would be hidden.
        mTvContentValue.post(new Runnable() {
            @Override
            public void run() {
                initReadMore();
            }
        });

    }

    @Override
    public void setMatchResultMsg(StarMatchResultBean resultBean) {
        // mTvPercent is set to null when the view bindings are cleared, so a result that arrives
        // after that is dropped instead of touching released views.
        if (resultBean == null || mTvPercent == null){
            return;
        }
        // Each score feeds both a progress bar and its label; for example, an overall score of 72
        // sets the progress to 72 and the text to "72%".
        mTvPercent.setText(resultBean.getOverallScore()+"%");
        mProgressbarOverview.setProgress(resultBean.getOverallScore());
        mTvPercentOverview.setText(resultBean.getOverallScore()+"%");

        mProgressbarLove.setProgress(resultBean.getLoveScore());
        mTvPercentLove.setText(resultBean.getLoveScore()+"%");

        mProgressbarValue.setProgress(resultBean.getValueScore());
        mTvPercentValue.setText(resultBean.getValueScore()+"%");

        mTvContentOverview.setText(resultBean.getOverallAnalysis());
        mTvContentLove.setText(resultBean.getLoveAnalysis());
        mTvContentValue.setText(resultBean.getValueAnalysis());
        // Every text is set back to 8 lines on each new result, so any section the user had
        // expanded starts collapsed again.
        mTvContentOverview.setMaxLines(8);
        mTvContentLove.setMaxLines(8);
        mTvContentValue.setMaxLines(8);

        // Posted for the same reason as in initData: line counts are only valid once the new text
        // has been laid out.
        mTvContentValue.post(new Runnable() {
            @Override
            public void run() {
                initReadMore();
            }
        });
    }

    /**
     * For each section, more than 8 lines shows read-more and hides pack; for example, 12 lines
     * shows read-more, while 8 or fewer hides both controls. Pack is always hidden here, which
     * matches the collapsed state.
     */
    private void initReadMore(){
        if (mTvContentOverview.getLineCount() > 8){
            mClReadMoreOverview.setVisibility(View.VISIBLE);
            mClPackOverview.setVisibility(View.GONE);
        }else {
            mClReadMoreOverview.setVisibility(View.GONE);
            mClPackOverview.setVisibility(View.GONE);
        }

        if (mTvContentLove.getLineCount() > 8){
            mClReadMoreLove.setVisibility(View.VISIBLE);
            mClPackLove.setVisibility(View.GONE);
        }else {
            mClReadMoreLove.setVisibility(View.GONE);
            mClPackLove.setVisibility(View.GONE);
        }

        if (mTvContentValue.getLineCount() > 8){
            mClReadMoreValue.setVisibility(View.VISIBLE);
            mClPackValue.setVisibility(View.GONE);
        }else {
            mClReadMoreValue.setVisibility(View.GONE);
            mClPackValue.setVisibility(View.GONE);
        }
    }

    @OnClick({R2.id.cl_read_more_overview,R2.id.cl_read_more_love,R2.id.cl_read_more_value})
    public void onReadMoreClick(View view){
        // The annotations use R2 ids while these checks use R ids, which hold the same values at
        // runtime. Expanding removes the line cap entirely and swaps read-more for pack.
        if (view.getId() == R.id.cl_read_more_overview){
            mTvContentOverview.setMaxLines(Integer.MAX_VALUE);
            mClReadMoreOverview.setVisibility(View.GONE);
            mClPackOverview.setVisibility(View.VISIBLE);
        }else if (view.getId() == R.id.cl_read_more_love){
            mTvContentLove.setMaxLines(Integer.MAX_VALUE);
            mClReadMoreLove.setVisibility(View.GONE);
            mClPackLove.setVisibility(View.VISIBLE);
        }else if (view.getId() == R.id.cl_read_more_value){
            mTvContentValue.setMaxLines(Integer.MAX_VALUE);
            mClReadMoreValue.setVisibility(View.GONE);
            mClPackValue.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R2.id.cl_pack_overview,R2.id.cl_pack_love,R2.id.cl_pack_value})
    public void onPackClick(View view){
        // Restores the 8-line cap and swaps pack back to read-more; pack only becomes visible from
        // onReadMoreClick, so the section was already known to have more than 8 lines.
        if (view.getId() == R.id.cl_pack_overview){
            mTvContentOverview.setMaxLines(8);
            mClReadMoreOverview.setVisibility(View.VISIBLE);
            mClPackOverview.setVisibility(View.GONE);
        }else if (view.getId() == R.id.cl_pack_love){
            mTvContentLove.setMaxLines(8);
            mClReadMoreLove.setVisibility(View.VISIBLE);
            mClPackLove.setVisibility(View.GONE);
        }else if (view.getId() == R.id.cl_pack_value){
            mTvContentValue.setMaxLines(8);
            mClReadMoreValue.setVisibility(View.VISIBLE);
            mClPackValue.setVisibility(View.GONE);
        }
    }

    @OnClick(R2.id.img_back)
    public void goBack(View view){
        if (view.getId() == R.id.img_back){
            handBackClick();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so both back paths end in handBackClick.
        handBackClick();

    }

    private void handBackClick(){
        finish();
    }

    /**
     * These extra keys must match the ones read in initData, or the page opens with null types and
     * sends no query.
     */
    public static void startStarMatchResultActivity(Context activity,String starType1,String starType2){
        Intent intent = new Intent(activity, StarMatchResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("star_type1",starType1);
        bundle.putString("star_type2",starType2);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
