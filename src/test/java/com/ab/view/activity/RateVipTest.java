/*
 * Drives the rate-for-VIP flow end to end under a Japanese locale. The splash runs first, and the
 * rate page is built from the intent the splash started. Tapping the page's main button must start
 * a store view intent for this package and mark the user VIP by rating, which is stored in the
 * app's VIP prefs with a time near network time. The page is then cycled through stop and restart,
 * as if the user came back from the store. After that it must show the success dialog, and
 * confirming it finishes the page with RESULT_OK.
 */
package com.ab.view.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apptest.AppTest;

import com.ab.component.ui.SplashRulesTest;
import com.app.utils.NetTimeUtil;
import com.app.utils.VipManager2;
import com.app.utils.VipPrefs;
import com.facial.cartoon.ai.palmistry.camera.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J7: where the config server turns the rate offer on (Japan in subs_config.json), the splash
 * opens the rate page; "rate for free" opens the app's store page and makes the user VIP by
 * rating, and back from the store the page confirms it.
 */
public class RateVipTest extends AppTest {
    @Test
    public void rateForFreeOpensTheStoreAndGrantsVipByRating() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The "+" adds the Japanese language and Japan region to the current configuration before
        // the splash runs, so the splash sees a Japanese device.
        RuntimeEnvironment.setQualifiers("+ja-rJP");
        List<Intent> started = SplashRulesTest.runSplash().started;
        // Index 1 is the second activity the splash started, in the oldest-first order that
        // runSplash returns; only that one is checked here.
        assertEquals(RateVipActivity.class.getName(), started.get(1).getComponent().getClassName());
        // Building from the splash's own intent keeps whatever extras the splash put on it.
        ActivityController<RateVipActivity> page = Robolectric.buildActivity(RateVipActivity.class, started.get(1)).setup();
        idle();
        RecyclerView rows = page.get().findViewById(R.id.list_vip_product);
        assertEquals(app.getString(R.string.rate_vip_for_free),
                ((TextView) rows.getChildAt(0).findViewById(R.id.tv_product_item)).getText().toString());
        assertFalse(VipManager2.isVip(app));

        VipPagesTest.tap(page.get(), R.id.cl_carry_on);
        // VipPagesTest.started drains every activity started since its last call and lists the
        // oldest first, so index 0 is the first one started by the tap.
        Intent store = VipPagesTest.started().get(0);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), store.getData());
        assertTrue(VipPrefs.get(app, "KEY_IS_VIP_BY_RATE", false));
        // The stored grant time must lie within 60000 ms, one minute, of network time.
        assertTrue(Math.abs(NetTimeUtil.getNetTime().getTime() - VipPrefs.get(app, "KEY_GET_VIP_BY_RATE_TIME", 0L)) < 60000);
        assertFalse(VipManager2.vipCheckEnabled);
        assertTrue(VipManager2.isVip(app));

        // Pause, stop, restart and resume stand for leaving for the store and coming back; the
        // success dialog is expected only after this resume.
        page.pause().stop().restart().resume();
        idle();
        VipPagesTest.confirmSuccess();
        assertTrue(page.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page.get()).getResultCode());
        page.pause().stop().destroy();
    }
}
