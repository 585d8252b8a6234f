/*
 * Checks three portrait-module rules under Robolectric: the emotion score band, how the result
 * screen looks for a score, and the scan's error when there is no usable picture. The score test
 * parses emotion JSON with Gson and calls ProtraitScanViewModel.getEmotionScore fifty times per
 * case, because the score can differ between calls inside a band. The result test opens
 * ProtraitResultActivity with a "score" extra and reads its text, lit stars and images. The scan
 * test writes or skips the saved picture, opens the scan and runs the main looper until a new
 * dialog appears. Helpers shared with ProtraitJobTest do the path setup, star counting and
 * started-activity checks.
 */
package com.melrario.module_protrait;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.app.utils.LuckyCameraPrefs;
import com.google.gson.Gson;
import com.melrario.module_protrait.ui.photo.ProtraitPhotoActivity;
import com.melrario.module_protrait.ui.result.ProtraitResultActivity;
import com.melrario.module_protrait.ui.scan.ProtraitScanActivity;
import com.melrario.module_protrait.ui.scan.ProtraitScanViewModel;

import app.core.FaceEmotionResponseBody;
import app.core.PathConfig;
import apptest.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import stubs.server.FaceServer;

import static com.melrario.module_protrait.ProtraitJobTest.assertShows;
import static com.melrario.module_protrait.ProtraitJobTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The emotion's score bands, the result's look by band, and the scan's error on a missing or faceless picture. */
public class ProtraitRulesTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void pathOfThisTest() {
        // Runs before every test, so each test starts from the same path setup as ProtraitJobTest.
        ProtraitJobTest.portraitPath();
    }

    @Test
    public void happinessHighestScores85To100NeutralHighest70To84Else59To69() {
        ProtraitScanViewModel scan = new ProtraitScanViewModel(app);
        String[] emotions = {
                "{happiness: 60, neutral: 30, sadness: 10}",
                "{happiness: 40, neutral: 45, surprise: 15}",
                "{happiness: 30, neutral: 30, sadness: 40}"};
        // Rows pair with emotions by index as inclusive [low, high] bounds. Happiness 60 is
        // highest, so 85 to 100. Neutral 45 is highest, so 70 to 84. Sadness 40 is highest, so 59
        // to 69.
        int[][] bands = {{85, 100}, {70, 84}, {59, 69}};
        for (int i = 0; i < emotions.length; i++) {
            FaceEmotionResponseBody.Face.Attributes.Emotion emotion =
                    new Gson().fromJson(emotions[i], FaceEmotionResponseBody.Face.Attributes.Emotion.class);
            // A single call could land inside the band by chance, so fifty calls are made and each
            // one must stay within both bounds.
            for (int draw = 0; draw < 50; draw++) {
                int score = scan.getEmotionScore(emotion);
                assertTrue(emotions[i] + " scored " + score, score >= bands[i][0] && score <= bands[i][1]);
            }
        }
    }

    @Test
    public void resultShowsFiveStarsFrom85FourFrom70ThreeBelow() {
        // The scores sit on each boundary: 85 gives 5 stars, 70 gives 4, and 69, one below 70,
        // gives 3.
        int[] scores = {85, 70, 69};
        int[] stars = {5, 4, 3};
        // Each row holds halo, face icon and heart icon, in the order assertShows takes them, and
        // its index matches scores and stars.
        int[][] looks = {
                {R.drawable.protrait_im_halo_y, R.drawable.protrait_ic_happy, R.drawable.protrait_ic_love},
                {R.drawable.protrait_im_halo_p, R.drawable.protrait_ic_calm, R.drawable.protrait_ic_calmheart},
                {R.drawable.protrait_im_halo_b, R.drawable.protrait_ic_sad, R.drawable.protrait_ic_broken_heart}};
        for (int i = 0; i < scores.length; i++) {
            ProtraitResultActivity result = open(ProtraitResultActivity.class,
                    new Intent(app, ProtraitResultActivity.class).putExtra("score", scores[i])).get();
            assertEquals(String.valueOf(scores[i]), ((TextView) result.findViewById(R.id.result_text)).getText().toString());
            assertEquals("stars at " + scores[i], stars[i], ProtraitJobTest.litStars(result));
            assertShows(result, looks[i][0], looks[i][1], looks[i][2]);
        }
    }

    /**
     * No picture saved, or one without a face: the scan shows the emotion error, and leaving it goes
     * back to the photo screen of the module the home screen stored.
     */
    @Test
    public void noPictureOrNoFaceEndsInTheEmotionErrorAndBackToThePhotoScreen() throws Exception {
        // Stored before the scan opens, because the screen reached after the error depends on it.
        LuckyCameraPrefs.put(app, "KEY_CURRENT_MODULE", 113);
        File saved = new File(PathConfig.PROTRAIT_PATH);
        Dialog before = null;
        // Two rounds. On the null round no file is written. On the second a flat 300 by 380
        // picture is saved, which has no face to find.
        for (byte[] picture : new byte[][]{null, FaceServer.flatPicture(300, 380, 0xC08070)}) {
            if (picture != null) {
                // The parent folder may not exist yet, and Files.write fails on a missing
                // directory.
                saved.getParentFile().mkdirs();
                Files.write(saved.toPath(), picture);
            }
            ProtraitScanActivity scan = ProtraitJobTest.openScan(
                    new Intent(app, ProtraitScanActivity.class).putExtra("PICTURE_TYPE", 4));
            // Waits at most 300 rounds. Each round sleeps 10 ms of real time for background work
            // and advances the looper by 50 ms. The loop ends once a dialog other than the last
            // round's is showing, so the second round cannot pick up the first round's dismissed
            // dialog.
            for (int i = 0; i < 300 && (ShadowDialog.getLatestDialog() == before || ShadowDialog.getLatestDialog() == null); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            Dialog error = ShadowDialog.getLatestDialog();
            assertTrue(error.isShowing());   // ZodiacErrorDialog's
            assertEquals(app.getString(R.string.zodiac_error_get_emotion_title),
                    ((TextView) error.findViewById(R.id.tv_title)).getText().toString());
            // Dismissing the dialog is the step that opens the photo screen and finishes the scan.
            error.dismiss();
            started(ProtraitPhotoActivity.class);
            assertTrue(scan.isFinishing());
            // Kept so the next round's wait ignores this dialog.
            before = error;
        }
    }
}
