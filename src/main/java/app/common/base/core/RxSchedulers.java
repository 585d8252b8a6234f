package app.common.base.core;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The scheduler for network and disk work.
 */
public class RxSchedulers {
    public static Scheduler io() {
        return Schedulers.io();
    }
}
