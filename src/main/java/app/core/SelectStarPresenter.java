package app.core;

import com.melrario.module_star.base.ActivityPresenter;
import com.melrario.module_star.view.activity.SelectStarActivity;

/**
 * Presenter of the sign picker; the picker keeps its choice in the preferences itself.
 */
public class SelectStarPresenter extends ActivityPresenter<SelectStarActivity> {
}
