/*
 * Sends analytics events down two paths: uploadEvent and uploadResourceEvent log to Firebase
 * Analytics, while the upload2Service and uploadEvent2Service overloads pass events to
 * StatisticUtil2, the first family through submitNoAdEvent and the second through submitEvent.
 * Every call also writes a debug line through Logger2. The singleton must be created with init
 * before getInstance is used, and the StatisticUtil2 paths take their context from AppContext, so
 * AppContext.init must have run as well.
 */
package com.app.utils;

import android.content.Context;
import android.os.Bundle;

import com.ab.libstatic.StatisticUtil2;
import app.core.Logger2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.MessageFormat;

public class AnalyticsHelper {
	private static final String TAG = "b";

	private final FirebaseAnalytics firebaseAnalytics;

	/**
	 * Replaced on every init call; volatile, so a thread reading it sees the most recently
	 * assigned helper.
	 */
	private static volatile AnalyticsHelper instance;

	/**
	 * Before init this only logs an error and returns null, so the caller's next method call on
	 * the result throws.
	 */
	public static AnalyticsHelper getInstance() {
		if (instance == null) {
			Logger2.e(TAG, "please invole init first");
		}
		return instance;
	}

	public static void init(Context context) {
		instance = new AnalyticsHelper(context);
	}

	private AnalyticsHelper(Context context) {
		this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
	}


	public void upload2Service(String name, int resourceId, String resourceName) {
		// The int id is sent as its decimal string, e.g. 1234 becomes "1234", while MessageFormat
		// formats the logged id by locale, so the log line may show 1,234.
		StatisticUtil2.submitNoAdEvent(AppContext.getInstance(), name, resourceId + "", resourceName);
		Logger2.d(TAG, MessageFormat.format("upload event to servcie:{0},resourceId:{1},data is :{2}", name, resourceId, resourceName));
	}

	public void uploadEvent(String name, Bundle bundle) {
		this.firebaseAnalytics.logEvent(name, bundle);

		Logger2.d(TAG, MessageFormat.format( "upload event:{0},data is :{1}", name, bundle));
	}

	public void uploadEvent2Service(String event, int arg1, String arg2) {
		StatisticUtil2.submitEvent(AppContext.getInstance(), event, arg1 + "", arg2);
		Logger2.d(TAG, MessageFormat.format("upload event to servcie:{0},resourceId:{1},data is :{2}", event, arg1, arg2));
	}

	public void uploadResourceEvent(String event, int resourceId) {
		Bundle bundle = new Bundle();
		// Goes to Firebase only: the id is stored under the resource_id key as an int, and nothing
		// is sent to StatisticUtil2.
		bundle.putInt("resource_id", resourceId);
		uploadEvent(event, bundle);
	}

	public void upload2Service(String name, int resourceId, String resourceName, String arg2, String arg3) {
		StatisticUtil2.submitNoAdEvent(AppContext.getInstance(), name, resourceId + "", resourceName, arg2, arg3);
		Logger2.d(TAG, MessageFormat.format("upload event to servcie:{0},resourceId:{1},data is :{2},arg2:{3},arg3:{4}", name, resourceId, resourceName, arg2, arg3));
	}

	public void uploadEvent2Service(String name, int resourceId, String resourceName, String arg2, String arg3) {
		StatisticUtil2.submitEvent(AppContext.getInstance(), name, resourceId + "", resourceName, arg2, arg3);
		Logger2.d(TAG, MessageFormat.format("upload event to servcie:{0},resourceId:{1},data is :{2},arg2:{3},arg3:{4}", name, resourceId, resourceName, arg2, arg3));
	}

	public void upload2Service(String name, String resourceName) {
		// The two-string overloads send resourceName or path as the second argument and an empty
		// string as the third.
		StatisticUtil2.submitNoAdEvent(AppContext.getInstance(), name, resourceName, "");
		Logger2.d(TAG, MessageFormat.format("upload event to servcie:{0},arg1:{1}", name, resourceName));
	}

	public void uploadEvent2Service(String name, String path) {
		StatisticUtil2.submitEvent(AppContext.getInstance(), name, path, "");
		Logger2.d(TAG, MessageFormat.format("upload event to servcie:{0},arg1:{1}", name, path));
	}
}
