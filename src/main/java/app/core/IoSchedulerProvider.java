package app.core;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The scheduler for blocking work (network, files).
 */
public final class IoSchedulerProvider {
    private IoSchedulerProvider() {
    }

    public static Scheduler io() {
        return Schedulers.io();
    }
}
