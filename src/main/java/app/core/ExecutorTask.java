/*
 * Holds a scheduler, transport context, callback and event so that
 * BackendScheduler.scheduleOnBackend can be called later, on whatever thread runs this task,
 * rather than on the caller's thread. The constructor is private, so lambdaFactory$ is the only
 * way to build a task. Each run makes that one static call with the four stored values.
 */
package app.core;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/** The executor job of {@link BackendScheduler}: runs its scheduleOnBackend for one event. */
final class ExecutorTask implements Runnable {
    private final BackendScheduler scheduler;
    /**
     * Despite its name, this field holds the event's TransportContext.
     */
    private final TransportContext dbTask;
    private final TransportScheduleCallback callback;
    private final EventInternal eventPayload;

    private ExecutorTask(BackendScheduler scheduler, TransportContext dbTask,
            TransportScheduleCallback callback, EventInternal eventPayload) {
        this.scheduler = scheduler;
        this.dbTask = dbTask;
        this.callback = callback;
        this.eventPayload = eventPayload;
    }

    public static Runnable lambdaFactory$(BackendScheduler scheduler, TransportContext dbTask,
            TransportScheduleCallback callback, EventInternal eventPayload) {
        return new ExecutorTask(scheduler, dbTask, callback, eventPayload);
    }

    @Override
    public void run() {
        BackendScheduler.scheduleOnBackend(scheduler, dbTask, callback, eventPayload);
    }
}
