/*
 * Shows the settings screen in either a VIP or a non-VIP layout. The first state comes from
 * VipManager2.isVip when observers are set up; after that only vipEvent changes it, and that event
 * only ever switches to the VIP layout.
 */
package com.ab.component.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.ab.base.BaseAbActivity;
import com.ab.component.databinding.MainActivitySettingBinding;
import com.app.utils.VipManager2;
import com.facial.cartoon.ai.palmistry.camera.R;

public class SettingActivity extends BaseAbActivity<MainActivitySettingBinding, SettingViewModel> {


    @Override
    public int initContentView(@Nullable Bundle savedInstanceState) {
        // Android requires window features to be requested before any content view is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                ,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.main_activity_setting;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        initVipStatus();
        // Observed with this activity as lifecycle owner, so a success reported by either VIP page
        // is delivered while the activity is at least started.
        viewModel.events.vipEvent.observe(this, o -> {
            setVipView();
        });
    }

    /**
     *  初始化vip状态
     */
    private void initVipStatus(){
        if(VipManager2.isVip(this)){
            setVipView();
        } else {
            setNotVipView();
        }
    }
    /**
     * The two view methods set the same four properties to opposite values, so whichever runs last
     * decides the layout.
     */
    private void setNotVipView(){
        binding.rootLayout.setClickable(true);
        binding.textThird.setVisibility(View.GONE);
        binding.textFifth.setVisibility(View.VISIBLE);
        binding.textFourth.setVisibility(View.VISIBLE);

    }
    private void setVipView(){
        binding.rootLayout.setClickable(false);
        binding.textThird.setVisibility(View.VISIBLE);
        binding.textFifth.setVisibility(View.GONE);
        binding.textFourth.setVisibility(View.GONE);
    }
}
