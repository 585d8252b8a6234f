/*
 * Walks the horoscope screens from the home card under Robolectric, opening each started intent
 * with the StarScreens helpers. Expected values come from the data behind each screen: serverText
 * for luck pages, the zodiacInfos asset for the profile and the zodiacMatch asset list for match
 * scores. The chosen sign is stored in LuckyCameraPrefs under sp_select_star_name, where the
 * picker writes it and the luck page reads it. For a non-VIP user, confirming a match goes through
 * VipActivity with a purchase queued by BillingClient.payNextPurchaseForTest, and that screen's
 * result code is passed back to the match screen.
 */
package com.melrario.module_star;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.ab.view.activity.VipActivity;
import com.android.billingclient.api.BillingClient;
import com.app.utils.AssetReader;
import com.app.utils.LuckyCameraPrefs;
import com.google.gson.Gson;
import com.melrario.module_star.data.bean.StarInfoBean;
import com.melrario.module_star.data.bean.StarMatchListBean;
import com.melrario.module_star.data.bean.StarMatchResultBean;
import com.melrario.module_star.view.activity.SelectStarActivity;
import com.melrario.module_star.view.activity.StarInfoActivity;
import com.melrario.module_star.view.activity.StarLuckActivity;
import com.melrario.module_star.view.activity.StarMatchResultActivity;
import com.melrario.module_star.view.activity.StarMatchSelectActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J17 from the home screen: pick a sign and read its luck for each period from the star service,
 * open its profile, and match two signs as a VIP user, or through the VIP page as a non-VIP one.
 */
public class HoroscopeJobTest extends StarScreens {
    /**
     * Indexes line up with luck pages, so page i shows the text for PERIODS[i].
     */
    private static final String[] PERIODS = {"today", "tomorrow", "week", "month", "year"};

    @Test
    public void pickedSignOpensItsLuckPageWithTheServersTextForEachPeriod() throws Exception {
        ActivityController<SelectStarActivity> select = open(SelectStarActivity.class, fromHomeCard());
        RecyclerView signs = select.get().findViewById(R.id.rv_star);
        signs.findViewHolderForAdapterPosition(4).itemView.performClick();   // Leo
        idle();
        select.get().findViewById(R.id.btn_confirm).performClick();
        idle();
        // Confirm stores the sign's name before the luck page opens.
        assertEquals("Leo", LuckyCameraPrefs.get(select.get(), "sp_select_star_name", ""));

        StarLuckActivity luck = open(StarLuckActivity.class, started(StarLuckActivity.class)).get();
        for (int page = 0; page < PERIODS.length; page++) {
            // Each page is filled when its server reply arrives, so each one is awaited in turn.
            awaitText(serverText("leo", PERIODS[page], "en"), luckText(luck, page));
        }
    }

    @Test
    public void profileShowsTheSignsFieldsFromItsAsset() {
        LuckyCameraPrefs.put(RuntimeEnvironment.getApplication(), "sp_select_star_name", "Virgo");
        ActivityController<SelectStarActivity> select = open(SelectStarActivity.class, fromHomeCard());
        assertTrue(select.get().isFinishing());   // a saved sign skips the picker
        StarLuckActivity luck = open(StarLuckActivity.class, started(StarLuckActivity.class)).get();
        luck.findViewById(R.id.star_logo).performClick();
        StarInfoActivity info = open(StarInfoActivity.class, started(StarInfoActivity.class)).get();

        // Parsed from the same asset file the screen reads, so the expected values follow the
        // asset.
        StarInfoBean virgo = new Gson().fromJson(AssetReader.readAssets2String(info, "zodiacInfos/Virgo.json"), StarInfoBean.class);
        // rows and values pair by index, and each row view holds its own tv_content.
        int[] rows = {R.id.info_symbol, R.id.info_element, R.id.info_house, R.id.info_ruler, R.id.info_quality,
                R.id.info_number, R.id.info_metal, R.id.info_color, R.id.keywords};
        String[] values = {virgo.getSymbol(), virgo.getElement(), virgo.getNaturalHouse(), virgo.getRuler(),
                virgo.getQuality(), virgo.getNumber(), virgo.getMetal(), virgo.getColors(), virgo.getKeyWords()};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(values[i], text(info.findViewById(rows[i]), R.id.tv_content));
        }
        // The three sections reuse one layout with a tv_desc, so each is looked up inside its own
        // include.
        assertEquals(virgo.getMeanings(), text(info.findViewById(R.id.inculde_star_info_meanings), R.id.tv_desc));
        assertEquals(virgo.getLove(), text(info.findViewById(R.id.inculde_star_info_love), R.id.tv_desc));
        assertEquals(virgo.getCareer(), text(info.findViewById(R.id.inculde_star_info_career), R.id.tv_desc));
    }

    @Test
    public void vipUserMatchesTwoSignsAndSeesTheScores() {
        // Made VIP first, so confirming goes straight to the result.
        becomeVip();
        StarMatchSelectActivity match = openMatchWithPiscesPicked();
        match.findViewById(R.id.btn_confirm).performClick();
        idle();
        assertScores(open(StarMatchResultActivity.class, started(StarMatchResultActivity.class)).get());
    }

    @Test
    public void nonVipUserGetsTheVipPageAndAfterBuyingSeesTheMatch() {
        StarMatchSelectActivity match = openMatchWithPiscesPicked();
        match.findViewById(R.id.btn_confirm).performClick();
        idle();
        // Confirming as a non-VIP starts VipActivity for a result, and the intent is kept to open
        // it and answer it.
        ShadowActivity.IntentForResult vipPage = shadowOf(match).getNextStartedActivityForResult();
        assertEquals(VipActivity.class.getName(), vipPage.intent.getComponent().getClassName());

        // Queued before the VIP page opens, so that page's purchase succeeds.
        BillingClient.payNextPurchaseForTest();
        ActivityController<VipActivity> vip = open(VipActivity.class, vipPage.intent);
        // The carry-on control sits in the app module's layout, hence that module's resource id.
        vip.get().findViewById(com.facial.cartoon.ai.palmistry.camera.R.id.cl_carry_on).performClick();
        idle();
        // Delivers the VIP page's result code to the match screen with no data, as a return from
        // that page would.
        shadowOf(match).receiveResult(vipPage.intent, shadowOf(vip.get()).getResultCode(), null);
        idle();
        assertScores(open(StarMatchResultActivity.class, started(StarMatchResultActivity.class)).get());
    }

    /** Leo's luck page, its match button, then Pisces from the grid as the second sign. */
    private StarMatchSelectActivity openMatchWithPiscesPicked() {
        // Leo becomes the first sign, and the luck page opens directly with the home-card intent.
        LuckyCameraPrefs.put(RuntimeEnvironment.getApplication(), "sp_select_star_name", "Leo");
        StarLuckActivity luck = open(StarLuckActivity.class, fromHomeCard()).get();
        luck.findViewById(R.id.img_match).performClick();
        StarMatchSelectActivity match = open(StarMatchSelectActivity.class, started(StarMatchSelectActivity.class)).get();
        RecyclerView signs = match.findViewById(R.id.rv_star);
        // Position 11 must be laid out before its view holder can be found, so the grid scrolls
        // and idles first.
        signs.scrollToPosition(11);
        idle();
        signs.findViewHolderForAdapterPosition(11).itemView.performClick();
        idle();
        return match;
    }

    private void assertScores(StarMatchResultActivity result) {
        StarMatchResultBean expected = null;
        // The pair may be listed with either sign first, so both names are checked. If neither
        // matches, expected stays null and the next line throws.
        for (StarMatchResultBean pair : new Gson().fromJson(AssetReader.readAssets2String(result,
                "zodiacMatch/StarMatchList.json"), StarMatchListBean.class).getData()) {
            if (pair.getName().equals("Leo-Pisces") || pair.getName().equals("Pisces-Leo")) {
                expected = pair;
            }
        }
        // Overall and value scores appear as text with a percent sign, while love appears as the
        // progress bar's value.
        assertEquals(expected.getOverallScore() + "%", text(result, R.id.tv_precent_overview));
        assertEquals(expected.getLoveScore(), ((ProgressBar) result.findViewById(R.id.progress_love)).getProgress());
        assertEquals(expected.getValueScore() + "%", text(result, R.id.tv_precent_value));
        assertEquals(expected.getOverallAnalysis(), text(result, R.id.tv_overview_content));
        assertEquals(expected.getLoveAnalysis(), text(result, R.id.tv_love_content));
        assertEquals(expected.getValueAnalysis(), text(result, R.id.tv_value_content));
    }
}
