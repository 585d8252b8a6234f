/*
 * Forwards each capture callback, session assignment and abort to a list of child capture actions,
 * skipping any child that already reports completion. The composite finishes itself once every
 * child has reached the state value Integer.MAX_VALUE. The constructor keeps two copies of the
 * given list: one stays fixed and is used for dispatch, and the other shrinks as children finish.
 * A state listener registered on each child drives that shrinking, so completion is detected
 * without polling.
 */
package app.core;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link CaptureAction} consisting of multiple {@link CaptureAction} instances that all receive
 * the same capture callbacks.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class CompositeCaptureTask extends CaptureAction {

    /**
     * Fixed dispatch list, held as a copy so that later changes to the caller's list do not affect
     * which children receive callbacks.
     */
    private final List<CaptureAction> children;

    // Tracks which child tasks have not completed yet
    private final List<CaptureAction> pendingTasks;

    /** Creates a new {@link CompositeCaptureTask} comprised of multiple {@link CaptureAction} */
    CompositeCaptureTask(@NonNull List<CaptureAction> tasks) {
        this.children = new ArrayList<>(tasks);
        // A separate copy, so removals made by the listeners never change the dispatch list.
        this.pendingTasks = new ArrayList<>(tasks);

        // Listen for each capture task to complete so that we can detect when all child tasks are
        // complete.
        for (CaptureAction captureTask : tasks) {
            captureTask.addCallback(
                    new ActionStateListener() {
                        @Override
                        public void onActionStateChanged(@NonNull ActionHandle action, int newState) {
                            // Only the Integer.MAX_VALUE state counts as finished; any other state
                            // change leaves the child pending.
                            if (newState == Integer.MAX_VALUE) {
                                pendingTasks.remove(action);
                            }

                            // If all requests have gotten a terminal callback, we complete.
                            if (pendingTasks.isEmpty()) {
                                // The composite enters the same terminal value that it watches for
                                // on its children.
                                setState(Integer.MAX_VALUE);
                            }
                        }
                    });
        }
    }

    @Override
    protected void setSession(@NonNull CameraRequestController session) {
        super.setSession(session);

        // Children that have already completed are skipped, so they never receive the new session.
        for (CaptureAction task : children) {
            if (!task.isCompleted()) {
                task.setSession(session);
            }
        }
    }

    @Override
    public void onCaptureCompleted(
            @NonNull CameraRequestController session,
            @NonNull CaptureRequest request,
            @NonNull TotalCaptureResult totalCaptureResult) {
        // The composite handles the event itself first, then the unfinished children in list
        // order.
        super.onCaptureCompleted(session, request, totalCaptureResult);

        for (CaptureAction task : children) {
            if (!task.isCompleted()) {
                task.onCaptureCompleted(session, request, totalCaptureResult);
            }
        }
    }

    @Override
    public void onCaptureProgressed(
            @NonNull CameraRequestController session,
            @NonNull CaptureRequest request,
            @NonNull CaptureResult partialResult) {
        super.onCaptureProgressed(session, request, partialResult);

        for (CaptureAction task : children) {
            if (!task.isCompleted()) {
                task.onCaptureProgressed(session, request, partialResult);
            }
        }
    }

    @Override
    public void onCaptureStarted(
            @NonNull CameraRequestController session, @NonNull CaptureRequest request) {
        super.onCaptureStarted(session, request);

        for (CaptureAction task : children) {
            if (!task.isCompleted()) {
                task.onCaptureStarted(session, request);
            }
        }
    }

    @Override
    protected void onAbort(@NonNull CameraRequestController session) {
        // An abort reaches only the children that are still unfinished.
        super.onAbort(session);
        for (CaptureAction task : children) {
            if (!task.isCompleted()) {
                task.onAbort(session);
            }
        }
    }
}
