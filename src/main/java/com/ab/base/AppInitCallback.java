/*
 * Declares two application init hooks, each taking the Application and returning a boolean.
 */
package com.ab.base;

import android.app.Application;

public interface AppInitCallback {

    boolean onInitAhead(Application application);

    boolean onInitLow(Application application);
}
