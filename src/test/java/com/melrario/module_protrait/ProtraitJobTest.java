package com.melrario.module_protrait;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ab.component.entity.FunctionType;
import com.ab.component.entity.HotFeatureItem;
import com.ab.component.ui.main.MainActivity;
import com.ab.component.ui.main.adapter.HotFeatureAdapter;
import com.ab.view.activity.VipActivity;
import com.android.billingclient.api.BillingClient;
import com.melrario.module_protrait.ui.photo.ProtraitPhotoActivity;
import com.melrario.module_protrait.ui.result.ProtraitResultActivity;
import com.melrario.module_protrait.ui.scan.ProtraitScanActivity;
import com.melrario.module_protrait.ui.select_photo.ProtraitSelectPhotoActivity;

import app.core.PathConfig;
import apptest.AppTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void pathOfThisTest() {
        portraitPath();
    }

    @After
    public void closeScreens() {
        close(opened);
    }

    @Test
    public void neutralGalleryFaceScoresSeventyToEightyFourThroughTheVipPage() throws Exception {
        MainActivity home = open(opened, MainActivity.class, new Intent(app, MainActivity.class));
        RecyclerView hot = home.findViewById(R.id.rv_hot);
        List<HotFeatureItem> cards = ((HotFeatureAdapter) hot.getAdapter()).getData();
        int card = 0;
        while (cards.get(card).getFunctionType() != FunctionType.Protrait) {
            card++;
        }
        hot.scrollToPosition(card);
        idle();
        hot.findViewHolderForAdapterPosition(card).itemView.performClick();
        ProtraitPhotoActivity photo = open(opened, ProtraitPhotoActivity.class, started(ProtraitPhotoActivity.class));

        // A gallery answers the album's pick.
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.Pick";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
        photo.findViewById(R.id.iv_album).performClick();
        ShadowActivity.IntentForResult pick;
        do {
            pick = shadowOf(photo).getNextStartedActivityForResult();
        } while (pick.requestCode != 2);
        File picture = new File(Environment.getExternalStorageDirectory(), "Pictures/photo.jpg");
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), FaceServer.facePicture(320, 470, FaceServer.faceColor("Female", "ASIAN", "neutral")));
        shadowOf(photo).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The picture's middle (the face) is moved into the face frame, and confirmed.
        ProtraitSelectPhotoActivity select = open(opened, ProtraitSelectPhotoActivity.class, started(ProtraitSelectPhotoActivity.class));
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

        ProtraitScanActivity scan = openScan(opened, started(ProtraitScanActivity.class));
        Intent vipPage = started(VipActivity.class);
        for (int step : new int[]{R.id.tv_step_one, R.id.tv_step_two, R.id.tv_step_three}) {
            assertEquals(View.VISIBLE, scan.findViewById(step).getVisibility());
        }
        BillingClient.payNextPurchaseForTest();
        VipActivity vip = open(opened, VipActivity.class, vipPage);
        vip.findViewById(R.id.cl_carry_on).performClick();
        idle();
        ShadowDialog.getLatestDialog().dismiss();   // the purchase's success note
        idle();

        ProtraitResultActivity result = open(opened, ProtraitResultActivity.class, started(ProtraitResultActivity.class));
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

    static <T extends Activity> T open(List<ActivityController<?>> opened, Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    /** Closes the screens newest first. */
    static void close(List<ActivityController<?>> opened) {
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).get().isDestroyed()) {
                opened.get(i).pause().stop().destroy();
            }
        }
        idle();
    }

    /**
     * Opens the scan. Its scan line's two animations start each other without end, and Robolectric
     * runs them whether the screen shows or not, each frame moving the clock on, so that the looper
     * would never idle: the scan opens with the frames held, and the sweep is stopped as the
     * screen's own stopScanAnimation does.
     */
    static ProtraitScanActivity openScan(List<ActivityController<?>> opened, Intent intent) {
        ShadowChoreographer.setPaused(true);
        ProtraitScanActivity scan = open(opened, ProtraitScanActivity.class, intent);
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
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 300; i++) {
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                    return intent;
                }
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        throw new AssertionError("not started: " + type);
    }

    static int litStars(Activity result) {
        Object lit = result.getDrawable(R.drawable.protrait_star).getConstantState();
        int n = 0;
        for (int id : new int[]{R.id.img_hand_type_star1, R.id.img_hand_type_star2, R.id.img_hand_type_star3,
                R.id.img_hand_type_star4, R.id.img_hand_type_star5}) {
            n += ((ImageView) result.findViewById(id)).getDrawable().getConstantState() == lit ? 1 : 0;
        }
        return n;
    }

    /** The result shows the halo behind the stars and the two icons. */
    static void assertShows(Activity result, int halo, int close, int share) {
        assertEquals(result.getDrawable(halo).getConstantState(), result.findViewById(R.id.img_star).getBackground().getConstantState());
        assertEquals(result.getDrawable(close).getConstantState(), ((ImageView) result.findViewById(R.id.img_close)).getDrawable().getConstantState());
        assertEquals(result.getDrawable(share).getConstantState(), ((ImageView) result.findViewById(R.id.img_share)).getDrawable().getConstantState());
    }
}
