package app.core;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The portrait's calls to the face service. Key server and face API have their own base URLs
 * (AppConstants.faceKeyBaseUrl, faceApiBaseUrl), so each call takes its full address.
 */
public interface ProtraitNetService {

    @POST
    Observable<FaceKey> getFaceKey(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<FaceEmotionResponseBody> getFaceEmotion(@Url String url, @FieldMap Map<String, String> values);
}
