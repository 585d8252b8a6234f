/*
 * Drives the baby-face feature end to end under Robolectric. Each test opens screens with
 * openOnTop, taps views, and moves the main looper on with step() or idleFor, mixed with real
 * Thread.sleep waits where work runs beyond the looper. FaceServer draws the test photos from a
 * face colour, and they are written as files. Screens pass state through LuckyCameraPrefs keys,
 * and tests also set these keys directly to reach a screen in a given state. Tests that show the
 * picture-select screen first pause the Choreographer. Outcomes are checked through started
 * intents, dialogs, toasts, prefs and files under external storage.
 */
package com.melrario.module_baby;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import apptest.AppTest;

import com.ab.component.entity.FunctionType;
import com.ab.component.ui.main.MainActivity;
import com.ab.view.activity.FirstUnlockActivity;
import com.app.utils.BitmapUtils;
import com.app.utils.LuckyCameraPrefs;
import com.melrario.module_baby.model.facepp.BabyFaceppModel;
import com.melrario.module_baby.view.activity.BabyResultActivity;
import com.melrario.module_baby.view.activity.BabyScanningActivity;
import com.melrario.module_baby.view.activity.BabySelectPictureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.ads.RewardedVideoAd;
import stubs.server.FaceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12, baby face: home card, mother and father photos from the gallery, scan, unlock gate or result, save, share. */
public class BabyFaceTest extends AppTest {
    /**
     * Face colour for the mother's test photo, handed to FaceServer.facePicture by photo(); its
     * Female reading lets the mother check pass.
     */
    private static final int MOTHER = FaceServer.faceColor("Female", "WHITE", "happiness");
    /**
     * Face colour for the father's photo: Male, so it passes the father check and, offered as a
     * mother, fails hers.
     */
    private static final int FATHER = FaceServer.faceColor("Male", "WHITE", "neutral");
    /**
     * One step of the main looper, also used as the poll interval given to awaitStarted.
     */
    private static final Duration FRAME = Duration.ofMillis(20);
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Gives each photo() file its own name; it is incremented before use, so the files are
     * photo1.jpg, photo2.jpg and so on.
     */
    private int photos;

    @Test
    public void motherAndFatherFromTheHomeCardToDaughterSaveAndShare() throws Exception {
        // Frames are paused before any screen opens, so the select screen's spinner cannot keep
        // the looper from going idle.
        framesOnlyAsTheClockMoves();
        // The home screen's Baby card should start BabyMainActivity, whose intent nextStarted then
        // picks up.
        tapHomeCard(openOnTop(MainActivity.class, new Intent(app, MainActivity.class)), FunctionType.Baby);
        // Granted before the baby screens open; the save near the end writes into DCIM/Camera on
        // external storage.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BabyMainActivity main = openOnTop(BabyMainActivity.class, nextStarted(BabyMainActivity.class));
        // First run: the feature's info dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_got_it).performClick();
        step();
        // The tap stores the shown flag, and the title then asks for the mother's photo first.
        assertTrue(LuckyCameraPrefs.get(app, "KEY_FUN_BABY_DIALOG_SHOWED", false));
        assertEquals(app.getString(R.string.baby_mother), title(main));

        // After an accepted mother photo the app toasts for the second photo and starts the main
        // screen again, now titled for the father.
        confirm(pickPhoto(main, MOTHER));
        assertEquals(app.getString(R.string.remind_second_photo), ShadowToast.getTextOfLatestToast());
        main = openOnTop(BabyMainActivity.class, nextStarted(BabyMainActivity.class));
        assertEquals(app.getString(R.string.baby_father), title(main));

        // The accepted father photo leads straight to the scan screen.
        confirm(pickPhoto(main, FATHER));
        openOnTop(BabyScanningActivity.class, nextStarted(BabyScanningActivity.class));
        // Not VIP: the unlock gate; a watched video opens the result.
        FirstUnlockActivity unlock = openOnTop(FirstUnlockActivity.class, awaitStarted(FirstUnlockActivity.class, 50, FRAME));
        // A video is queued before the tap, so the watch button finds one ready and the unlock can
        // complete.
        RewardedVideoAd.deliverNextVideoForTest();
        unlock.findViewById(R.id.cl_unlock_watch_video).performClick();
        step();
        // Opened from the unlock's intent; not finishing means the watched video unlocked it.
        BabyResultActivity result = openOnTop(BabyResultActivity.class, nextStarted(BabyResultActivity.class));
        assertFalse(result.isFinishing());
        // The rating prompt follows the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        rating.findViewById(R.id.iv_rate_close).performClick();
        step();

        // Selects the daughter and saves; the directory listing of DCIM/Camera must then hold
        // exactly one file.
        result.findViewById(R.id.iv_baby_girl).performClick();
        step();
        result.findViewById(R.id.cl_btn_save).performClick();
        step();
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").list().length);
        // Share asks for a confirmation first; only its confirm button starts the system chooser.
        result.findViewById(R.id.cl_btn_share).performClick();
        step();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_baby_confirm).performClick();
        step();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
    }

    /** The mother's photo must read as Female (else 116), the father's as Male (else 117); only then the scan. */
    @Test
    public void wrongGenderPhotoGetsTheNoWomanOrNoManDialog() throws Exception {
        // Frames are paused again, since this test shows the select screen too.
        framesOnlyAsTheClockMoves();
        // A Male photo offered while the mother is not yet ready, so the mother check runs and
        // fails.
        BabySelectPictureActivity select = openOnTop(BabySelectPictureActivity.class, selectIntent(FATHER));
        confirm(select);
        assertEquals(app.getString(R.string.dialog_no_women_title), awaitDialogTitle());
        // The failed check leaves KEY_MOTHER_READY unset and starts no main screen.
        assertFalse(LuckyCameraPrefs.get(app, "KEY_MOTHER_READY", false));
        assertNull(nextStarted(BabyMainActivity.class));
        // Dismissing the dialog finishes the select screen.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        step();
        assertTrue(select.isFinishing());

        // With the mother marked ready the screen checks for a father instead, so the Female photo
        // fails.
        LuckyCameraPrefs.put(app, "KEY_MOTHER_READY", true);
        confirm(openOnTop(BabySelectPictureActivity.class, selectIntent(MOTHER)));
        assertEquals(app.getString(R.string.dialog_no_man_title), awaitDialogTitle());
        assertNull(nextStarted(BabyScanningActivity.class));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        step();

        // A passing father check opens the scan, which merges; the check itself merges nothing.
        confirm(openOnTop(BabySelectPictureActivity.class, selectIntent(FATHER)));
        // Only the scan's intent is read here; the scan screen itself is not opened, so the wait
        // below runs without it.
        assertNotNull(nextStarted(BabyScanningActivity.class));
        // About one second of real sleeps plus looper steps gives any work the check started time
        // to write a file before the check below.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            step();
        }
        // No merged effect.jpg in the .Base folder, so the check alone produced none.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "com.oldify.facecamera/.Base/effect.jpg").exists());
    }

    /** A VIP goes from the scan straight to the result; others need a watched video to see it. */
    @Test
    public void resultNeedsVipOrAWatchedVideo() throws Exception {
        // A final result but neither VIP nor a watched video: the result screen closes at once and
        // sends the user to the main screen.
        LuckyCameraPrefs.put(app, "KEY_FINAL_RESULT", true);
        BabyResultActivity locked = openOnTop(BabyResultActivity.class, new Intent(app, BabyResultActivity.class));
        assertTrue(locked.isFinishing());
        assertNotNull(nextStarted(BabyMainActivity.class));

        // Now as a VIP, with the parents' pictures written to the .Base folder before the scan
        // opens.
        becomeVip();
        LuckyCameraPrefs.put(app, "KEY_CURRENT_MODULE", 103);
        parents("WHITE");
        openOnTop(BabyScanningActivity.class, new Intent(app, BabyScanningActivity.class));
        // Polls for the result's intent, with FRAME between tries.
        Intent toResult = awaitStarted(BabyResultActivity.class, 50, FRAME);
        // Six more seconds of looper time give the scan room to start an unlock screen too; none
        // may appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(nextStarted(FirstUnlockActivity.class));
        // Opened from the scan's own intent, the result stays open for the VIP.
        assertFalse(openOnTop(BabyResultActivity.class, toResult).isFinishing());
        // A rotation keeps the result on the screen.
        assertFalse(recreateTop().isFinishing());
        // Nor does the recreated screen send the user back to the main screen.
        assertNull(nextStarted(BabyMainActivity.class));
    }

    /** The parents' merged face gives the ethnicity; son and daughter each merge with that ethnicity's template. */
    @Test
    public void templatesByEthnicityAndGender() throws Exception {
        // Order matters: the stored ethnicity must equal index + 1, so WHITE is 1, ASIAN 2 and
        // BLACK 3.
        String[] ethnicities = {"WHITE", "ASIAN", "BLACK"};
        for (int i = 0; i < ethnicities.length; i++) {
            String ethnicity = ethnicities[i];
            // New parent pictures for this ethnicity replace the last round's before each merge.
            parents(ethnicity);
            // 0 means no answer yet, -1 success, and any other value the failure's error code; a
            // holder is needed because the anonymous listener can't assign a local.
            final AtomicInteger outcome = new AtomicInteger();
            // Only the two merge callbacks record anything; the others are left empty.
            new BabyFaceppModel(new BabyFaceppModel.OnListener() {
                public void getFaceppKeySuccess() {
                }

                public void passMotherCheck(boolean isPass) {
                }

                public void passFatherCheck(boolean isPass) {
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
            // Up to 100 rounds of a 50 ms sleep and a looper step, about five seconds, stopping
            // once either merge callback has written.
            for (int round = 0; round < 100 && outcome.get() == 0; round++) {
                Thread.sleep(50);
                step();
            }
            // The ethnicity is the assertion message, so a failure names its round.
            assertEquals(ethnicity, -1, outcome.get());
            assertEquals(ethnicity, i + 1, (int) LuckyCameraPrefs.get(app, "KEY_FACE_ETHNICITY", 0));
            String race = ethnicity.toLowerCase();
            // Each stored child picture must lie nearest the template for its gender and this
            // round's ethnicity, e.g. baby/male_asian.jpg in the second round.
            assertEquals(ethnicity, "baby/male_" + race + ".jpg", nearestTemplate("KEY_BABY_MALE_RESULT_FACE"));
            assertEquals(ethnicity, "baby/female_" + race + ".jpg", nearestTemplate("KEY_BABY_FEMALE_RESULT_FACE"));
        }
    }

    /** Save writes the child shown (son first, daughter after the toggle); with no stored picture nothing. */
    @Test
    public void saveWritesTheChildShown() throws Exception {
        // Distinct solid colours stand for the son and the daughter, so the saved file shows which
        // one was written.
        int son = 0x3060C0;
        int daughter = 0xC03060;
        LuckyCameraPrefs.put(app, "KEY_BABY_MALE_RESULT_FACE", BitmapUtils.bitmapToBase64(solid(son)));
        LuckyCameraPrefs.put(app, "KEY_BABY_FEMALE_RESULT_FACE", BitmapUtils.bitmapToBase64(solid(daughter)));
        // Both flags let the result screen stay open without VIP; in
        // resultNeedsVipOrAWatchedVideo, with only KEY_FINAL_RESULT set, it closes.
        LuckyCameraPrefs.put(app, "KEY_FINAL_RESULT", true);
        LuckyCameraPrefs.put(app, "KEY_ALREADY_WATCH_VIDEO", true);
        BabyResultActivity result = openOnTop(BabyResultActivity.class, new Intent(app, BabyResultActivity.class));
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        result.findViewById(R.id.cl_btn_save).performClick();
        step();
        // The son is shown first; the saved picture's pixel must lie within 30 of his colour, a
        // margin for JPEG compression.
        assertTrue(distance(son, newestSaved(camera, 1)) < 30);
        assertEquals(app.getString(R.string.save_picture_success), ShadowToast.getTextOfLatestToast());
        result.findViewById(R.id.iv_baby_girl).performClick();
        step();
        result.findViewById(R.id.cl_btn_save).performClick();
        step();
        assertTrue(distance(daughter, newestSaved(camera, 2)) < 30);

        // Clears the earlier success toast, so the null check below sees only what this tap shows.
        ShadowToast.reset();
        // Empties the stored picture of the daughter, who is the child shown now, leaving the save
        // nothing to write.
        LuckyCameraPrefs.put(app, "KEY_BABY_FEMALE_RESULT_FACE", "");
        result.findViewById(R.id.cl_btn_save).performClick();
        step();
        // Still two files, and no toast at all.
        assertEquals(2, camera.list().length);
        assertNull(ShadowToast.getLatestToast());
    }

    /** Picks the photo through the main screen's album button, as a gallery answers it. */
    private BabySelectPictureActivity pickPhoto(BabyMainActivity main, int face) throws IOException {
        // Answers the album button with the drawn photo, then opens the select screen that it
        // starts.
        pickFromGallery(main, photo(face));
        return openOnTop(BabySelectPictureActivity.class, nextStarted(BabySelectPictureActivity.class));
    }

    /** The photo the main screen would hand on (request code 2 is the gallery's pick). */
    private Intent selectIntent(int face) throws IOException {
        return new Intent(app, BabySelectPictureActivity.class).putExtra("requestCode", 2)
                .setData(Uri.fromFile(photo(face)));
    }

    /**
     * The user drags the picture's face up into the frame and confirms; the check's answer comes back.
     * The screen is laid out first (with frames held, only as the clock moves).
     */
    private void confirm(BabySelectPictureActivity select) throws InterruptedException {
        // Layout comes first; before a layout pass the views report zero height and top.
        step();
        View frame = select.findViewById(R.id.iv_edit_face_frame);
        // The drag starts at the picture view's vertical middle and ends at the frame's vertical
        // centre, both at x = 180.
        int from = select.findViewById(R.id.iv_select_picture).getHeight() / 2;
        int to = frame.getTop() + frame.getHeight() / 2;
        long now = SystemClock.uptimeMillis();
        // Down, move and up events 50 ms apart make one straight drag.
        select.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 180, from, 0));
        select.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 180, to, 0));
        select.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 180, to, 0));
        step();
        // Confirm starts the check, whose answer the loop below waits for.
        select.findViewById(R.id.iv_confirm).performClick();
        // Reads as (i < 100 && spinner visible) || i == 0: the first round always runs, then up to
        // 100 rounds of 50 ms while the spinner shows.
        for (int i = 0; i < 100 && select.findViewById(R.id.iv_baby_loading).getVisibility() == View.VISIBLE
                || i == 0; i++) {
            Thread.sleep(50);
            step();
        }
    }

    private void parents(String ethnicity) throws IOException {
        // Mother and father share the ethnicity and a neutral expression, written as mother.jpg
        // and father.jpg in the .Base folder.
        picture(FaceServer.facePicture(300, 400, FaceServer.faceColor("Female", ethnicity, "neutral")),
                "com.oldify.facecamera/.Base/mother.jpg");
        picture(FaceServer.facePicture(300, 400, FaceServer.faceColor("Male", ethnicity, "neutral")),
                "com.oldify.facecamera/.Base/father.jpg");
    }

    /** The baby template whose face colour lies nearest the stored result's middle. */
    private String nearestTemplate(String key) throws IOException {
        // Decodes the child picture stored as a string under the given key.
        Bitmap merged = BitmapUtils.string2Bitmap(LuckyCameraPrefs.get(app, key, ""));
        int middle = merged.getPixel(merged.getWidth() / 2, merged.getHeight() / 2);
        String nearest = null;
        int best = Integer.MAX_VALUE;
        // Scores each asset in baby/ by the summed distances of its centre pixel and its pixel at
        // (2, 2) from the same pixels of the result. Only a strictly lower score replaces the
        // best, so the first wins a tie; null if the folder is empty.
        for (String name : app.getAssets().list("baby")) {
            Bitmap template = BitmapFactory.decodeStream(app.getAssets().open("baby/" + name));
            int d = distance(middle, template.getPixel(template.getWidth() / 2, template.getHeight() / 2))
                    + distance(merged.getPixel(2, 2), template.getPixel(2, 2));
            if (d < best) {
                best = d;
                nearest = "baby/" + name;
            }
        }
        return nearest;
    }

    private static Bitmap solid(int rgb) {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // OR-ing in 0xFF000000 makes the colour fully opaque, e.g. 0x3060C0 becomes 0xFF3060C0.
        bitmap.eraseColor(0xFF000000 | rgb);
        return bitmap;
    }

    /** A pixel of the newest saved picture, once there are the given number. */
    private static int newestSaved(File camera, int count) {
        File[] saved = camera.listFiles();
        // Fails unless exactly count files exist.
        assertEquals(count, saved.length);
        // Sorted by path name, and the last one is taken as the newest.
        Arrays.sort(saved);
        return BitmapFactory.decodeFile(saved[count - 1].getPath()).getPixel(20, 20);
    }

    private String awaitDialogTitle() throws InterruptedException {
        // Up to 100 rounds of a 50 ms sleep and a looper step; returns null if no alert dialog
        // shows by then, which fails the caller's equality check.
        for (int i = 0; i < 100; i++) {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                return shadowOf(dialog).getTitle().toString();
            }
            Thread.sleep(50);
            step();
        }
        return null;
    }

    /**
     * The select screen's spinner is an animator that starts itself again at each end, even when
     * cancelled; with frames run at once (Robolectric's default) the main looper is never idle
     * while it exists. Frames then come only as the test moves the clock on (reset per test).
     */
    private static void framesOnlyAsTheClockMoves() {
        ShadowChoreographer.setPaused(true);
    }

    /** Runs the main looper a little more than a frame ahead. */
    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(FRAME);
    }

    private static String title(BabyMainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_baby_title)).getText().toString();
    }

    private File photo(int face) throws IOException {
        return picture(FaceServer.facePicture(300, 400, face), "photo" + (++photos) + ".jpg");
    }
}
