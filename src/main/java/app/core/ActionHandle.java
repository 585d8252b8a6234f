/*
 * Declares the life cycle of a capture action on a camera controller. A controller starts or
 * aborts it, listeners added with addCallback and removed with removeCallback follow its state,
 * and the three capture callbacks hand it each request's start, progress and completed result
 * together with the controller involved.
 */
package app.core;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * An action run on a {@link CameraRequestController}: the members {@link CaptureAction} implements.
 */
@RequiresApi(21)
public interface ActionHandle {

    int getState();

    /**
     * The controller is passed to each call rather than stored, so one action's methods always
     * name the controller they act on.
     */
    void start(@NonNull CameraRequestController controller);

    void abort(@NonNull CameraRequestController controller);

    void addCallback(@NonNull ActionStateListener callback);

    void removeCallback(@NonNull ActionStateListener callback);

    void onCaptureStarted(@NonNull CameraRequestController controller, @NonNull CaptureRequest request);

    void onCaptureProgressed(@NonNull CameraRequestController controller, @NonNull CaptureRequest request,
                             @NonNull CaptureResult result);

    void onCaptureCompleted(@NonNull CameraRequestController controller, @NonNull CaptureRequest request,
                            @NonNull TotalCaptureResult result);
}
