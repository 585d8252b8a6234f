package com.melrario.module_hand.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.core.AnalyzeResultResponseBody;
import app.core.HandPointInfo;

import com.app.utils.LuckyCameraPrefs;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;

/**
 * Reached through the "/hand/Check" route. It shows no screen of its own: every path ends in
 * finish, after opening either HandMainActivity or HandReportActivity.
 */
@Route(path = "/hand/Check")
public class HandStatuCheckActivity extends AppCompatActivity {
    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(@Nullable Bundle bundle) {
        try {
            try {
                super.onCreate(bundle);
            } catch (Throwable th) {
                th.printStackTrace();
            }
            // FEATURE_NO_TITLE (1) and FLAG_FULLSCREEN (1024), both set before any content is
            // shown.
            supportRequestWindowFeature(1);
            getWindow().setFlags(1024, 1024);
            Context application = getApplication();
            // With an empty default, an absent entry is treated the same as an empty one.
            String str = "";
            String string = LuckyCameraPrefs.get(application, "hand_info", "hand_info_result", str);
            String string2 = LuckyCameraPrefs.get(getApplication(), "hand_info", "hand_info_point", str);
            // Both the analysis result and the point data must be stored; if either is missing,
            // the user goes to HandMainActivity instead.
            if (TextUtils.isEmpty(string) || TextUtils.isEmpty(string2)) {
                Intent intent = new Intent(this, HandMainActivity.class);
                startActivity(intent);
                finish();
                return;
            }
            Gson gson = new Gson();
            // Gson returns null for a JSON null value. Malformed JSON throws and lands in the
            // outer catch, which finishes without opening any other screen.
            HandPointInfo handPointInfo = gson.fromJson(string2, HandPointInfo.class);
            AnalyzeResultResponseBody analyzeResultResponseBody = gson.fromJson(string, AnalyzeResultResponseBody.class);
            if (handPointInfo == null) {
                Intent intent2 = new Intent(this, HandMainActivity.class);
                startActivity(intent2);
                finish();
                return;
            } else if (analyzeResultResponseBody == null) {
                Intent intent3 = new Intent(this, HandMainActivity.class);
                startActivity(intent3);
                finish();
                return;
            } else {
                Bundle bundle2 = new Bundle();
                // The report is only told to load from stored data. The parsed objects are checked
                // here but not passed on.
                bundle2.putBoolean("result_from_sp", true);
                Intent intent4 = new Intent(this, HandReportActivity.class);
                intent4.putExtras(bundle2);
                startActivity(intent4);
                finish();
                return;
            }
        } catch (Throwable th2) {
            th2.printStackTrace();
            finish();
        }
    }
}
