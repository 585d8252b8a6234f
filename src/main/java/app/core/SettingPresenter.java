/*
 * Ties the base presenter to SettingActivity and adds no members.
 */
package app.core;

import com.ab.base.BasePresenter;
import com.ab.view.activity.SettingActivity;

public class SettingPresenter extends BasePresenter<SettingActivity> {
}
