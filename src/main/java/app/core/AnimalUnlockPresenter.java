package app.core;

import com.melrario.module_animal.base.BasePresenter;
import com.melrario.module_animal.view.activity.AnimalUnlockActivity;

/**
 * Adds nothing to BasePresenter. It only binds the type to AnimalUnlockActivity.
 */
public class AnimalUnlockPresenter extends BasePresenter<AnimalUnlockActivity> {
}
