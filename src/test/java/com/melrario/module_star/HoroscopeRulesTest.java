package com.melrario.module_star;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
    private final String starUrl = AppConstants.starBaseUrl;

    @After
    public void restore() throws Exception {
        Locale.setDefault(locale);
        serviceAt(starUrl);
    }

    /** Points the star service at the URL (the app keeps one service: it is made anew). */
    private static void serviceAt(String url) throws Exception {
        AppConstants.starBaseUrl = url;
        Field service = StarNetFactory.class.getDeclaredField("sHandNetApiSingleton");
        service.setAccessible(true);
        service.set(null, null);
    }

    private StarLuckActivity luckOf(String sign) {
        LuckyCameraPrefs.put(app, "sp_select_star_name", sign);
        return open(StarLuckActivity.class, new Intent(app, StarLuckActivity.class)).get();
    }

    @Test
    public void pickerMarksTheSavedSignAndConfirmKeepsIt() {
        LuckyCameraPrefs.put(app, "sp_select_star_name", "Scorpio");
        SelectStarActivity select = open(SelectStarActivity.class,
                new Intent(app, SelectStarActivity.class).putExtra("not_check", true)).get();
        assertFalse(select.isFinishing());
        RecyclerView signs = select.findViewById(R.id.rv_star);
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
        awaitText(serverText("aries", "year", "jp"), luckText(luck, 4));
        SmartTabLayout tabs = luck.findViewById(R.id.tablayout);
        assertEquals(View.GONE, tabs.getTabAt(1).getVisibility());

        // An entry without a language or type is passed over.
        GetStarLuckInfoResponseBody.DataBean odd = new GetStarLuckInfoResponseBody.DataBean();
        odd.setHoroscope("odd");
        luck.setStarLuckInfo(Collections.singletonList(odd));
        odd.setLang("jp");
        luck.setStarLuckInfo(Collections.singletonList(odd));
        assertEquals(serverText("aries", "today", "jp"), luckText(luck, 0).getText().toString());
    }

    @Test
    public void textsAreCachedPerSignAndStayWhenTheServiceFails() throws Exception {
        awaitText(serverText("leo", "year", "en"), luckText(luckOf("Leo"), 4));   // kept under Leo
        assertTrue(LuckyCameraPrefs.get(app, "Leo", "sp_star_luck_name", "").contains(serverText("leo", "month", "en")));

        serviceAt("http://127.0.0.1:1/");
        StarLuckActivity luck = luckOf("Leo");
        awaitText(serverText("leo", "month", "en"), luckText(luck, 3));
        for (int i = 0; i < 25; i++) {   // the failed request's turn
            Thread.sleep(20);
            idle();
        }
        assertEquals(serverText("leo", "month", "en"), luckText(luck, 3).getText().toString());
        luck = luckOf("Gemini");   // no texts of its own yet
        assertEquals(luck.getString(R.string.star_loading), luckText(luck, 3).getText().toString());
    }

    @Test
    public void todaysMatchTrioIsKeptPerSignForTheDay() throws Exception {
        long yesterday = System.currentTimeMillis() - 24 * 3600 * 1000L;
        LuckyCameraPrefs.put(app, "Cancer", "sp_star_match_name", "Aries-Taurus-Gemini");
        LuckyCameraPrefs.put(app, "Cancer", "SP_STAR_MATCH_TIME_NAME", yesterday);
        View today = page(luckOf("Cancer"), 0);
        String trio = LuckyCameraPrefs.get(app, "Cancer", "sp_star_match_name", "");
        assertNotEquals(yesterday, (long) LuckyCameraPrefs.get(app, "Cancer", "SP_STAR_MATCH_TIME_NAME", 0L));
        assertEquals(3, trio.split("-").length);
        String[] shown = {text(today, R.id.tv_today_match_love_name), text(today, R.id.tv_today_match_friendship_name),
                text(today, R.id.tv_today_match_career_name)};

        today = page(luckOf("Cancer"), 0);   // the same day: the same trio
        assertEquals(trio, LuckyCameraPrefs.get(app, "Cancer", "sp_star_match_name", ""));
        assertEquals(shown[0], text(today, R.id.tv_today_match_love_name));
        assertEquals(shown[1], text(today, R.id.tv_today_match_friendship_name));
        assertEquals(shown[2], text(today, R.id.tv_today_match_career_name));
        assertEquals(trio.split("-")[0].toLowerCase(Locale.US), shown[0].toLowerCase(Locale.US));

        LuckyCameraPrefs.put(app, "Libra", "sp_star_match_name", "Aries-Taurus-Gemini");
        LuckyCameraPrefs.put(app, "Libra", "SP_STAR_MATCH_TIME_NAME", System.currentTimeMillis());
        today = page(luckOf("Libra"), 0);   // another sign keeps its own
        assertEquals("Aries", text(today, R.id.tv_today_match_love_name));
        assertEquals("Taurus", text(today, R.id.tv_today_match_friendship_name));
        assertEquals("Gemini", text(today, R.id.tv_today_match_career_name));
    }

    @Test
    public void readMoreBeyondTodayNeedsVip() throws Exception {
        StarLuckActivity luck = luckOf("Pisces");
        awaitText(serverText("pisces", "year", "en"), luckText(luck, 4));
        idle();
        readMore(luck, 0);
        assertEquals(Integer.MAX_VALUE, luckText(luck, 0).getMaxLines());
        readMore(luck, 1);
        assertEquals(3, luckText(luck, 1).getMaxLines());
        started(VipActivity.class);

        becomeVip();
        readMore(luck, 1);
        assertEquals(Integer.MAX_VALUE, luckText(luck, 1).getMaxLines());
    }

    private static void readMore(StarLuckActivity luck, int period) {
        View more = page(luck, period).findViewById(R.id.cl_read_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        idle();
    }
}
