/*
 * Abstract CameraTask subclass that passes its parameters and optional listener straight to the
 * superclass and gives all subclasses one shared CameraLogger.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.CameraLogger;

public abstract class BaseCameraFilter extends CameraTask {

    private static final String TAG = "ch";
    protected static final CameraLogger LOGGER = CameraLogger.create(TAG);

    public BaseCameraFilter(@NonNull com.otaliastudios.cameraview.g_2.a params, @Nullable CameraTask.Listener callback) {
        super(params, callback);
    }
}
