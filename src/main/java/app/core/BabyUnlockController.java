/*
 * Empty presenter bound to BabyUnlockActivity; it adds nothing to BasePresenter.
 */
package app.core;

import com.melrario.module_baby.base.BasePresenter;
import com.melrario.module_baby.view.activity.BabyUnlockActivity;

public class BabyUnlockController extends BasePresenter<BabyUnlockActivity> {
}
