package com.melrario.module_animal;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apptest.AppTest;

import com.ab.component.ui.main.MainActivity;
import com.ab.view.activity.FirstUnlockActivity;
import com.ab.view.activity.VipActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.utils.BitmapUtils;
import com.app.utils.LuckyCameraPrefs;
import com.melrario.module_animal.view.activity.AnimalResultActivity;
import com.melrario.module_animal.view.activity.AnimalScanningActivity;
import com.melrario.module_animal.view.activity.AnimalSelectPictureActivity;
import com.melrario.module_animal.view.activity.AnimalSelectResultActivity;
import com.melrario.module_animal.view.activity.AnimalUnlockActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubs.ads.RewardedVideoAd;
import stubs.server.FaceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11, the animal face: a gallery photo from the home screen to the merged result and on. */
public class AnimalFaceTest extends AppTest {

    /** The rating dialog is one static instance, freed on dismiss: none stays for a later test. */
    @After
    public void dismissDialogs() {
        // Every dialog shown in the test is dismissed, which releases the static rating instance
        // through its dismiss.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        // Idling runs whatever the dismissals posted to the main looper before the next test
        // begins.
        idle();
    }

    /**
     * For a VIP user, the fourth home card (adapter position 3) leads into the animal flow, and
     * after the scan the select-result screen opens with no gate.
     */
    @Test
    public void galleryPhotoBecomesAnAnimalToPickSaveAndShare() throws Exception {
        becomeVip();
        Application app = RuntimeEnvironment.getApplication();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView features = home.findViewById(com.facial.cartoon.ai.palmistry.camera.R.id.rv_hot);
        // findViewHolderForAdapterPosition only finds laid-out rows, which setup and the idle
        // above provide.
        features.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        scanGalleryPhoto(FaceServer.faceColor("Female", "WHITE", "happiness"));
        AnimalSelectResultActivity result = waitForStart(AnimalSelectResultActivity.class);
        // Three seconds of main-looper time let the delayed rating prompt appear; it is dismissed
        // before the screen is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog rating = ShadowDialog.getLatestDialog();
        assertNotNull(rating.findViewById(R.id.btn_rate_new));
        rating.dismiss();
        ImageView face = result.findViewById(R.id.iv_animal_frame);
        Bitmap first = shown(face);
        RecyclerView animals = result.findViewById(R.id.rv_select_animal);
        // Six animals can be picked, numbered 1 to 6 in pickAnimal.
        assertEquals(6, animals.getAdapter().getItemCount());
        // KEY_AGING_LEVEL holds the animal of the current result, so picking the other of 1 and 2
        // forces a different animal: level 1 picks 2, and any other level picks 1.
        int other = LuckyCameraPrefs.get(app, "KEY_AGING_LEVEL", 1) == 1 ? 2 : 1;
        pickAnimal(result, other);
        waitForMerge(result);
        // sameAs compares pixels, so this demands a different image, not merely a new Bitmap
        // object.
        assertFalse(first.sameAs(shown(face)));

        result.findViewById(R.id.cl_btn_save).performClick();
        idle();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles();
        assertEquals(1, saved.length);
        // Only the width of the decoded JPEG is compared, since JPEG compression does not keep
        // pixels exact.
        assertEquals(shown(face).getWidth(), BitmapFactory.decodeFile(saved[0].getPath()).getWidth());

        result.findViewById(R.id.cl_btn_share).performClick();
        idle();
        // The share dialog's confirm button must start a chooser, taken here from the recorded
        // starts.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_animal_confirm).performClick();
        idle();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
    }

    /**
     * Without becomeVip the user is not VIP. KEY_CURRENT_MODULE is set as in the other animal
     * tests, and the flow starts through the ARouter route instead of the home screen.
     */
    @Test
    public void nonVipUserMeetsTheUnlockGateAndAWatchedVideoOpensTheResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LuckyCameraPrefs.put(app, "KEY_CURRENT_MODULE", 108);
        ARouter.getInstance().build("/Animal/Main").navigation();
        scanGalleryPhoto(FaceServer.faceColor("Male", "ASIAN", "neutral"));
        FirstUnlockActivity gate = waitForStart(FirstUnlockActivity.class);
        // The gate may open before the merge ends (5 s on the scan screen): the user waits for it.
        for (int i = 0; i < 100 && !LuckyCameraPrefs.get(app, "KEY_FINAL_RESULT", false); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(app.getString(R.string.module_animal_title),
                ((TextView) gate.findViewById(R.id.tv_module_unlock_title)).getText().toString());
        // The gate must have a background picture stored under KEY_ANIMAL_UNLOCK_BG; only that it
        // is non-empty is checked.
        assertNotEquals("", LuckyCameraPrefs.get(app, "KEY_ANIMAL_UNLOCK_BG", ""));
        // Aging and gender read the level as an int.
        int level = LuckyCameraPrefs.get(app, "KEY_AGING_LEVEL", 0);
        // The stored animal must be one of the six.
        assertTrue(level >= 1 && level <= 6);

        // A first click with no video delivered must start nothing.
        gate.findViewById(R.id.cl_unlock_watch_video).performClick();
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        RewardedVideoAd.deliverNextVideoForTest();
        gate.findViewById(R.id.cl_unlock_watch_video).performClick();
        idle();
        // After the delivered video the same click starts AnimalResultActivity, which must stay
        // open because both flags are now set.
        AnimalResultActivity result = waitForStart(AnimalResultActivity.class);
        assertFalse(result.isFinishing());
        // The shown face must have the same pixels as the Base64 string stored under
        // KEY_ANIMAL_RESULT_FACE.
        Bitmap merged = BitmapUtils.string2Bitmap(LuckyCameraPrefs.get(app, "KEY_ANIMAL_RESULT_FACE", ""));
        assertTrue(merged.sameAs(shown(result.findViewById(R.id.iv_animal_frame))));
    }

    /**
     * The select-result screen keeps a face per animal. An animal without a cached face is merged
     * once with the loading spinner shown; picking an animal with a face swaps it in without
     * loading, and each pick becomes KEY_AGING_LEVEL.
     */
    @Test
    public void anotherAnimalIsMergedOnceThenComesFromItsCacheAndBecomesTheLevel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] photo = FaceServer.facePicture(240, 300, FaceServer.faceColor("Female", "BLACK", "surprise"));
        // The base picture sits where the merge reads its face, and its Base64 string is seeded as
        // the scanned face of animal 2.
        picture(photo, "com.oldify.facecamera/.Base/base.jpg");
        String scanned = Base64.encodeToString(photo, Base64.DEFAULT);
        LuckyCameraPrefs.put(app, "KEY_ANIMAL_RESULT_FACE", scanned);
        // Level 2 marks the seeded face as animal 2's, so picking 2 later must return exactly that
        // string.
        LuckyCameraPrefs.put(app, "KEY_AGING_LEVEL", 2);
        LuckyCameraPrefs.put(app, "KEY_FINAL_RESULT", true);
        LuckyCameraPrefs.put(app, "KEY_ALREADY_WATCH_VIDEO", true);
        AnimalSelectResultActivity result = Robolectric.buildActivity(AnimalSelectResultActivity.class).setup().get();
        idle();

        pickAnimal(result, 5);
        // The level changes on the click itself, before the merge finishes.
        assertEquals(5, (int) LuckyCameraPrefs.get(app, "KEY_AGING_LEVEL", 0));
        waitForMerge(result);
        String merged = LuckyCameraPrefs.get(app, "KEY_ANIMAL_RESULT_FACE", "");
        assertNotEquals(scanned, merged);

        pickAnimal(result, 2);
        // GONE right after the click, with no waiting, shows the face came from the cache and no
        // merge ran.
        assertEquals(View.GONE, result.findViewById(R.id.iv_loading).getVisibility());
        assertEquals(scanned, LuckyCameraPrefs.get(app, "KEY_ANIMAL_RESULT_FACE", ""));
        pickAnimal(result, 5);
        assertEquals(View.GONE, result.findViewById(R.id.iv_loading).getVisibility());
        assertEquals(merged, LuckyCameraPrefs.get(app, "KEY_ANIMAL_RESULT_FACE", ""));
        assertEquals(5, (int) LuckyCameraPrefs.get(app, "KEY_AGING_LEVEL", 0));
    }

    /**
     * A flat picture has no face, so the flow ends in the dialog_fail_to_merge dialog, whose
     * retake button starts the camera screen again.
     */
    @Test
    public void aPhotoWithoutAFaceEndsInTheRetryDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LuckyCameraPrefs.put(app, "KEY_CURRENT_MODULE", 108);
        File file = picture(FaceServer.flatPicture(360, 760, 0x808080), "flat.jpg");
        Intent picked = new Intent(app, AnimalSelectPictureActivity.class).putExtra("requestCode", 2).setData(Uri.fromFile(file));
        // requestCode 2 and the file Uri open AnimalSelectPictureActivity directly, skipping the
        // camera screen, and confirming at once sends the picture on to the scan.
        Robolectric.buildActivity(AnimalSelectPictureActivity.class, picked).setup().get().findViewById(R.id.iv_confirm).performClick();
        idle();
        waitForStart(AnimalScanningActivity.class);
        Dialog error = null;
        // Polls up to 100 rounds of 50 ms, about 5 s, for the failure dialog.
        for (int i = 0; i < 100 && error == null; i++) {
            Thread.sleep(50);
            idle();
            error = ShadowDialog.getLatestDialog();
        }
        assertEquals(app.getString(R.string.dialog_fail_to_merge), ((TextView) error.findViewById(R.id.tv_msg)).getText().toString());
        error.findViewById(R.id.btn_retake).performClick();
        idle();
        waitForStart(AnimalMainActivity.class);
    }

    /**
     * With no video, a click on the unlock screen leaves the watched flag false and starts
     * nothing. After a delivered video it sets the flag and starts AnimalResultActivity. The
     * upgrade button starts VipActivity with buyForUnlock true.
     */
    @Test
    public void animalUnlockScreenOpensTheResultAfterARewardedVideoOnly() {
        Application app = RuntimeEnvironment.getApplication();
        LuckyCameraPrefs.put(app, "KEY_CURRENT_MODULE", 108);
        AnimalUnlockActivity unlock = Robolectric.buildActivity(AnimalUnlockActivity.class).setup().get();
        unlock.findViewById(R.id.cl_unlock_watch_video).performClick();
        idle();
        assertFalse(LuckyCameraPrefs.get(app, "KEY_ALREADY_WATCH_VIDEO", false));
        assertNull(shadowOf(app).getNextStartedActivity());

        RewardedVideoAd.deliverNextVideoForTest();
        unlock.findViewById(R.id.cl_unlock_watch_video).performClick();
        idle();
        assertTrue(LuckyCameraPrefs.get(app, "KEY_ALREADY_WATCH_VIDEO", false));
        assertEquals(AnimalResultActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        unlock.findViewById(R.id.btn_upgrade).performClick();
        Intent vip = shadowOf(app).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), vip.getComponent().getClassName());
        assertTrue(vip.getBooleanExtra("buyForUnlock", false));
    }

    /**
     * Both result screens check the same two flags at start. With no result they finish with the
     * analyze_fail toast, and with a result but no watched video they finish with no toast; either
     * way AnimalMainActivity starts next.
     */
    @Test
    public void resultScreensSendANonVipUserHomeWithoutAResultOrAWatchedVideo() {
        Application app = RuntimeEnvironment.getApplication();
        for (Class<? extends Activity> screen : new Class[]{AnimalResultActivity.class, AnimalSelectResultActivity.class}) {
            LuckyCameraPrefs.put(app, "KEY_FINAL_RESULT", false);
            Activity noResult = Robolectric.buildActivity(screen).setup().get();
            idle();
            assertTrue(noResult.isFinishing());
            assertEquals(app.getString(R.string.analyze_fail), ShadowToast.getTextOfLatestToast());
            assertEquals(AnimalMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

            LuckyCameraPrefs.put(app, "KEY_FINAL_RESULT", true);
            LuckyCameraPrefs.put(app, "KEY_ALREADY_WATCH_VIDEO", false);
            // The toast record is cleared so that the null below shows the locked screen raised no
            // toast of its own.
            ShadowToast.reset();
            Activity locked = Robolectric.buildActivity(screen).setup().get();
            idle();
            assertTrue(locked.isFinishing());
            assertNull(ShadowToast.getLatestToast());
            assertEquals(AnimalMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** A rotation recreates either result screen with its result, not on the way home. */
    @Test
    public void resultScreensKeepTheirResultWhenRotated() {
        Application app = RuntimeEnvironment.getApplication();
        LuckyCameraPrefs.put(app, "KEY_ALREADY_WATCH_VIDEO", true);
        for (Class<? extends Activity> screen : new Class[]{AnimalResultActivity.class, AnimalSelectResultActivity.class}) {
            LuckyCameraPrefs.put(app, "KEY_FINAL_RESULT", true);
            // setup takes the screen through create, start and resume; recreate then destroys and
            // rebuilds it as a rotation does, and the rebuilt screen must neither finish nor start
            // another.
            ActivityController<? extends Activity> shown = Robolectric.buildActivity(screen).setup();
            idle();
            shown.recreate();
            idle();
            assertFalse(shown.get().isFinishing());
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }

    /**
     * Animals are numbered from 1 while adapter positions start at 0, so animal 5 is position 4.
     * Scrolling first gives that position a view holder to click, which an off-screen row would
     * not have.
     */
    private static void pickAnimal(Activity result, int animal) {
        RecyclerView animals = result.findViewById(R.id.rv_select_animal);
        animals.scrollToPosition(animal - 1);
        idle();
        animals.findViewHolderForAdapterPosition(animal - 1).itemView.performClick();
        idle();
    }

    /** Waits (bounded) until the result screen's loading spinner is gone. */
    private static void waitForMerge(Activity result) throws InterruptedException {
        // Polls up to 100 rounds of 50 ms, about 5 s, while the spinner is visible; the assertion
        // after the loop fails if it never became GONE.
        for (int i = 0; i < 100 && result.findViewById(R.id.iv_loading).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(View.GONE, result.findViewById(R.id.iv_loading).getVisibility());
    }

    private static Bitmap shown(ImageView view) {
        // The view must hold a BitmapDrawable, or the cast throws ClassCastException. The Bitmap
        // itself is returned so callers can compare pixels with sameAs.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** The opened camera screen, a gallery picture through its album result, the frame confirmed. */
    private static void scanGalleryPhoto(int faceRgb) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Camera and storage permissions are granted first so that the camera screen opens without
        // asking for them.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AnimalMainActivity main = waitForStart(AnimalMainActivity.class);
        // The gallery pick returns through the camera screen's album result, which is what starts
        // the select screen.
        pickFromGallery(main, photo(faceRgb));
        idle();
        AnimalSelectPictureActivity picture = waitForStart(AnimalSelectPictureActivity.class);
        // No drag is needed here, because the photo already places the face oval inside the frame.
        picture.findViewById(R.id.iv_confirm).performClick();
        idle();
        waitForStart(AnimalScanningActivity.class);
    }

    /** A screen-sized picture with a face oval inside the screen's face frame. */
    private static File photo(int faceRgb) throws Exception {
        Bitmap picture = Bitmap.createBitmap(360, 760, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(0xFF203040);
        Paint face = new Paint();
        // Setting the top byte to 0xFF makes the face colour fully opaque, whatever faceRgb
        // carries there.
        face.setColor(0xFF000000 | faceRgb);
        // The oval spans x 110 to 250 and y 147 to 327, 140 by 180 pixels centred at (180, 237),
        // so the face sits in the horizontal middle of the 360-wide picture.
        canvas.drawOval(110, 147, 250, 327, face);
        // Each call rewrites the same file in the storage root, so repeated calls leave a single
        // photo.jpg.
        File file = new File(Environment.getExternalStorageDirectory(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // try-with-resources closes the stream, so the file is complete before the gallery
            // pick reads it.
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** Waits (bounded) for the app to start the given activity, and opens it. */
    private static <T extends Activity> T waitForStart(Class<T> type) throws InterruptedException {
        // The screen is opened with the intent the app itself built, so it receives that intent's
        // extras and data.
        return open(type, awaitStarted(type, 50, Duration.ZERO)).get();
    }
}
