package com.melrario.module_hand;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.ab.component.ui.main.MainActivity;
import com.melrario.module_hand.view.activity.HandMainActivity;
import com.melrario.module_hand.view.activity.HandReportActivity;
import com.melrario.module_hand.view.activity.HandScanActivity;
import com.melrario.module_hand.view.activity.SelectPictureActivity;

import apptest.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HandJobTest extends AppTest {

    @Test
    public void galleryPalmBecomesReport() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.Pick";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
        List<ActivityController<?>> open = new ArrayList<>();
        long tt = System.currentTimeMillis();
        ActivityController<MainActivity> home = open(open, MainActivity.class, null);
        RecyclerView cards = home.get().findViewById(com.facial.cartoon.ai.palmistry.camera.R.id.rv_hot);
        cards.findViewHolderForAdapterPosition(5).itemView.performClick();
        ActivityController<HandMainActivity> main = open(open, HandMainActivity.class, started(HandMainActivity.class));
        main.get().findViewById(R.id.iv_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main.get()).getNextStartedActivityForResult();
        System.out.println("PICK " + pick.requestCode + " " + pick.intent);
        File photo = palm(360, 760);
        shadowOf(main.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ActivityController<SelectPictureActivity> select = open(open, SelectPictureActivity.class, started(SelectPictureActivity.class));
        select.get().findViewById(R.id.iv_confirm).performClick();
        ActivityController<HandScanActivity> scan = open(open, HandScanActivity.class, started(HandScanActivity.class));
        long t0 = System.currentTimeMillis(); System.out.println("T scan start");
        Intent report = null;
        for (int i = 0; i < 400 && report == null; i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) { System.out.println("STARTED " + next + " T " + (System.currentTimeMillis() - t0) + " i=" + i); if (next.getComponent() != null && next.getComponent().getClassName().endsWith("HandReportActivity")) report = next; }
        }
        ActivityController<HandReportActivity> result = open(open, HandReportActivity.class, report);
        System.out.println("T total " + (System.currentTimeMillis() - tt));System.out.println(report.getExtras()); for (int id : new int[]{R.id.layout_hand_type, R.id.layout_finger, R.id.layout_life_line, R.id.layout_love_line, R.id.layout_wisdom_line}) System.out.println("SECTION " + ((android.widget.TextView) result.get().findViewById(id).findViewById(R.id.tv_hand_type_content)).getText());
        for (int i = open.size() - 1; i >= 0; i--) {
            if (!open.get(i).get().isDestroyed()) open.get(i).pause().stop().destroy();
        }
    }

    static <T extends Activity> ActivityController<T> open(List<ActivityController<?>> open, Class<T> type, Intent intent) {
        System.out.println("T opening " + type.getSimpleName() + " " + System.currentTimeMillis());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        open.add(controller); System.out.println("T opened " + type.getSimpleName() + " " + System.currentTimeMillis());
        idle();
        return controller;
    }

    static Intent started(Class<? extends Activity> type) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 300; i++) {
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                System.out.println("seen " + intent);
                if (type.getName().equals(intent.getComponent().getClassName())) {
                    return intent;
                }
            }
            Thread.sleep(20);
            idle();
        }
        throw new AssertionError("not started: " + type);
    }

    /** A left palm on a plain background, drawn within the select screen's palm frame. */
    static File palm(int w, int h) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(40, 60, 120));
        Paint skin = new Paint();
        skin.setColor(Color.rgb(230, 190, 160));
        float left = w * 0.2f, right = w * 0.7f, palmTop = h * 0.35f, bottom = h * 0.62f;
        canvas.drawRect(left, palmTop, right, bottom, skin);
        float fw = (right - left) / 4;
        float[] tips = {0.2f, 0.14f, 0.16f, 0.22f};
        for (int i = 0; i < 4; i++) {
            canvas.drawRect(left + fw * i + 3, h * tips[i], left + fw * (i + 1) - 3, palmTop + 1, skin);
        }
        canvas.drawRect(right, h * 0.45f, w * 0.82f, h * 0.52f, skin);
        Paint line = new Paint();
        line.setColor(Color.rgb(150, 100, 80));
        line.setStrokeWidth(3);
        canvas.drawLine(left, h * 0.4f, right, h * 0.41f, line);
        canvas.drawLine(left + 10, h * 0.47f, right - 20, h * 0.48f, line);
        canvas.drawLine(right - 40, h * 0.43f, right - 50, h * 0.6f, line);
        File file = new File(Environment.getExternalStorageDirectory(), "Pictures/palm.jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }
}
