/*
 * Stores purchase flags as booleans in the sp_vip preferences file, one flag per key. The VipType
 * values inapp and subs are the keys the no-argument isVip reads, and it returns true when either
 * flag is set; setIsVip writes a flag and commits it at once.
 */
package com.app.utils;

import android.content.Context;
import android.os.Build;

import com.dravidor.utils.SharedPrefsWrapper;

public class VipManager {

	public enum VipType {

		inApp("inapp"), sub("subs");

		private String mValue;

		VipType(String value) {
			this.mValue = value;
		}

		public String getValue() {
			return mValue;
		}

	}


	private static VipManager instance;

	private final SharedPrefsWrapper prefs;

	private VipManager(Context context) {
		prefs = new SharedPrefsWrapper(context, "sp_vip", this.getPreferencesModeByAPI());
	}

	/**
	 * The context passed on the first call builds the preferences; contexts given on later calls
	 * are ignored.
	 */
	public final static VipManager getInstance(Context context) {
		if (instance == null) {
			synchronized (VipManager.class) {
				if (instance == null) {
					instance = new VipManager(context);
				}
			}
		}
		return instance;
	}

	public int getPreferencesModeByAPI() {
		// MODE_MULTI_PROCESS is used on API 11 and above, and MODE_PRIVATE on older releases.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			return Context.MODE_MULTI_PROCESS;
		} else {
			return Context.MODE_PRIVATE;
		}
	}

	public boolean isVip(String key) {
		// A key that was never written reads as false.
		return prefs.getBoolean(key, false);
	}

	public void setIsVip(boolean isVip, String key) {
		prefs.putBoolean(key, isVip);

		prefs.commit();
	}

	public boolean isVip() {
		boolean result = false;

		boolean inApp = prefs.getBoolean("inapp", false);

		boolean sub = prefs.getBoolean("subs", false);

		result = inApp || sub;

		return result;
	}
}
