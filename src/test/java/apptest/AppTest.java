package apptest;

import android.os.Looper;

import com.ab.view.activity.VipActivity;
import com.android.billingclient.api.BillingClient;
import com.app.utils.VipManager2;
import com.facial.cartoon.ai.palmistry.camera.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.ads.RewardedVideoAd;

import java.io.IOException;
import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one Robolectric configuration for all (so they share one sandbox), a
 * phone-sized screen, NATIVE graphics (pictures have real pixels, which the face stand-in reads),
 * the stand-in servers started and the billing and ad stand-ins back at unpaid and no video, as
 * in a new process.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public abstract class AppTest {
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
}
