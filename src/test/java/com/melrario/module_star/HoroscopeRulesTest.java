/*
 * Checks single horoscope screens opened directly, with the sign placed in LuckyCameraPrefs
 * instead of picked. Data is stored per sign under the sign's name: cached luck texts under
 * sp_star_luck_name, and the match trio and its time under sp_star_match_name and
 * SP_STAR_MATCH_TIME_NAME. serviceAt changes the star service URL and clears StarNetFactory's kept
 * service by reflection, so the next request builds a client for that URL. The failing-service
 * test restores the URL in finally, and the default locale is restored after each test.
 */
package com.melrario.module_star;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppConstants;

import com.ab.view.activity.VipActivity;
import com.app.utils.LuckyCameraPrefs;
import com.melrario.module_star.net.StarNetFactory;
import com.melrario.module_star.net.bean.response.GetStarLuckInfoResponseBody;
import com.melrario.module_star.view.activity.SelectStarActivity;
import com.melrario.module_star.view.activity.StarLuckActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * J17's rules: the picker marks and keeps the saved sign; the luck texts are routed to their page
 * by type and to the user's language, cached per sign and kept when the service fails; today's
 * match trio is kept per sign for the day; read-more beyond today needs VIP.
 */
public class HoroscopeRulesTest extends StarScreens {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** Points the star service at the URL (the app keeps one service: it is made anew). */
    private static void serviceAt(String url) throws Exception {
        // The URL is set before the service is cleared, so the rebuilt service picks it up.
        AppConstants.starBaseUrl = url;
        Field service = StarNetFactory.class.getDeclaredField("sStarNetApiSingleton");
        service.setAccessible(true);
        // A static field, so the target is null, and setting it to null forces a new service.
        service.set(null, null);
    }

    private StarLuckActivity luckOf(String sign) {
        // Written before opening, because the luck page reads the sign as it starts.
        LuckyCameraPrefs.put(app, "sp_select_star_name", sign);
        return open(StarLuckActivity.class, new Intent(app, StarLuckActivity.class)).get();
    }

    @Test
    public void pickerMarksTheSavedSignAndConfirmKeepsIt() {
        LuckyCameraPrefs.put(app, "sp_select_star_name", "Scorpio");
        // The not_check extra keeps the picker open even though a sign is saved, which the next
        // line checks.
        SelectStarActivity select = open(SelectStarActivity.class,
                new Intent(app, SelectStarActivity.class).putExtra("not_check", true)).get();
        assertFalse(select.isFinishing());
        RecyclerView signs = select.findViewById(R.id.rv_star);
        // Checks all 12 signs: only position 7, the saved Scorpio, shows its img_bg.
        for (int i = 0; i < 12; i++) {
            View item = signs.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(i == 7, item.findViewById(R.id.img_bg).getVisibility() == View.VISIBLE);
        }
        select.findViewById(R.id.btn_confirm).performClick();
        idle();
        assertEquals("Scorpio", LuckyCameraPrefs.get(app, "sp_select_star_name", ""));
        started(StarLuckActivity.class);
    }

    @Test
    public void japaneseUserGetsTheJapaneseTextsWithoutTheTomorrowTab() throws Exception {
        Locale.setDefault(Locale.JAPAN);
        StarLuckActivity luck = luckOf("Aries");
        awaitText(serverText("aries", "today", "jp"), luckText(luck, 0));
        SmartTabLayout tabs = luck.findViewById(R.id.tablayout);
        // Tab 1 is tomorrow, and it is hidden rather than removed.
        assertEquals(View.GONE, tabs.getTabAt(1).getVisibility());

        // An entry without a language or type is passed over.
        GetStarLuckInfoResponseBody.DataBean odd = new GetStarLuckInfoResponseBody.DataBean();
        // The first entry has no language or type. The second gains a language but still no type.
        // Neither one may replace today's text.
        odd.setHoroscope("odd");
        luck.setStarLuckInfo(Collections.singletonList(odd));
        odd.setLang("jp");
        luck.setStarLuckInfo(Collections.singletonList(odd));
        assertEquals(serverText("aries", "today", "jp"), luckText(luck, 0).getText().toString());
    }

    @Test
    public void textsAreCachedPerSignAndStayWhenTheServiceFails() throws Exception {
        awaitText(serverText("leo", "year", "en"), luckText(luckOf("Leo"), 4));   // kept under Leo
        // The stored value under Leo holds the whole set, including the month text that was not on
        // screen.
        assertTrue(LuckyCameraPrefs.get(app, "Leo", "sp_star_luck_name", "").contains(serverText("leo", "month", "en")));

        String url = AppConstants.starBaseUrl;
        // Nothing answers on port 1, so every request fails.
        serviceAt("http://127.0.0.1:1/");
        try {
            StarLuckActivity luck = luckOf("Leo");
            // The cached month text appears before the failing request ends.
            awaitText(serverText("leo", "month", "en"), luckText(luck, 3));
            // About half a second of sleeps with idles gives the failed reply time to arrive
            // before the text is checked again.
            for (int i = 0; i < 25; i++) {   // the failed request's turn
                Thread.sleep(20);
                idle();
            }
            assertEquals(serverText("leo", "month", "en"), luckText(luck, 3).getText().toString());
            luck = luckOf("Gemini");   // no texts of its own yet
            // Gemini has no cache, so the page keeps the loading text when its request fails.
            assertEquals(luck.getString(R.string.star_loading), luckText(luck, 3).getText().toString());
        } finally {
            serviceAt(url);
        }
    }

    @Test
    public void todaysMatchTrioIsKeptPerSignForTheDay() {
        // A full day back, so the stored time falls on an earlier day than now.
        long yesterday = System.currentTimeMillis() - 24 * 3600 * 1000L;
        LuckyCameraPrefs.put(app, "Cancer", "sp_star_match_name", "Aries-Taurus-Gemini");
        LuckyCameraPrefs.put(app, "Cancer", "SP_STAR_MATCH_TIME_NAME", yesterday);
        View today = page(luckOf("Cancer"), 0);   // yesterday's trio: a new one is drawn and kept
        // The time is rewritten only when a new trio is drawn, and the page must show that new
        // trio.
        assertNotEquals(yesterday, (long) LuckyCameraPrefs.get(app, "Cancer", "SP_STAR_MATCH_TIME_NAME", 0L));
        assertEquals(LuckyCameraPrefs.get(app, "Cancer", "sp_star_match_name", ""), trio(today));

        LuckyCameraPrefs.put(app, "Libra", "sp_star_match_name", "Aries-Taurus-Gemini");
        // A current time marks the stored trio as today's, so it is shown unchanged.
        LuckyCameraPrefs.put(app, "Libra", "SP_STAR_MATCH_TIME_NAME", System.currentTimeMillis());
        assertEquals("Aries-Taurus-Gemini", trio(page(luckOf("Libra"), 0)));   // today's is shown again
    }

    /** The love, friendship and career signs the today page shows. */
    private static String trio(View today) {
        // Joined with "-" in the same form as the stored value, so the two can be compared.
        return text(today, R.id.tv_today_match_love_name) + "-" + text(today, R.id.tv_today_match_friendship_name)
                + "-" + text(today, R.id.tv_today_match_career_name);
    }

    @Test
    public void readMoreBeyondTodayNeedsVip() throws Exception {
        StarLuckActivity luck = luckOf("Pisces");
        // Waiting for the last page's text means every page is filled before read-more is tapped.
        awaitText(serverText("pisces", "year", "en"), luckText(luck, 4));
        idle();
        readMore(luck, 0);
        // Today expands fully for anyone.
        assertEquals(Integer.MAX_VALUE, luckText(luck, 0).getMaxLines());
        readMore(luck, 1);
        // Beyond today, a non-VIP user keeps three lines and the VIP page is started.
        assertEquals(3, luckText(luck, 1).getMaxLines());
        started(VipActivity.class);

        becomeVip();
        readMore(luck, 1);
        assertEquals(Integer.MAX_VALUE, luckText(luck, 1).getMaxLines());
    }

    private static void readMore(StarLuckActivity luck, int period) {
        // Checked as visible before the tap, so a hidden control fails here and not as a silent
        // no-op.
        View more = page(luck, period).findViewById(R.id.cl_read_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        idle();
    }
}
