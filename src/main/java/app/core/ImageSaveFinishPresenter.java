/*
 * Presenter bound to ImageSaveFinishActivity; it declares no members, so all its behavior comes
 * from BasePresenter.
 */
package app.core;

import com.melrario.module_cartoon.base.BasePresenter;
import com.melrario.module_cartoon.view.activity.ImageSaveFinishActivity;

public class ImageSaveFinishPresenter extends BasePresenter<ImageSaveFinishActivity> implements PlaceholderContract {

}
