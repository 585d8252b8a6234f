package com.ab.component.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import app.core.AppConstants;
import app.core.RemoteConfig;

import apptest.AppTest;

import com.ab.component.ui.main.MainActivity;
import com.ab.view.activity.FirstVipActivity;
import com.ab.view.activity.RateVipActivity;
import com.app.utils.NetTimeUtil;
import com.app.utils.VipManager2;
import com.app.utils.VipPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash's rules: the page it opens after home from the config server's answers (by the
 * phone's country, as subs_config.json gives them), the flags it stores from those answers, and
 * the five-day window of a VIP earned by rating.
 */
public class SplashRulesTest extends AppTest {
    /** The splash's run from the launcher, and what it started, in order. */
    public static final class SplashRun {
        public final List<Intent> started = new ArrayList<>();
        /** App time from the launch to the splash's finish. */
        public long splashMs;
    }

    /**
     * Launches the launcher activity as a phone does, with the config answers in before its 5 s
     * animation runs (the host draws that animation far slower than a phone, and app time stands
     * still while they are awaited), then runs the main looper until the splash has finished.
     */
    public static SplashRun runSplash() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the test started before the launch
        }
        app.getSharedPreferences("remote_config", 0).edit().remove("KEY_OPEN_SUBS_REMOTE_VIP").commit();
        VipPrefs.removeKey(app, "KEY_OPEN_RATE_VIP_FUNCTION");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        long start = SystemClock.uptimeMillis();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch)
                .create().start().postCreate(null).resume();
        // Frames advance app time as they run: held while the answers are awaited, then the one
        // held back runs.
        ShadowChoreographer.setPaused(true);
        try {
            for (int round = 0; round < 1000 && !answersIn(app); round++) {
                Thread.sleep(10);
                idle();
            }
        } finally {
            ShadowChoreographer.setPaused(false);
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        }
        assertTrue("both config answers stored", answersIn(app));
        if (!splash.get().isFinishing()) {
            splash.visible();
        }
        for (int round = 0; round < 100 && !splash.get().isFinishing(); round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        SplashRun run = new SplashRun();
        run.splashMs = SystemClock.uptimeMillis() - start;
        assertTrue("splash finished", splash.get().isFinishing());
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            run.started.add(0, next);
        }
        splash.pause().stop().destroy();
        return run;
    }

    private static boolean answersIn(Application app) {
        return app.getSharedPreferences("remote_config", 0).contains("KEY_OPEN_SUBS_REMOTE_VIP")
                && VipPrefs.contains(app, "KEY_OPEN_RATE_VIP_FUNCTION");
    }

    private static List<String> names(SplashRun run) {
        List<String> names = new ArrayList<>();
        for (Intent intent : run.started) {
            names.add(intent.getComponent().getClassName());
        }
        return names;
    }

    private static List<String> names(Class<?>... classes) {
        List<String> names = new ArrayList<>();
        for (Class<?> c : classes) {
            names.add(c.getName());
        }
        return names;
    }

    @Test
    public void countryWithoutOffersGetsTheFirstVipGuideAfterTheAnimation() throws Exception {
        RuntimeEnvironment.setQualifiers("de-rDE");
        SplashRun run = runSplash();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(names(MainActivity.class, FirstVipActivity.class), names(run));
        assertTrue(run.splashMs >= 5000);
        assertFalse(RemoteConfig.getInstance().getBoolean("KEY_OPEN_SUBS_REMOTE_VIP"));
        assertEquals("year", RemoteConfig.getInstance().getString("KEY_OPEN_SUBS_SUBID_VIP", null));
        assertFalse(VipPrefs.get(app, "KEY_OPEN_RATE_VIP_FUNCTION", true));
        assertTrue(VipPrefs.get(app, "KEY_HAS_SHOWED_VIP_GUIDE", false));
    }

    @Test
    public void rateOfferTurnedOnOpensRateVipWithoutWaitingForTheAnimation() throws Exception {
        RuntimeEnvironment.setQualifiers("ja-rJP");
        SplashRun run = runSplash();
        assertEquals(names(MainActivity.class, RateVipActivity.class), names(run));
        assertTrue(run.splashMs < 5000);
        assertTrue(VipPrefs.get(RuntimeEnvironment.getApplication(), "KEY_OPEN_RATE_VIP_FUNCTION", false));
    }

    @Test
    public void vipUserGetsHomeOnly() throws Exception {
        becomeVip();
        assertEquals(names(MainActivity.class), names(runSplash()));
    }

    @Test
    public void unreachableConfigServerSwitchesTheOffersOffAndGoesOnAtOnce() throws Exception {
        String url = AppConstants.subsBaseUrl;
        try (ServerSocket closed = new ServerSocket(0)) {
            AppConstants.subsBaseUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        try {
            SplashRun run = runSplash();
            assertEquals(names(MainActivity.class, FirstVipActivity.class), names(run));
            assertTrue(run.splashMs < 5000);
            assertFalse(RemoteConfig.getInstance().getBoolean("KEY_OPEN_SUBS_REMOTE_VIP"));
            assertFalse(VipPrefs.get(RuntimeEnvironment.getApplication(), "KEY_OPEN_RATE_VIP_FUNCTION", true));
        } finally {
            AppConstants.subsBaseUrl = url;
        }
    }

    /** checkIsRateVipOrNot: a VIP earned by rating lasts five days of network time, then all of it is reset. */
    @Test
    public void rateVipLastsFiveDays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long now = NetTimeUtil.getNetTime().getTime();
        VipPrefs.put(app, "KEY_IS_VIP_BY_RATE", true);
        VipPrefs.put(app, "KEY_GET_VIP_BY_RATE_TIME", now - NetTimeUtil.getTotalMillisecondByDays(4));
        assertEquals(names(MainActivity.class), names(runSplash()));
        assertFalse(VipManager2.vipCheckEnabled);

        VipManager2.vipCheckEnabled = true;
        VipPrefs.put(app, "KEY_RATE_ALREADY", true);
        VipPrefs.put(app, "KEY_BACK_TO_MAIN_FROM_RATE", true);
        VipPrefs.put(app, "KEY_GET_VIP_BY_RATE_TIME", now - NetTimeUtil.getTotalMillisecondByDays(6));
        assertEquals(2, runSplash().started.size());
        assertTrue(VipManager2.vipCheckEnabled);
        assertEquals(Arrays.asList(false, false, false, 0L), Arrays.asList(
                VipPrefs.get(app, "KEY_IS_VIP_BY_RATE", true), VipPrefs.get(app, "KEY_RATE_ALREADY", true),
                VipPrefs.get(app, "KEY_BACK_TO_MAIN_FROM_RATE", true), VipPrefs.get(app, "KEY_GET_VIP_BY_RATE_TIME", -1L)));
    }
}
