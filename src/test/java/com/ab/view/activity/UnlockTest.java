package com.ab.view.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import apptest.AppTest;

import com.android.billingclient.api.BillingClient;
import com.app.utils.LuckyCameraPrefs;
import com.app.utils.VipManager2;
import com.facial.cartoon.ai.palmistry.camera.R;
import com.melrario.module_gender.view.activity.GenderResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.ads.RewardedVideoAd;

import static com.ab.view.activity.VipPagesTest.config;
import static com.ab.view.activity.VipPagesTest.confirmSuccess;
import static com.ab.view.activity.VipPagesTest.openStarted;
import static com.ab.view.activity.VipPagesTest.started;
import static com.ab.view.activity.VipPagesTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J8: the unlock gate a scan opens for a user who is not VIP (here after the gender scan, module
 * 102): its upgrade picks the rate, subscription or VIP page in that order, and a purchase there
 * opens the module's result once; its video button asks the ad stand-in, which has no ad unless a
 * test gives it one.
 */
public class UnlockTest extends AppTest {
    @Before
    public void genderScanDone() {
        LuckyCameraPrefs.put(RuntimeEnvironment.getApplication(), "KEY_CURRENT_MODULE", 102);
        started();
    }

    private static void assertOnlyResultStarted() {
        List<Intent> started = started();
        assertEquals(1, started.size());
        assertEquals(GenderResultActivity.class.getName(), started.get(0).getComponent().getClassName());
    }

    @Test
    public void purchaseOnTheScanGateOpensTheModuleResultOnce() {
        config(false, false);
        ActivityController<FirstUnlockActivity> gate = Robolectric.buildActivity(FirstUnlockActivity.class).setup();
        idle();
        assertEquals(gate.get().getString(R.string.first_unlock_title_gender),
                ((TextView) gate.get().findViewById(R.id.tv_unlock_title)).getText().toString());
        tap(gate.get(), R.id.cl_btn_upgrade);
        ActivityController<VipActivity> page = openStarted(VipActivity.class);
        BillingClient.payNextPurchaseForTest();
        tap(page.get(), R.id.cl_carry_on);
        confirmSuccess();
        assertTrue(VipManager2.isVip(RuntimeEnvironment.getApplication()));
        assertOnlyResultStarted();
        assertTrue(gate.get().isFinishing());
        page.pause().stop().destroy();
        gate.pause().stop().destroy();
    }

    /** The order on both gates: rate page when the offer is on, else the remote subscription page, else the VIP page. */
    @Test
    public void upgradeOpensTheRatePageThenTheSubscriptionPageThenTheVipPage() {
        Class<?>[] pages = {RateVipActivity.class, VipSubsActivity.class, VipActivity.class};
        for (Class<? extends Activity> gateType : new Class[]{FirstUnlockActivity.class, UnlockActivity.class}) {
            for (int i = 0; i < pages.length; i++) {
                config(i == 0, i <= 1);
                ActivityController<? extends Activity> gate = Robolectric.buildActivity(gateType).setup();
                idle();
                gate.get().findViewById(gateType == UnlockActivity.class ? R.id.btn_upgrade : R.id.cl_btn_upgrade).performClick();
                idle();
                ActivityController<? extends Activity> page = openStarted((Class<? extends Activity>) pages[i]);
                assertEquals(gateType == UnlockActivity.class, page.getIntent().getBooleanExtra("buyForUnlock", false));
                page.pause().stop().destroy();
                gate.pause().stop().destroy();
            }
        }
    }

    /** The unlock screen hands buyForUnlock to the page, whose purchase then opens the module's result once. */
    @Test
    public void purchaseFromTheUnlockScreenOpensTheModuleResultOnce() {
        config(false, true);
        ActivityController<UnlockActivity> gate = Robolectric.buildActivity(UnlockActivity.class).setup();
        idle();
        tap(gate.get(), R.id.btn_upgrade);
        ActivityController<VipSubsActivity> page = openStarted(VipSubsActivity.class);
        BillingClient.payNextPurchaseForTest();
        tap(page.get(), R.id.cl_carry_on);
        confirmSuccess();
        assertOnlyResultStarted();
        page.pause().stop().destroy();
        gate.pause().stop().destroy();
    }

    /** No ad: the gate says try again and shows its button again. A test's video: the result opens. */
    @Test
    public void watchVideoFailsWithoutAnAdAndOpensTheResultWithOne() {
        Application app = RuntimeEnvironment.getApplication();
        for (Class<? extends Activity> gateType : new Class[]{FirstUnlockActivity.class, UnlockActivity.class}) {
            ActivityController<? extends Activity> gate = Robolectric.buildActivity(gateType).setup();
            idle();
            ShadowToast.reset();
            tap(gate.get(), R.id.cl_unlock_watch_video);
            assertEquals(app.getString(R.string.try_again), ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, gate.get().findViewById(R.id.cl_unlock_watch_video).getVisibility());
            assertEquals(View.GONE, gate.get().findViewById(R.id.cl_loading).getVisibility());
            assertTrue(started().isEmpty());
            assertFalse(LuckyCameraPrefs.get(app, "KEY_ALREADY_WATCH_VIDEO", false));

            RewardedVideoAd.deliverNextVideoForTest();
            tap(gate.get(), R.id.cl_unlock_watch_video);
            assertOnlyResultStarted();
            assertTrue(LuckyCameraPrefs.get(app, "KEY_ALREADY_WATCH_VIDEO", false));
            LuckyCameraPrefs.put(app, "KEY_ALREADY_WATCH_VIDEO", false);
            gate.pause().stop().destroy();
        }
    }
}
