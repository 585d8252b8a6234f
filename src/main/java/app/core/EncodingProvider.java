package app.core;

import java.util.Set;

import com.google.android.datatransport.Encoding;

/**
 * A transport destination that also lists the Encoding values it accepts.
 */
public interface EncodingProvider extends TransportDestination {

    Set<Encoding> getSupportedEncodings();
}
