/*
 * Relays a success from VipSubsActivity into the owning view model's vipSuccessEvent; the back
 * action does nothing.
 */
package com.ab.component.ui.main;

import com.ab.view.activity.VipSubsActivity;

class VipSubsCallback implements VipSubsActivity.VipSubsListener {
    final MainViewModel viewModel;
    VipSubsCallback(MainViewModel viewModel) {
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
