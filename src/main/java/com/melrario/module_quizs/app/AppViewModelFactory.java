/*
 * Creates each quiz screen's ViewModel, passing every one the same Application and the shared
 * QuizsRepository held by a single process-wide factory. getInstance builds the factory once,
 * taking the repository from Injection. create then matches the requested class against seven
 * ViewModel types in a fixed order and throws for anything else.
 */
package com.melrario.module_quizs.app;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melrario.module_quizs.data.QuizsRepository;
import com.melrario.module_quizs.ui.answer.QuizsAnswerVideModel;
import com.melrario.module_quizs.ui.list.QuizsQuestionListViewModel;
import com.melrario.module_quizs.ui.list.fragment.TabListViewModel;
import com.melrario.module_quizs.ui.list.numberology.NumberologyViewModel;
import com.melrario.module_quizs.ui.list.prediction.PredictionViewModel;
import com.melrario.module_quizs.ui.list.psychology.PsychologyViewModel;
import com.melrario.module_quizs.ui.result.QuizsResultViewModel;

/**
 * This is pretty much boiler plate code for a ViewModel Factory.
 *
 * Provides the {@link ViewModel}s for a given view.
 */
@SuppressWarnings("unchecked")
public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * The lint warning is suppressed because the field keeps only the Application, which lives as
     * long as the process; volatile lets the unlocked null check in getInstance see a fully built
     * factory.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile AppViewModelFactory INSTANCE;

    private final Application mApplication;
    private final QuizsRepository mRepository;

    private AppViewModelFactory(Application application, QuizsRepository repository) {
        mApplication = application;
        mRepository = repository;
    }


    /**
     * Uses double-checked locking: the application argument is used only by the call that builds
     * the instance, and later calls return the first factory whatever they pass.
     */
    public static AppViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppViewModelFactory(application,Injection.provideProtraitRepository());
                }
            }
        }
        return INSTANCE;
    }

    /**
     * After this, the next getInstance builds a new factory, but Injection still returns the
     * existing repository unless QuizsRepository.destroyInstance is also called.
     */
    @VisibleForTesting
    public static void destroyInstance() {
        INSTANCE = null;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        // isAssignableFrom is true when modelClass is the listed class or a supertype of it, so
        // order matters: asking for ViewModel.class itself matches this first check and yields a
        // PsychologyViewModel.
        if (modelClass.isAssignableFrom(PsychologyViewModel.class)) {
            return (T) new PsychologyViewModel(mApplication, mRepository);
        }

        if (modelClass.isAssignableFrom(PredictionViewModel.class)) {
            return (T) new PredictionViewModel(mApplication, mRepository);
        }

        if (modelClass.isAssignableFrom(NumberologyViewModel.class)) {
            return (T) new NumberologyViewModel(mApplication, mRepository);
        }

        if (modelClass.isAssignableFrom(QuizsAnswerVideModel.class)) {
            return (T) new QuizsAnswerVideModel(mApplication, mRepository);
        }

        if (modelClass.isAssignableFrom(QuizsResultViewModel.class)) {
            return (T) new QuizsResultViewModel(mApplication, mRepository);
        }

        if (modelClass.isAssignableFrom(TabListViewModel.class)) {
            return (T) new TabListViewModel(mApplication, mRepository);
        }

        if (modelClass.isAssignableFrom(QuizsQuestionListViewModel.class)) {
            return (T) new QuizsQuestionListViewModel(mApplication, mRepository);
        }
        // Reached only when modelClass is none of the listed classes or their supertypes, for
        // example a ViewModel from another module.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
