/*
 * Runs a three-step face pipeline against a remote face service, each step on a new thread with a
 * blocking OkHttp call. The steps fetch an API key and secret, detect gender and ethnicity in
 * base.jpg, then merge base.jpg with an effect template. A successful step posts 101, 102 or 103
 * to mHandler, which notifies the listener and starts the next step, so startFaceppMerge is the
 * entry point. Key, secret, gender, ethnicity and level are fields written by one step and read by
 * a later one. A failure calls mergeFaceppFail with a numeric code and ends the chain.
 */
package com.melrario.module_gender.model.facepp;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.core.GenderEffectUtils;

import com.ab.model.facepp.MergeFace;
import com.app.utils.AppContext;
import com.app.utils.BitmapUtils;
import com.app.utils.FileUtils;
import com.app.utils.LuckyCameraPrefs;
import app.core.Logger2;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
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

public class GenderFaceppModel{
    private static final String TAG = "GenderFaceppModel";
    /**
     * Receives progress and failure callbacks; it may be null because every call is guarded.
     */
    OnListener mListener;
    /**
     * Shared by all three steps, with a 10 s connect and 20 s read timeout; a timeout reaches each
     * step's catch as SocketTimeoutException.
     */
    OkHttpClient mClient;
    private Handler mHandler;

    /**
     * Written by the key step and sent as form fields in both later requests.
     */
    private String faceppKey,faceppSecret;
    public static final String KEY_API = "api_key";
    public static final String KEY_SECRET = "api_secret";
    private String faceppAnalysisResult, faceppMergeResult;
    /**
     * 1 for male, 2 for female; any other detected value leaves the current value, which starts as
     * 1.
     */
    private int mGender = 1;
    /**
     * 1 white, 2 asian, 3 black; any other detected value leaves the current value, which starts
     * as 2.
     */
    private int mEthnicity = 2;
    /**
     * Read from prefs by the merge step; the analysis step uses it earlier, when it is still 0
     * unless an earlier merge on this instance set it.
     */
    private int mLevel;

    /**
     * Success callbacks arrive on the handler's thread in the order key, analysis, merge;
     * mergeFaceppFail is called on the worker thread of the step that failed.
     */
    public interface OnListener{
        void getFaceppKeySuccess();
        void analysisFaceppSuccess();
        void mergeFaceppSuccess();
        void mergeFaceppFail(int errorCode);
    }

    public GenderFaceppModel(OnListener listener){
        mListener = listener;
        mClient = new OkHttpClient.Builder()
                                  .connectTimeout(10, TimeUnit.SECONDS)
                                  .readTimeout(20, TimeUnit.SECONDS)
                                  .build();

        // The no-argument Handler binds to the Looper of the constructing thread, so the model
        // must be built on a thread that has one; cases 101 and 102 both notify and launch the
        // next step.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 101:
                        if (mListener != null){
                            mListener.getFaceppKeySuccess();
                        }
                        //apiKey和apiSecret获取成功，开始进入分析人脸的步骤
                        startFaceppAnalysisFace();
                        break;
                    case 102:
                        if (mListener != null){
                            mListener.analysisFaceppSuccess();
                        }
                        //分析人脸成功,开始进入合成后的结果值阶段
                        getFaceppMergeResult();
                        break;
                    case 103:
                        if (mListener != null){
                            mListener.mergeFaceppSuccess();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Posts an empty form to fetch the account. Codes: empty key or secret, missing JSON fields or
     * other I/O give 104, a timeout gives 101, a refused connection gives 106.
     */
    private Runnable getFacePPKeyRunnable = new Runnable() {
        @Override
        public void run() {
            FormBody body = new FormBody.Builder().build();

            final Request request = new Request.Builder()
                    .url(app.core.AppConstants.faceKeyBaseUrl + "getFacePlusPlusAccount")
                    .post(body)
                    .build();
            try {
                Response response = mClient.newCall(request).execute();
                String responseData = response.body().string();
                Log.d(TAG, "GenderFaceppModel_jdoe init response received");
                if (responseData != null){
                    JSONObject jsonObject = new JSONObject(responseData);
                    faceppKey = jsonObject.getString("apiKey");
                    faceppSecret = jsonObject.getString("apiSecret");
                    Logger2.d(TAG, "GenderFaceppModeljdoe getKeyAndSecret received");
                    // Both values must be non-empty; getString has already thrown JSONException if
                    // either field is missing.
                    if (!"".equals(faceppKey) && !"".equals(faceppSecret)){
                        sendMessage(101);
                    }else {
                        mergeFail(104);
                    }
                }else {
                    mergeFail(104);
                    Log.d(TAG, "GenderFaceppModel_jdoe can not get the key and secret from server, responseData =" + responseData);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // SocketTimeoutException and ConnectException are both IOException subclasses, so
                // they are told apart here rather than in separate catch blocks.
                if (e instanceof SocketTimeoutException){
                    mergeFail(101);
                }else if (e instanceof ConnectException){
                    //检测到网络问题
                    mergeFail(106);
                }else {
                    mergeFail(104);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                mergeFail(104);
            }
        }
    };

    /**
     * Sends base.jpg to the detect endpoint asking for gender and ethnicity. Codes: no face,
     * unparsable JSON or other I/O give 110, a timeout gives 108, a refused connection gives 103.
     */
    private Runnable facePPAnalysisRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "GenderFaceppModel_jdoe start getBaseFaceInfo");

            File file1 = new File(Environment.getExternalStorageDirectory()
                    + "/com.oldify.facecamera/.Base/base.jpg");

            File file2 = new File(Environment.getExternalStorageDirectory()
                    + "/com.oldify.facecamera/.Base/effect.jpg");

            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            RequestBody fileBody1 = RequestBody.create(MediaType.parse("application/octet-stream"), file1);
            builder.addFormDataPart(KEY_API, faceppKey);
            builder.addFormDataPart(KEY_SECRET, faceppSecret);
            //ethnicity跟性别年龄一样会给出识别结果
            builder.addFormDataPart("return_attributes", "gender,ethnicity");
            builder.addFormDataPart("image_file", file1.getName(), fileBody1);

            Request request = new Request.Builder()
                    .url(app.core.AppConstants.faceApiBaseUrl + "facepp/v3/detect")
                    .post(builder.build())
                    .build();

            try {
                Response response = mClient.newCall(request).execute();
                faceppAnalysisResult = response.body().string();
                Log.d(TAG, "ANALYSIS_FACE_SUCCESS=" + faceppAnalysisResult);
                if (faceppAnalysisResult != null){
                    try {
                        JSONObject jsonObject = new JSONObject(faceppAnalysisResult);
                        JSONArray facesJsonArray = jsonObject.getJSONArray("faces");
                        if (facesJsonArray != null){
                            Logger2.d(TAG, "GenderFaceppModel_jdoe analysisFace facesJsonArray.length()=" + facesJsonArray.length());
                            if (facesJsonArray.length() == 0){
                                //用户选取的是风景图片,也没有脸
                                mergeFail(110);
                                Logger2.d(TAG, "GenderFaceppModel_jdoe analysisFace scanResultNotFace");
                                return;
                            }
                            // Only the first face is used when several are detected.
                            JSONObject jsonObject1 = facesJsonArray.getJSONObject(0);
                            JSONObject jsonObject2 = jsonObject1.getJSONObject("attributes");

                            //解析性别出来
                            JSONObject jsonObject3 = jsonObject2.getJSONObject("gender");
                            String gender= jsonObject3.getString("value");
                            // Comparisons ignore case, so "male" also gives 1.
                            if ("Male".equalsIgnoreCase(gender)){
                                mGender = 1;
                            }else if ("Female".equalsIgnoreCase(gender)){
                                mGender = 2;
                            }
                            // Persisted so the detected gender stays readable after this instance
                            // is gone.
                            LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_FACE_GENDER", mGender);

                            //解析出种族
                            JSONObject jsonObject4 = jsonObject2.getJSONObject("ethnicity");
                            String ethnicity = jsonObject4.getString("value");
                            Log.d(TAG, "GenderFaceppModel_jdoe ethnicity=" + ethnicity);
                            if ("WHITE".equalsIgnoreCase(ethnicity)){
                                mEthnicity = 1;
                            }else if ("ASIAN".equalsIgnoreCase(ethnicity)){
                                mEthnicity = 2;
                            }else if ("BLACK".equalsIgnoreCase(ethnicity)){
                                mEthnicity = 3;
                            }
                            LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_FACE_ETHNICITY", mEthnicity);

                            // Sent before the background is cached, so the merge thread can
                            // already be running while this thread decodes and blurs the asset.
                            sendMessage(102);

                            //保存缓存背景图
                            Bitmap lockBitmap = BitmapUtils.inputStream2Bitmap(AppContext.getInstance().getAssets().open
                                    (GenderEffectUtils.effectPath(mGender, mEthnicity, mLevel)));
                            String key_gender = "KEY_GENDER_UNLOCK_BG";
                            BitmapUtils.blurBitmap(lockBitmap, key_gender);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mergeFail(110);
                    }
                }else {
                    mergeFail(110);
                }

            } catch (IOException e) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException){
                    mergeFail(108);
                }else if (e instanceof ConnectException){
                    //检测到网络问题
                    mergeFail(103);
                }else {
                    mergeFail(110);
                }
            }
        }
    };

    /**
     * Copies the effect asset chosen by gender, ethnicity and level to effect.jpg, then posts it
     * with base.jpg to the merge endpoint. Codes: a copy failure, an empty result, a parse error
     * or other I/O give 112, a timeout gives 108, a refused connection gives 103.
     */
    private Runnable faceppMergeRunnable = new Runnable() {
        @Override
        public void run() {
            File file1 = new File(Environment.getExternalStorageDirectory()
                    + "/com.oldify.facecamera/.Base/base.jpg");

            File file2 = new File(Environment.getExternalStorageDirectory()
                    + "/com.oldify.facecamera/.Base/effect.jpg");

            AssetManager assertManager = AppContext.getInstance().getAssets();
            try {
                Log.d(TAG, "GenderFaceppModel_jdoe file1 exist " + file1.exists());
                Log.d(TAG, "GenderFaceppModel_jdoe file2 exist " + file2.exists());
                // Level defaults to 1 when unset; it picks the asset here and the merge_file part
                // name below.
                mLevel = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_AGING_LEVEL", 1);
                FileUtils.inputStreamToFile(assertManager.open(GenderEffectUtils.effectPath(mGender, mEthnicity, mLevel)), file2);
            } catch (IOException e) {
                Log.d(TAG, "GenderFaceppModel_jdoe IOException e = " + e);
                e.printStackTrace();
                mergeFail(112);
                return;
            }catch (Exception e1){
                e1.printStackTrace();
                mergeFail(112);
                return;
            }

            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            RequestBody faceppfile2, faceppfile1;
            faceppfile2 = RequestBody.create(MediaType.parse("application/octet-stream"), file2);
            faceppfile1 = RequestBody.create(MediaType.parse("application/octet-stream"), file1);
            builder.addFormDataPart(KEY_API, faceppKey);
            builder.addFormDataPart(KEY_SECRET, faceppSecret);
            // This part carries effect.jpg's content under base.jpg's file name.
            builder.addFormDataPart("template_file", file1.getName(), faceppfile2);
            // Fixed at 70 for every level.
            builder.addFormDataPart("merge_rate", "70");
            // The branches differ only in the part's file name; the content sent as merge_file is
            // base.jpg either way.
            if (mLevel == 0){//效果级别为0
                builder.addFormDataPart("merge_file", file1.getName(), faceppfile1);
            }else {
                builder.addFormDataPart("merge_file", file2.getName(), faceppfile1);
            }

            Request request = new Request.Builder()
                    .url(app.core.AppConstants.faceApiBaseUrl + "imagepp/v1/mergeface")
                    .post(builder.build())
                    .build();

            try {
                Response mergeResponse = mClient.newCall(request).execute();
                String mergeImageString = mergeResponse.body().string();
                Log.d(TAG, "GenderFaceppModel_jdoe mergeResponse= " + mergeImageString);
                // An empty body makes Gson return null, so getResult throws and the generic catch
                // reports 112.
                MergeFace mergeFace = new Gson().fromJson(mergeImageString, MergeFace.class);
                faceppMergeResult = mergeFace.getResult();
                Log.d(TAG, "GenderFaceppModel_jdoe mergeImageString= " + faceppMergeResult);
                // Stored before the check, so an empty or null result also replaces the previously
                // saved value.
                LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_GENDER_RESULT_FACE", faceppMergeResult);
                if (faceppMergeResult != null && !"".equals(faceppMergeResult)){
                    sendMessage(103);
                }else {
                    mergeFail(112);
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException){
                    mergeFail(108);
                }else if (e instanceof ConnectException){
                    //检测到网络问题
                    mergeFail(103);
                }else {
                    mergeFail(112);
                }
            } catch (Exception exception){
                exception.printStackTrace();
                mergeFail(112);
            }
        }
    };

    /**
     * Only what is set; the handler switches on it to choose the next step.
     */
    private void sendMessage(int message){
        Message msg  = Message.obtain();
        msg.what = message;
        mHandler.sendMessage(msg);
    }

    /**
     * Starts the chain at the key step. Analysis and merge follow from the handler, so calling
     * them directly needs key and secret, and for merge also gender and ethnicity, already set.
     */
    public void startFaceppMerge(){
        new Thread(getFacePPKeyRunnable).start();
    }

    public void startFaceppAnalysisFace(){
        new Thread(facePPAnalysisRunnable).start();
    }

    public void getFaceppMergeResult(){
        Log.d(TAG, "jdoe getFaceppMergeResult");
        new Thread(faceppMergeRunnable).start();
    }

    /**
     * Runs on the failing worker thread, not the handler's thread, so a listener that touches
     * views must switch threads itself.
     */
    private void mergeFail(int reason){
        if (mListener != null){
            mListener.mergeFaceppFail(reason);
        }
    }

    /**
     * A cancelled call makes execute throw IOException, so the worker still reports a failure
     * code. Removing handler messages stops a pending 101 or 102 from starting the next step.
     */
    public void cancelAllRequest(){
        if (mClient != null){
            mClient.dispatcher().cancelAll();
        }
        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }

}
