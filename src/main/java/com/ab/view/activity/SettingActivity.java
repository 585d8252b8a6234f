/*
 * Shows the settings screen with feedback, privacy policy and VIP entries. initView switches the
 * VIP block between a "VIP already" label and an offer that can be tapped, based on
 * VipManager2.isVip. onViewClick handles taps on both the text and the container rows for feedback
 * and privacy. A VIP tap opens one of three purchase screens: the rate screen when VipManager2
 * asks for it, otherwise a screen picked by a remote config flag.
 */
package com.ab.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.AppConstants;
import app.core.RemoteConfig;
import app.core.SettingPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.ab.base.BaseActivity;
import com.ab.base.R;
import com.app.utils.AppHelper;
import com.app.utils.VipManager2;

public class SettingActivity extends BaseActivity<SettingPresenter> {
    @BindView(R.id.iv_setting_back)
    ImageView ivBack;
    @BindView(R.id.tv_feedback_desc)
    TextView tvFeedback;
    @BindView(R.id.tv_privacy_desc)
    TextView tvPrivacy;
    @BindView(R.id.cl_vip_info)
    ConstraintLayout clVipInfo;
    @BindView(R.id.tv_vip_already)
    TextView tvVipAlready;
    @BindView(R.id.tv_vip_type)
    TextView tvVipType;
    @BindView(R.id.tv_vip_desc)
    TextView tvVipDesc;

    @Override
    protected void initParam() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        presenter = new SettingPresenter();
    }

    @Override
    protected void initView() {
        // For a VIP the block only shows the label and is not clickable; otherwise the type and
        // description lines show and the block can be tapped.
        if (VipManager2.isVip(this)) {
            clVipInfo.setClickable(false);
            tvVipAlready.setVisibility(View.VISIBLE);
            tvVipType.setVisibility(View.GONE);
            tvVipDesc.setVisibility(View.GONE);
        } else {
            clVipInfo.setClickable(true);
            tvVipAlready.setVisibility(View.GONE);
            tvVipType.setVisibility(View.VISIBLE);
            tvVipDesc.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_setting_back, R.id.tv_feedback_desc, R.id.tv_privacy_desc, R.id.cl_vip_info, R.id.cl_feedback, R.id.cl_privacy})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_setting_back:
                finish();
                break;
            // The text and its container share one action, so a tap anywhere in the row works.
            case R.id.tv_feedback_desc:
            case R.id.cl_feedback:
                AppHelper.feedback(this);
                break;
            case R.id.tv_privacy_desc:
            case R.id.cl_privacy:
                // Opens the policy URL in whatever app handles ACTION_VIEW for it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.privacyPolicyUrl));
                startActivity(intent);
                break;
            case R.id.cl_vip_info:
                // Starts RateVipActivity directly rather than through its static startActivity, so
                // no listener is set from here.
                if(VipManager2.needShowRateVipActivity()){
                    Intent intentRate =  new Intent(this,RateVipActivity.class);
                    intentRate.putExtra("SHOW_VIP_FROM_SETTING",true);
                    startActivity(intentRate);
                }else{
                    // With the remote flag on, the subscription screen is used instead of the
                    // default VIP screen; each of the three intents carries the same extra.
                    if(RemoteConfig.getInstance().getBoolean("KEY_OPEN_SUBS_REMOTE_VIP")){
                        Intent intentRate =  new Intent(this,VipSubsActivity.class);
                        intentRate.putExtra("SHOW_VIP_FROM_SETTING",true);
                        startActivity(intentRate);
                    }else{
                        Intent intentRate =  new Intent(this,VipActivity.class);
                        intentRate.putExtra("SHOW_VIP_FROM_SETTING",true);
                        startActivity(intentRate);
                    }
                }
                break;

        }
    }
}
