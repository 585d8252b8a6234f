/*
 * Sets up the shared app context and turns logging on at process start.
 */
package com.melrario.module_star;

import android.app.Application;

import app.core.Logger2;
import com.app.utils.AppContext;

public class StarApplication extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    AppContext.init(this);
    Logger2.setShowLog(true);
  }

}
