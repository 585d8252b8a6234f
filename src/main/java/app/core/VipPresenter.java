package app.core;

import com.ab.base.BaseActivity;
import com.ab.base.BasePresenter;

/**
 * Presenter of the VIP purchase pages. The pages talk to billing themselves, so it adds nothing to
 * BasePresenter.
 */
public class VipPresenter extends BasePresenter<BaseActivity> {
}
