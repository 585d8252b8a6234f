package stubs.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the rewarded-video ad service (none is reachable here). An unlock screen asks it
 * for a video with load(); it has none, so the screen is told onAdFailed(). Only a test's own call
 * to {@link #deliverNextVideoForTest()} gives it one video: the next load() then reports
 * onAdLoaded(), and show() plays it to the end, reporting onVideoShow(true). Answers arrive on the
 * main looper.
 */
public class RewardedVideoAd {

    /** The unlock screens' ad callbacks. */
    public interface Listener {
        void onAdLoaded();

        void onAdFailed();

        void onVideoShow(boolean rewarded);
    }

    private static boolean videoForNextLoad;
    private static boolean videoLoaded;

    /** Test-only hook: the next load() finds a video. The app never calls it. */
    public static synchronized void deliverNextVideoForTest() {
        videoForNextLoad = true;
    }

    /** Test-only hook: forgets a pending or loaded video. */
    public static synchronized void resetForTest() {
        videoForNextLoad = false;
        videoLoaded = false;
    }

    public static void load(final Listener listener) {
        final boolean found;
        synchronized (RewardedVideoAd.class) {
            found = videoForNextLoad;
            videoForNextLoad = false;
            videoLoaded = found;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (found) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailed();
                }
            }
        });
    }

    /** Plays the loaded video, if any; without one nothing is shown. */
    public static void show(final Listener listener) {
        synchronized (RewardedVideoAd.class) {
            if (!videoLoaded) {
                return;
            }
            videoLoaded = false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onVideoShow(true);
            }
        });
    }
}
