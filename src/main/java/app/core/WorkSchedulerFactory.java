/*
 * Provides WorkScheduler instances for dependency injection from four ValueProviders. Nothing is
 * cached: every get call reads all four providers at that moment and passes the values to the
 * static workScheduler, which delegates to SchedulerFactory.create. A null result from that call
 * is rejected with the message given to Preconditions.checkNotNull rather than returned.
 */
package app.core;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.UptimeClock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkSchedulerFactory implements Factory<WorkScheduler> {

    private final ValueProvider<Context> contextProvider;

    private final ValueProvider<EventStore> storeProvider;

    private final ValueProvider<SchedulerConfig> configProvider;

    /**
     * Supplies the UptimeClock passed to SchedulerFactory.create as its fourth argument.
     */
    private final ValueProvider<UptimeClock> workerProvider;

    public WorkSchedulerFactory(ValueProvider<Context> contextProvider, ValueProvider<EventStore> storeProvider, ValueProvider<SchedulerConfig> configProvider, ValueProvider<UptimeClock> workerProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
        this.workerProvider = workerProvider;
    }

    /**
     * Same as the constructor; exists so callers can build the factory without naming it directly.
     */
    public static WorkSchedulerFactory create(ValueProvider<Context> contextProvider, ValueProvider<EventStore> storeProvider, ValueProvider<SchedulerConfig> configProvider, ValueProvider<UptimeClock> workerProvider) {
        return new WorkSchedulerFactory(contextProvider, storeProvider, configProvider, workerProvider);
    }

    /**
     * Usable without a factory instance when the four values are already at hand; throws
     * NullPointerException if SchedulerFactory.create returns null.
     */
    public static WorkScheduler workScheduler(Context context, EventStore store, SchedulerConfig config, UptimeClock worker) {
        return Preconditions.checkNotNull(SchedulerFactory.create(context, store, config, worker), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WorkScheduler get() {
        // Providers are read in argument order context, store, config, clock, each time this runs.
        return workScheduler(this.contextProvider.get(), this.storeProvider.get(), this.configProvider.get(), this.workerProvider.get());
    }
}
