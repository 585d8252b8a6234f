/*
 * Rx source of a face key and of face-emotion responses built from string parameters.
 */
package app.core;

import java.util.Map;

import io.reactivex.Observable;

public interface FaceEmotionSource {

    Observable<FaceKey> getFaceKey();

    Observable<FaceEmotionResponseBody> getFaceEmotion(Map<String, String> values);

}
