/*
 * A lazily created process-wide repository that answers face emotion and face key requests. It
 * forwards each request unchanged to the FaceEmotionSource given on first creation and returns
 * that source's Observable.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.Map;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.base.BaseModel;

public class FaceDataRepository extends BaseModel implements FaceEmotionSource,
        Marker2 {

    private final FaceEmotionSource mFaceEmotionSource;

    /**
     * The field is volatile so the double-checked locking below never publishes a partly
     * constructed instance to another thread.
     */
    private static volatile FaceDataRepository sINSTANCE;

    /**
     * Arguments matter only on the first call; once an instance exists, later calls return it and
     * ignore the sources they pass.
     */
    public static FaceDataRepository getInstance(FaceEmotionSource remoteDataSource, Marker2 localDataSource) {
        if (sINSTANCE == null) {
            synchronized (FaceDataRepository.class) {
                if (sINSTANCE == null) {
                    sINSTANCE = new FaceDataRepository(remoteDataSource, localDataSource);
                }
            }
        }
        return sINSTANCE;
    }

    private FaceDataRepository(@NonNull FaceEmotionSource faceEmotionSource,
                               @NonNull Marker2 localDataSource) {
        this.mFaceEmotionSource = faceEmotionSource;
    }

    /**
     * After a reset, the next getInstance call builds a fresh repository from the sources passed
     * to it.
     */
    @VisibleForTesting
    public static void destroyInstance() {
        sINSTANCE = null;
    }

    @Override
    public Observable<FaceEmotionResponseBody> getFaceEmotion(Map<String, String> map) {
        // The query map passes through untouched; validation and request shape are left to the
        // source.
        return mFaceEmotionSource.getFaceEmotion(map);
    }

    @Override
    public Observable<FaceKey> getFaceKey() {
        return mFaceEmotionSource.getFaceKey();
    }


}
