/*
 * Drives the home activity under Robolectric and checks, tap by tap, what each entry stores and
 * which screen it starts. openHome builds MainActivity, runs pending main-looper work and keeps
 * the data binding found from the scroll view. Tests then click views, take the next started
 * intent from the application's shadow with started(), and compare its component and the
 * LuckyCameraPrefs values the tap wrote. The controller and the default locale captured at
 * construction are shared with leaveHome, which restores the locale and tears the activity down
 * after every test, passed or failed.
 */
package com.ab.component.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.core.RemoteConfig;

import apptest.AppTest;

import com.ab.component.databinding.FragmentHotFeaturesBinding;
import com.ab.component.databinding.MainActivityMainBinding;
import com.ab.view.activity.RateVipActivity;
import com.ab.view.activity.VipActivity;
import com.ab.view.activity.VipSubsActivity;
import com.app.utils.LuckyCameraPrefs;
import com.app.utils.VipPrefs;
import com.facial.cartoon.ai.palmistry.camera.R;
import com.melrario.module_aging.AgingMainActivity;
import com.melrario.module_animal.AnimalMainActivity;
import com.melrario.module_baby.BabyMainActivity;
import com.melrario.module_cartoon.view.activity.CartoonMainActivity;
import com.melrario.module_gender.GenderMainActivity;
import com.melrario.module_hand.view.activity.HandMainActivity;
import com.melrario.module_protrait.ui.photo.ProtraitPhotoActivity;
import com.melrario.module_quizs.ui.list.QuizsQuestionListActivity;
import com.melrario.module_star.view.activity.SelectStarActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J2: the home screen. Each entry stores its choice in the one preferences store and opens the
 * screen its route path names; the VIP icon opens the page the code picks and hides once VIP.
 */
public class HomeTest extends AppTest {
    /**
     * Stays null when a test never calls openHome, which is why leaveHome checks it before tearing
     * down.
     */
    private ActivityController<MainActivity> home;
    private MainActivityMainBinding binding;
    /**
     * Captured when JUnit builds this instance for a test, so leaveHome can undo the banner test's
     * process-wide Locale.setDefault before the next test runs.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void leaveHome() {
        Locale.setDefault(locale);
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    /**
     * setup() takes the activity through create, start, resume and visible; idle() then runs the
     * posted work that fills the adapters, banner and tab fragments before the binding is read.
     */
    private void openHome() {
        home = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        binding = DataBindingUtil.findBinding(home.get().findViewById(R.id.scroll_view));
    }

    /**
     * Returns null when nothing was started, so a tap that opens nothing fails at getComponent in
     * assertOpens.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertOpens(Class<? extends Activity> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * Reads 0 when the key was never written, so a card that stores no module fails its
     * comparison.
     */
    private int module() {
        return LuckyCameraPrefs.get(home.get(), "KEY_CURRENT_MODULE", 0);
    }

    /**
     * Scrolls first because RecyclerView binds holders only for laid-out positions, and
     * findViewHolderForAdapterPosition gives null for one off screen; the idle after the scroll
     * runs that layout, the one after the click runs the posted click handling.
     */
    private static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void eachFeatureCardStoresItsModuleAndOpensItsScreen() {
        openHome();
        // Paired with modules by index: card i must open screens[i] and store modules[i], e.g.
        // card 0 opens AgingMainActivity and stores 101.
        Class<?>[] screens = {AgingMainActivity.class, CartoonMainActivity.class, SelectStarActivity.class,
                AnimalMainActivity.class, GenderMainActivity.class, HandMainActivity.class,
                ProtraitPhotoActivity.class, QuizsQuestionListActivity.class, BabyMainActivity.class};
        int[] modules = {101, 109, 110, 108, 102, 111, 113, 115, 103};
        // Ties the tables to the adapter, so a card added or removed breaks the test until both
        // arrays follow it.
        assertEquals(screens.length, binding.rvHot.getAdapter().getItemCount());
        for (int i = 0; i < screens.length; i++) {
            tap(binding.rvHot, i);
            assertOpens(screens[i].asSubclass(Activity.class), started());
            assertEquals(modules[i], module());
        }
        // The first screen a card opens starts.
        ActivityController<AgingMainActivity> aging = Robolectric.buildActivity(AgingMainActivity.class).setup();
        idle();
        // Built with no intent extras, the aging screen must still stay open rather than finish
        // itself during setup.
        assertFalse(aging.get().isFinishing());
        aging.pause().stop().destroy();
    }

    @Test
    public void japaneseBannersShowWithAJapaneseLocaleAndATapOpensItsFeature() {
        // Set before openHome because the banner's pages are chosen while home is created.
        Locale.setDefault(Locale.JAPAN);
        openHome();
        View page = currentBannerPage();
        // getDrawable returns a new Drawable on each call, so the check compares constant states,
        // which the same resource shares.
        assertSame(home.get().getDrawable(R.drawable.banner_anim_jp).getConstantState(),
                page.findViewById(R.id.imageView).getBackground().getConstantState());
        page.performClick();
        idle();
        assertOpens(AnimalMainActivity.class, started());
        assertEquals(108, module());
    }

    /**
     * The banner's first child is its ViewPager; the page on screen is the child whose left edge
     * equals the pager's scroll offset, e.g. left 1080 with scrollX 1080 gives 0; any other offset
     * means the page lies off to a side.
     */
    private View currentBannerPage() {
        ViewPager pager = (ViewPager) binding.banner.getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() - pager.getScrollX() == 0) {
                return child;
            }
        }
        throw new AssertionError("no banner page shows");
    }

    /**
     * Selecting the tab and idling lets the pager create that tab's fragment, which
     * FragmentPagerAdapter tags "android:switcher:<pager id>:<position>"; the tiles list is read
     * from the binding on that fragment's view.
     */
    private RecyclerView effectTiles(int tab) {
        binding.tlHotFeatures.getTabAt(tab).select();
        idle();
        Fragment page = home.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + binding.vpTabList.getId() + ":" + tab);
        FragmentHotFeaturesBinding tiles = DataBindingUtil.findBinding(page.requireView());
        return tiles.recyclerView;
    }

    @Test
    public void effectTilesStoreTheirEffectThenOpenTheirFeature() {
        openHome();
        // Tile 1 of the first tab stores aging level 2 and then opens the aging screen, with
        // module 101 as the aging card stores.
        tap(effectTiles(0), 1);
        assertEquals(Integer.valueOf(2), LuckyCameraPrefs.get(home.get(), "KEY_AGING_LEVEL", 0));
        assertOpens(AgingMainActivity.class, started());
        assertEquals(101, module());

        tap(effectTiles(1), 1);
        assertEquals("popart", LuckyCameraPrefs.get(home.get(), "KEY_CARTOON_EFFECT", ""));
        Intent cartoon = started();
        assertOpens(CartoonMainActivity.class, cartoon);
        // The same cartoon screen serves two tabs; IS_FILTER false here and true after the third
        // tab's tile tells them apart.
        assertFalse(cartoon.getBooleanExtra("IS_FILTER", false));

        tap(effectTiles(2), 3);
        assertEquals(home.get().getString(R.string.cartoon_filter_cyano_name),
                LuckyCameraPrefs.get(home.get(), "KEY_BEAUTY_EFFECT", ""));
        Intent beauty = started();
        assertOpens(CartoonMainActivity.class, beauty);
        assertTrue(beauty.getBooleanExtra("IS_FILTER", false));
        // 109 is the cartoon card's module code, so the filter tile stores the cartoon module, not
        // a code of its own.
        assertEquals(109, module());
    }

    /** Opens the page the intent names and leaves it with back, as the user would. */
    private static void visit(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component name, so any page the icon picks can be
        // opened without a per-class branch.
        ActivityController<? extends Activity> page = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        idle();
        // Back is pressed before teardown so the page runs its own back handling and leaves
        // nothing pending for home's next click.
        page.get().onBackPressed();
        page.pause().stop().destroy();
        idle();
    }

    @Test
    public void vipIconOpensThePageTheConfigPicksAndHidesOnceVip() throws Exception {
        openHome();
        // Before any config change the icon shows and opens the plain VipActivity.
        assertEquals(View.VISIBLE, binding.rightImage.getVisibility());
        binding.rightImage.performClick();
        idle();
        Intent plain = started();
        assertOpens(VipActivity.class, plain);
        visit(plain);

        RemoteConfig.getInstance().put("KEY_OPEN_SUBS_REMOTE_VIP", true);
        binding.rightImage.performClick();
        idle();
        Intent subs = started();
        assertOpens(VipSubsActivity.class, subs);
        visit(subs);

        // KEY_OPEN_SUBS_REMOTE_VIP is still true here, so opening RateVipActivity shows the rate
        // flag wins over the subscription flag.
        VipPrefs.put(home.get(), "KEY_OPEN_RATE_VIP_FUNCTION", true);
        binding.rightImage.performClick();
        idle();
        Intent rate = started();
        assertOpens(RateVipActivity.class, rate);
        visit(rate);

        // A purchase on the VIP page the icon opened hides the icon at once.
        VipPrefs.put(home.get(), "KEY_OPEN_RATE_VIP_FUNCTION", false);
        // Both flags off sends the icon back to VipActivity, the page the purchase below is made
        // on.
        RemoteConfig.getInstance().put("KEY_OPEN_SUBS_REMOTE_VIP", false);
        binding.rightImage.performClick();
        idle();
        buyOnVipPage(started());
        assertEquals(View.GONE, binding.rightImage.getVisibility());
        // Each return to home checks the VIP state again.
        home.pause().resume();
        // Resuming home runs its VIP check again, and the icon stays GONE.
        assertEquals(View.GONE, binding.rightImage.getVisibility());
    }
}
