/*
 * A contract for sending one TransportPayload together with a scheduling callback.
 */
package app.core;

import com.google.android.datatransport.TransportScheduleCallback;

interface EventTransmitter {
    void send(TransportPayload log, TransportScheduleCallback callback);
}
