/*
 * Routes the "/hand/Check" destination based on a hand analysis result stored earlier in
 * preferences. It reads two JSON strings from the "hand_info" store. If either is empty, or either
 * parses to null, it opens HandMainActivity; otherwise it opens HandReportActivity with
 * result_from_sp set to true. It finishes itself on every path, so it never stays on screen.
 */
package com.melrario.module_hand.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.core.AnalyzeResultResponseBody;
import app.core.HandPointInfo;

import com.app.utils.LuckyCameraPrefs;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;

@Route(path = "/hand/Check")
public class HandStatuCheckActivity extends AppCompatActivity {
    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(@Nullable Bundle bundle) {
        // The outer catch covers parsing as well. Malformed JSON makes Gson throw, and the
        // activity then only finishes without opening another screen.
        try {
            try {
                super.onCreate(bundle);
            } catch (Throwable th) {
                th.printStackTrace();
            }
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Both reads default to an empty string, so a missing key sends the user to the main
            // screen through the check below.
            String resultJson = LuckyCameraPrefs.get(getApplication(), "hand_info", "hand_info_result", "");
            String pointJson = LuckyCameraPrefs.get(getApplication(), "hand_info", "hand_info_point", "");
            if (TextUtils.isEmpty(resultJson) || TextUtils.isEmpty(pointJson)) {
                Intent intent = new Intent(this, HandMainActivity.class);
                startActivity(intent);
                finish();
                return;
            }
            Gson gson = new Gson();
            // The parsed objects are used only for the null checks. The intent below carries just
            // the flag, not the parsed data. Gson returns null for input such as the text "null",
            // which is why the null checks are needed even after the emptiness check.
            HandPointInfo handPointInfo = gson.fromJson(pointJson, HandPointInfo.class);
            AnalyzeResultResponseBody analyzeResultResponseBody = gson.fromJson(resultJson, AnalyzeResultResponseBody.class);
            if (handPointInfo == null) {
                Intent intent = new Intent(this, HandMainActivity.class);
                startActivity(intent);
                finish();
                return;
            } else if (analyzeResultResponseBody == null) {
                Intent intent = new Intent(this, HandMainActivity.class);
                startActivity(intent);
                finish();
                return;
            } else {
                Bundle extras = new Bundle();
                // Only true is ever written here. It tells the report screen the result comes from
                // preferences rather than from a new scan.
                extras.putBoolean("result_from_sp", true);
                Intent intent = new Intent(this, HandReportActivity.class);
                intent.putExtras(extras);
                startActivity(intent);
                finish();
                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            finish();
        }
    }
}
