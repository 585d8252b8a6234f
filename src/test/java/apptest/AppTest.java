package apptest;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ab.component.entity.FunctionType;
import com.ab.component.entity.HotFeatureItem;
import com.ab.component.ui.main.MainActivity;
import com.ab.component.ui.main.adapter.HotFeatureAdapter;
import com.ab.view.activity.VipActivity;
import com.android.billingclient.api.BillingClient;
import com.app.utils.VipManager2;
import com.facial.cartoon.ai.palmistry.camera.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.ads.RewardedVideoAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one Robolectric configuration for all (so they share one sandbox), a
 * phone-sized screen, NATIVE graphics (pictures have real pixels, which the face stand-in reads),
 * the stand-in servers started and the billing and ad stand-ins back at unpaid and no video, as
 * in a new process; the screens a test opens through it are closed after it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public abstract class AppTest {
    /** The screens the running test opened with open, oldest first. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();
    /** The screens of the running test's openOnTop stack, the showing one last. */
    private static final List<ActivityController<?>> stack = new ArrayList<>();

    @Before
    public void startStandIns() throws IOException {
        TestServers.start();
        BillingClient.resetForTest();
        RewardedVideoAd.resetForTest();
        VipManager2.vipCheckEnabled = true;
        routeFromThisApplication();
        viewModelsOfThisApplication();
    }

    /**
     * The view model factory keeps the Application it was first made with (the first test's) and
     * hands it to every AndroidViewModel; each test has a new Application: the factory is made anew.
     */
    private static void viewModelsOfThisApplication() {
        try {
            Field factory = Class.forName("androidx.lifecycle.ViewModelProvider$AndroidViewModelFactory").getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * ARouter keeps the Application of its one init (the first test's) and starts the screens a
     * path names from it; each test has a new Application: ARouter is pointed at this one.
     */
    private static void routeFromThisApplication() {
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until nothing is due now. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Makes the user VIP as a buyer becomes one: the billing stand-in is told (a test's own call) to
     * pay the next purchase flow, and the VIP page's buy button runs the app's purchase path.
     */
    protected static void becomeVip() {
        idle();
        BillingClient.payNextPurchaseForTest();
        ActivityController<VipActivity> vip = Robolectric.buildActivity(VipActivity.class).setup();
        idle();
        vip.get().findViewById(R.id.cl_carry_on).performClick();
        idle();
        vip.pause().stop().destroy();
    }

    /**
     * Buys on the VIP page the intent opens, as a buyer does: the billing stand-in is told to pay the
     * purchase, the page's buy button pressed, OK on its success note, and the page closed.
     */
    protected static void buyOnVipPage(Intent page) {
        ActivityController<VipActivity> vip = Robolectric.buildActivity(VipActivity.class, page).setup();
        idle();
        BillingClient.payNextPurchaseForTest();
        vip.get().findViewById(R.id.cl_carry_on).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        vip.pause().stop().destroy();
    }

    /**
     * Closes the screens the test opened, newest first, as the app's stack would: those of open
     * through pause, stop and destroy, those of openOnTop's stack (already at the back) destroyed.
     */
    @After
    public void closeScreens() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.get(i).destroy();
        }
        stack.clear();
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = opened.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        opened.clear();
        idle();
    }

    /**
     * Creates, starts and resumes the activity with the intent (a plain one when null), runs what it
     * posts, and lists it for closing after the test.
     */
    protected static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle();
        return controller;
    }

    /**
     * Opens the activity the intent starts on top of the stack, and runs what it posts. The screen
     * beneath goes to the back, or away if it finished, as the system does.
     */
    protected static <A extends Activity> A openOnTop(Class<A> type, Intent intent) {
        assertNotNull(type.getSimpleName() + " not started", intent);
        ActivityController<?> beneath = stack.isEmpty() ? null : stack.remove(stack.size() - 1);
        if (beneath != null) {
            beneath.pause();
        }
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        if (beneath != null && beneath.get().isFinishing()) {
            beneath.stop().destroy();
        } else if (beneath != null) {
            stack.add(beneath.stop());
        }
        stack.add(controller);
        idle();
        return controller.get();
    }

    /** Recreates the screen on top of openOnTop's stack, as a rotation does, and runs what it posts; returns the new one. */
    protected static Activity recreateTop() {
        ActivityController<?> top = stack.get(stack.size() - 1);
        top.recreate();
        idle();
        return top.get();
    }

    /** The next intent the app started for the class (for any when null), dropping those before it; null if none. */
    protected static Intent nextStarted(Class<?> type) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (type == null || intent.getComponent() != null
                    && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * The next intent the app starts for the class (for any when null), waiting up to 30 s of real
     * time for the stand-in servers' answers: between looks the test sleeps the given time and runs
     * the main looper with the app clock moved on by the given step (by none: what is due now).
     */
    protected static Intent awaitStarted(Class<?> type, long sleepMs, Duration clockStep) throws InterruptedException {
        for (long waited = 0; waited < 30_000; waited += sleepMs) {
            Intent intent = nextStarted(type);
            if (intent != null) {
                return intent;
            }
            Thread.sleep(sleepMs);
            shadowOf(Looper.getMainLooper()).idleFor(clockStep);
        }
        throw new AssertionError("not started: " + type);
    }

    /**
     * Answers the screen's album button as a gallery app does: one is there to take the pick
     * (request code 2), and it hands back the picture.
     */
    protected static void pickFromGallery(Activity screen, File picture) {
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.Pick";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
        screen.findViewById(R.id.iv_album).performClick();
        idle();
        ShadowActivity.IntentForResult pick;
        do {
            pick = shadowOf(screen).getNextStartedActivityForResult();
        } while (pick.requestCode != 2);
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** Writes the picture to the path on the external storage. */
    protected static File picture(byte[] jpeg, String path) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
        }
        return file;
    }

    /**
     * Taps the home screen's card of the feature, scrolled into view; after the scroll and after
     * the tap the clock moves on by a frame.
     */
    protected static void tapHomeCard(MainActivity home, FunctionType type) {
        RecyclerView hot = home.findViewById(R.id.rv_hot);
        List<HotFeatureItem> cards = ((HotFeatureAdapter) hot.getAdapter()).getData();
        int card = 0;
        while (cards.get(card).getFunctionType() != type) {
            card++;
        }
        hot.scrollToPosition(card);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        hot.findViewHolderForAdapterPosition(card).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** How many of the five result stars in the view show the lit drawable. */
    protected static int litStars(View stars, int lit) {
        Object litState = stars.getContext().getDrawable(lit).getConstantState();
        int n = 0;
        for (int id : new int[]{R.id.img_hand_type_star1, R.id.img_hand_type_star2, R.id.img_hand_type_star3,
                R.id.img_hand_type_star4, R.id.img_hand_type_star5}) {
            n += ((ImageView) stars.findViewById(id)).getDrawable().getConstantState() == litState ? 1 : 0;
        }
        return n;
    }

    /** How far apart two RGB colours are: the sum of their channels' differences. */
    protected static int distance(int a, int b) {
        return Math.abs(((a >> 16) & 0xff) - ((b >> 16) & 0xff)) + Math.abs(((a >> 8) & 0xff) - ((b >> 8) & 0xff))
                + Math.abs((a & 0xff) - (b & 0xff));
    }
}
