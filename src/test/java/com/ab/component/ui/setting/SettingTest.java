/*
 * Opens the settings activity, from home's left icon or directly, and checks which rows show for a
 * VIP or non-VIP user and what its rows and VIP card start. open() builds SettingActivity and
 * returns its binding; the controller stays in a field so leave() can tear it down after each
 * test. Started intents are taken one per call from the application's shadow, so each check reads
 * what the click before it started.
 */
package com.ab.component.ui.setting;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.core.AppConstants;

import apptest.AppTest;

import com.ab.component.databinding.MainActivityMainBinding;
import com.ab.component.databinding.MainActivitySettingBinding;
import com.ab.component.ui.main.MainActivity;
import com.ab.view.activity.RateVipActivity;
import com.ab.view.activity.VipActivity;
import com.app.utils.VipPrefs;
import com.facial.cartoon.ai.palmistry.camera.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J3: the settings screen the home screen's left icon opens: VIP or non-VIP rows, the feedback
 * mail, the privacy link and the VIP card.
 */
public class SettingTest extends AppTest {
    /**
     * Null until open() runs; leave() checks it before tearing down.
     */
    private ActivityController<SettingActivity> settings;

    @After
    public void leave() {
        if (settings != null) {
            settings.pause().stop().destroy();
        }
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * A null intent is accepted, so tests that skip home open the screen directly; the binding is
     * found through tv_vip_type, a view inside the settings layout.
     */
    private MainActivitySettingBinding open(Intent intent) {
        settings = Robolectric.buildActivity(SettingActivity.class, intent).setup();
        idle();
        return DataBindingUtil.findBinding(settings.get().findViewById(R.id.tv_vip_type));
    }

    /**
     * Besides returning which layout shows, asserts the two row sets exclude each other:
     * tv_vip_already visible exactly when tv_vip_type and tv_vip_desc are GONE.
     */
    private boolean showsVipRows() {
        boolean already = settings.get().findViewById(R.id.tv_vip_already).getVisibility() == View.VISIBLE;
        assertEquals(already, settings.get().findViewById(R.id.tv_vip_type).getVisibility() == View.GONE);
        assertEquals(already, settings.get().findViewById(R.id.tv_vip_desc).getVisibility() == View.GONE);
        return already;
    }

    @Test
    public void homeOpensSettingsWhichMailsSupportOpensThePrivacyPolicyAndOffersVip() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivityMainBinding main = DataBindingUtil.findBinding(home.get().findViewById(R.id.scroll_view));
        main.leftImage.performClick();
        idle();
        Intent open = started();
        assertEquals(SettingActivity.class.getName(), open.getComponent().getClassName());
        MainActivitySettingBinding rows = open(open);
        // A fresh user is not VIP, so the non-VIP rows must show.
        assertFalse(showsVipRows());

        rows.textFirst.performClick();
        idle();
        // The feedback row starts a chooser, and Intent.createChooser places the mail intent
        // itself under EXTRA_INTENT.
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + AppConstants.supportEmail, mail.getDataString());

        rows.textSecond.performClick();
        idle();
        Intent link = started();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(AppConstants.privacyPolicyUrl, link.getDataString());

        rows.imageIcon.performClick();
        idle();
        // The top icon leaves settings by finishing it.
        assertTrue(settings.get().isFinishing());
        home.pause().stop().destroy();
    }

    @Test
    public void aVipUserSeesTheVipRows() {
        becomeVip();
        open(null);
        assertTrue(showsVipRows());
    }

    @Test
    public void vipCardOpensRateVipWhenOfferedElseTheVipPageWhosePurchaseTurnsTheRowsToVip() {
        MainActivitySettingBinding rows = open(null);
        // Set after the screen is open, so the card reads the flag when clicked, not when created.
        VipPrefs.put(settings.get(), "KEY_OPEN_RATE_VIP_FUNCTION", true);
        rows.rootLayout.performClick();
        idle();
        Intent rate = started();
        assertEquals(RateVipActivity.class.getName(), rate.getComponent().getClassName());
        // Back from it, as the user would (its callback is let go).
        Robolectric.buildActivity(RateVipActivity.class, rate).setup().pause().stop().destroy();
        // Runs what the rate page's teardown posted before the card is clicked again.
        idle();

        VipPrefs.put(settings.get(), "KEY_OPEN_RATE_VIP_FUNCTION", false);
        rows.rootLayout.performClick();
        idle();
        Intent buy = started();
        assertEquals(VipActivity.class.getName(), buy.getComponent().getClassName());
        // The rows are checked straight after the purchase, with no reopening of settings, so the
        // screen must update itself.
        buyOnVipPage(buy);
        assertTrue(showsVipRows());
    }
}
