/*
 * Result-screen ViewModel with no logic of its own; both constructors pass through to
 * BaseViewModel, and the second also hands it a FaceDataRepository as its model.
 */
package com.melrario.module_protrait.ui.result;

import android.app.Application;

import androidx.annotation.NonNull;

import app.core.FaceDataRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ProtraitResultViewModel extends BaseViewModel<FaceDataRepository> {

    public ProtraitResultViewModel(@NonNull Application application) {
        super(application);
    }

    public ProtraitResultViewModel(@NonNull Application application, FaceDataRepository model) {
        super(application, model);
    }
}
