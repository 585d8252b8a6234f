/*
 * Abstract holder of an EventStore and a TransportRuntime from the Android data-transport runtime,
 * built through its nested Builder from an application Context.
 */
package app.core;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import java.io.Closeable;
import java.io.IOException;

abstract class ApplicationComponent implements Closeable {

    abstract EventStore getResource();

    abstract TransportRuntime getConnection();

    /**
     * Closing the component closes only the EventStore; the TransportRuntime is not touched.
     */
    @Override
    public void close() throws IOException {
        getResource().close();
    }

    interface Builder {
        ApplicationComponent build();
        Builder setApplicationContext(Context applicationContext);
    }

}
