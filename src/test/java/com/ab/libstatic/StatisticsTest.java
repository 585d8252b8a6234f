/*
 * Checks the statistics pipeline end to end: events are stored as CacheEvent rows on the
 * "statistic" thread, uploaded to StatisticServer, and read back by payload type. noEventsStored
 * empties the persistent table before each test and leave() restores the upload URL, destroys home
 * and waits for the thread again, so no test sees another's rows or uploads. drainStatisticThread
 * is the sync point between the main looper, the statistic thread and the server's record; each
 * test counts payloads only after a "since" index taken before its action.
 */
package com.ab.libstatic;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import app.core.AppConstants;
import app.core.CacheEventDao;

import apptest.AppTest;

import com.ab.component.databinding.MainActivityMainBinding;
import com.ab.component.ui.main.MainActivity;
import com.ab.libstatic.logic.model.CacheEvent;
import com.ab.libstatic.util.ThreadUtil;
import com.facial.cartoon.ai.palmistry.camera.R;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StatisticServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J4: events are stored as CacheEvent rows and uploaded to the statistics stand-in, each payload
 * with its type (1 open, 2 traffic, 3 events); what the server took is deleted, the rest kept.
 */
public class StatisticsTest extends AppTest {
    /**
     * Kept so leave() can destroy an activity a test opened and left stopped.
     */
    private ActivityController<MainActivity> home;

    /** As on a new install: no events stored (the statistics database lives on across tests). */
    @Before
    public void noEventsStored() throws InterruptedException {
        // Waits out uploads left by an earlier test before deleting, so none can add rows after
        // the delete.
        drainStatisticThread();
        CacheEventDao events = new CacheEventDao();
        // Deletes every row, so storedTraffic counts start at zero.
        events.delete(events.queryForAll());
    }

    @After
    public void leave() throws InterruptedException {
        // Reset before anything else, so a redirect made by a failed test does not reach the next
        // one.
        AppConstants.statisticServerUrl = StatisticServer.baseUrl();
        if (home != null) {
            home.destroy();
        }
        // Waits for work queued by the activity's teardown so it cannot finish during the next
        // test.
        drainStatisticThread();
    }

    /** Waits until the work queued on the "statistic" thread so far, and what it queued, is done. */
    private static void drainStatisticThread() throws InterruptedException {
        // Two rounds: the first latch runs behind what is queued now, the second behind what that
        // work queued in turn; the 20 s cap fails the test instead of hanging.
        for (int i = 0; i < 2; i++) {
            CountDownLatch done = new CountDownLatch(1);
            ThreadUtil.executeMore(done::countDown);
            assertTrue(done.await(20, TimeUnit.SECONDS));
        }
    }

    /**
     * Returns the first payload whose value under key, as a string, equals value, or null when
     * none does.
     */
    private static JsonObject received(String key, String value) {
        for (JsonObject payload : StatisticServer.received()) {
            if (payload.has(key) && value.equals(payload.get(key).getAsString())) {
                return payload;
            }
        }
        return null;
    }

    /** The payloads of the type received after the first "since" ones. */
    private static List<JsonObject> received(int type, int since) {
        List<JsonObject> found = new ArrayList<>();
        List<JsonObject> all = StatisticServer.received();
        // Skips the payloads received before "since", i.e. those of setup and earlier tests.
        for (JsonObject payload : all.subList(since, all.size())) {
            if (payload.get("type").getAsInt() == type) {
                found.add(payload);
            }
        }
        return found;
    }

    @Test
    public void aHomeTapReachesTheStatisticsServerAsATypeThreeEvent() throws InterruptedException {
        home = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // Taken after home is set up, so uploads caused by opening home do not count.
        int since = StatisticServer.received().size();
        MainActivityMainBinding binding = DataBindingUtil.findBinding(home.get().findViewById(R.id.scroll_view));
        binding.rvHot.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The feature's screen covers home.
        home.pause().stop();
        // Drained before the clock moves, so the tap's row is stored when the minute's upload
        // fires.
        drainStatisticThread();
        // Type 3 events go up at most once a minute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        drainStatisticThread();
        List<JsonObject> events = received(3, since);
        assertEquals(1, events.size());
        JsonObject event = events.get(0);
        assertEquals("PFC02", event.get("opt_cd").getAsString());
        // 101 is the module code the first home card stores, sent here as a string.
        assertEquals("101", event.get("rel_lct").getAsString());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), event.get("pno").getAsString());
    }

    @Test
    public void eventsTheServerDidNotTakeStayAndGoUpWithTheNextUpload() throws Exception {
        // A server that answers the upload path with an error: the statistics go elsewhere.
        AppConstants.statisticServerUrl = AppConstants.subsBaseUrl;
        // nanoTime makes the referrer unique, so the lookups match only this test's row.
        String referrer = "kept-" + System.nanoTime();
        StatisticUtil2.submitTrafficStatistic(RuntimeEnvironment.getApplication(), referrer, "af1");
        drainStatisticThread();
        // Exactly one row kept and nothing received: the failed upload deleted nothing.
        assertEquals(1, storedTraffic(referrer));
        assertNull(received("referrer", referrer));

        AppConstants.statisticServerUrl = StatisticServer.baseUrl();
        String next = "sent-" + System.nanoTime();
        StatisticUtil2.submitTrafficStatistic(RuntimeEnvironment.getApplication(), next, null);
        drainStatisticThread();
        JsonObject kept = received("referrer", referrer);
        // The kept row goes up with the next successful upload, still typed 2 with its af value.
        assertEquals(2, kept.get("type").getAsInt());
        assertEquals("af1", kept.get("af").getAsString());
        // A null af is sent as an empty string.
        assertEquals("", received("referrer", next).get("af").getAsString());
        // Both rows are deleted once the server took them.
        assertEquals(0, storedTraffic(referrer) + storedTraffic(next));
    }

    private static int storedTraffic(String referrer) throws JSONException {
        int n = 0;
        // Counts stored type-2 rows whose JSON contains the referrer.
        for (CacheEvent event : new CacheEventDao().queryForEvents(Collections.singletonList(2), 1000)) {
            if (event.getJson().toString().contains(referrer)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void theFirstScreenShownReportsAnOpenOnceInFourHours() throws InterruptedException {
        // Taken before setup, since the open report comes from showing home.
        int since = StatisticServer.received().size();
        home = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        drainStatisticThread();
        List<JsonObject> opens = received(1, since);
        assertEquals(1, opens.size());
        // open_times starts at 1 for the first screen shown.
        assertEquals(1, opens.get(0).get("open_times").getAsInt());
        // Back to the app soon after: counted, not reported.
        home.pause().stop();
        home.restart().resume();
        idle();
        drainStatisticThread();
        // Still one open report since "since": the return was counted, not uploaded.
        assertEquals(1, received(1, since).size());
        home.pause().stop();
    }
}
