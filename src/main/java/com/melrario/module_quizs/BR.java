/*
 * Holds the integer ids that data binding uses for this module's bindable variables, with 0
 * reserved for _all.
 */
package com.melrario.module_quizs;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;

  public static final int viewModelNumberology = 4;

  public static final int viewModelPrediction = 2;

  public static final int viewModelTabList = 3;
}
