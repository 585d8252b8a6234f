/*
 * Receives files one at a time, then completion or an error.
 */
package app.core;

import java.io.File;

public interface FileCallback {
    void onNext(File file);

    void onCompleted();

    void onError(Throwable throwable);
}
