/*
 * main runs Host.run as one JUnit test under Robolectric, first with NATIVE graphics and, if that
 * fails on native linking, again with LEGACY graphics. Arguments reach the test through system
 * properties, since JUnitCore builds the test class itself. Host keeps its own list of controllers
 * as the back stack: launch pushes onto it, finishFinishing takes finished ones off, and report
 * prints what remains.
 */
package com.ab.component;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apptest.TestServers;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the program with Robolectric as its host, as a phone would. It starts
 * the stand-in servers of stubs/ on 127.0.0.1 and points AppConstants at them, creates the
 * application, launches the manifest's launcher activity, then runs the main looper for the given
 * seconds of app time (default 8: the splash's 5 s and on), starting each activity the app starts
 * and finishing each one it finishes. At the end it prints the live activities, the showing one
 * last, each with its view tree (ids, classes, texts), and writes a screenshot PNG of each where
 * Robolectric's NATIVE graphics run (else the trees only).
 * <p>
 * Arguments: [seconds] [screenshot folder, default target/start].
 */
public final class StartProgram {
    /** A phone's screen (Robolectric's default is smaller). */
    private static final String PHONE = "w360dp-h760dp";

    private StartProgram() {
    }

    public static void main(String[] args) {
        // The seconds are parsed as a double, so a value such as 2.5 works; the product is cut to
        // whole milliseconds.
        System.setProperty("start.seconds", args.length > 0 ? args[0] : "8");
        System.setProperty("start.out", args.length > 1 ? args[1] : "target/start");
        Result result = new JUnitCore().run(NativeHost.class);
        // Only a failure that traces back to a LinkageError leads to a rerun; any other ends with
        // its traces printed.
        if (!result.wasSuccessful() && nativeGraphicsMissing(result)) {
            System.out.println("NATIVE graphics do not run here: view trees only.");
            result = new JUnitCore().run(LegacyHost.class);
        }
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The status reflects only the last run, so a LEGACY run that passes after a failed NATIVE
        // one exits 0.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private static boolean nativeGraphicsMissing(Result result) {
        for (Failure failure : result.getFailures()) {
            // The cause chain is walked because the LinkageError, such as an UnsatisfiedLinkError,
            // may arrive wrapped in other exceptions.
            for (Throwable t = failure.getException(); t != null; t = t.getCause()) {
                if (t instanceof LinkageError) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * PAUSED keeps the main looper still until run calls idleFor, so app time moves only in
     * STEP_MS steps; LazyApplication ON defers creating the application to its first fetch.
     * Annotation values are fixed when compiled, hence one class per graphics mode.
     */
    @RunWith(RobolectricTestRunner.class)
    @LooperMode(LooperMode.Mode.PAUSED)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    @Config(qualifiers = PHONE)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class NativeHost extends Host {
        @Override
        boolean screenshots() {
            return true;
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @LooperMode(LooperMode.Mode.PAUSED)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    @Config(qualifiers = PHONE)
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public static class LegacyHost extends Host {
        @Override
        boolean screenshots() {
            return false;
        }
    }

    /** The host's part: servers, application, activity stack, main looper. */
    abstract static class Host {
        /**
         * With the default 8 s, run takes 80 steps and sleeps about 1.6 s of real time.
         */
        private static final long STEP_MS = 100;
        /**
         * Live activities, bottom first; this list alone decides which one is on top.
         */
        private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

        abstract boolean screenshots();

        @Test
        public void run() throws Exception {
            // The servers must start first: with LazyApplication ON, the application and its first
            // requests only come at the getApplication below.
            TestServers.start();
            Application application = RuntimeEnvironment.getApplication();
            // The manifest must declare a launcher activity; otherwise this intent is null and the
            // next line throws.
            Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
            System.out.println("launcher: " + launch.getComponent().getClassName());
            launch(launch);
            long appMs = (long) (Double.parseDouble(System.getProperty("start.seconds")) * 1000);
            for (long t = 0; t < appMs; t += STEP_MS) {
                Thread.sleep(20);   // lets the network threads answer in real time
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
                // Robolectric hands the started intents back newest first: they start in the order given.
                List<Intent> started = new ArrayList<>();
                Intent next;
                while ((next = shadowOf(application).getNextStartedActivity()) != null) {
                    started.add(0, next);
                }
                for (Intent intent : started) {
                    launch(intent);
                }
                finishFinishing();
            }
            report();
        }

        private void launch(Intent intent) throws ClassNotFoundException {
            Application application = RuntimeEnvironment.getApplication();
            // An implicit intent gets the resolved activity's class written into it, so the code
            // below sees an explicit one.
            if (intent.getComponent() == null) {
                ResolveInfo info = application.getPackageManager().resolveActivity(intent, 0);
                if (info == null || info.activityInfo == null) {
                    System.out.println("no activity for " + intent);
                    return;
                }
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
            String name = intent.getComponent().getClassName();
            Class<? extends Activity> activityClass;
            try {
                activityClass = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("no class for " + name);
                return;
            }
            System.out.println("start " + name);
            // The order follows Android's: the old top pauses, setup creates, starts and resumes
            // the new one, then the old one stops; a top already finishing is left to
            // finishFinishing.
            ActivityController<? extends Activity> top = top();
            if (top != null && !top.get().isFinishing()) {
                top.pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, intent).setup();
            if (top != null && !top.get().isFinishing()) {
                top.stop();
            }
            stack.add(controller);
        }

        private void finishFinishing() {
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> controller = stack.get(i);
                if (!controller.get().isFinishing()) {
                    continue;
                }
                // Only the showing activity is still resumed, so only it is paused and stopped;
                // one beneath was stopped when it was covered.
                boolean wasTop = i == stack.size() - 1;
                System.out.println("finish " + controller.get().getClass().getName());
                if (wasTop) {
                    controller.pause().stop();
                }
                controller.destroy();
                stack.remove(i);
                if (wasTop && top() != null) {
                    // If the uncovered one is finishing too, the next pass finds it on top and
                    // closes it the same way.
                    top().restart().resume();
                }
            }
        }

        private ActivityController<? extends Activity> top() {
            return stack.isEmpty() ? null : stack.get(stack.size() - 1);
        }

        private void report() throws IOException {
            File out = new File(System.getProperty("start.out"));
            for (int i = 0; i < stack.size(); i++) {
                Activity activity = stack.get(i).get();
                boolean showing = i == stack.size() - 1;
                System.out.println();
                System.out.println((showing ? "SHOWING: " : "beneath: ") + activity.getClass().getName());
                View root = activity.getWindow().getDecorView();
                print(root, "  ");
                if (screenshots()) {
                    // The stack index in the name keeps the PNGs in stack order and apart when one
                    // class is open twice.
                    File png = new File(out, i + "-" + activity.getClass().getSimpleName() + ".png");
                    screenshot(root, png);
                    System.out.println("screenshot: " + png.getPath());
                }
            }
        }

        private static void print(View view, String indent) {
            StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
            if (view.getId() != View.NO_ID) {
                try {
                    // getResourceEntryName throws Resources.NotFoundException for ids without a
                    // resource name, such as those from View.generateViewId; the id is then
                    // printed in hex.
                    line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
                } catch (RuntimeException noName) {
                    line.append(" #").append(Integer.toHexString(view.getId()));
                }
            }
            if (view.getVisibility() != View.VISIBLE) {
                line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                line.append(" \"").append(((TextView) view).getText()).append('"');
            }
            System.out.println(line);
            // A GONE group's children are skipped; an INVISIBLE group is still walked.
            if (view instanceof ViewGroup && view.getVisibility() != View.GONE) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), indent + "  ");
                }
            }
        }

        private static void screenshot(View root, File png) throws IOException {
            png.getParentFile().mkdirs();
            // Bitmap.createBitmap rejects a zero width or height, so a root never laid out gets a
            // 1 by 1 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream stream = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
        }
    }
}
