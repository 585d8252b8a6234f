package com.ab.component;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.RemoteConfig;

import apptest.AppTest;

import com.ab.component.ui.SplashRulesTest;
import com.ab.component.ui.main.MainActivity;
import com.ab.view.activity.VipSubsActivity;
import com.facial.cartoon.ai.palmistry.camera.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * J1: from the launcher, after the splash, the home screen shows with the VIP page that the
 * config server's answer selects for a user who is not VIP (here, in the US: the remote
 * subscription page).
 */
public class StartTest extends AppTest {
    @Test
    public void launcherOpensHomeAndTheVipPageTheConfigSelects() throws Exception {
        List<Intent> started = SplashRulesTest.runSplash().started;
        assertEquals(2, started.size());
        assertEquals(MainActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertEquals(VipSubsActivity.class.getName(), started.get(1).getComponent().getClassName());
        assertEquals("year_low", RemoteConfig.getInstance().getString("KEY_OPEN_SUBS_SUBID_VIP", null));

        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, started.get(0)).setup();
        idle();
        MainActivity main = home.get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.xbanner).getVisibility());
        assertEquals(9, ((RecyclerView) main.findViewById(R.id.rv_hot)).getAdapter().getItemCount());
        assertEquals(3, ((TabLayout) main.findViewById(R.id.tl_hot_features)).getTabCount());
        home.pause().stop().destroy();
    }
}
