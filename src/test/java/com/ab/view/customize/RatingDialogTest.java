/*
 * Tests the rating prompt, both when a result screen shows it by itself and when it is shown
 * directly on a bare Activity. The rate helper waits out the intro animation, checks that all five
 * stars fit in the bar, taps the middle of the chosen star with real touch events, and returns the
 * action button that appears. Five stars send the user to the store, and fewer stars start a mail
 * intent to support. A later show call must leave the same dialog as the latest one, whether the
 * prompt was rated or closed. NewRatingDialog keeps its dialog in a static instance field, so that
 * field is cleared before each test, and after each test any showing dialog is dismissed and the
 * host is torn down.
 */
package com.ab.view.customize;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import am.widget.drawableratingbar.DrawableRatingBar;

import app.core.AppConstants;

import apptest.AppTest;

import com.facial.cartoon.ai.palmistry.camera.R;
import com.melrario.module_protrait.ui.result.ProtraitResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J5: the rating prompt a result screen shows once: five stars lead to the store, fewer to the
 * support mail; after a rating, or once shown, it is not shown again.
 */
public class RatingDialogTest extends AppTest {
    /**
     * Set by each test so the teardown can destroy whichever screen that test built; it stays null
     * if a test fails before building one.
     */
    private ActivityController<? extends Activity> host;

    @Before
    public void noDialogLeftOver() {
        // The shared dialog of an earlier test's (dead) screen, if one was left showing.
        ReflectionHelpers.setStaticField(NewRatingDialog.class, "instance", null);
    }

    @After
    public void leave() {
        // A prompt still showing, for example after a failed assertion, is dismissed before its
        // host activity is destroyed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (host != null) {
            host.pause().stop().destroy();
        }
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits out the prompt's intro animation, then taps the given star, as a finger would. */
    private static Button rate(Dialog dialog, int star) {
        // Advancing the main looper clock by two seconds lets the intro animation finish; as the
        // last test shows, taps made during it are ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        DrawableRatingBar bar = dialog.findViewById(R.id.ratingbar_new);
        // All five stars show whole: their row, with the 8dp gaps, fits in the bar.
        int starWidth = bar.getResources().getDrawable(R.drawable.rate_star_on, null).getIntrinsicWidth();
        // The gap is 8dp turned into pixels: at density 2 with 40 px stars, 5*40 + 4*16 = 264 must
        // not exceed the bar width, or the tap position computed below could miss its star.
        assertTrue(5 * starWidth + 4 * Math.round(8 * bar.getResources().getDisplayMetrics().density) <= bar.getWidth());
        // Each star is taken as one fifth of the width, and this is the centre of star n: for a
        // 500 px bar, star 4 gives 500*7/10 = 350 and star 1 gives 50.
        float x = bar.getWidth() * (2 * star - 1) / 10f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart and at half height, make one tap.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        idle();
        // The float rating is compared with the int star, so the tap must land on a whole star,
        // not half of one.
        assertEquals(star, bar.getRating());
        Button button = dialog.findViewById(R.id.btn_rate_new);
        assertEquals(View.VISIBLE, button.getVisibility());
        return button;
    }

    @Test
    public void aResultScreenPromptsAndFiveStarsOpenTheStore() {
        // The result screen is given a score extra and is expected to show the prompt by itself.
        host = Robolectric.buildActivity(ProtraitResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProtraitResultActivity.class).putExtra("score", 90)).setup();
        // One second of looper time lets the result screen's delayed prompt appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The action button stays hidden until a star is chosen.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_rate_new).getVisibility());

        Button button = rate(dialog, 5);
        assertEquals(host.get().getString(R.string.rate_in_google_play), button.getText().toString());
        button.performClick();
        idle();
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(), store.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void fewerStarsMailSupportAndARatingEndsThePrompt() {
        // A plain Activity hosts the prompt, showing that it does not depend on a result screen.
        host = Robolectric.buildActivity(Activity.class).setup();
        NewRatingDialog.showNewDialogIfNeverRate(host.get());
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button button = rate(dialog, 4);
        assertEquals(host.get().getString(R.string.feedback), button.getText().toString());
        button.performClick();
        idle();
        // The started intent carries the mailto intent in its EXTRA_INTENT, the same shape as the
        // settings screen's feedback.
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:" + AppConstants.supportEmail, mail.getDataString());
        assertFalse(dialog.isShowing());

        NewRatingDialog.showNewDialogIfNeverRate(host.get());
        idle();
        // The latest dialog is still the old one, so after a rating the second show call created
        // no new dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aPromptClosedUnratedIsNotShownAgainAndTapsDuringItsIntroCountNot() {
        host = Robolectric.buildActivity(Activity.class).setup();
        NewRatingDialog.showNewDialogIfNeverRate(host.get());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The intro animation plays the stars: a tap meanwhile is ignored.
        DrawableRatingBar bar = dialog.findViewById(R.id.ratingbar_new);
        long now = SystemClock.uptimeMillis();
        // Both events come at once with no looper time passed, so they fall inside the intro
        // animation.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_rate_new).getVisibility());

        // The prompt is closed without a rating; the show call below must still leave the old
        // dialog as the latest one.
        dialog.findViewById(R.id.iv_rate_close).performClick();
        idle();
        assertFalse(dialog.isShowing());
        NewRatingDialog.showNewDialogIfNeverRate(host.get());
        idle();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
