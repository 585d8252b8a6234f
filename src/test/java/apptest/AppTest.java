package apptest;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.ads.RewardedVideoAd;

import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one Robolectric configuration for all (so they share one sandbox), a
 * phone-sized screen, NATIVE graphics (pictures have real pixels, which the face stand-in reads),
 * the stand-in servers started and the billing and ad stand-ins back at unpaid and no video.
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
    }

    /** Runs the main looper until nothing is due now. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
