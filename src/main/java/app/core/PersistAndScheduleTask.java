/*
 * Captures a scheduler, a transport context and one event so the synchronization guard can run
 * persistAndSchedule inside its critical section. Objects are made only through lambdaFactory$,
 * because the constructor is private.
 */
package app.core;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** The critical section of {@link BackendScheduler}: runs its persistAndSchedule for one event. */
final class PersistAndScheduleTask implements SynchronizationGuard.CriticalSection<Object> {
    private final BackendScheduler scheduler;
    private final TransportContext dbTask;
    private final EventInternal eventPayload;

    private PersistAndScheduleTask(BackendScheduler scheduler, TransportContext dbTask, EventInternal eventPayload) {
        this.scheduler = scheduler;
        this.dbTask = dbTask;
        this.eventPayload = eventPayload;
    }

    public static SynchronizationGuard.CriticalSection<Object> lambdaFactory$(BackendScheduler scheduler,
            TransportContext dbTask, EventInternal eventPayload) {
        return new PersistAndScheduleTask(scheduler, dbTask, eventPayload);
    }

    /**
     * Called by the guard when it runs the section; it hands the three stored values to the static
     * method and returns that method's result unchanged.
     */
    @Override
    public Object execute() {
        return BackendScheduler.persistAndSchedule(scheduler, dbTask, eventPayload);
    }
}
