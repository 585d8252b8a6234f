package com.melrario.module_star;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apptest.AppTest;

import com.ab.component.ui.main.MainActivity;
import com.melrario.module_star.view.activity.SelectStarActivity;
import com.melrario.module_star.view.activity.StarLuckActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HoroscopeJobTest extends AppTest {
    private final List<ActivityController<?>> open = new ArrayList<>();

    @After
    public void close() {
        for (int i = open.size() - 1; i >= 0; i--) {
            if (!open.get(i).get().isDestroyed()) {
                open.get(i).pause().stop().destroy();
            }
        }
    }

    private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        open.add(controller);
        idle();
        return controller;
    }

    private static Intent started(Class<?> type) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && !type.getName().equals(intent.getComponent().getClassName()));
        if (intent == null) throw new AssertionError("not started: " + type);
        return intent;
    }

    @Test
    public void explore() throws Exception {
        ActivityController<MainActivity> home = open(MainActivity.class, null);
        RecyclerView cards = home.get().findViewById(com.facial.cartoon.ai.palmistry.camera.R.id.rv_hot);
        cards.getChildAt(2).performClick();
        idle();
        ActivityController<SelectStarActivity> select = open(SelectStarActivity.class, started(SelectStarActivity.class));
        RecyclerView signs = select.get().findViewById(R.id.rv_star);
        System.out.println("signs " + signs.getChildCount() + " h=" + signs.getHeight());
        signs.findViewHolderForAdapterPosition(4).itemView.performClick();
        idle();
        select.get().findViewById(R.id.btn_confirm).performClick();
        idle();
        ActivityController<StarLuckActivity> luck = open(StarLuckActivity.class, started(StarLuckActivity.class));
        for (int i = 0; i < 200; i++) { Thread.sleep(20); idle(); }
        dump(luck.get().getWindow().getDecorView(), "");
    }

    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + t);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), ind + "  ");
        }
    }
}
