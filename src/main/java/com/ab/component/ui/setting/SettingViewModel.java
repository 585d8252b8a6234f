/*
 * Holds the settings screen's click commands. The VIP command opens either the rate-VIP page or
 * the VIP page, depending on VipManager2, and hands it a callback that fires events.vipEvent back
 * to this model.
 */
package com.ab.component.ui.setting;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.core.AppConstants;
import app.core.BindingCommand;

import com.app.utils.AppHelper;
import com.app.utils.VipManager2;
import com.ab.view.activity.RateVipActivity;
import com.ab.view.activity.VipActivity;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class SettingViewModel extends BaseViewModel<BaseModel> {

    public SettingViewModel(@NonNull Application application) {
        super(application);
    }

    public SettingViewModel(@NonNull Application application,
                            BaseModel model) {
        super(application, model);
    }

    public EventHolder events = new EventHolder();


   public BindingCommand finishCommand = new BindingCommand(this::finish);


    // 反馈功能
    public BindingCommand feedbackCommand = new BindingCommand(() -> {
        AppHelper.feedback(AppManager.getAppManager().currentActivity());
    });
    // 在浏览器中打开链接
    public BindingCommand openLinkCommand = new BindingCommand(() -> AppManager.getAppManager().currentActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.privacyPolicyUrl))));
    // VIP功能
    public BindingCommand vipCommand = new BindingCommand(() -> {
        // Both branches pass a new callback bound to this model, so success on either page reaches
        // SettingActivity through the same vipEvent.
        if (VipManager2.needShowRateVipActivity()) {
            RateVipActivity.startActivity(AppManager.getAppManager().currentActivity(), new RateVipCallback(this));
        } else {
            VipActivity.startActivity(AppManager.getAppManager().currentActivity(), new VipPageCallback(this));
        }
    });
    /**
     * vipEvent is package-private so the two callback classes in this package can fire it; as a
     * SingleLiveEvent it delivers each call once rather than replaying it to new observers.
     */
    public class EventHolder {
        SingleLiveEvent vipEvent = new SingleLiveEvent();
    }
}
