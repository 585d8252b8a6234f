package app.core;

import com.ab.base.BaseActivity;
import com.ab.base.BasePresenter;

/**
 * Presenter of the unlock pages. It adds nothing to BasePresenter.
 */
public class UnlockPresenter extends BasePresenter<BaseActivity> {
}
