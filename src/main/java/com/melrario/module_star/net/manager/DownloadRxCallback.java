package com.melrario.module_star.net.manager;

import java.io.File;

/**
 * the call back object for user to retrieve data.
 */
public interface DownloadRxCallback {
    /**
     * Called on the thread the chain observes on, which is the main thread for downloadFileRx and
     * the caller's thread for syncDownloadFileRx.
     */
    void onCompleted();

    void onError(Throwable e);

    void onNext(File file);
}
