/*
 * Drives the gender-swap screens under Robolectric, in five tests. One follows a gallery photo
 * from the home card through share. One checks a table of detected gender and ethnicity against
 * the template that is used and the codes that are stored. The others cover the scan's two error
 * dialogs, the result screen's gate for non-VIP users, and the unlock screen's video and upgrade
 * buttons. Faces are pictures that FaceServer builds from a gender, an ethnicity and an
 * expression. Each flow moves on by clicks, idle() and the inherited helpers that open a screen or
 * wait for the next started intent. Answers can come back off the main thread, so the waits mix
 * real sleeps with idling the looper.
 */
package com.melrario.module_gender;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import apptest.AppTest;

import com.ab.component.entity.FunctionType;
import com.ab.component.ui.main.MainActivity;
import com.ab.view.activity.FirstUnlockActivity;
import com.ab.view.activity.VipActivity;
import com.app.utils.BitmapUtils;
import com.app.utils.LuckyCameraPrefs;
import com.melrario.module_gender.model.facepp.GenderFaceppModel;
import com.melrario.module_gender.view.activity.GenderResultActivity;
import com.melrario.module_gender.view.activity.GenderScanningActivity;
import com.melrario.module_gender.view.activity.GenderSelectPictureActivity;
import com.melrario.module_gender.view.activity.GenderUnlockActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.ads.RewardedVideoAd;
import stubs.server.FaceServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10, gender swap: home card, gallery photo, scan, unlock gate or result, save, share. */
public class GenderSwapTest extends AppTest {
    /**
     * The Robolectric application; it serves as the context for the prefs, the assets, the strings
     * and the started-intent checks.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void galleryPhotoFromTheHomeCardToResultSaveAndShare() throws Exception {
        // Home: the gender card.
        tapHomeCard(openOnTop(MainActivity.class, new Intent(app, MainActivity.class)), FunctionType.Gender);
        // The gender screen's album button; a gallery answers with a woman's photo.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The home card starts the gender screen. Granting the camera and storage permissions
        // first lets its album button go ahead without a permission prompt.
        GenderMainActivity main = openOnTop(GenderMainActivity.class, nextStarted(GenderMainActivity.class));
        // The female face should later store gender code 2 and show the woman-to-man badge.
        File photo = picture(FaceServer.facePicture(300, 400, FaceServer.faceColor("Female", "WHITE", "happiness")),
                "photo.jpg");
        pickFromGallery(main, photo);
        GenderSelectPictureActivity select = openOnTop(GenderSelectPictureActivity.class,
                nextStarted(GenderSelectPictureActivity.class));
        // The user drags the picture's face up into the frame.
        View frame = select.findViewById(R.id.iv_edit_face_frame);
        // The drag starts at half the picture's height, where the generated face is centred, and
        // ends at the frame's vertical centre.
        int from = select.findViewById(R.id.iv_select_picture).getHeight() / 2;
        int to = frame.getTop() + frame.getHeight() / 2;
        long now = SystemClock.uptimeMillis();
        // DOWN, MOVE and UP share one down time and are 50 ms apart, so the screen sees a single
        // drag of the picture.
        select.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 180, from, 0));
        select.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 180, to, 0));
        select.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 180, to, 0));
        idle();
        select.findViewById(R.id.iv_confirm).performClick();
        idle();
        // Opening the scan starts the analysis. For a non-VIP user it ends on the unlock gate,
        // which is polled for without moving the clock.
        openOnTop(GenderScanningActivity.class, nextStarted(GenderScanningActivity.class));
        // Not VIP: the unlock gate; a watched video opens the result.
        FirstUnlockActivity unlock = openOnTop(FirstUnlockActivity.class, awaitStarted(FirstUnlockActivity.class, 50, Duration.ZERO));
        // Queues a video so that the watch button below has an ad to play and can complete.
        RewardedVideoAd.deliverNextVideoForTest();
        unlock.findViewById(R.id.cl_unlock_watch_video).performClick();
        idle();
        GenderResultActivity result = openOnTop(GenderResultActivity.class, nextStarted(GenderResultActivity.class));
        assertFalse(result.isFinishing());
        // Code 2 matches the Female rows of templateByDetectedGenderAndEthnicity.
        assertEquals(2, (int) LuckyCameraPrefs.get(app, "KEY_FACE_GENDER", 0));
        assertEquals(R.drawable.img_gender_woman_to_man, badge(result.findViewById(R.id.img_gender_type)));
        // The rating prompt follows the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        rating.findViewById(R.id.iv_rate_close).performClick();
        idle();

        result.findViewById(R.id.cl_btn_save).performClick();
        idle();
        String[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").list();
        // Exactly one file is expected, so the camera folder must start empty in each test.
        assertEquals(1, saved.length);
        result.findViewById(R.id.cl_btn_share).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_gender_confirm).performClick();
        idle();
        // The share confirmation hands the picture to the system chooser rather than to one app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
    }

    /** The template is of the opposite gender and of the detected ethnicity, merged with the user's face. */
    @Test
    public void templateByDetectedGenderAndEthnicity() throws Exception {
        // Each row holds the face gender, the ethnicity, the aging level, the template asset
        // expected as effect.jpg, the stored gender code and the stored ethnicity code. In the
        // rows, Male gives 1, Female gives 2, WHITE gives 1, ASIAN gives 2 and BLACK gives 3. The
        // template's letter follows the ethnicity and its digit the opposite gender.
        Object[][] cases = {
                {"Male", "BLACK", 1, "gender/gender_b_2.jpg", 1, 3},
                {"Female", "ASIAN", 1, "gender/gender_y_1.jpg", 2, 2},
                // Level 0 (set by the aging module) merges the user's face too.
                {"Male", "WHITE", 0, "gender/gender_w_2.jpg", 1, 1},
        };
        for (Object[] c : cases) {
            int face = FaceServer.faceColor((String) c[0], (String) c[1], "neutral");
            // Writes the face where the merge reads its base picture. Each row overwrites the one
            // before.
            picture(FaceServer.facePicture(300, 400, face), "com.oldify.facecamera/.Base/base.jpg");
            LuckyCameraPrefs.put(app, "KEY_AGING_LEVEL", (Integer) c[2]);
            // 0 means no answer yet, -1 means the merge succeeded, and any other value is the
            // failure's error code.
            final AtomicInteger outcome = new AtomicInteger();
            new GenderFaceppModel(new GenderFaceppModel.OnListener() {
                public void getFaceppKeySuccess() {
                }

                public void analysisFaceppSuccess() {
                }

                public void mergeFaceppSuccess() {
                    outcome.set(-1);
                }

                public void mergeFaceppFail(int errorCode) {
                    outcome.set(errorCode);
                }
            }).startFaceppMerge();
            // Polls up to 100 times at 50 ms, about 5 s of real time, and idles the looper each
            // time so callbacks posted there can run.
            for (int i = 0; i < 100 && outcome.get() == 0; i++) {
                Thread.sleep(50);
                idle();
            }
            String what = Arrays.toString(c);
            assertEquals(what, -1, outcome.get());
            // The merge copies the chosen template asset byte for byte to effect.jpg, next to
            // base.jpg.
            assertArrayEquals(what, asset((String) c[3]), Files.readAllBytes(base("effect.jpg").toPath()));
            assertEquals(what, c[4], LuckyCameraPrefs.get(app, "KEY_FACE_GENDER", 0));
            assertEquals(what, c[5], LuckyCameraPrefs.get(app, "KEY_FACE_ETHNICITY", 0));
            Bitmap template = BitmapFactory.decodeStream(app.getAssets().open((String) c[3]));
            // The merged face is kept in the prefs as a string and decoded back into a bitmap.
            Bitmap merged = BitmapUtils.string2Bitmap(LuckyCameraPrefs.get(app, "KEY_GENDER_RESULT_FACE", ""));
            int middle = merged.getPixel(merged.getWidth() / 2, merged.getHeight() / 2);
            // The middle of the merged picture must be nearer in colour to the user's face than to
            // the template's pixel at (120, 150). This shows the user's face was merged in,
            // including at aging level 0.
            assertTrue(what, distance(middle, face) < distance(middle, template.getPixel(120, 150)));
        }
    }

    /** No face, or no template to merge with: the scan ends at once in its error dialog. */
    @Test
    public void scanFailuresShowTheErrorDialog() throws Exception {
        // A flat single-colour picture has no face, so the analysis fails.
        picture(FaceServer.flatPicture(300, 400, 0x6080A0), "com.oldify.facecamera/.Base/base.jpg");
        openOnTop(GenderScanningActivity.class, new Intent(app, GenderScanningActivity.class));
        assertEquals(app.getString(R.string.dialog_fail_to_analyze), awaitErrorDialog());
        // The 5 s unlock timer stays quiet after an error.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Six seconds covers the 5 s unlock timer, yet no unlock screen is started.
        assertNull(nextStarted(FirstUnlockActivity.class));
        // The failure ends the scan: its 90 s timeout brings no second error.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        // After the 90 s timeout, the latest dialog still shows the analysis message.
        assertEquals(app.getString(R.string.dialog_fail_to_analyze), awaitErrorDialog());
        // Dismissed so that the next awaitErrorDialog cannot return this old dialog.
        ShadowDialog.getLatestDialog().dismiss();

        picture(FaceServer.facePicture(300, 400, FaceServer.faceColor("Male", "ASIAN", "neutral")),
                "com.oldify.facecamera/.Base/base.jpg");
        // A directory in place of effect.jpg keeps the template from being written, so the merge
        // fails. mkdirs returns true only if the path did not exist, so this also checks that the
        // failed analysis left no effect.jpg behind.
        assertTrue(base("effect.jpg").mkdirs());
        openOnTop(GenderScanningActivity.class, new Intent(app, GenderScanningActivity.class));
        assertEquals(app.getString(R.string.dialog_fail_to_merge), awaitErrorDialog());
    }

    /** A VIP goes from the scan straight to the result; others need a watched video to see it. */
    @Test
    public void resultNeedsVipOrAWatchedVideo() throws Exception {
        // With the final-result flag set, the result screen is shown directly. That is still not
        // enough without VIP or a watched video: it finishes and sends the user back to the gender
        // main screen.
        LuckyCameraPrefs.put(app, "KEY_FINAL_RESULT", true);
        GenderResultActivity locked = openOnTop(GenderResultActivity.class, new Intent(app, GenderResultActivity.class));
        assertTrue(locked.isFinishing());
        assertNotNull(nextStarted(GenderMainActivity.class));

        becomeVip();
        // 102 is the same module value that the unlock test uses.
        LuckyCameraPrefs.put(app, "KEY_CURRENT_MODULE", 102);
        picture(FaceServer.facePicture(300, 400, FaceServer.faceColor("Male", "WHITE", "neutral")),
                "com.oldify.facecamera/.Base/base.jpg");
        openOnTop(GenderScanningActivity.class, new Intent(app, GenderScanningActivity.class));
        // A VIP's scan starts the result itself; the intent is kept and opened only after the
        // timer check.
        Intent toResult = awaitStarted(GenderResultActivity.class, 50, Duration.ZERO);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(nextStarted(FirstUnlockActivity.class));
        GenderResultActivity result = openOnTop(GenderResultActivity.class, toResult);
        assertFalse(result.isFinishing());
        // A male face gives the man-to-woman badge, the mirror of the first test's woman-to-man.
        assertEquals(R.drawable.img_gender_man_to_woman, badge(result.findViewById(R.id.img_gender_type)));
        // A rotation keeps the result on the screen.
        assertFalse(recreateTop().isFinishing());
        assertNull(nextStarted(GenderMainActivity.class));
    }

    @Test
    public void genderUnlockWatchesAVideoOrOpensTheVipPage() throws Exception {
        // Sets the same module value as the VIP case before opening the unlock screen.
        LuckyCameraPrefs.put(app, "KEY_CURRENT_MODULE", 102);
        GenderUnlockActivity unlock = openOnTop(GenderUnlockActivity.class, new Intent(app, GenderUnlockActivity.class));
        // No video to be had: a retry toast, the watch button back.
        unlock.findViewById(R.id.cl_unlock_watch_video).performClick();
        idle();
        assertEquals(app.getString(R.string.try_again), ShadowToast.getTextOfLatestToast());
        assertTrue(unlock.findViewById(R.id.cl_unlock_watch_video).isShown());
        assertNull(nextStarted(GenderResultActivity.class));

        RewardedVideoAd.deliverNextVideoForTest();
        unlock.findViewById(R.id.cl_unlock_watch_video).performClick();
        idle();
        // A watched video sets the flag that, together with the started result, unlocks it.
        assertTrue(LuckyCameraPrefs.get(app, "KEY_ALREADY_WATCH_VIDEO", false));
        assertNotNull(nextStarted(GenderResultActivity.class));

        unlock.findViewById(R.id.btn_upgrade).performClick();
        idle();
        // The upgrade button tells the VIP page, by an extra, that the purchase is for unlocking.
        assertTrue(nextStarted(VipActivity.class).getBooleanExtra("buyForUnlock", false));
    }

    /**
     * Polls up to 100 times at 50 ms of real time plus an idle. It returns the message of the
     * first showing dialog that has a tv_msg view, or null after about 5 s. A null then fails the
     * caller's assertEquals.
     */
    private String awaitErrorDialog() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Other dialogs, such as the rating prompt, have no tv_msg, so they are skipped until
            // the error dialog shows.
            if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_msg) != null) {
                return ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString();
            }
        }
        return null;
    }

    private static int badge(ImageView view) {
        // Returns the drawable resource id the view's image was created from, so it can be
        // compared with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static File base(String name) {
        // Points into the folder that holds base.jpg for the scan, where the merge also writes
        // effect.jpg.
        return new File(Environment.getExternalStorageDirectory(), "com.oldify.facecamera/.Base/" + name);
    }

    private byte[] asset(String name) throws IOException {
        // Reads the whole asset; try-with-resources closes the stream even if the read throws.
        try (InputStream in = app.getAssets().open(name)) {
            return in.readAllBytes();
        }
    }
}
