/*
 * Hands out one shared ViewModel factory that builds the photo and scan ViewModels with the
 * Application and a face data repository. getInstance uses double-checked locking, so the
 * repository from RepositoryProvider is fetched once, when the instance is first built.
 * destroyInstance clears the singleton so the next getInstance builds a new one.
 */
package com.melrario.module_protrait.app;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.core.FaceDataRepository;

import com.melrario.module_protrait.ui.photo.ProtraitPhotoViewModel;
import com.melrario.module_protrait.ui.scan.ProtraitScanViewModel;

/**
 * Creates the ViewModels of this module.
 */
public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Volatile so that a thread passing the unlocked null check sees a fully built instance.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile AppViewModelFactory INSTANCE;

    private final Application mApplication;
    private final FaceDataRepository mRepository;

    private AppViewModelFactory(Application application, FaceDataRepository repository) {
        mApplication = application;
        mRepository = repository;
    }

    /**
     * The first caller's Application is captured; later calls ignore their argument while an
     * instance exists.
     */
    public static AppViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppViewModelFactory(application, RepositoryProvider.provideProtraitRepository());
                }
            }
        }
        return INSTANCE;
    }

    @VisibleForTesting
    public static void destroyInstance() {
        // The next getInstance call builds a new factory with a freshly fetched repository.
        INSTANCE = null;
    }

    @Override
    @NonNull
    public  <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom is true when modelClass equals ProtraitPhotoViewModel or is one of its
        // supertypes, so asking for ViewModel.class itself matches this first branch and yields a
        // photo ViewModel.
        if (modelClass.isAssignableFrom(ProtraitPhotoViewModel.class)) {
            return (T) new ProtraitPhotoViewModel(mApplication,mRepository);
        } else if (modelClass.isAssignableFrom(ProtraitScanViewModel.class)) {
            return (T) new ProtraitScanViewModel(mApplication,mRepository);
        }
        // Any class not matched above, including other ViewModels of the module, fails here.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
