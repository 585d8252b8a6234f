/*
 * Wraps another capture action and relays each capture event, abort and session assignment to it,
 * running its own inherited handling first. While a session is set, the wrapper copies every state
 * change of the wrapped action onto itself, so anything observing the wrapper sees the inner
 * action's progress.
 */
package app.core;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Chaining ActionCaptureCallback
 */

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public abstract class ActionCaptureCallback extends CaptureAction {
    /**
     * Every override calls this afresh, so events reach a single action only if it keeps returning
     * the same instance.
     */
    @NonNull
    public abstract CaptureAction getAction();

    @Override
    protected void onAbort(@NonNull CameraRequestController session) {
        super.onAbort(session);
        getAction().onAbort(session);
    }

    @Override
    protected void setSession(@NonNull CameraRequestController session) {
        super.setSession(session);
        // The listener is registered before the inner action gets the session, so state changes
        // raised during that call are mirrored too.
        getAction().addCallback(new ActionStateListener() {
            @Override
            public void onActionStateChanged(@NonNull ActionHandle handle, int newState) {
                ActionCaptureCallback.this.setState(newState);
                // The listener mirrors Integer.MAX_VALUE like any other state, then detaches
                // itself.
                if (newState == Integer.MAX_VALUE) {
                    handle.removeCallback(this);
                }
            }
        });
        getAction().setSession(session);
    }

    @Override
    public void onCaptureCompleted(@NonNull CameraRequestController session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
        super.onCaptureCompleted(session, request, result);
        getAction().onCaptureCompleted(session, request, result);
    }

    @Override
    public void onCaptureProgressed(@NonNull CameraRequestController session, @NonNull CaptureRequest request, @NonNull CaptureResult partialResult) {
        super.onCaptureProgressed(session, request, partialResult);
        getAction().onCaptureProgressed(session, request, partialResult);
    }

    @Override
    public void onCaptureStarted(@NonNull CameraRequestController session, @NonNull CaptureRequest request) {
        super.onCaptureStarted(session, request);
        getAction().onCaptureStarted(session, request);
    }
}
