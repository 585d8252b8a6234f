package app.core;

import android.app.Application;

import com.melrario.module_baby.BabyAppInit;
import com.melrario.module_gender.GenderModuleInitializer;

/**
 * Runs the feature modules' start hooks in two phases; the application calls the ahead phase
 * before the low one.
 */
public final class ModuleInitializer {
    private static final ModuleInitializer instance = new ModuleInitializer();

    private ModuleInitializer() {
    }

    public static ModuleInitializer getInstance() {
        return instance;
    }

    /**
     * Each module's hook sets up what its screens need (network API, statistics).
     */
    public void initModuleAhead(Application application) {
        com.melrario.module_animal.ModuleInitializer.init(application);
        GenderModuleInitializer.init(application);
        BabyAppInit.init(application);
    }

    /**
     * No module has a hook for this phase.
     */
    public void initModuleLow(Application application) {
    }
}
