/*
 * Relays a success from VipActivity into the owning view model's vipSuccessEvent; the back action
 * does nothing.
 */
package com.ab.component.ui.main;

import com.ab.view.activity.VipActivity;

class VipActivityCallback implements VipActivity.VipCallback {
    final MainViewModel viewModel;
    VipActivityCallback(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public void onGetVipSuccess() {
        viewModel.uiEvents.vipSuccessEvent.call();
    }

    @Override
    public void onBack() {

    }
}
