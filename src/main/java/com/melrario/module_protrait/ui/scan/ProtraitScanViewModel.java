/*
 * Fetches face key credentials from the repository, then sends the saved portrait as Base64 with
 * those credentials to ask for its emotion, and turns the first face's emotion into a score. Both
 * requests run on the io scheduler and deliver on the main thread, and each subscription is handed
 * to addSubscribe. The key lands in faceKey, which getFaceEmotion reads, so getFaceAppKey has to
 * succeed first. Failures go to errorCode, and each outcome also uploads an analytics event.
 */
package com.melrario.module_protrait.ui.scan;

import android.app.Application;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.FaceEmotionResponseBody;
import app.core.FaceKey;
import app.core.FaceDataRepository;
import app.core.PathConfig;

import com.app.utils.AnalyticsHelper;
import com.app.utils.BitmapUtils;
import app.core.RandomUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Reads the face key, then the emotion of the saved photo, and reports through LiveData. errorCode
 * values set here: 1 = key or secret missing, 2 = emotion request failed, 3 = no picture to read
 * or reply holds no emotion, 4 = key request failed.
 */
public class ProtraitScanViewModel extends BaseViewModel<FaceDataRepository> {

    /**
     * Holds the last key whose api key and secret were both non-empty. getFaceEmotion reads its
     * current value, so it stays null until getFaceAppKey has succeeded and the post has reached
     * the main thread.
     */
    public MutableLiveData<FaceKey> faceKey = new MutableLiveData<>();
    /**
     * Carries only codes 1 to 4. Each post replaces the previous one, so observers see only the
     * latest failure.
     */
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();
    /**
     * Set only from getEmotionScore, so every posted value falls in one of its three random bands.
     */
    public MutableLiveData<Integer> emotionScore = new MutableLiveData<>();

    public ProtraitScanViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Integer> getEmotionScore() {
        return emotionScore;
    }

    public MutableLiveData<Integer> getErrorCode() {
        return errorCode;
    }

    /**
     * Fetches the key once per call. A null reply or an empty key or secret counts as code 1, and
     * a failed request counts as code 4; each failure also uploads an analytics event.
     */
    public void getFaceAppKey() {
        model.getFaceKey()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FaceKey>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base view model's tracking instead
                        // of keeping it here.
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(FaceKey data) {
                        if (data == null || TextUtils.isEmpty(data.getApiKey()) || TextUtils.isEmpty(data.getApiSecret())) {
                            errorCode.postValue(1);
                            AnalyticsHelper.getInstance().upload2Service("ZC07", 1, "113", "", "104");
                            return;
                        }
                        faceKey.postValue(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorCode.postValue(4);
                        // Timeouts and other errors send different last analytics arguments, but
                        // errorCode is 4 either way.
                        if (e instanceof SocketTimeoutException) {
                            AnalyticsHelper.getInstance().upload2Service("ZC07", 1, "113", "", "106");
                        } else {
                            AnalyticsHelper.getInstance().upload2Service("ZC07", 1, "113", "", "101");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getFaceEmotion() {
        // Checks the stored key again, so calling this before getFaceAppKey has posted a valid key
        // gives code 1 and sends no request.
        if (faceKey.getValue() == null || TextUtils.isEmpty(faceKey.getValue().getApiKey()) || TextUtils.isEmpty(faceKey.getValue().getApiSecret())) {
            errorCode.postValue(1);
            return;
        }
        // Reads the face saved at PathConfig.PROTRAIT_PATH. If it yields no Base64, this posts
        // code 3, as a reply without an emotion does.
        String photoBase64 = BitmapUtils.bitmapToBase64(BitmapFactory.decodeFile(PathConfig.PROTRAIT_PATH));
        if (TextUtils.isEmpty(photoBase64)) {
            errorCode.postValue(3);
            return;
        }
        // The request carries the credentials and the photo, and asks only for the emotion
        // attribute.
        Map<String, String> map = new HashMap<>();
        map.put("api_key", faceKey.getValue().getApiKey());
        map.put("api_secret", faceKey.getValue().getApiSecret());
        map.put("image_base64", photoBase64);
        map.put("return_attributes", "emotion");
        model.getFaceEmotion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FaceEmotionResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(FaceEmotionResponseBody data) {
                        // Only the first face is read. A null body, a null or empty face list, or
                        // a face without attributes or emotion all end as code 3, with an
                        // analytics event.
                        if (data == null || data.getFaces() == null || data.getFaces().size() <= 0 || data.getFaces().get(0).getAttributes() == null || data.getFaces().get(0).getAttributes().getEmotion() == null) {
                            errorCode.postValue(3);
                            AnalyticsHelper.getInstance().upload2Service("ZC07", 1, "113", "", "110");
                            return;
                        }
                        AnalyticsHelper.getInstance().upload2Service("ZC07", 0, "113");
                        FaceEmotionResponseBody.Face.Attributes.Emotion emotion = data.getFaces().get(0).getAttributes().getEmotion();
                        Log.d("ProtraitScanViewModel", "onNext: emotionBean=" + emotion.toString());
                        int score = getEmotionScore(emotion);
                        emotionScore.postValue(score);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failed request becomes code 2. As with the key request, timeouts get
                        // their own analytics argument.
                        errorCode.postValue(2);
                        if (e instanceof SocketTimeoutException) {
                            AnalyticsHelper.getInstance().upload2Service("ZC07", 1, "113", "", "108");
                        } else {
                            AnalyticsHelper.getInstance().upload2Service("ZC07", 1, "113", "", "103");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public MutableLiveData<FaceKey> getFaceKey() {
        return faceKey;
    }

    /**
     * Maps the emotion to a random score in one of three bands. Happiness strictly above all six
     * other emotions gives 85 to 100, and neutral strictly above all others gives 70 to 84.
     * Anything else, ties included, gives 59 to 69. For example, happiness 60 with neutral 30
     * picks the top band, while happiness 45 with neutral 45 leaves neither strictly ahead and
     * falls to the lowest band. A null emotion gives the fixed 81.
     */
    public int getEmotionScore(FaceEmotionResponseBody.Face.Attributes.Emotion emotion) {
        if (emotion == null)
            return 81;
        if (emotion.getHappiness() > emotion.getAnger() && emotion.getHappiness() > emotion.getDisgust() && emotion.getHappiness() > emotion.getFear() && emotion.getHappiness() > emotion.getNeutral() && emotion.getHappiness() > emotion.getSadness() && emotion.getHappiness() > emotion.getSurprise()) {
            return RandomUtils.getRandomNumber(85, 100);
        } else if (emotion.getNeutral() > emotion.getAnger() && emotion.getNeutral() > emotion.getDisgust() && emotion.getNeutral() > emotion.getFear() && emotion.getNeutral() > emotion.getHappiness() && emotion.getNeutral() > emotion.getSadness() && emotion.getNeutral() > emotion.getSurprise()) {
            return RandomUtils.getRandomNumber(70, 84);
        } else {
            return RandomUtils.getRandomNumber(59, 69);
        }
    }

    /**
     * Passes the repository to the base class, where the requests reach it as model.
     */
    public ProtraitScanViewModel(@NonNull Application application, FaceDataRepository model) {
        super(application, model);
    }
}
