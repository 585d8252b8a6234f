package com.melrario.module_aging;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.core.aging.effect.AgingEffectPaths;

import com.ab.view.activity.FirstUnlockActivity;
import com.app.utils.BitmapUtils;
import com.app.utils.LuckyCameraPrefs;
import com.melrario.module_aging.model.facepp.FaceppModel;
import com.melrario.module_aging.view.activity.AgingActivity;
import com.melrario.module_aging.view.activity.AgingUnlockActivity;
import com.melrario.module_aging.view.activity.ScanningActivity;
import com.melrario.module_aging.view.activity.SelectPictureActivity;

import apptest.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import stubs.ads.RewardedVideoAd;
import stubs.server.FaceServer;

import static com.melrario.module_aging.AgingJobTest.confirmInFrame;
import static com.melrario.module_aging.AgingJobTest.release;
import static com.melrario.module_aging.AgingJobTest.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the aging job rests on: the branch after the scan, failures, levels, effects, unlock. */
public class AgingRulesTest extends AppTest {
    /**
     * One application serves the whole test instance; every pref read and write and every intent
     * built here goes through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Runs the gallery picture through the select screen into the scan. */
    private void scan(byte[] jpeg) throws Exception {
        // The picture is written under Pictures/photo.jpg by the shared picture helper, which
        // returns the file whose Uri the pick intent carries.
        File photo = picture(jpeg, "Pictures/photo.jpg");
        // The intent imitates the gallery's answer, requestCode 2 with the picture's file Uri as
        // data, so SelectPictureActivity opens on that picture without going through the camera
        // screen.
        Intent pick = new Intent(app, SelectPictureActivity.class).putExtra("requestCode", 2).setData(Uri.fromFile(photo));
        // confirmInFrame drags the picture's middle into the face frame and presses confirm, which
        // is what leads on to the scan screen.
        confirmInFrame(open(SelectPictureActivity.class, pick).get());
        open(ScanningActivity.class, started(ScanningActivity.class));
    }

    /** No more activity starts than those drained so far. */
    private void assertNothingStarted() {
        // getNextStartedActivity removes the intent it returns, so null here means every earlier
        // start was already drained, by started or by an earlier call to this method.
        Intent next = shadowOf(app).getNextStartedActivity();
        // The intent's text is the failure message, so an unexpected start is named in the report.
        assertNull(String.valueOf(next), next);
    }

    /**
     * A non-VIP scan ends at FirstUnlockActivity with KEY_FINAL_RESULT already true. The result
     * exists, but the result screen still refuses to show until KEY_ALREADY_WATCH_VIDEO is set as
     * well.
     */
    @Test
    public void nonVipGetsTheUnlockGateAndTheResultOnlyAfterAVideo() throws Exception {
        scan(FaceServer.facePicture(320, 470, FaceServer.faceColor("Male", "WHITE", "happiness")));
        assertNotNull(started(FirstUnlockActivity.class));
        // The result flag is already true at the gate, so in the next step only the missing
        // watched video can send the user back to the camera.
        assertTrue(LuckyCameraPrefs.get(app, "KEY_FINAL_RESULT", false));

        // the result page sends a non-VIP user who has not watched a video back to the camera
        ActivityController<AgingActivity> gated = open(AgingActivity.class, new Intent(app, AgingActivity.class));
        assertNotNull(started(AgingMainActivity.class));
        assertTrue(gated.get().isFinishing());
        // The finished screen is torn down before the second opens, so only one AgingActivity is
        // alive when the flags change.
        gated.pause().stop().destroy();
        // With both flags true the second result screen must stay open; with only the result flag
        // true, the first one finished.
        LuckyCameraPrefs.put(app, "KEY_FINAL_RESULT", true);
        LuckyCameraPrefs.put(app, "KEY_ALREADY_WATCH_VIDEO", true);
        ActivityController<AgingActivity> unlocked = open(AgingActivity.class, new Intent(app, AgingActivity.class));
        assertFalse(unlocked.get().isFinishing());
        // Staying open must not start anything either, in particular not the camera screen again.
        assertNothingStarted();
    }

    /**
     * A flat picture without a face must end in the analysis failure dialog, and must not lead on
     * to an unlock page even after the delay at which one would open.
     */
    @Test
    public void pictureWithoutFaceEndsInTheFailureDialogAndNoUnlockPage() throws Exception {
        scan(FaceServer.flatPicture(320, 470, 0x808080));
        // Polls in 20 ms rounds, at most WAIT of them (1500 rounds, about 30 s), until some dialog
        // is showing.
        Dialog failure = null;
        for (int i = 0; i < AgingJobTest.WAIT && failure == null; i++) {
            Thread.sleep(20);
            idle();
            failure = ShadowDialog.getLatestDialog();
        }
        TextView message = failure.findViewById(com.ab.base.R.id.tv_msg);
        assertEquals(app.getString(R.string.dialog_fail_to_analyze), message.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));   // past the 5 s unlock prompt
        // Idling six seconds runs every main-looper task due by then, so a delayed unlock start
        // would already be recorded and would show up here.
        assertNothingStarted();
        failure.dismiss();
    }

    /**
     * KEY_AGING_LEVEL holds one of four levels, 0 to 3, each with its own cached face under the
     * matching slot key. The bar's progress, 0 to 50, falls into one band per level, and a level
     * whose slot is empty is merged again.
     */
    @Test
    public void seekBarLevelsAndTheirCache() throws Exception {
        String[] faces = new String[4];
        for (int level = 0; level < 4; level++) {
            // Four flat 40x40 pictures whose colour value grows by 0x400000 per level, so each
            // level's Base64 string differs and the prefs show which one was served.
            faces[level] = Base64.encodeToString(FaceServer.flatPicture(40, 40, 0x3050 + 0x400000 * level), Base64.DEFAULT);
        }
        // Slot keys in level order: index 0 is the face as it is now, followed by the three aged
        // levels.
        String[] slots = {"KEY_AGING_FACE_NOW", "KEY_AGING_FACE_FOURTY", "KEY_AGING_FACE_SIXTY", "KEY_AGING_FACE_EIGHTY"};
        // the bar opens at the level of the result, and lifting the finger there keeps it
        for (int level = 1; level < 4; level++) {
            LuckyCameraPrefs.put(app, "KEY_AGING_LEVEL", level);
            LuckyCameraPrefs.put(app, "KEY_AGING_FACE", faces[level]);
            LuckyCameraPrefs.put(app, "KEY_FINAL_RESULT", true);
            LuckyCameraPrefs.put(app, "KEY_ALREADY_WATCH_VIDEO", true);
            ActivityController<AgingActivity> result = open(AgingActivity.class, new Intent(app, AgingActivity.class));
            SeekBar bar = result.get().findViewById(R.id.sb_aging_level);
            // Releasing the thumb where it already stands is a full touch gesture with no change
            // of progress, so the level and face must stay those the screen opened with.
            release(bar, bar.getProgress());
            idle();
            assertEquals(level, (int) LuckyCameraPrefs.get(app, "KEY_AGING_LEVEL", -1));
            assertEquals(faces[level], LuckyCameraPrefs.get(app, "KEY_AGING_FACE", ""));
            // Each round ends its result screen so the next level opens a fresh one.
            closeScreens();
        }

        // bands 0-9, 10-24, 25-39, 40-50, each served from its level's cache
        LuckyCameraPrefs.put(app, "KEY_FINAL_RESULT", true);
        LuckyCameraPrefs.put(app, "KEY_ALREADY_WATCH_VIDEO", true);
        // One result screen serves all the band checks. The caches are filled only after it
        // opened, so the faces asserted come from the slots at release time.
        ActivityController<AgingActivity> result = open(AgingActivity.class, new Intent(app, AgingActivity.class));
        SeekBar bar = result.get().findViewById(R.id.sb_aging_level);
        for (int level = 0; level < 4; level++) {
            LuckyCameraPrefs.put(app, slots[level], faces[level]);
        }
        // Each band edge is tried from both sides: 9 and 10 give levels 0 and 1, 24 and 25 give 1
        // and 2, 39 and 40 give 2 and 3, and 50 is the top. For example, progress 24 reads level
        // 1, so KEY_AGING_FACE must become faces[1].
        int[] progress = {9, 10, 24, 25, 39, 40, 50};
        int[] levels = {0, 1, 1, 2, 2, 3, 3};
        for (int i = 0; i < progress.length; i++) {
            release(bar, progress[i]);
            idle();
            assertEquals("progress " + progress[i], faces[levels[i]], LuckyCameraPrefs.get(app, "KEY_AGING_FACE", ""));
        }

        // a level without a cached face is merged again, and the merge fills its cache
        picture(FaceServer.facePicture(360, 320, FaceServer.faceColor("Female", "BLACK", "neutral")),
                "com.oldify.facecamera/.Base/base.jpg");
        // An empty slot counts as no cache for level 2; the merge then works from the base picture
        // written above.
        LuckyCameraPrefs.put(app, slots[2], "");
        // Progress 30 lies in the 25 to 39 band, so this release asks for level 2 and finds its
        // slot empty.
        release(bar, 30);
        // Waits, at most WAIT rounds of 20 ms, until the merge has written level 2's slot.
        for (int i = 0; i < AgingJobTest.WAIT && LuckyCameraPrefs.get(app, slots[2], "").isEmpty(); i++) {
            Thread.sleep(20);
            idle();
        }
        String merged = LuckyCameraPrefs.get(app, "KEY_AGING_FACE", "");
        // The merged face must be new, none of the four seeded pictures, and the same string must
        // be both the shown face and level 2's cache.
        assertFalse(Arrays.asList(faces).contains(merged));
        assertEquals(merged, LuckyCameraPrefs.get(app, slots[2], ""));
    }

    /**
     * FaceppModel's merge on a stored base picture stores the face's gender and ethnicity as
     * numbers. It copies the effect asset chosen by them and by the level next to the base
     * picture, and for an aged level it lays the effect into the face.
     */
    @Test
    public void effectPictureFollowsGenderEthnicityAndLevel() throws Exception {
        // Every path from AgingEffectPaths for gender 1 to 2, ethnicity 1 to 3 and level 1 to 3
        // must name an existing asset; open throws if one is missing, and close frees the stream
        // at once.
        for (int gender = 1; gender <= 2; gender++) {
            for (int ethnicity = 1; ethnicity <= 3; ethnicity++) {
                for (int level = 1; level <= 3; level++) {
                    app.getAssets().open(AgingEffectPaths.effectPath(gender, ethnicity, level)).close();
                }
            }
        }
        // The merge reads its face from this fixed path under external storage and writes
        // effect.jpg beside it.
        File base = new File(Environment.getExternalStorageDirectory(), "com.oldify.facecamera/.Base/base.jpg");
        File effect = new File(base.getParentFile(), "effect.jpg");
        // The folder must exist before Files.write below, which does not create parent folders.
        base.getParentFile().mkdirs();
        // {face gender, ethnicity, level} -> the stored gender and ethnicity and the effect asset
        Object[][] cases = {
                {"Male", "BLACK", 2, 1, 3, "aging/effect/male_black_2.jpg"},
                {"Female", "WHITE", 0, 2, 1, "aging/effect/female_white_1.jpg"},
        };
        // Each case rewrites the base face, sets the level and empties KEY_AGING_FACE, so the
        // merged face read at the end comes from this round only. In the second case, level 0
        // still loads the level 1 asset.
        for (Object[] c : cases) {
            Files.write(base.toPath(), FaceServer.facePicture(360, 320, FaceServer.faceColor((String) c[0], (String) c[1], "neutral")));
            LuckyCameraPrefs.put(app, "KEY_AGING_LEVEL", (int) c[2]);
            LuckyCameraPrefs.put(app, "KEY_AGING_FACE", "");
            // A one-element array lets the anonymous listener report back: 0 while waiting, 1 on
            // success, or minus the failure code, so a failure code c shows as -c in the
            // assertion.
            final int[] outcome = {0};
            new FaceppModel(new FaceppModel.OnListener() {
                public void getFaceppKeySuccess() {
                }

                public void analysisFaceppSuccess() {
                }

                public void mergeFaceppSuccess() {
                    outcome[0] = 1;
                }

                public void mergeFaceppFail(int code) {
                    outcome[0] = -code;
                }
            }).startFaceppMerge();
            for (int i = 0; i < AgingJobTest.WAIT && outcome[0] == 0; i++) {
                Thread.sleep(20);
                idle();
            }
            assertEquals(1, outcome[0]);
            // Stored numbers from the cases: Male gives gender 1 and BLACK gives ethnicity 3;
            // Female gives gender 2 and WHITE gives ethnicity 1.
            assertEquals(c[3], LuckyCameraPrefs.get(app, "KEY_FACE_GENDER", 0));
            assertEquals(c[4], LuckyCameraPrefs.get(app, "KEY_FACE_ETHNICITY", 0));
            try (InputStream asset = app.getAssets().open((String) c[5])) {
                // The copied effect file must equal the asset byte for byte, with the asset name
                // as the failure message.
                assertArrayEquals((String) c[5], asset.readAllBytes(), Files.readAllBytes(effect.toPath()));
            }
            Bitmap merged = BitmapUtils.string2Bitmap(LuckyCameraPrefs.get(app, "KEY_AGING_FACE", ""));
            // The pixel check runs only for levels above 0.
            if ((int) c[2] > 0) {
                // the effect face is laid into the face's rectangle read as top,left,width,height:
                // right of the wide face's middle, which a rectangle of swapped width and height misses
                assertTrue(Color.red(merged.getPixel(240, 160)) > 80);
            }
        }
    }

    /**
     * The unlock page starts the result only after a rewarded video has been delivered. A first
     * click with no video leaves the button visible, shows the try_again toast and sets nothing.
     */
    @Test
    public void unlockPageOpensTheResultAfterAWatchedVideo() throws Exception {
        LuckyCameraPrefs.put(app, "KEY_CURRENT_MODULE", 101);
        ActivityController<AgingUnlockActivity> unlock = open(AgingUnlockActivity.class,
                new Intent(app, AgingUnlockActivity.class));
        View watch = unlock.get().findViewById(R.id.cl_unlock_watch_video);
        watch.performClick();
        idle();
        assertEquals(View.VISIBLE, watch.getVisibility());
        assertEquals(app.getString(R.string.try_again), ShadowToast.getTextOfLatestToast());
        assertFalse(LuckyCameraPrefs.get(app, "KEY_ALREADY_WATCH_VIDEO", false));
        assertNothingStarted();

        // Once the stub rewarded ad is told to deliver its next video, the same click completes
        // the reward: the watched flag is set and the result screen starts.
        RewardedVideoAd.deliverNextVideoForTest();
        watch.performClick();
        idle();
        assertTrue(LuckyCameraPrefs.get(app, "KEY_ALREADY_WATCH_VIDEO", false));
        assertNotNull(started(AgingActivity.class));
    }
}
