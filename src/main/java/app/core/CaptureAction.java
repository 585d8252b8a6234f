package app.core;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class that knows how to apply some action ({@link android.hardware.camera2.CaptureRequest.Builder}
 * calls) to our {@link CameraRequestController}.
 * If pertinent, the action also knows how to remove it from there.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public abstract class CaptureAction implements ActionHandle {

    /**
     * Integer.MAX_VALUE means completed. Other values are defined by subclasses, and the initial
     * value is 0.
     */
    private int state;
    private CameraRequestController captureSession;
    private boolean pendingStart;
    private final List<ActionStateListener> callbacks = new ArrayList<>();

    /**
     * To be called by implementors when the action state changes.
     * The subclass should be aware of the states in use.
     *
     * @param state the new state
     */
    protected final void setState(int state) {
        // Listeners hear only real changes. Reaching completed removes the action from the stored
        // session and calls onCompleted, so start must have set a session before that.
        if (state != this.state) {
            this.state = state;
            for (ActionStateListener callback : callbacks) {
                callback.onActionStateChanged(this, this.state);
            }
            if (this.state == Integer.MAX_VALUE) {
                captureSession.removeAction(this);
                onCompleted(captureSession);
            }
        }
    }

    @CallSuper
    @Override
    public void onCaptureStarted(@NonNull CameraRequestController controller,
                                 @NonNull CaptureRequest request) {
        // When start found no last result, setSession is put off until the first capture start
        // after it.
        if (pendingStart) {
            setSession(controller);
            pendingStart = false;
        }
    }

    @Override
    public void onCaptureProgressed(@NonNull CameraRequestController controller,
                                    @NonNull CaptureRequest request,
                                    @NonNull CaptureResult result) {

    }

    @Override
    public void onCaptureCompleted(@NonNull CameraRequestController controller,
                                   @NonNull CaptureRequest request,
                                   @NonNull TotalCaptureResult result) {

    }

    /**
     * Called when the action reaches the completed state.
     *
     * @param session the capture session.
     */
    protected void onCompleted(@NonNull CameraRequestController session) {

    }

    /**
     * Called when the action is aborted before it completed.
     *
     * @param session the capture session.
     */
    protected void onAbort(@NonNull CameraRequestController session) {

    }

    /**
     * Sets the session. This happens on start if a result is already available,
     * otherwise on the next capture start.
     * Should be overridden to update {@link android.hardware.camera2.CaptureRequest} values
     * and {@link #setState(int)} if pertinent.
     *
     * @param session the capture session
     */
    @CallSuper
    protected void setSession(@NonNull CameraRequestController session) {
        captureSession = session;
    }

    /**
     * Returns whether this action is completed.
     * A completed action might be completed with success, failure, or abortion.
     *
     * @return whether this action is completed.
     */
    public boolean isCompleted() {
        return state == Integer.MAX_VALUE;
    }

    @Override
    public final int getState() {
        return state;
    }

    /**
     * Returns the session this action was started with.
     *
     * @return the session
     */
    @NonNull
    protected CameraRequestController getCaptureSession() {
        return captureSession;
    }

    /**
     * Shortcut method to requesting session {@link CameraCharacteristics} from this action.
     *
     * @param key          the key
     * @param defaultValue default value in case value is null
     * @param <T>          the type
     * @return the characteristic
     */
    @SuppressWarnings("SameParameterValue")
    @NonNull
    protected <T> T getCharacteristic(@NonNull CameraCharacteristics.Key<T> key,
                                      @NonNull T defaultValue) {
        // getCharacteristics is passed this action; a null value yields defaultValue.
        T value = captureSession.getCharacteristics(this).get(key);
        return value == null ? defaultValue : value;
    }

    @Override
    public final void start(@NonNull CameraRequestController session) {
        // The session is stored and the action registered before setSession runs, so subclasses
        // can use getCaptureSession inside it.
        this.captureSession = session;
        captureSession.addAction(this);
        if (session.getLastResult(this) != null) {
            setSession(session);
        } else {
            pendingStart = true;
        }
    }

    @Override
    public final void abort(@NonNull CameraRequestController session) {
        // Only an incomplete action is aborted. setState then removes it again and calls
        // onCompleted, so onAbort is followed by onCompleted. A second abort calls neither.
        session.removeAction(this);
        if (!isCompleted()) {
            onAbort(session);
            setState(Integer.MAX_VALUE);
        }
        pendingStart = false;
    }

    @Override
    public void addCallback(@NonNull ActionStateListener callback) {
        // A listener already present is ignored. A new one is sent the current state at once.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
            callback.onActionStateChanged(this, getState());
        }
    }

    @Override
    public void removeCallback(@NonNull ActionStateListener callback) {
        callbacks.remove(callback);
    }
}
