/*
 * A Destination that also reports the set of Encodings it can accept.
 */
package app.core;

import java.util.Set;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.Destination;

public interface EncodingProvider extends Destination {

    Set<Encoding> getSupportedEncodings();
}
