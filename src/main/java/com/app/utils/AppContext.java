/*
 * Static holder for the Application; getInstance returns null until init runs, and any later init
 * call replaces the stored value.
 */
package com.app.utils;

import android.app.Application;

public class AppContext {

	private static Application application;

	private AppContext() {
	}

	public static Application getInstance() {
		return application;
	}

	public static void init(Application application) {
		AppContext.application = application;
	}
}
