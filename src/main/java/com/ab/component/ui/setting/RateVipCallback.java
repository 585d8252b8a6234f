/*
 * Tells the settings screen that VIP was obtained on the rate-VIP page by firing the view model's
 * vipEvent; going back does nothing.
 */
package com.ab.component.ui.setting;

import com.ab.view.activity.RateVipActivity;

class RateVipCallback implements RateVipActivity.VipListener {
    final SettingViewModel viewModel;
    RateVipCallback(SettingViewModel settingViewModel){
        viewModel = settingViewModel;
    }
    @Override
    public void onGetVipSuccess() {
        viewModel.events.vipEvent.call();
    }

    @Override
    public void onBack() {

    }
}
