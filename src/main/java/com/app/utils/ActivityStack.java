/*
 * Keeps static registries of live activities: one general list, one base list and one list per
 * feature, so a whole feature flow can be closed at once. Callers add and remove activities
 * through the matching add and remove pairs. Each finishAllOf method calls finish on every entry
 * of its own list that is not already finishing, then does the same for the base list. The class
 * also routes a numeric feature code to a main or result screen through ARouter, and checks
 * whether a named activity sits on top of the running task.
 */
package com.app.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
	/**
	 * The lists hold strong references and are not synchronized; an entry stays until its remove
	 * method is called, because no finish method clears a list.
	 */
	public static List<Activity> activities = new ArrayList<Activity>();
	public static List<Activity> baseActivities = new ArrayList<Activity>();
	public static List<Activity> agingActivities = new ArrayList<Activity>();
	public static List<Activity> genderActivities = new ArrayList<Activity>();
	public static List<Activity> babyActivities = new ArrayList<Activity>();
	public static List<Activity> racialActivities = new ArrayList<Activity>();
	public static List<Activity> handActivities = new ArrayList<Activity>();
	public static List<Activity> animalActivities = new ArrayList<Activity>();
	public static List<Activity> cartoonActivities = new ArrayList<Activity>();
	public static List<Activity> starActivities = new ArrayList<Activity>();
	public static List<Activity> portraitActivities = new ArrayList<Activity>();
	public static List<Activity> loveQuizActivities = new ArrayList<Activity>();

	/**
	 * Duplicates are allowed: adding the same activity twice stores it twice, and one remove call
	 * drops only the first copy.
	 */
	public static void addActivity(Activity activity) {
		activities.add(activity);
	}

	public static void addActivityOfAging(Activity activity) {
		agingActivities.add(activity);
	}

	public static void addActivityOfAnimal(Activity activity) {
		animalActivities.add(activity);
	}

	public static void addActivityOfBaby(Activity activity) {
		babyActivities.add(activity);
	}

	public static void addActivityOfBase(Activity activity) {
		baseActivities.add(activity);
	}

	public static void addActivityOfCartoon(Activity activity) {
		cartoonActivities.add(activity);
	}

	public static void addActivityOfGender(Activity activity) {
		genderActivities.add(activity);
	}

	public static void addActivityOfHand(Activity activity) {
		handActivities.add(activity);
	}

	public static void addActivityOfLoveQuizs(Activity activity) {
		loveQuizActivities.add(activity);
	}

	public static void addActivityOfProtrait(Activity activity) {
		portraitActivities.add(activity);
	}

	public static void addActivityOfRacial(Activity activity) {
		racialActivities.add(activity);
	}

	public static void addActivityOfStar(Activity activity) {
		starActivities.add(activity);
	}

	/**
	 * Returns true when the package manager resolves at least one activity for the intent among
	 * those matching the default category, e.g. one match gives true and zero gives false.
	 */
	public static boolean existActivityForIntent(Context context, Intent Intent) {
		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> list = pm.queryIntentActivities(Intent,
				PackageManager.MATCH_DEFAULT_ONLY);
		int size = list.size();
		if (size == 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Finishes the general list and then the base list, but not the feature lists; activities
	 * already finishing are skipped so finish is not called on them again.
	 */
	public static void finishAll() {
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		// Base activities are closed after the list's own entries, the same order every
		// finishAllOf method uses.
		finishAllOfBase();
	}

	public static void finishAllOfAging() {
		for (Activity activity : agingActivities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		finishAllOfBase();
	}

	public static void finishAllOfAnimal() {
		for (Activity activity : animalActivities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		finishAllOfBase();
	}

	public static void finishAllOfBaby() {
		for (Activity activity : babyActivities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		finishAllOfBase();
	}

	/**
	 * Finishes only the base list and is the shared last step of every other finish method; the
	 * list keeps its entries, so later calls check isFinishing again on the same objects.
	 */
	public static void finishAllOfBase() {
		for (Activity activity : baseActivities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}

	public static void finishAllOfCartoon() {
		for (Activity activity : cartoonActivities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		finishAllOfBase();
	}

	public static void finishAllOfGender() {
		for (Activity activity : genderActivities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		finishAllOfBase();
	}

	public static void finishAllOfHand() {
		for (Activity activity : handActivities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		finishAllOfBase();
	}

	public static void finishAllOfLoveQuizs() {
		for (Activity activity : loveQuizActivities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		finishAllOfBase();
	}

	public static void finishAllOfProtrait() {
		for (Activity activity : portraitActivities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		finishAllOfBase();
	}

	public static void finishAllOfRacial() {
		for (Activity activity : racialActivities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		finishAllOfBase();
	}

	public static void finishAllOfStar() {
		for (Activity activity : starActivities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		finishAllOfBase();
	}

	/**
	 * Feature code to router path: 101 aging, 102 gender, 103 main, 105 race, 108 Animal, 111 hand,
	 * 113 protrait. Any
	 * other code does nothing. Paths are matched exactly as written, case included.
	 */
	public static void gotoMainActivity(int funcValue) {
		if (funcValue == 101) {
			ARouter.getInstance().build("/aging/Main").navigation();
		} else if (funcValue == 102) {
			ARouter.getInstance().build("/gender/Main").navigation();
		} else if (funcValue == 105) {
			ARouter.getInstance().build("/race/Main").navigation();
		} else if (funcValue == 103) {
			ARouter.getInstance().build("/main/Main").navigation();
		} else if (funcValue == 108) {
			ARouter.getInstance().build("/Animal/Main").navigation();
		} else if (funcValue == 111) {
			ARouter.getInstance().build("/hand/Main").navigation();
		} else if (funcValue == 113) {
			ARouter.getInstance().build("/protrait/Main").navigation();
		}
	}

	/**
	 * Result routes exist only for 101 aging, 102 gender, 105 race, 103 main and 108 Animal; any
	 * other code, including 111 and 113, which have main routes, navigates nowhere.
	 */
	public static void gotoResultActivity(int funcValue) {
		if (funcValue == 101) {
			ARouter.getInstance().build("/aging/Result").navigation();
		} else if (funcValue == 102) {
			ARouter.getInstance().build("/gender/Result").navigation();
		} else if (funcValue == 105) {
			ARouter.getInstance().build("/race/Result").navigation();
		} else if (funcValue == 103) {
			ARouter.getInstance().build("/main/Result").navigation();
		} else if (funcValue != 107 && funcValue == 108) {
			ARouter.getInstance().build("/Animal/Result").navigation();
		}
	}

	/**
	 * 根据类名 判断当前Activity是否在前台
	 */
	public static boolean isForeground(Activity context, String className) {
		// A null activity, or a null or empty class name, gives false before any system service is
		// queried.
		if (context == null || TextUtils.isEmpty(className)) {
			return false;
		}

		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the single most recent task is fetched, and its top activity's fully qualified
		// class name must equal className exactly, e.g. a name without its package prefix never
		// matches.
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
		// A null or empty task list counts as not in the foreground.
		if (list != null && list.size() > 0) {
			ComponentName cpn = list.get(0).topActivity;
			if (className.equals(cpn.getClassName())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 判断Activity是否在前台
	 */
	public static boolean isForeground(Activity context) {
		// Uses the activity's own runtime class name; context must be non-null here, since
		// getClass runs before the other overload's null check.
		return isForeground(context, context.getClass().getName());
	}

	/**
	 * Removing an activity that is not in the list changes nothing; only the first matching entry
	 * is dropped.
	 */
	public static void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	public static void removeActivityOfAging(Activity activity) {
		agingActivities.remove(activity);
	}

	public static void removeActivityOfAnimal(Activity activity) {
		animalActivities.remove(activity);
	}

	public static void removeActivityOfBaby(Activity activity) {
		babyActivities.remove(activity);
	}

	public static void removeActivityOfBase(Activity activity) {
		baseActivities.remove(activity);
	}

	public static void removeActivityOfCartoon(Activity activity) {
		cartoonActivities.remove(activity);
	}

	public static void removeActivityOfGender(Activity activity) {
		genderActivities.remove(activity);
	}

	public static void removeActivityOfHand(Activity activity) {
		handActivities.remove(activity);
	}

	public static void removeActivityOfLoveQuizs(Activity activity) {
		loveQuizActivities.remove(activity);
	}

	public static void removeActivityOfProtrait(Activity activity) {
		portraitActivities.remove(activity);
	}

	public static void removeActivityOfRacial(Activity activity) {
		racialActivities.remove(activity);
	}

	public static void removeActivityOfStar(Activity activity) {
		starActivities.remove(activity);
	}
}
