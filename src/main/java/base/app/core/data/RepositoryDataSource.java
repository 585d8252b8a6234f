/*
 * Gives the repository one shared instance. Each of its two methods joins a configured base URL
 * with a fixed endpoint path and returns the shared net client's Observable for that address.
 */
package base.app.core.data;

import java.util.Map;

import app.core.AppConstants;
import app.core.FaceEmotionResponseBody;
import app.core.FaceEmotionSource;
import app.core.FaceKey;
import app.core.ProtraitNetManager;
import io.reactivex.Observable;

/**
 * The portrait repository's remote source: the key pair from the face service's key server, the
 * emotion from its detect call.
 */
public class RepositoryDataSource implements FaceEmotionSource {

    /**
     * Declared volatile, so a thread that sees it non-null in getInstance also sees the fully
     * built object.
     */
    private static volatile RepositoryDataSource INSTANCE;

    private RepositoryDataSource() {
    }

    public static RepositoryDataSource getInstance() {
        if (INSTANCE == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating an instance.
            synchronized (RepositoryDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RepositoryDataSource();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<FaceKey> getFaceKey() {
        return ProtraitNetManager.getProtraitNetSingleton()
                .getFaceKey(AppConstants.faceKeyBaseUrl + "getFacePlusPlusAccount");
    }

    @Override
    public Observable<FaceEmotionResponseBody> getFaceEmotion(Map<String, String> values) {
        return ProtraitNetManager.getProtraitNetSingleton()
                .getFaceEmotion(AppConstants.faceApiBaseUrl + "facepp/v3/detect", values);
    }
}
