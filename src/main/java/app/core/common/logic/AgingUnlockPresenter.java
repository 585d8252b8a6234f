package app.core.common.logic;

import com.melrario.module_aging.base.BasePresenter;
import com.melrario.module_aging.view.activity.AgingUnlockActivity;

/**
 * Presenter of the aging unlock page; the page does its work itself and asks nothing of it.
 */
public class AgingUnlockPresenter extends BasePresenter<AgingUnlockActivity> {
}
