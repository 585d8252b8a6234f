/*
 * Relays a success from RateVipActivity into the owning view model's vipSuccessEvent; the back
 * action does nothing.
 */
package com.ab.component.ui.main;

import com.ab.view.activity.RateVipActivity;

class RateVipCallback implements RateVipActivity.VipListener {
    final MainViewModel viewModel;
    RateVipCallback(MainViewModel viewModel) {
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
