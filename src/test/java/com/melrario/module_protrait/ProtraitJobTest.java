package com.melrario.module_protrait;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.component.entity.FunctionType;
import com.ab.component.ui.main.MainActivity;
import com.ab.view.activity.VipActivity;
import com.android.billingclient.api.BillingClient;
import com.melrario.module_protrait.ui.photo.ProtraitPhotoActivity;
import com.melrario.module_protrait.ui.result.ProtraitResultActivity;
import com.melrario.module_protrait.ui.scan.ProtraitScanActivity;
import com.melrario.module_protrait.ui.select_photo.ProtraitSelectPhotoActivity;

import app.core.PathConfig;
import apptest.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import stubs.server.FaceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J16 from the home screen: the portrait card, a gallery photo, the three scan steps, the VIP page
 * for a non-VIP user (bought there, which opens the result), then the result's score, stars, halo,
 * icons, snapshot and rating prompt.
 */
public class ProtraitJobTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void pathOfThisTest() {
        portraitPath();
    }

    @Test
    public void neutralGalleryFaceScoresSeventyToEightyFourThroughTheVipPage() throws Exception {
        tapHomeCard(open(MainActivity.class, new Intent(app, MainActivity.class)).get(), FunctionType.Protrait);
        ProtraitPhotoActivity photo = open(ProtraitPhotoActivity.class, started(ProtraitPhotoActivity.class)).get();

        // A gallery answers the album's pick.
        pickFromGallery(photo, picture(FaceServer.facePicture(320, 470, FaceServer.faceColor("Female", "ASIAN", "neutral")),
                "Pictures/photo.jpg"));

        // The picture's middle (the face) is moved into the face frame, and confirmed.
        ProtraitSelectPhotoActivity select = open(ProtraitSelectPhotoActivity.class, started(ProtraitSelectPhotoActivity.class)).get();
        View shown = select.findViewById(R.id.iv_edit_picture);
        int width = select.findViewById(R.id.aging_main_bg).getWidth();
        float x = shown.getWidth() / 2f;
        float to = width * 0.1f + width * 0.7f * 1.278f / 2;
        long now = SystemClock.uptimeMillis();
        shown.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, shown.getHeight() / 2f, 0));
        shown.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, to, 0));
        shown.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, to, 0));
        idle();
        select.findViewById(R.id.iv_edit_confirm).performClick();

        ProtraitScanActivity scan = openScan(started(ProtraitScanActivity.class));
        Intent vipPage = started(VipActivity.class);
        for (int step : new int[]{R.id.tv_step_one, R.id.tv_step_two, R.id.tv_step_three}) {
            assertEquals(View.VISIBLE, scan.findViewById(step).getVisibility());
        }
        BillingClient.payNextPurchaseForTest();
        VipActivity vip = open(VipActivity.class, vipPage).get();
        vip.findViewById(R.id.cl_carry_on).performClick();
        idle();
        ShadowDialog.getLatestDialog().dismiss();   // the purchase's success note
        idle();

        ProtraitResultActivity result = open(ProtraitResultActivity.class, started(ProtraitResultActivity.class)).get();
        int score = Integer.parseInt(((TextView) result.findViewById(R.id.result_text)).getText().toString());
        assertTrue("score " + score, score >= 70 && score <= 84);
        assertEquals(4, litStars(result));
        assertShows(result, R.drawable.protrait_im_halo_p, R.drawable.protrait_ic_calm, R.drawable.protrait_ic_calmheart);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Protrait/Base/scap.png").length() > 0);
        Dialog rating = ShadowDialog.getLatestDialog();   // NewRatingDialog's
        assertTrue(rating.isShowing() && rating.findViewById(R.id.btn_rate_new) != null);
        rating.dismiss();
    }

    // ---- helpers shared with ProtraitRulesTest ----

    /** PathConfig was loaded with the first test's external folder: the scan reads this test's. */
    static void portraitPath() {
        PathConfig.PROTRAIT_PATH = Environment.getExternalStorageDirectory() + "/Protrait/Base/base.jpg";
    }

    /**
     * Opens the scan. Its scan line's two animations start each other without end, and Robolectric
     * runs them whether the screen shows or not, each frame moving the clock on, so that the looper
     * would never idle: the scan opens with the frames held, and the sweep is stopped as the
     * screen's own stopScanAnimation does.
     */
    static ProtraitScanActivity openScan(Intent intent) {
        ShadowChoreographer.setPaused(true);
        ProtraitScanActivity scan = open(ProtraitScanActivity.class, intent).get();
        scan.stopScanAnimation();
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));   // the held frame
        return scan;
    }

    /**
     * The next intent that starts the activity, waiting a bounded time for the stand-ins' answers
     * while the clock moves on (the scan waits 500 ms between steps).
     */
    static Intent started(Class<? extends Activity> type) throws InterruptedException {
        return awaitStarted(type, 10, Duration.ofMillis(50));
    }

    static int litStars(Activity result) {
        return litStars(result.getWindow().getDecorView(), R.drawable.protrait_star);
    }

    /** The result shows the halo behind the stars and the two icons. */
    static void assertShows(Activity result, int halo, int close, int share) {
        assertEquals(result.getDrawable(halo).getConstantState(), result.findViewById(R.id.img_star).getBackground().getConstantState());
        assertEquals(result.getDrawable(close).getConstantState(), ((ImageView) result.findViewById(R.id.img_close)).getDrawable().getConstantState());
        assertEquals(result.getDrawable(share).getConstantState(), ((ImageView) result.findViewById(R.id.img_share)).getDrawable().getConstantState());
    }
}
