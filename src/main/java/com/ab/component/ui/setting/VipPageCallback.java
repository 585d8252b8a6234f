/*
 * Does the same for VipActivity: success fires vipEvent so the settings screen switches to its VIP
 * layout, and onBack is ignored.
 */
package com.ab.component.ui.setting;

import com.ab.view.activity.VipActivity;

class VipPageCallback implements VipActivity.VipCallback {
    final SettingViewModel viewModel;
    VipPageCallback(SettingViewModel settingViewModel){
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
