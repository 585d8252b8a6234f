package app.core;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Keeps a CaptureRequest.Builder per action and applies it.
 */
@RequiresApi(21)
public interface CameraRequestController {
    /** Adds a new action to be updated */
    public void addAction(@NonNull ActionHandle action);
    /** Removes an action from being updated */
    public void removeAction(@NonNull ActionHandle action);

    /** Gets the builder for that action */
    public @NonNull CaptureRequest.Builder getBuilder(@NonNull ActionHandle action);
    /** Applies the builder for that action */
    public void applyBuilder(@NonNull ActionHandle action);
    /** Applies the new builder for that action, replacing the old one */
    public void applyBuilder(@NonNull ActionHandle action, @NonNull CaptureRequest.Builder builder) throws CameraAccessException;

    /** Gets the last capture result if available */
    public @Nullable TotalCaptureResult getLastResult(@NonNull ActionHandle action);

    /**
     * Gets the characteristics for this action.
     */
    public @NonNull CameraCharacteristics getCharacteristics(@NonNull ActionHandle action);
}
