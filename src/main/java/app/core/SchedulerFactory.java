package app.core;

import android.content.Context;
import android.os.Build;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

/** Creates the {@link WorkScheduler} of {@link WorkSchedulerFactory} from the transport library's schedulers. */
final class SchedulerFactory {

    private SchedulerFactory() {
    }

    static WorkScheduler create(Context context, EventStore store, SchedulerConfig config, Clock clock) {
        // JobScheduler exists from API 21 on; older systems use the AlarmManager one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new JobInfoScheduler(context, store, config);
        }
        return new AlarmManagerScheduler(context, store, clock, config);
    }
}
