package com.melrario.module_protrait;

import android.content.Intent;
import android.widget.TextView;

import com.melrario.module_protrait.ui.result.ProtraitResultActivity;
import com.melrario.module_protrait.ui.scan.ProtraitScanActivity;

import app.core.PathConfig;
import apptest.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubs.server.FaceServer;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

public class ProtraitTmpTest extends AppTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        ProtraitJobTest.close(opened);
    }

    @Test
    public void vip() throws Exception {
        ProtraitJobTest.portraitPath();
        becomeVip();
        File saved = new File(PathConfig.PROTRAIT_PATH);
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), FaceServer.facePicture(300, 380, FaceServer.faceColor("Male", "WHITE", "happiness")));
        ProtraitScanActivity scan = ProtraitJobTest.openScan(opened, new Intent(RuntimeEnvironment.getApplication(), ProtraitScanActivity.class));
        Intent r = ProtraitJobTest.started(ProtraitResultActivity.class);
        ProtraitJobTest.stopSweep(scan);
        ProtraitResultActivity result = ProtraitJobTest.open(opened, ProtraitResultActivity.class, r);
        int score = Integer.parseInt(((TextView) result.findViewById(R.id.result_text)).getText().toString());
        System.out.println("VIPSCORE " + score + " finishing " + scan.isFinishing());
        assertTrue(score >= 85);
        assertEquals(5, ProtraitJobTest.litStars(result));
    }
}
