/*
 * Chains Face++ HTTP calls, each on a fresh Thread, and moves between steps through a Handler
 * created with the model. The key and secret fetched first sit in fields that every later detect
 * or merge request reads, so those requests only make sense after the key step has filled them.
 * Photos pass between steps as fixed-name files in a .Base folder on external storage, where a
 * step may read what an earlier step or screen wrote and may overwrite it. Codes 101, 102, 114 and
 * 103 travel as handler messages, while failure codes and the parent check results are delivered
 * from the worker threads.
 */
package com.melrario.module_baby.model.facepp;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.core.EffectAssetPaths;

import com.ab.model.facepp.MergeFace;
import com.app.utils.AppContext;
import com.app.utils.BitmapUtils;
import com.app.utils.FileUtils;
import com.app.utils.LuckyCameraPrefs;
import app.core.Logger2;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Drives a Face++ parent check and baby merge on background threads. startCheckFace fetches the
 * key and then checks one parent photo. startFaceppMerge merges father into mother and saves it
 * as effect.jpg. Its ethnicity is then detected, and it is merged into a male and a female
 * baby template. Step signals go through mHandler; failure codes go straight to the listener.
 */
public class BabyFaceppModel {

    private static final String TAG = "BabyFaceppModel";

    /**
     * Receives step callbacks and failure codes; it may be null, and every call site checks it
     * before use.
     */
    OnListener mListener;
    /**
     * OkHttp.
     */
    OkHttpClient mClient;
    /**
     * Message handler.
     */
    private Handler mHandler;

    private String analysisFatherResult;

    /**
     * Form field names used by getFaceGender and getMergeResult; the merge and baby runnables
     * write the same names as literals.
     */
    public static final String KEY_API = "api_key";
    public static final String KEY_SECRET = "api_secret";

    /**
     * Hold the last result of getFaceGender for each parent: 1 male, 2 female, -1 when detection
     * failed or returned neither value.
     */
    private int mGenderFather;
    private int mGenderMother;

    private int mGender = 1;

    private int mLevel;

    /**
     * Set from the first face detected in effect.jpg: 1 WHITE, 2 ASIAN, 3 BLACK. Any other value
     * keeps the previous code, which is 2 on a new model. It chooses the asset that effectPath
     * returns for the blurred background and for both baby templates.
     */
    private int mEthnicity = 2;

    /**
     * 检测性别, 1，父亲，2，母亲
     */
    private int mCheckGender = -1;

    /**
     * Filled only by getFacePPKeyRunnable and sent with every detect and merge request, so those
     * runnables must start after it has set them.
     */
    private String faceppKey;
    private String faceppSecret;
    //get Facepp analysis result string
    private String faceppAnalysisResult;
    //get Faceppt merge result string
    private String faceppMergeResult;

    /**
     * Connect and read timeouts are 20 seconds each; a timeout surfaces as SocketTimeoutException,
     * which each runnable maps to its own failure code.
     */
    public BabyFaceppModel(OnListener listener) {
        this.mListener = listener;
        mClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        // The no-argument Handler binds to the Looper of the constructing thread, so the model
        // must be built on a thread that has one, and the three success callbacks below run there.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // The key has been fetched, so the listener is told and detection starts on a
                    // new thread; facePPAnalysisRunnable uses mCheckGender to choose between a
                    // parent check and the merge.
                    case 101:
                        //get key and secret
                        if (mListener != null) mListener.getFaceppKeySuccess();
                        startFaceppAnalysisFace();
                        break;
                    case 102:
                        //analysis success
                        if (mListener != null) mListener.analysisFaceppSuccess();
                        break;
                    case 103:
                        //merge success
                        if (mListener != null) mListener.mergeFaceppSuccess();
                        break;
                    // Reached after effect.jpg has been saved; starts ethnicity detection and the
                    // two baby merges.
                    case 114:
                        getMergeBabyResult();
                        break;

                    default:
                        break;
                }
            }
        };
    }

    /**
     * 获取key and secret
     */
    private Runnable getFacePPKeyRunnable = new Runnable() {
        @Override
        public void run() {
            // Posts an empty form; the reply is JSON that holds apiKey and apiSecret.
            RequestBody requestBody = new FormBody.Builder().build();
            Request getFaceppKeyRequest = new Request.Builder()
                    .url(app.core.AppConstants.faceKeyBaseUrl + "getFacePlusPlusAccount")
                    .post(requestBody)
                    .build();
            try {
                Response response = mClient.newCall(getFaceppKeyRequest).execute();
                String responseData = response.body().string();
                Log.d(TAG, "BabyFaceppModel_dev init responseData received");
                if (responseData != null) {
                    JSONObject getKeyAndSecretJsonObject = new JSONObject(responseData);
                    faceppKey = getKeyAndSecretJsonObject.getString("apiKey");
                    faceppSecret = getKeyAndSecretJsonObject.getString("apiSecret");
                    Logger2.d(TAG, "BabyFaceppModeldev getKeyAndSecret apiKey=" + faceppKey);
                    // Both values must be non-empty. If either key is absent, getString throws
                    // JSONException, which is also reported as 104.
                    if (!"".equals(faceppKey) && !"".equals(faceppSecret)) {
                        sendMessage(101);
                    } else {
                        mergeFail(104);
                    }
                } else {
                    mergeFail(104);
                    Log.d(TAG, "BabyFaceppModel_dev can not get the key and secret from server, responseData =" + responseData);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // The exception type picks the code: a timeout gives 101, a refused connection
                // 106, and any other I/O error 104.
                if (e instanceof SocketTimeoutException) {
                    mergeFail(101);
                } else if (e instanceof ConnectException) {
                    mergeFail(106);
                } else {
                    mergeFail(104);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                mergeFail(104);
            }
        }
    };
    /**
     * Face++
     */
    private Runnable facePPAnalysisRunnable = new Runnable() {
        @Override
        public void run() {
            Logger2.d(TAG, "dev 当前检测性别" + mCheckGender);
            // mCheckGender picks the photo: 2 checks that mother.jpg shows a female face, 1 checks
            // that father.jpg shows a male face.
            if (mCheckGender == 2) {
                //检测母亲
                File motherFile = new File(Environment.getExternalStorageDirectory() + "/com.oldify.facecamera/.Base/mother.jpg");

                // getFaceGender has already reported network or parse failures through mergeFail,
                // so a -1 here yields both a failure code and passMotherCheck(false).
                mGenderMother = getFaceGender(motherFile);

                if (mGenderMother != 2) {
                    if (mListener != null) mListener.passMotherCheck(false);
                } else {
                    if (mListener != null) mListener.passMotherCheck(true);
                }
            } else if (mCheckGender == 1) {
                //检测父亲
                File parentFile = new File(Environment.getExternalStorageDirectory() + "/com.oldify.facecamera/.Base/father.jpg");

                mGenderFather = getFaceGender(parentFile);

                if (mGenderFather != 1) {
                    if (mListener != null) mListener.passFatherCheck(false);
                } else {
                    if (mListener != null) {
                        mListener.passFatherCheck(true);

                        // Message 102 is posted only when the father passes and a listener is set;
                        // a passed mother check posts no message.
                        sendMessage(102);
                    }
                }
            }

            // Only a model that checked no parent (mCheckGender -1, as after startFaceppMerge with
            // no prior check) goes on to the merge; a passed father check stops here and the
            // scanning screen's own model runs it.
            if (mCheckGender == -1) {
                getFaceppMergeResult();
            }
        }
    };

    /**
     * Face++
     */
    private Runnable faceppMergeRunnable = new Runnable() {
        @Override
        public void run() {
            //get file
            File targetFile = new File(Environment.getExternalStorageDirectory() + "/com.oldify.facecamera/.Base/mother.jpg");
            //get source
            File sourceFile = new File(Environment.getExternalStorageDirectory() + "/com.oldify.facecamera/.Base/father.jpg");

            // mother.jpg is sent as template_file and father.jpg as merge_file. No merge_rate is
            // sent here, while getMergeResult sends 20.
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            RequestBody templeFileByte = RequestBody.create(MediaType.parse("application/octet-stream"), targetFile);
            RequestBody mergeFileByte = RequestBody.create(MediaType.parse("application/octet-stream"), sourceFile);
            builder.addFormDataPart("api_key", faceppKey);
            builder.addFormDataPart("api_secret", faceppSecret);
            builder.addFormDataPart("template_file", targetFile.getName(), templeFileByte);
            builder.addFormDataPart("merge_file", sourceFile.getName(), mergeFileByte);
            Request request = new Request.Builder()
                    .url(app.core.AppConstants.faceApiBaseUrl + "imagepp/v1/mergeface")
                    .post(builder.build())
                    .build();
            try {
                Response response = mClient.newCall(request).execute();
                String mergeResponse = response.body().string();
                Log.d(TAG, "BabyFaceppModel_dev mergeResponse= " + mergeResponse);
                // Gson maps the reply onto MergeFace. A reply without a result yields null and
                // code 112. An empty body makes fromJson return null, and the NullPointerException
                // that follows is caught below as 112.
                MergeFace mergeFace = new Gson().fromJson(mergeResponse, MergeFace.class);

                faceppMergeResult = mergeFace.getResult();
                Log.d(TAG, "BabyFaceppModel_dev mergeImageString= " + faceppMergeResult);
                if (faceppMergeResult != null && !"".equals(faceppMergeResult)) {
                    Bitmap test = BitmapUtils.string2Bitmap(faceppMergeResult);
                    // Saved as effect.jpg so that facePPMergeBabyRunnable can use it both as the
                    // detection input and as the merge face for the babies.
                    BitmapUtils.saveBitmap(test, Environment.getExternalStorageDirectory() + "/com.oldify.facecamera/.Base/effect.jpg");
                    sendMessage(114);
                } else {
                    mergeFail(112);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // These codes differ from the key step: a timeout gives 108, a refused connection
                // 103, and other errors 112.
                if (e instanceof SocketTimeoutException) {
                    mergeFail(108);
                } else if (e instanceof ConnectException) {
                    mergeFail(103);
                } else {
                    mergeFail(112);
                }
            } catch (Exception e) {
                e.printStackTrace();
                mergeFail(112);
            }
        }
    };

    /**
     * Face++
     */
    private Runnable facePPMergeBabyRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "BabyFaceppModel_dev start getMergeBabyResult");
            //get file
            File effectFile = new File(Environment.getExternalStorageDirectory() + "/com.oldify.facecamera/.Base/effect.jpg");
            // base.jpg is a scratch file; createBaseBaby refills it from an asset before each baby
            // merge.
            File baseBabyFile = new File(Environment.getExternalStorageDirectory() + "/com.oldify.facecamera/.Base/base.jpg");

            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            builder.addFormDataPart("api_key", faceppKey);
            builder.addFormDataPart("api_secret", faceppSecret);

            // Of the returned attributes, only the first face's ethnicity is read below.
            builder.addFormDataPart("return_attributes", "gender,ethnicity");

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), effectFile);
            builder.addFormDataPart("image_file", effectFile.getName(), requestBody);

            Request request = new Request.Builder().url(app.core.AppConstants.faceApiBaseUrl + "facepp/v3/detect").post(builder.build()).build();
            try {
                Response response = mClient.newCall(request).execute();

                faceppAnalysisResult = response.body().string();
                if (faceppAnalysisResult != null) {
                    try {
                        JSONObject analysisJsonObject = new JSONObject(faceppAnalysisResult);
                        JSONArray facesJsonArray = analysisJsonObject.getJSONArray("faces");
                        if (facesJsonArray != null) {
                            Logger2.d(TAG, "BabyFaceppModel_dev analysisFace facesJsonArray.length()=" + facesJsonArray.length());

                            // An empty faces array means no face was found in effect.jpg, so code
                            // 110 ends the step.
                            if (facesJsonArray.length() == 0) {
                                mergeFail(110);
                                Logger2.d(TAG, "BabyFaceppModel_dev analysisFace scanResultNotFace");
                                return;
                            } else {
                                //取第一张脸的人种
                                String ethnicityValue = facesJsonArray.getJSONObject(0).getJSONObject("attributes").getJSONObject("ethnicity").getString("value");
                                Log.d(TAG, "BabyFaceppModel_dev ethnicity=" + ethnicityValue);
                                // Matching ignores case, so "White" sets 1. Any value other than
                                // the three listed leaves mEthnicity unchanged.
                                if ("WHITE".equalsIgnoreCase(ethnicityValue)) {
                                    mEthnicity = 1;
                                } else if ("ASIAN".equalsIgnoreCase(ethnicityValue)) {
                                    mEthnicity = 2;
                                } else if ("BLACK".equalsIgnoreCase(ethnicityValue)) {
                                    mEthnicity = 3;
                                }

                                // Stores the chosen code as an Integer under KEY_FACE_ETHNICITY
                                // before any template is loaded.
                                LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_FACE_ETHNICITY", Integer.valueOf(mEthnicity));

                                // Loads the gender-1 asset for this ethnicity and passes it to
                                // blurBitmap under KEY_BABY_UNLOCK_BG. If the asset fails to open,
                                // the IOException reaches the outer handler and is reported as
                                // 110.
                                InputStream is = AppContext.getInstance().getAssets().open(EffectAssetPaths.effectPath(mEthnicity, 1));
                                Bitmap bm = BitmapUtils.inputStream2Bitmap(is);
                                BitmapUtils.blurBitmap(bm, "KEY_BABY_UNLOCK_BG");
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // After reporting 110 here, the flow ends without building the babies.
                        mergeFail(110);
                        return;
                    }

                    //生成男宝宝模板
                    createBaseBaby(1, baseBabyFile);

                    //merge男宝宝并保存本地
                    String maleBabyResult = getMergeResult(baseBabyFile, effectFile);
                    Log.d(TAG, "dev maleBabyResult=" + maleBabyResult);
                    // base.jpg is overwritten by the female template next, so the male merge must
                    // finish first. getMergeResult is synchronous, which keeps that order. A
                    // failed merge has already been reported and ends the step.
                    if (maleBabyResult == null) {
                        return;
                    }
                    // Stores the male merge string returned by MergeFace.getResult under
                    // KEY_BABY_MALE_RESULT_FACE.
                    LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_BABY_MALE_RESULT_FACE", maleBabyResult);

                    //生成女宝宝模板
                    createBaseBaby(2, baseBabyFile);

                    //merge女宝宝并保存本地
                    String femaleBabyResult = getMergeResult(baseBabyFile, effectFile);
                    Log.d(TAG, "dev femaleBabyResult=" + femaleBabyResult);
                    // A null result means getMergeResult has already reported its code, so the
                    // female result is not stored and 103 is not sent.
                    if (femaleBabyResult == null) {
                        return;
                    }
                    LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_BABY_FEMALE_RESULT_FACE", femaleBabyResult);

                    // Sent only when both baby merges returned a result.
                    sendMessage(103);
                } else {
                    // Reached only if the body string is null.
                    mergeFail(110);
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    mergeFail(108);
                } else if (e instanceof ConnectException) {
                    mergeFail(103);
                } else {
                    mergeFail(110);
                }
            } catch (Exception e) {
                // Any other exception, such as a NullPointerException from getMergeResult or a bad
                // asset decode, is reported as 110 without a stack trace.
                mergeFail(110);
            }

        }
    };

    /**
     * Starts the merge of father into mother on a new thread; it needs the key fields set and both
     * parent photos on disk.
     */
    public void getFaceppMergeResult() {
        Log.d(TAG, "dev getFaceppMergeResult");
        new Thread(faceppMergeRunnable).start();
    }

    /**
     * Starts the baby step on a new thread; in the normal flow it is reached through message 114
     * once effect.jpg is written.
     */
    public void getMergeBabyResult() {
        new Thread(facePPMergeBabyRunnable).start();
    }

    /**
     * 父/母检查
     */
    public void startCheckFace(int gender) {
        // mCheckGender is never reset, so a later startFaceppMerge on the same object repeats this
        // parent check instead of merging.
        mCheckGender = gender;
        Log.d(TAG, "dev startCheckFace mCheckGender=" + mCheckGender);
        new Thread(getFacePPKeyRunnable).start();
    }

    public void startFaceppAnalysisFace() {
        new Thread(facePPAnalysisRunnable).start();
    }

    /**
     * 开始Merge
     */
    public void startFaceppMerge() {
        // Only fetches the key. The merge itself starts from facePPAnalysisRunnable, and only
        // while mCheckGender is still -1.
        new Thread(getFacePPKeyRunnable).start();
    }

    /**
     * Cancelling makes OkHttp calls blocked in execute() throw IOException, so a worker may still
     * report a failure code afterwards. Clearing the handler's queue drops any step message not
     * yet handled.
     */
    public void cancelAllRequest() {
        if (mClient != null) {
            mClient.dispatcher().cancelAll();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 获取性别
     *
     * @return 返回性别，1，男，2，女，-1，失败
     */
    private int getFaceGender(File file) {
        // Posts the photo to the detect endpoint and leaves parsing to the String overload. The
        // raw reply is also stored in faceppAnalysisResult, a field the baby step overwrites too.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        builder.addFormDataPart(KEY_API, faceppKey);
        builder.addFormDataPart(KEY_SECRET, faceppSecret);

        builder.addFormDataPart("return_attributes", "gender,ethnicity");

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);

        builder.addFormDataPart("image_file", file.getName(), requestBody);

        Request request = new Request.Builder().url(app.core.AppConstants.faceApiBaseUrl + "facepp/v3/detect").post(builder.build()).build();
        try {
            Response response = mClient.newCall(request).execute();

            faceppAnalysisResult = response.body().string();

            int gender = -1;
            gender = getFaceGender(faceppAnalysisResult);
            return gender;
        } catch (IOException e) {
            e.printStackTrace();
            // Same mapping as the merge step, except that other errors give 110: a timeout gives
            // 108, a refused connection 103.
            if (e instanceof SocketTimeoutException) {
                mergeFail(108);
                return -1;
            } else if (e instanceof ConnectException) {
                mergeFail(103);
                return -1;
            } else {
                mergeFail(110);
                return -1;
            }
        } catch (Exception e) {
            mergeFail(110);
            return -1;
        }
    }

    /**
     * Reads the first face's gender: "Male" gives 1, "Female" 2, anything else -1. For
     * {"faces":[{"attributes":{"gender":{"value":"female"}}}]} the result is 2. A missing faces
     * key or a null reply reports 110. An empty array reports 110 as well.
     */
    private int getFaceGender(String faceppAnalysisResult) {
        int gender = -1;
        if (faceppAnalysisResult != null) {
            try {
                JSONObject analysisJsonObject = new JSONObject(faceppAnalysisResult);
                JSONArray facesJsonArray = analysisJsonObject.getJSONArray("faces");
                if (facesJsonArray != null) {
                    Logger2.d(TAG, "BabyFaceppModel_dev analysisFace facesJsonArray.length()=" + facesJsonArray.length());

                    if (facesJsonArray.length() == 0) {
                        mergeFail(110);
                        Logger2.d(TAG, "BabyFaceppModel_dev analysisFace scanResultNotFace");
                        return gender;
                    } else {
                        //取第一张脸的性别
                        String genderValue = facesJsonArray.getJSONObject(0).getJSONObject("attributes").getJSONObject("gender").getString("value");
                        if ("Male".equalsIgnoreCase(genderValue)) {
                            gender = 1;
                        } else if ("Female".equalsIgnoreCase(genderValue)) {
                            gender = 2;
                        } else {
                            gender = -1;
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                mergeFail(110);
                return gender;
            }
        } else {
            mergeFail(110);
            return gender;
        }
        return gender;
    }

    /**
     * Copies the asset chosen by mEthnicity and gender (1 male, 2 female as the baby step passes
     * them) over the file. Errors are only logged, so a failed copy leaves the file as it was and
     * the merge goes ahead with it.
     */
    private void createBaseBaby(int gender, File file) {
        AssetManager am = AppContext.getInstance().getAssets();
        try {
            InputStream inputStream = am.open(EffectAssetPaths.effectPath(mEthnicity, gender));
            FileUtils.inputStreamToFile(inputStream, file);
        } catch (IOException e) {
            Log.d(TAG, "BabyFaceppModel_dev IOException e = " + e);
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges effectFile into targetFile at merge_rate 20. Returns the result string, or null after
     * reporting a code through mergeFail. Only IOException is caught here; other exceptions, such
     * as a NullPointerException from a null MergeFace, reach the caller's catch.
     */
    private String getMergeResult(File targetFile, File effectFile) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        RequestBody templeFileByte = RequestBody.create(MediaType.parse("application/octet-stream"), targetFile);
        RequestBody mergeFileByte = RequestBody.create(MediaType.parse("application/octet-stream"), effectFile);
        builder.addFormDataPart(KEY_API, faceppKey);
        builder.addFormDataPart(KEY_SECRET, faceppSecret);
        builder.addFormDataPart("template_file", targetFile.getName(), templeFileByte);
        builder.addFormDataPart("merge_file", effectFile.getName(), mergeFileByte);
        builder.addFormDataPart("merge_rate", "20");

        Request request = new Request.Builder()
                .url(app.core.AppConstants.faceApiBaseUrl + "imagepp/v1/mergeface")
                .post(builder.build())
                .build();
        String mergeResponse = "";
        String mergeImageString = "";
        try {
            Response response = mClient.newCall(request).execute();
            mergeResponse = response.body().string();
            Log.d(TAG, "BabyFaceppModel_dev mergeResponse= " + mergeResponse);
            MergeFace mergeFace = new Gson().fromJson(mergeResponse, MergeFace.class);

            mergeImageString = mergeFace.getResult();
            Log.d(TAG, "BabyFaceppModel_dev mergeImageString= " + mergeImageString);
            // A missing or empty result is reported as 112 and returns null.
            if (mergeImageString == null || "".equals(mergeImageString)) {
                mergeFail(112);
                return null;
            }
            return mergeImageString;
        } catch (IOException e) {
            e.printStackTrace();
            if (e instanceof SocketTimeoutException) {
                mergeFail(108);
                return null;
            } else if (e instanceof ConnectException) {
                mergeFail(103);
                return null;
            } else {
                mergeFail(112);
                return null;
            }
        }
    }

    /**
     * Runs on the worker thread that failed, so mergeFaceppFail is not delivered through the
     * handler.
     */
    private void mergeFail(int errorCode) {
        if (mListener != null) mListener.mergeFaceppFail(errorCode);
    }

    /**
     * Message.obtain takes a pooled message. The handler handles it on its own looper thread,
     * which moves the chain off the worker.
     */
    private void sendMessage(int what) {
        Message msg = Message.obtain();
        msg.what = what;
        mHandler.sendMessage(msg);
    }

    /**
     * getFaceppKeySuccess, analysisFaceppSuccess and mergeFaceppSuccess arrive on the handler's
     * thread. passMotherCheck, passFatherCheck and mergeFaceppFail are called from worker threads.
     */
    public interface OnListener {
        /**
         * 获取到了key and secret
         */
        void getFaceppKeySuccess();

        /**
         * 母亲检测结果
         */
        void passMotherCheck(boolean isPass);

        /**
         * 父亲检测结果
         */
        void passFatherCheck(boolean isPass);

        /**
         * 检测完成，父亲检测通过
         */
        void analysisFaceppSuccess();

        /**
         * 合并成功
         */
        void mergeFaceppSuccess();


        /**
         * Face++合成失败
         */
        void mergeFaceppFail(int errorCode);
    }
}
