package com.app.utils;

import android.app.Activity;

import app.core.AppConstants;

public class AppHelper {
    /**
     * Opens a mail to the support address, as AppUtils.startEmail does.
     */
    public static void feedback(Activity activity) {
        AppUtils.startEmail(activity, AppConstants.supportEmail);
    }
}
