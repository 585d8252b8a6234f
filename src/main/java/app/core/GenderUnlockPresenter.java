/*
 * Presenter for the gender unlock activity, adding nothing to its base.
 */
package app.core;

import com.melrario.module_gender.base.BasePresenter;
import com.melrario.module_gender.view.activity.GenderUnlockActivity;

public class GenderUnlockPresenter extends BasePresenter<GenderUnlockActivity> {

}
