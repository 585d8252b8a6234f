/*
 * Drives the palm-reading screens under Robolectric. Gallery palms drawn by picture() go from the
 * home card through the scan steps to the report, and a palmless picture goes to the retake
 * dialog. Reports are stored straight into the hand_info prefs by storeReport and reopened through
 * the /hand/Check route to test read-more gating, hand types and star scores. The guided camera
 * scan is followed to its lock screen and the VIP page. scanFromHome, check and next chain the
 * screens, and next waits a bounded time for each started intent.
 */
package com.melrario.module_hand;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ab.component.ui.main.MainActivity;
import com.ab.view.activity.VipActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.utils.LuckyCameraPrefs;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melrario.module_hand.view.activity.HandGuideActivity;
import com.melrario.module_hand.view.activity.HandGuideLockActivity;
import com.melrario.module_hand.view.activity.HandMainActivity;
import com.melrario.module_hand.view.activity.HandReportActivity;
import com.melrario.module_hand.view.activity.HandScanActivity;
import com.melrario.module_hand.view.activity.HandStatuCheckActivity;
import com.melrario.module_hand.view.activity.SelectPictureActivity;

import apptest.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J15: a gallery palm photo through the scan steps to the report, the report's VIP details, the
 * stored report reopened by /hand/Check, the guided scan to its lock screen and the VIP page.
 */
public class HandJobTest extends AppTest {
    /**
     * The report's five sections, in the same order as the star counts checked in the score test.
     */
    private static final int[] SECTIONS = {R.id.layout_hand_type, R.id.layout_finger, R.id.layout_life_line,
            R.id.layout_love_line, R.id.layout_wisdom_line};
    /** Finger tips as shares of the picture's height, little to index: a short index finger, and a long one. */
    private static final float[] SHORT_INDEX = {0.2f, 0.14f, 0.16f, 0.22f};
    /**
     * With the picture's 760 px height, SHORT_INDEX puts the index tip at y=167 below the ring tip
     * at y=106, so the index finger is shorter. LONG_INDEX puts the index tip at y=91 above the
     * ring tip at y=152, so it is longer.
     */
    private static final float[] LONG_INDEX = {0.22f, 0.2f, 0.14f, 0.12f};
    /**
     * Context for prefs, strings and started-intent checks.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void galleryPalmGoesThroughTheScanStepsToTheReport() throws Exception {
        // The scan's steps animate, so the report is awaited with the clock moving 300 ms per try.
        HandScanActivity scan = scanFromHome(SHORT_INDEX);
        HandReportActivity report = open(HandReportActivity.class, next(HandReportActivity.class, true)).get();

        // Each step's text turns to this colour once the step is done, so every listed step must
        // be finished by the time the report starts.
        int done = scan.getResources().getColor(R.color.text_loading_end_color);
        for (int step : new int[]{R.id.tv_index_finger_location, R.id.tv_middle_finger_location, R.id.tv_ring_finger_location,
                R.id.tv_little_finger_location, R.id.tv_love_line_location, R.id.tv_wisdom_line_location,
                R.id.tv_life_line_location, R.id.tv_palm_feature_extraction, R.id.tv_color_feature_extraction,
                R.id.tv_palm_length_measurment}) {
            assertEquals(done, ((TextView) scan.findViewById(step)).getCurrentTextColor());
        }
        // The report shows the hand type the palm service's analysis names, and stores it.
        JsonObject stored = new Gson().fromJson(LuckyCameraPrefs.get(app, "hand_info", "hand_info_result", ""), JsonObject.class);
        String tag = stored.getAsJsonObject("shou_xiang").get("tag").getAsString();
        int[] texts = {R.string.hand_metal_hand_result, R.string.hand_wood_hand_result, R.string.hand_water_hand_result,
                R.string.hand_fire_hand_result, R.string.hand_earth_hand_result};
        // The position of the tag's first character in the five-character string picks the
        // expected text. The texts array lists metal, wood, water, fire and earth in the same
        // order.
        assertEquals(report.getString(texts["金木水火土".indexOf(tag.charAt(0))]), content(report, R.id.layout_hand_type));
        for (int section : SECTIONS) {
            assertFalse(content(report, section).isEmpty());
        }
        assertEquals(View.VISIBLE, report.findViewById(R.id.img_real_hand).getVisibility());
        // The finger result follows the hand in the picture: index shorter, then longer than ring.
        assertEquals(report.getString(R.string.hand_index_finger_short_result), content(report, R.id.layout_finger));
        // A second run from home with the long index finger; its report must give the other finger
        // text.
        scanFromHome(LONG_INDEX);
        report = open(HandReportActivity.class, next(HandReportActivity.class, true)).get();
        assertEquals(report.getString(R.string.hand_index_finger_long_result), content(report, R.id.layout_finger));
    }

    @Test
    public void aPalmlessPictureEndsInTheScanErrorWhoseRetakeReopensThePalmScreen() throws Exception {
        // Null tips draw the background alone, so the scan finds no palm.
        scanFromHome(null);
        Dialog error = ShadowDialog.getLatestDialog();
        // The latest dialog can still be the guide shown in scanFromHome. It polls up to 300 times
        // at 20 ms for the error dialog with the retake button.
        for (int i = 0; i < 300 && error.findViewById(R.id.btn_retake) == null; i++) {
            Thread.sleep(20);
            idle();
            error = ShadowDialog.getLatestDialog();
        }
        assertTrue(error.isShowing());
        error.findViewById(R.id.btn_retake).performClick();
        next(HandMainActivity.class, false);
    }

    @Test
    public void readMoreOpensTheVipPageForANonVipUserAndTheWholeTextForAVipUser() throws Exception {
        // An empty scores string stores a report that has only the metal tag.
        storeReport("金形手", "");
        HandReportActivity report = check();
        View handType = report.findViewById(R.id.layout_hand_type);
        // The hand type section's read more is free: it opens its pack in place without the VIP
        // page.
        handType.findViewById(R.id.cl_read_more).performClick();
        assertEquals(View.VISIBLE, handType.findViewById(R.id.cl_pack).getVisibility());
        // Each of the other four sections sends a non-VIP user to the VIP page and stays packed.
        for (int section : new int[]{R.id.layout_finger, R.id.layout_life_line, R.id.layout_love_line, R.id.layout_wisdom_line}) {
            report.findViewById(section).findViewById(R.id.cl_read_more).performClick();
            idle();
            assertEquals(VipActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            assertEquals(View.GONE, report.findViewById(section).findViewById(R.id.cl_pack).getVisibility());
        }

        // On the same open report, read more now starts nothing. It lifts the line limit and hides
        // its own button.
        becomeVip();
        View life = report.findViewById(R.id.layout_life_line);
        life.findViewById(R.id.cl_read_more).performClick();
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(Integer.MAX_VALUE, ((TextView) life.findViewById(R.id.tv_hand_type_content)).getMaxLines());
        assertEquals(View.GONE, life.findViewById(R.id.cl_read_more).getVisibility());
    }

    @Test
    public void checkReopensTheStoredReportWithItsHandTypeAndScoresElseThePalmScreen() throws Exception {
        // With no stored report yet, the check screen falls back to the palm screen.
        ARouter.getInstance().build("/hand/Check").navigation();
        open(HandStatuCheckActivity.class, next(HandStatuCheckActivity.class, false));
        next(HandMainActivity.class, false);

        // The scores text is joined after the tag object, so it must start with a comma.
        storeReport("金形手", ",\"score\":{\"score\":86},\"ping_fen\":{\"fingerScore\":90,\"AL_Score\":72,\"LL_Score\":60,\"WL_Score\":88}");
        HandReportActivity report = check();
        assertEquals(report.getString(R.string.hand_metal_hand_result), content(report, R.id.layout_hand_type));
        assertEquals(View.VISIBLE, report.findViewById(R.id.cl_real_hand).getVisibility());
        // The stored points draw the palm paths into the container.
        assertTrue(((ViewGroup) report.findViewById(R.id.path_container)).getChildCount() > 0);
        // The scores map to sections as score to hand type, fingerScore to finger, LL_Score to
        // life, AL_Score to love and WL_Score to wisdom.
        int[] stars = {5, 5, 3, 4, 5};   // hand 86, finger 90, life 60, love 72, wisdom 88
        for (int i = 0; i < SECTIONS.length; i++) {
            assertEquals(stars[i], litStars(report, SECTIONS[i]));
        }
        // A tag of none of the five hand types reads as wood; missing scores count as 80.
        storeReport("?", "");
        report = check();
        assertEquals(report.getString(R.string.hand_wood_hand_result), content(report, R.id.layout_hand_type));
        for (int section : SECTIONS) {
            // The missing scores count as 80 and show four lit stars.
            assertEquals(4, litStars(report, section));
        }
    }

    @Test
    public void guidedScanEndsOnTheLockScreenWhoseButtonOpensTheVipPage() throws Exception {
        grant();
        ARouter.getInstance().build("/hand/Guide").navigation();
        HandGuideActivity guide = open(HandGuideActivity.class, next(HandGuideActivity.class, false)).get();
        guide.findViewById(R.id.btn_shoot).performClick();
        idle();
        // Robolectric's camera hands takePicture no bytes: the photo is handed on as the camera's
        // callback does with a decoded frame.
        guide.startEditPicture(BitmapFactory.decodeFile(picture(SHORT_INDEX).getPath()));
        idle();
        // The second click on the shoot button sends the edited picture to the scan.
        guide.findViewById(R.id.btn_shoot).performClick();
        // The scan answers in about a second, well before the screen's 8 s timeout: the clock
        // waits for it instead of running on with the scan line's frames.
        ShadowChoreographer.setPaused(true);
        Intent lock = next(HandGuideLockActivity.class, false);
        ShadowChoreographer.setPaused(false);
        // The lock screen is told to read the result from the prefs, where the scan has stored the
        // palm points.
        assertTrue(lock.getBooleanExtra("result_from_sp", false));
        assertFalse(LuckyCameraPrefs.get(app, "hand_info", "hand_info_point", "").isEmpty());

        HandGuideLockActivity screen = open(HandGuideLockActivity.class, lock).get();
        View start = screen.findViewById(R.id.btn_start);
        assertEquals(View.INVISIBLE, start.getVisibility());
        // Moves the clock up to 100 times by 100 ms, 10 s in all, until the start button appears.
        for (int i = 0; i < 100 && start.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Three paths, one for each of the three lines.
        assertEquals(3, ((ViewGroup) screen.findViewById(R.id.path_container)).getChildCount());
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        next(VipActivity.class, false);
        // Starting the VIP page also finishes the lock screen.
        assertTrue(screen.isFinishing());
    }

    /**
     * From the home screen's palm card: the guide's button, the album button, the gallery's answer
     * with the picture, the select screen's confirm; returns the scan screen.
     */
    private HandScanActivity scanFromHome(float[] tips) throws Exception {
        // Granting camera and storage first keeps permission prompts out of the flow.
        grant();
        MainActivity home = open(MainActivity.class, null).get();
        // The cards come from the app module's layout, hence that module's R. The card at adapter
        // position 5 opens the palm screen.
        RecyclerView cards = home.findViewById(com.facial.cartoon.ai.palmistry.camera.R.id.rv_hot);
        cards.findViewHolderForAdapterPosition(5).itemView.performClick();
        HandMainActivity main = open(HandMainActivity.class, next(HandMainActivity.class, false)).get();
        // The palm screen opens with its guide dialog, which must be confirmed before the album
        // button can be used.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();   // the guide
        pickFromGallery(main, picture(tips));
        SelectPictureActivity select = open(SelectPictureActivity.class, next(SelectPictureActivity.class, false)).get();
        select.findViewById(R.id.iv_confirm).performClick();
        return open(HandScanActivity.class, next(HandScanActivity.class, false)).get();
    }

    /** Stores a last report as a scan does: points of a left palm and the analysis with the tag. */
    private void storeReport(String tag, String scores) {
        // The finger x and y pairs are tip then base. For example, the index finger runs from y=80
        // down to y=220. Every line keeps two points: AL, WL and LL.
        LuckyCameraPrefs.put(app, "hand_info", "hand_info_point", "{\"code\":1,\"data\":{\"isLeft\":true,"
                + "\"palm\":{\"x\":[250,60],\"y\":[420,220]},\"fingers\":{\"index\":{\"x\":[90,90],\"y\":[80,220]},"
                + "\"middle\":{\"x\":[140,140],\"y\":[60,220]},\"ring\":{\"x\":[190,190],\"y\":[70,220]},"
                + "\"little\":{\"x\":[235,235],\"y\":[120,220]}},\"lines\":{\"AL\":{\"x\":[240,100],\"y\":[250,260]},"
                + "\"WL\":{\"x\":[70,200],\"y\":[300,320]},\"LL\":{\"x\":[110,80],\"y\":[240,400]}}}}");
        // The scores text goes straight after the shou_xiang object. An empty string gives
        // {"shou_xiang":{"tag":"?"}} for the tag "?".
        LuckyCameraPrefs.put(app, "hand_info", "hand_info_result", "{\"shou_xiang\":{\"tag\":\"" + tag + "\"}" + scores + "}");
    }

    /** Reopens the last report through /hand/Check. */
    private HandReportActivity check() throws InterruptedException {
        // Opens the check screen, which hands on to the report when a stored report exists.
        ARouter.getInstance().build("/hand/Check").navigation();
        open(HandStatuCheckActivity.class, next(HandStatuCheckActivity.class, false));
        HandReportActivity screen = open(HandReportActivity.class, next(HandReportActivity.class, false)).get();
        // Moves the clock a second so that work posted by the report runs before the caller reads
        // its views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    /**
     * The next intent that starts the screen, waiting a bounded time for the stand-in's answers;
     * with animations, the clock moves on while waiting.
     */
    private static Intent next(Class<? extends Activity> type, boolean animations) throws InterruptedException {
        // Waits through 20 tries. Without animations the clock stays still while waiting.
        return awaitStarted(type, 20, Duration.ofMillis(animations ? 300 : 0));
    }

    private void grant() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static String content(Activity report, int section) {
        // Each section reuses one layout, so its text is found by the same id inside that section.
        return ((TextView) report.findViewById(section).findViewById(R.id.tv_hand_type_content)).getText().toString();
    }

    private static int litStars(Activity report, int section) {
        // Counts, with the shared helper, the lit stars drawn with hand_star in the section's star
        // view.
        return litStars(report.findViewById(section).findViewById(R.id.starView), R.drawable.hand_star);
    }

    /**
     * A gallery picture filling the screen: a left palm (thumb on the right) with the given finger
     * tips and three lines on a plain background, inside the select screen's palm frame; or, for
     * null tips, the background alone.
     */
    private static File picture(float[] tips) throws IOException {
        // Worked values: left=72, right=252, palmTop=266, bottom≈471 and finger=45 px wide.
        int w = 360, h = 760;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(40, 60, 120));
        if (tips != null) {
            Paint skin = new Paint();
            skin.setColor(Color.rgb(230, 190, 160));
            float left = w * 0.2f, right = w * 0.7f, palmTop = h * 0.35f, bottom = h * 0.62f, finger = (right - left) / 4;
            canvas.drawRect(left, palmTop, right, bottom, skin);
            for (int i = 0; i < 4; i++) {
                // Each finger is inset 3 px on both sides so the four stay apart. Each reaches 1
                // px into the palm so it joins it.
                canvas.drawRect(left + finger * i + 3, h * tips[i], left + finger * (i + 1) - 3, palmTop + 1, skin);
            }
            // The thumb sticks out to the right of the palm, from x=252 to x≈295, as on a left
            // palm.
            canvas.drawRect(right, h * 0.45f, w * 0.82f, h * 0.52f, skin);
            Paint line = new Paint();
            line.setColor(Color.rgb(150, 100, 80));
            line.setStrokeWidth(3);
            // Three brown lines across the palm, drawn 3 px wide.
            canvas.drawLine(left, h * 0.4f, right, h * 0.41f, line);
            canvas.drawLine(left + 10, h * 0.47f, right - 20, h * 0.48f, line);
            canvas.drawLine(right - 40, h * 0.43f, right - 50, h * 0.6f, line);
        }
        // The same path is used on every call, so each picture overwrites the last one; mkdirs
        // makes its folder the first time.
        File file = new File(Environment.getExternalStorageDirectory(), "Pictures/palm.jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }
}
