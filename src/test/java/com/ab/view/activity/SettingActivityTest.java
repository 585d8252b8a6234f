/*
 * Builds the settings screen on its own and checks what each row does. For a user who is not VIP,
 * the VIP-type label shows and the already-VIP label is hidden. Feedback starts an intent whose
 * EXTRA_INTENT carries the support mailto, and the privacy row opens the policy URL. The VIP row's
 * target is checked three times as config is switched on step by step, first the remote
 * subscription flag and then the rate pref, which shows the rate page winning over the
 * subscription page. After becomeVip, a freshly built screen swaps the two labels.
 */
package com.ab.view.activity;

import android.content.Intent;
import android.view.View;

import app.core.AppConstants;
import app.core.RemoteConfig;

import apptest.AppTest;

import com.app.utils.VipPrefs;
import com.facial.cartoon.ai.palmistry.camera.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J3, the ButterKnife settings screen: it opens and acts when started, though nothing starts it.
 */
public class SettingActivityTest extends AppTest {
    /**
     * Clicks the view, runs pending work through idle, then pops one started activity from the
     * application's shadow; the result is null when the click started nothing.
     */
    private static Intent tap(ActivityController<SettingActivity> settings, int id) {
        settings.get().findViewById(id).performClick();
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Every VIP row intent must carry SHOW_VIP_FROM_SETTING set to true; the class name of its
     * target is returned for comparison.
     */
    private static String target(Intent intent) {
        assertTrue(intent.getBooleanExtra("SHOW_VIP_FROM_SETTING", false));
        return intent.getComponent().getClassName();
    }

    @Test
    public void opensWithItsRowsMailsLinksAndPicksTheVipPage() {
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        idle();
        assertEquals(View.GONE, settings.get().findViewById(R.id.tv_vip_already).getVisibility());
        assertEquals(View.VISIBLE, settings.get().findViewById(R.id.tv_vip_type).getVisibility());

        Intent mail = tap(settings, R.id.cl_feedback).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:" + AppConstants.supportEmail, mail.getDataString());
        assertEquals(AppConstants.privacyPolicyUrl, tap(settings, R.id.tv_privacy_desc).getDataString());

        assertEquals(VipActivity.class.getName(), target(tap(settings, R.id.cl_vip_info)));
        // With the remote subscription flag on and the rate pref still off, the same row must now
        // open the subscription page.
        RemoteConfig.getInstance().put("KEY_OPEN_SUBS_REMOTE_VIP", true);
        assertEquals(VipSubsActivity.class.getName(), target(tap(settings, R.id.cl_vip_info)));
        // The rate pref is added while the subscription flag stays on, so this checks that the
        // rate page takes precedence.
        VipPrefs.put(settings.get(), "KEY_OPEN_RATE_VIP_FUNCTION", true);
        assertEquals(RateVipActivity.class.getName(), target(tap(settings, R.id.cl_vip_info)));

        // The back icon starts nothing, so the returned intent is ignored; only the finishing
        // state matters.
        tap(settings, R.id.iv_setting_back);
        assertTrue(settings.get().isFinishing());
        settings.pause().stop().destroy();

        // The first screen is already destroyed, so a new one is built after becomeVip and its
        // labels are read right after setup.
        becomeVip();
        settings = Robolectric.buildActivity(SettingActivity.class).setup();
        assertEquals(View.VISIBLE, settings.get().findViewById(R.id.tv_vip_already).getVisibility());
        assertEquals(View.GONE, settings.get().findViewById(R.id.tv_vip_type).getVisibility());
        settings.pause().stop().destroy();
    }
}
