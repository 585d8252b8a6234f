package com.melrario.module_star;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import apptest.AppTest;

import com.ab.component.ui.main.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrario.module_star.view.activity.SelectStarActivity;
import com.melrario.module_star.view.activity.StarLuckActivity;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import stubs.server.StarServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * What the horoscope tests share: the way from the home screen, the screens the app starts, and
 * the star stand-in's texts.
 */
abstract class StarScreens extends AppTest {
    /** The home screen's horoscope card: the intent of the screen it opens. */
    Intent fromHomeCard() {
        ActivityController<MainActivity> home = open(MainActivity.class, null);
        RecyclerView cards = home.get().findViewById(com.facial.cartoon.ai.palmistry.camera.R.id.rv_hot);
        cards.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        return started(SelectStarActivity.class);
    }

    /** The next started screen of that type (others started before it are passed over). */
    static Intent started(Class<?> type) {
        Intent intent = nextStarted(type);
        assertNotNull(type.getSimpleName() + " not started", intent);
        return intent;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static View page(StarLuckActivity luck, int period) {
        ViewPager pager = luck.findViewById(R.id.viewpager);
        return ((FragmentStatePagerItemAdapter) pager.getAdapter()).getPage(period).requireView();
    }

    static TextView luckText(StarLuckActivity luck, int period) {
        return page(luck, period).findViewById(R.id.inculde_star_info).findViewById(R.id.tv_desc);
    }

    /** Waits (bounded) for the stand-in's reply to show the text. */
    static void awaitText(String expected, TextView view) throws InterruptedException {
        for (int i = 0; i < 1500 && !expected.contentEquals(view.getText()); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(expected, view.getText().toString());
    }

    /** The star stand-in's text of a sign (lower case), period and language. */
    static String serverText(String sign, String period, String lang) {
        JsonObject data = JsonParser.parseReader(new InputStreamReader(
                StarServer.class.getResourceAsStream("star_server.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        return data.getAsJsonObject("sunsigns").getAsJsonObject(sign).getAsJsonObject(period).get(lang).getAsString();
    }
}
