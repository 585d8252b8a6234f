/*
 * Shows the luck reading for one period of the chosen star sign, picked by the "dateType"
 * argument: today, tomorrow, this week, this month or this year. The description is capped at
 * three lines and can expand and collapse. For today only, three matched signs are shown for love,
 * friendship and career. initData4 finds the views inside the included layouts, then wires the
 * expand and collapse clicks, then fills the title and the match panel, and the host supplies the
 * text later through setLuckDesc. Non-VIP users can expand only today's reading, and a host that
 * implements LuckListener is told of each expand and collapse.
 */
package com.melrario.module_star.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.Logger2;
import app.core.Marker;
import app.core.RemoteConfig;
import app.core.StarLuckPresenter;
import app.core.StarUtils;
import app.core.TimeUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.utils.LuckyCameraPrefs;
import com.app.utils.VipManager2;
import com.ab.view.activity.RateVipActivity;
import com.ab.view.activity.VipActivity;
import com.ab.view.activity.VipSubsActivity;
import com.melrario.module_star.R;
import com.melrario.module_star.R2;
import com.melrario.module_star.base.BaseFragment;
import com.melrario.module_star.data.StarType;
import com.melrario.module_star.data.bean.SelectStarItemBean;
import com.melrario.module_star.view.activity.StarMatchSelectActivity;

public class StarLuckDatePageFragment extends BaseFragment<StarLuckPresenter> implements Marker {
    //主内容
    @BindView(R2.id.inculde_star_info)
    View mIncludeStarInfo;
    //星座匹配
    @BindView(R2.id.include_today_match_info)
    View mIncludeStarMatchInfo;
    //广告
    @BindView(R2.id.ad_view_container)
    ViewGroup adContainer;
    //星座匹配
    @BindView(R2.id.img_match)
    AppCompatImageView mImgMatch;
    /**
     * These views are looked up by hand in findViewById from the two included layouts, so they
     * stay null until initData4 runs.
     */
    TextView titleView;
    TextView descView;
    ConstraintLayout readMoreLayout;
    ConstraintLayout packLayout;
    AppCompatImageView todayMatchLoveImg;
    AppCompatImageView todayMatchFriendsImg;
    AppCompatImageView todayMatchCareerImg;
    TextView todayMatchLoveName;
    TextView todayMatchFriendshipName;
    TextView todayMatchCareerName;
    /**
     * The sign chosen in prefs, which also scopes the stored daily match entries.
     */
    private String selectStarName;
    /**
     * Set in onAttach only when the context implements LuckListener. Otherwise it stays null and
     * the click callbacks are skipped.
     */
    private LuckListener luckListener;

    /**
     * Stays -1 when there are no arguments, which hides the match panel and leaves the title as
     * laid out. A bundle without the key gives getInt's default of 0, which means today.
     */
    private int dateType = -1;

    /**
     * Must run before setOnclick and initData, which both use these views. The description starts
     * as the loading text, capped at three lines.
     */
    private void findViewById() {
        //星座信息部分
        titleView = mIncludeStarInfo.findViewById(R.id.tv_title);
        descView = mIncludeStarInfo.findViewById(R.id.tv_desc);
        readMoreLayout = mIncludeStarInfo.findViewById(R.id.cl_read_more);
        packLayout = mIncludeStarInfo.findViewById(R.id.cl_pack);
        //星座匹配
        todayMatchLoveImg = mIncludeStarMatchInfo.findViewById(R.id.img_today_match_love);
        todayMatchFriendsImg = mIncludeStarMatchInfo.findViewById(R.id.img_today_match_friends);
        todayMatchCareerImg = mIncludeStarMatchInfo.findViewById(R.id.img_today_match_career);
        todayMatchLoveName = mIncludeStarMatchInfo.findViewById(R.id.tv_today_match_love_name);
        todayMatchFriendshipName = mIncludeStarMatchInfo.findViewById(R.id.tv_today_match_friendship_name);
        todayMatchCareerName = mIncludeStarMatchInfo.findViewById(R.id.tv_today_match_career_name);
        descView.setText(getResources().getString(R.string.star_loading));
        descView.setMaxLines(3);
        // The check is posted to the view's queue so the line count is read after the text has
        // been laid out.
        descView.post(new Runnable() {
            @Override
            public void run() {
                initReadMore();
            }
        });
    }

    /**
     * Chooses the paywall screen. The rating VIP screen is used when VipManager2 asks for it.
     * Otherwise the subscription screen is used if the remote flag KEY_OPEN_SUBS_REMOTE_VIP is on,
     * and the plain VIP screen if it is off.
     */
    private void goToVipActivity() {
        Intent intent;
        if (VipManager2.needShowRateVipActivity()) {
            intent = new Intent(getActivity(), RateVipActivity.class);
        } else {
            if (RemoteConfig.getInstance().getBoolean("KEY_OPEN_SUBS_REMOTE_VIP")) {
                intent = new Intent(getActivity(), VipSubsActivity.class);
            } else {
                intent = new Intent(getActivity(), VipActivity.class);
            }
        }
        startActivity(intent);
    }

    private void initData() {
        Bundle arguments = getArguments();
        if (null != arguments) {
            dateType = arguments.getInt("dateType");
        }

        // Only dateType 0 shows and fills the match panel. Every other value hides it.
        if (dateType == 0) {
            mIncludeStarMatchInfo.setVisibility(View.VISIBLE);
            initMatchStar();
        } else {
            mIncludeStarMatchInfo.setVisibility(View.GONE);
        }

        // A value outside 0 to 4 matches no case and leaves the title as laid out.
        switch (dateType) {
            case 0:
                //今日
                titleView.setText(getResources().getString(R.string.star_today_luck_title));
                break;
            case 1:
                //明日
                titleView.setText(getResources().getString(R.string.star_tomorrow_luck_title));
                break;
            case 2:
                //本周
                titleView.setText(getResources().getString(R.string.star_week_luck_title));
                break;
            case 3:
                //本月
                titleView.setText(getResources().getString(R.string.star_month_luck_title));
                break;
            case 4:
                //本年
                titleView.setText(getResources().getString(R.string.star_year_luck_title));
                break;
        }
    }

    /**
     * Keeps the three matches fixed for one day per sign. A stored "A-B-C" string saved today is
     * reused. Otherwise three random signs are drawn and saved along with the current time.
     */
    private void initMatchStar() {
        if (getActivity() == null) {
            return;
        }
        selectStarName = LuckyCameraPrefs.get(getActivity(), "sp_select_star_name", "");
        // With no sign chosen there is nothing to key the stored match by, so the panel keeps its
        // layout defaults.
        if (TextUtils.isEmpty(selectStarName)) {
            return;
        }
        long time = LuckyCameraPrefs.get(getActivity(), selectStarName, "SP_STAR_MATCH_TIME_NAME", 0L);
        String matchStar = LuckyCameraPrefs.get(getActivity(), selectStarName, "sp_star_match_name", "");
        // An empty string splits into one element, so the length check below rejects it along with
        // any value that has fewer than three parts.
        String[] splitStar = matchStar.split("-");
        SelectStarItemBean love = null;
        SelectStarItemBean friendship = null;
        SelectStarItemBean career = null;
        // All three conditions must hold for the stored match to be reused. For example, a value
        // saved yesterday fails isToday and is replaced.
        if (TimeUtils.isToday(time) && !TextUtils.isEmpty(matchStar) && splitStar.length >= 3) {
            love = StarUtils.getStarBeanByName(getActivity(), splitStar[0]);
            friendship = StarUtils.getStarBeanByName(getActivity(), splitStar[1]);
            career = StarUtils.getStarBeanByName(getActivity(), splitStar[2]);
        } else {
            StarType[] starType = StarUtils.getThreeRandomStar();
            if (starType.length >= 3) {
                love = StarUtils.getStarBeanByName(getActivity(), starType[0].name());
                friendship = StarUtils.getStarBeanByName(getActivity(), starType[1].name());
                career = StarUtils.getStarBeanByName(getActivity(), starType[2].name());
                String temp = starType[0].name() + "-" + starType[1].name() + "-" + starType[2].name();
                LuckyCameraPrefs.put(getActivity(), selectStarName, "sp_star_match_name", temp);
                LuckyCameraPrefs.put(getActivity(), selectStarName, "SP_STAR_MATCH_TIME_NAME", System.currentTimeMillis());
            }
        }
        // Each slot is filled on its own, so a null bean leaves only that slot unchanged.
        if (null != love && null != todayMatchLoveImg) {
            todayMatchLoveImg.setImageResource(love.getLargeIconResId());
            todayMatchLoveName.setText(love.getStarName());
        }
        if (null != friendship && null != todayMatchFriendsImg) {
            todayMatchFriendsImg.setImageResource(friendship.getLargeIconResId());
            todayMatchFriendshipName.setText(friendship.getStarName());
        }
        if (null != career && null != todayMatchCareerImg) {
            todayMatchCareerImg.setImageResource(career.getLargeIconResId());
            todayMatchCareerName.setText(career.getStarName());
        }
    }

    /**
     * Runs after each new text is set, so it always returns to the collapsed state. The collapse
     * control appears only after a read-more click.
     */
    private void initReadMore() {
        // More than three laid-out lines shows "read more". Otherwise neither control is
        // shown.
        if (descView.getLineCount() > 3) {
            readMoreLayout.setVisibility(View.VISIBLE);
            packLayout.setVisibility(View.GONE);
        } else {
            readMoreLayout.setVisibility(View.GONE);
            packLayout.setVisibility(View.GONE);
        }
    }

    private void setOnclick() {
        readMoreLayout.setOnClickListener(v -> {
            // Non-VIP users can expand only today's reading. For any other period the click opens
            // the paywall, and the text stays collapsed without notifying the listener.
            if (!VipManager2.isVip(getActivity())) {
                if (dateType != 0) {
                    goToVipActivity();
                    return;
                }
            }
            if (null != luckListener) {
                luckListener.onReadMore();
            }
            // Lifting the line cap shows the whole text, and the collapse control then replaces
            // read-more.
            descView.setMaxLines(Integer.MAX_VALUE);
            readMoreLayout.setVisibility(View.GONE);
            packLayout.setVisibility(View.VISIBLE);
        });

        packLayout.setOnClickListener(v -> {
            if (null != luckListener) {
                luckListener.onBackMore();
            }
            // Collapsing restores the three-line cap and brings back read-more.
            descView.setMaxLines(3);
            readMoreLayout.setVisibility(View.VISIBLE);
            packLayout.setVisibility(View.GONE);
        });
    }

    /**
     * Opens the star-match picker. The id check passes only for the match image, which is the one
     * id bound to this method.
     */
    @OnClick({R2.id.img_match})
    public void goStarMatchPage(View view) {
        int id = view.getId();
        if (id == R.id.img_match) {
            startActivity(new Intent(getActivity(), StarMatchSelectActivity.class));

        }
    }

    private void loadMainAppAd() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Logs whether the context implements LuckListener, and stores it as the listener only
        // when it does.
        Logger2.d(className, "context instanceof LuckListener=" + (context instanceof LuckListener));
        if (context instanceof LuckListener) {
            luckListener = (LuckListener) context;
        }
    }

    @Override
    public void onDestroy() {
        Log.d(className, "onDestroy: ==========>111");
        // Empties the ad container and detaches it from its parent before the base teardown. Any
        // error is printed and swallowed so that super.onDestroy still runs.
        try {
            if (adContainer != null) {
                adContainer.removeAllViews();
                if (adContainer.getParent() != null) {
                    ((ViewGroup) adContainer.getParent()).removeView(adContainer);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Does the same clearing as onDestroy, but without catching errors. On a second call the
     * container is already detached, so it is only emptied again, and after unbind it is null and
     * nothing happens.
     */
    public void removeAdView() {
        if (adContainer != null) {
            adContainer.removeAllViews();
            if (adContainer.getParent() != null) {
                ((ViewGroup) adContainer.getParent()).removeView(adContainer);
            }
        }
    }

    /**
     * Before initData4 has found descView this does nothing, and the text is not kept. Each new
     * text is capped back to three lines, and the read-more check runs again after layout.
     */
    public void setLuckDesc(String desc) {
        if (null != descView) {
            descView.setText(desc);
            descView.setMaxLines(3);
            descView.post(new Runnable() {
                @Override
                public void run() {
                    initReadMore();
                }
            });
        }
    }

    /**
     * Implemented by the host to hear about expands (onReadMore) and collapses (onBackMore).
     * onReadMore fires only once the VIP check has passed.
     */
    public interface LuckListener {
        void onReadMore();

        void onBackMore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.star_fragment_star_luck_date_page;
    }

    @Override
    protected void initParams() {
        // Creates the presenter in the field inherited from BaseFragment.
        presenter = new StarLuckPresenter();
    }

    /**
     * Order matters: views are found first, then listeners are attached to them, and then initData
     * fills the title and the match panel.
     */
    @Override
    protected void initData4() {
        findViewById();
        setOnclick();
        initData();
    }
}
