/*
 * Presenter for StarMatchSelectActivity that adds no members beyond those of ActivityPresenter.
 */
package app.core;

import com.melrario.module_star.base.ActivityPresenter;
import com.melrario.module_star.view.activity.StarMatchSelectActivity;

public class StarMatchPresenter extends ActivityPresenter<StarMatchSelectActivity>
        implements Tag {


}
