package com.melrario.module_aging;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.ab.component.ui.main.MainActivity;
import com.app.utils.LuckyCameraPrefs;
import com.melrario.module_aging.view.activity.AgingActivity;
import com.melrario.module_aging.view.activity.ScanningActivity;
import com.melrario.module_aging.view.activity.SelectPictureActivity;

import apptest.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import stubs.server.FaceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J9 from the home screen: the aging card, a gallery photo, the scan, the result for a VIP user,
 * the seek bar, save, share and the rating prompt.
 */
public class AgingJobTest extends AppTest {
    /** Rounds of 20 ms to wait for the stand-in servers at most. */
    static final int WAIT = 1500;

    @Test
    public void galleryFaceBecomesAgedResultThatSavesAndShares() throws Exception {
        becomeVip();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MainActivity> home = open(MainActivity.class, null);
        RecyclerView cards = home.get().findViewById(com.facial.cartoon.ai.palmistry.camera.R.id.rv_hot);
        cards.getChildAt(0).performClick();   // the aging card
        ActivityController<AgingMainActivity> main = open(AgingMainActivity.class, started(AgingMainActivity.class));

        File photo = picture(FaceServer.facePicture(320, 470, FaceServer.faceColor("Female", "ASIAN", "neutral")),
                "Pictures/photo.jpg");
        pickFromGallery(main.get(), photo);
        ActivityController<SelectPictureActivity> select = open(SelectPictureActivity.class,
                started(SelectPictureActivity.class));
        confirmInFrame(select.get());
        open(ScanningActivity.class, started(ScanningActivity.class));
        ActivityController<AgingActivity> result = open(AgingActivity.class, started(AgingActivity.class));

        ImageView face = result.get().findViewById(R.id.iv_aging_frame);
        Object firstFace = ((BitmapDrawable) face.getDrawable()).getBitmap();
        release(result.get().findViewById(R.id.sb_aging_level), 45);
        for (int i = 0; i < WAIT && ((BitmapDrawable) face.getDrawable()).getBitmap() == firstFace; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotSame(firstFace, ((BitmapDrawable) face.getDrawable()).getBitmap());
        assertEquals(3, (int) LuckyCameraPrefs.get(app, "KEY_AGING_LEVEL", 0));

        result.get().findViewById(R.id.cl_btn_save).performClick();
        idle();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles();
        assertEquals(1, saved.length);

        result.get().findViewById(R.id.cl_btn_share).performClick();
        idle();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.btn_share_confirm).performClick();
        Intent chooser = started(null);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        assertNotNull(rating.findViewById(com.ab.base.R.id.btn_rate_new));
        rating.dismiss();

        // A rotation keeps the result and its faces on the screen.
        result.recreate();
        idle();
        assertFalse(result.get().isFinishing());
        assertNull(nextStarted(AgingMainActivity.class));
    }

    // ---- helpers shared with AgingRulesTest ----

    /**
     * The next intent that starts the activity (any when null), waiting a bounded time for the
     * stand-in servers' answers.
     */
    static Intent started(Class<? extends Activity> type) throws InterruptedException {
        return awaitStarted(type, 20, Duration.ZERO);
    }

    /**
     * Moves the picture with a finger so that its middle (where the test pictures have the face)
     * sits in the face frame, and confirms.
     */
    static void confirmInFrame(SelectPictureActivity select) {
        View picture = select.findViewById(R.id.iv_select_picture);
        View frame = select.findViewById(R.id.iv_edit_face_frame);
        float x = picture.getWidth() / 2f;
        float from = picture.getHeight() / 2f;
        float to = frame.getTop() + frame.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, from, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, to, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, to, 0));
        idle();
        select.findViewById(R.id.iv_confirm).performClick();
    }

    /** Takes the seek bar's thumb where it stands, drags it to the progress and lets go there. */
    static void release(SeekBar bar, int progress) {
        float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float thumb = bar.getPaddingLeft() + width * bar.getProgress() / bar.getMax();
        int x = 0;
        while (Math.round((x - bar.getPaddingLeft()) * bar.getMax() / width) < progress) {
            x++;   // the bar reads whole pixels
        }
        float y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, thumb, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(progress, bar.getProgress());
    }
}
