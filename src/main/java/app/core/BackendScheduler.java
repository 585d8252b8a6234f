/*
 * Accepts events for delivery and stores them for a later upload attempt. schedule() only queues
 * work on the executor and returns at once, so any outcome reaches the caller through the
 * TransportScheduleCallback on the executor's thread rather than as a thrown exception.
 * scheduleOnBackend finds the backend named by the TransportContext, lets it decorate the event,
 * and then runs persistAndSchedule under the SynchronizationGuard. The event is stored and a job
 * is requested inside that one critical section.
 */
package app.core;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class BackendScheduler implements Scheduler {

    /**
     * The logger is named after TransportRuntime rather than this class, so these warnings appear
     * under the runtime's logger name.
     */
    static final Logger log = Logger.getLogger(TransportRuntime.class.getName());

    private final Executor executor;

    final BackendRegistry backendRegistry;

    final WorkScheduler jobScheduler;

    final EventStore eventStore;

    final SynchronizationGuard synchronizer;


    public BackendScheduler(
            Executor executor,
            BackendRegistry backendRegistry,
            WorkScheduler jobScheduler,
            EventStore eventStore,
            SynchronizationGuard synchronizer) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.jobScheduler = jobScheduler;
        this.eventStore = eventStore;
        this.synchronizer = synchronizer;
    }

    /** Runs on the executor: decorates the event with its backend and persists it inside the guard. */
    static void scheduleOnBackend(BackendScheduler scheduler, TransportContext dbTask,
            TransportScheduleCallback callback, EventInternal eventPayload) {
        try {
            TransportBackend backend = scheduler.backendRegistry.get(dbTask.getBackendName());
            // With no backend registered under the name, nothing is stored or scheduled, and the
            // callback gets an IllegalArgumentException that carries the same text as the warning.
            if (backend == null) {
                String message = String.format("Transport backend '%s' is not registered", dbTask.getBackendName());
                log.warning(message);
                callback.onSchedule(new IllegalArgumentException(message));
                return;
            }
            EventInternal decorated = backend.decorate(eventPayload);
            scheduler.synchronizer.runCriticalSection(
                    PersistAndScheduleTask.lambdaFactory$(scheduler, dbTask, decorated));
            // A null argument means success, and it is reached only after the critical section has
            // returned without throwing.
            callback.onSchedule(null);
        } catch (Exception e) {
            log.warning("Error scheduling event " + e.getMessage());
            callback.onSchedule(e);
        }
    }

    @Override
    public void schedule(TransportContext dbTask, EventInternal eventPayload, TransportScheduleCallback callback) {
        executor.execute(
                ExecutorTask.lambdaFactory$(this, dbTask, callback, eventPayload));
    }

    /** Critical section body: stores the event and asks the job scheduler for a first attempt. */
    static Object persistAndSchedule(BackendScheduler scheduler, TransportContext dbTask, EventInternal eventPayload) {
        // The event is persisted before the job is requested, so a job that starts at once can
        // find the stored event.
        scheduler.eventStore.persist(dbTask, eventPayload);
        scheduler.jobScheduler.schedule(dbTask, 1);
        return null;
    }
}
