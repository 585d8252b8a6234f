package com.ab.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.core.RemoteConfig;

import apptest.AppTest;

import com.ab.component.databinding.MainActivityMainBinding;
import com.ab.component.ui.main.MainActivity;
import com.android.billingclient.api.BillingClient;
import com.app.utils.VipManager2;
import com.app.utils.VipPrefs;
import com.facial.cartoon.ai.palmistry.camera.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J6 and the VIP gate: the VIP pages sell the store's products; a buy that the store does not pay
 * leaves the user as he was, and only a paid purchase (a test's own call to the billing stand-in)
 * makes him VIP, on each page and again at the next start.
 */
public class VipPagesTest extends AppTest {

    /** The config's answer as the splash stores it: rate offer and remote subscription page on or off. */
    static void config(boolean rateOffer, boolean subsPage) {
        VipPrefs.put(RuntimeEnvironment.getApplication(), "KEY_OPEN_RATE_VIP_FUNCTION", rateOffer);
        RemoteConfig.getInstance().put("KEY_OPEN_SUBS_REMOTE_VIP", subsPage);
    }

    /** The activities started since the last call, oldest first. */
    static List<Intent> started() {
        List<Intent> started = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started.add(0, intent);
        }
        return started;
    }

    /** Creates and resumes the one activity the app started since the last call, which must be of the type. */
    static <T extends Activity> ActivityController<T> openStarted(Class<T> type) {
        List<Intent> started = started();
        assertEquals(1, started.size());
        assertEquals(type.getName(), started.get(0).getComponent().getClassName());
        ActivityController<T> page = Robolectric.buildActivity(type, started.get(0)).setup();
        idle();
        return page;
    }

    /** Taps the view and runs what it posts. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Presses OK on the success dialog the page shows. */
    static void confirmSuccess() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Fails when a text in the view shows HTML markup as it is. */
    static void noMarkupShown(View view) {
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            assertFalse(text, text.contains("<"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                noMarkupShown(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** J6: home's VIP icon opens the page the config picks; a cancelled buy changes nothing, a paid one makes VIP. */
    @Test
    public void homeVipIconSellsTheStoresProductsAndOnlyAPaidOneMakesVip() {
        Application app = RuntimeEnvironment.getApplication();
        config(false, false);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        View vipIcon = ((MainActivityMainBinding) DataBindingUtil.findBinding(home.get().findViewById(R.id.scroll_view))).rightImage;
        assertEquals(View.VISIBLE, vipIcon.getVisibility());
        started();
        vipIcon.performClick();
        idle();
        ActivityController<VipActivity> page = openStarted(VipActivity.class);
        assertEquals(2, ((RecyclerView) page.get().findViewById(R.id.list_vip_product)).getAdapter().getItemCount());

        tap(page.get(), R.id.cl_carry_on);
        assertFalse(VipManager2.isVip(app));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(page.get().isFinishing());

        BillingClient.payNextPurchaseForTest();
        tap(page.get(), R.id.cl_carry_on);
        assertTrue(VipManager2.isVip(app));
        confirmSuccess();
        assertTrue(page.get().isFinishing());
        assertEquals(View.GONE, vipIcon.getVisibility());
        page.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    /**
     * The other purchase pages (the subscription page, the first-run guide, and the pages
     * nothing opens) end a buy unpaid; paid, the trial page's own billing
     * path makes VIP. The page without billing only switches its plan.
     */
    @Test
    public void everyPageEndsABuyUnpaidAndThePaidTrialMakesVip() {
        Application app = RuntimeEnvironment.getApplication();
        Object[][] pages = {{VipSubsActivity.class, R.id.cl_carry_on}, {FirstVipActivity.class, R.id.cl_carry_on},
                {BuyUserVipActivity.class, R.id.btn_free_trail}, {DiscountTrialActivity.class, R.id.btn_trial}};
        for (Object[] p : pages) {
            ActivityController<? extends Activity> page = Robolectric.buildActivity((Class<? extends Activity>) p[0]).setup();
            idle();
            noMarkupShown(page.get().getWindow().getDecorView());
            tap(page.get(), (Integer) p[1]);
            assertFalse(p[0].toString(), VipManager2.isVip(app) || page.get().isFinishing());
            if (p[0] == DiscountTrialActivity.class) {
                BillingClient.payNextPurchaseForTest();
                tap(page.get(), (Integer) p[1]);
                assertTrue(VipManager2.isVip(app));
                confirmSuccess();
                assertTrue(page.get().isFinishing());
            }
            page.pause().stop().destroy();
        }
        ActivityController<NewStyleVipActivity> newStyle = Robolectric.buildActivity(NewStyleVipActivity.class).setup();
        tap(newStyle.get(), R.id.second_vip_product);
        assertNull(newStyle.get().findViewById(R.id.first_vip_product).getBackground());
        assertNotNull(newStyle.get().findViewById(R.id.second_vip_product).getBackground());
        newStyle.pause().stop().destroy();
    }

    /** At each start the store's purchases decide: an owned one restores VIP, none takes it away. */
    @Test
    public void startRestoresVipFromTheStoreOnly() {
        Application app = RuntimeEnvironment.getApplication();
        becomeVip();
        VipPrefs.clear(app);
        assertFalse(VipManager2.isVip(app));
        VipManager2.initVip(app);
        idle();
        assertTrue(VipManager2.isVip(app));

        BillingClient.resetForTest();
        VipManager2.initVip(app);
        idle();
        assertFalse(VipManager2.isVip(app));
    }
}
