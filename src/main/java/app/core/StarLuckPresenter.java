package app.core;

import com.melrario.module_star.base.FragmentPresenter;
import com.melrario.module_star.view.fragment.StarLuckDatePageFragment;

/**
 * Presenter of one luck page; the page gets its text from the host activity.
 */
public class StarLuckPresenter extends FragmentPresenter<StarLuckDatePageFragment> {
}
