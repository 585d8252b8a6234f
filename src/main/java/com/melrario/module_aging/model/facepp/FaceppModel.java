/*
 * Runs a three-stage Face++ aging pipeline on background threads: fetch a key and secret from the
 * app server, detect gender and ethnicity on the base image, then merge that image with an aging
 * effect image and store the result in preferences. startFaceppMerge starts the chain; each stage
 * posts a message to mHandler, whose handleMessage notifies the listener and starts the next
 * stage, so stages run strictly in order. Fields carry the key, secret, detection JSON, gender,
 * ethnicity and level from one stage to the next. Failures end the chain through mergeFail with a
 * code, and cancelAllRequest stops in-flight calls and queued stages.
 */
package com.melrario.module_aging.model.facepp;

import android.content.res.AssetManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.core.aging.effect.AgingEffectPaths;

import com.ab.model.facepp.FaceRectangle;
import com.ab.model.facepp.Faces;
import com.ab.model.facepp.Image;
import com.ab.model.facepp.MergeFace;
import com.app.utils.AppContext;
import com.app.utils.FileUtils;
import com.app.utils.LuckyCameraPrefs;
import app.core.Logger2;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;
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

public class FaceppModel {

    private static final String TAG = "FaceppModel";

    /**
     * Filled by the key stage and sent as api_key and api_secret by detection and merge, which
     * therefore must run after it.
     */
    private String faceppKey;  //Face++的key
    private String faceppSecret;  // Face++的secret

    private Handler mHandler;
    OnListener mListener;
    OkHttpClient mClient;

    /**
     * Raw detect response body; the merge stage parses it again with Gson to get the first face
     * rectangle.
     */
    private String faceppAnalysisResult;
    /**
     * Result string from the merge response, also saved under KEY_AGING_FACE.
     */
    private String faceppMergeResult;
    /**
     * The three success codes drive the handler's stage chain; the failure codes only reach the
     * listener through mergeFail.
     */
    private static final int FACE_PP_GET_KEY_SUCCESS = 101; //Face++获得key成功
    private static final int FACE_PP_ANALYSIS_FACE_SUCCESS = 102; //Face++解析人脸成功。
    private static final int FACE_PP_MERGE_SUCCESS = 103; //Face++合成人脸成功
    private static final int CAN_NOT_GET_FACE_PP_KEY = 104; //Face++无法获取人脸信息的key
    private static final int ACCESS_FACE_PP_OUT_OF_TIME = 101; //Face++超时
    private static final int CAN_NOT_CONNECT_FACE_PP = 106; //Face++无法连接
    private static final int ANALYSIS_FACE_PP_OUT_OF_TIME = 108; //分析或合成超时
    private static final int CAN_NOT_GET_BASE_INFO = 110; //无法解析出人脸信息
    private static final int CAN_NOT_FACE_PP_MERGE = 112; //Face++合成过程中失败

    /**
     * Defaults kept when detection returns an unrecognized value; detection overwrites and stores
     * them, and the merge stage uses them to pick the effect asset.
     */
    private int mGender = 1;  //1:男 2:女
    private int mEthnicity = 2;  //1:白人 2:亚洲人 3:黑人
    /**
     * Aging level read from preferences at merge time, default 1; 0 means the base image is merged
     * with itself.
     */
    private int mLevel;


    /**
     * Success callbacks arrive through mHandler on the thread that built this model;
     * mergeFaceppFail is called directly from the worker thread of the failing stage.
     */
    public interface OnListener {
        void getFaceppKeySuccess();  // getFacePPKey成功
        void analysisFaceppSuccess();  //  face++分析图片成功
        void mergeFaceppSuccess();  //face++合成图片成功
        void mergeFaceppFail(int code);  //合成失败
    }

    public FaceppModel(OnListener listener) {
        mListener = listener;
        // Calls fail after 10 s trying to connect or 20 s without read data, which the stages map
        // to time-out codes.
        mClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS) //设置超时时间
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        // The no-argument Handler binds to the Looper of the constructing thread, so the model
        // must be created on a thread with a Looper, usually the main thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case FACE_PP_GET_KEY_SUCCESS:

                        if(mListener!=null){
                            mListener.getFaceppKeySuccess();
                        }

                        // Each stage runs on its own new thread; the handler only relays, so no
                        // network call happens on the Looper thread.
                        startFaceppAnalysisFace();  //获取到key成功开始分析面部信息
                        break;

                    case FACE_PP_ANALYSIS_FACE_SUCCESS:

                        if(mListener!=null){
                            mListener.analysisFaceppSuccess();
                        }


                        getFaceppMergeResult(); //获取到分析结果，开始进行合成操作
                        break;

                    case FACE_PP_MERGE_SUCCESS:

                        if(mListener!=null){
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
     * Forwards a failure code to the listener on the calling worker thread; it does not post to
     * mHandler, so later stages are simply not started.
     */
    private void mergeFail(int code){

        if(mListener!=null){
            mListener.mergeFaceppFail(code);
        }
    }


    /**
     * Only what is set, since the stages pass their data through fields rather than through the
     * message.
     */
    private void sendMessage(int what){
        Message msg = Message.obtain();
        msg.what = what;
        mHandler.sendMessage(msg);
    }


    /**
     * Stage one: POSTs an empty form to the app server and expects JSON holding apiKey and
     * apiSecret.
     */
    private Runnable getFacePPKeyRunnable = new Runnable() {

        @Override
        public void run() {
            RequestBody requestBody = new FormBody.Builder()
                    .build();
            Request request = new Request.Builder()
                    .url(app.core.AppConstants.faceKeyBaseUrl + "getFacePlusPlusAccount")
                    .post(requestBody)
                    .build();
            try{
                Response response = mClient.newCall(request).execute();
                // execute blocks this worker thread until the whole body is read or a timeout
                // fires.
                String responseData = response.body().string();
                Log.d(TAG, "FaceppModel_jdoe init response received");

                if(responseData != null){
                    JSONObject jsonObject = new JSONObject(responseData);

                    // getString throws JSONException when a key is absent, which lands in the
                    // catch below with CAN_NOT_GET_FACE_PP_KEY; an empty string is checked
                    // separately.
                    faceppKey = jsonObject.getString("apiKey");
                    faceppSecret = jsonObject.getString("apiSecret");
                    Logger2.d(TAG,"FaceppModeljdoe getKeyAndSecret apiKey=" + faceppKey);

                    if("".equals(faceppKey) || "".equals(faceppSecret)){
                        mergeFail(CAN_NOT_GET_FACE_PP_KEY);
                    }else{
                        sendMessage(FACE_PP_GET_KEY_SUCCESS);
                    }

                }else{
                    mergeFail(CAN_NOT_GET_FACE_PP_KEY);

                    Log.d(TAG, "FaceppModel_jdoe can not get the key and secret from server, responseData =" + responseData);
                }
            }catch (IOException e) {
                e.printStackTrace();
                // Timeouts, refused connections and other I/O errors map to three different codes;
                // a call cancelled by cancelAllRequest arrives here as a plain IOException.
                if(e instanceof SocketTimeoutException){
                    mergeFail(ACCESS_FACE_PP_OUT_OF_TIME);  //访问超时
                }else if(e instanceof ConnectException){
                    mergeFail(CAN_NOT_CONNECT_FACE_PP);  //第三方服务器异常
                }else {
                    mergeFail(CAN_NOT_GET_FACE_PP_KEY);  //无法获取Face++的key
                }
            } catch (JSONException e) {
                e.printStackTrace();
                mergeFail(CAN_NOT_GET_FACE_PP_KEY);  //无法获取Face++的key
            }
        }
    };


    /**
     * Stage two: uploads the base image to the detect endpoint asking for gender and ethnicity,
     * keeps the raw response, and records the first face's attributes.
     */
    private Runnable facePPAnalysisRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "FaceppModel_jdoe start getBaseFaceInfo");
            // The base image must already exist at this external-storage path; the file is read
            // when the call executes, so a missing file surfaces as an IOException and becomes
            // CAN_NOT_GET_BASE_INFO.
            File file = new File(Environment.getExternalStorageDirectory() + "/com.oldify.facecamera/.Base/base.jpg");
            File file2 = new File(Environment.getExternalStorageDirectory() + "/com.oldify.facecamera/.Base/effect.jpg");

            MultipartBody.Builder requestBuilder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);

            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"),
                    file);

            requestBuilder.addFormDataPart("api_key", faceppKey);
            requestBuilder.addFormDataPart("api_secret", faceppSecret);
            requestBuilder.addFormDataPart("return_attributes", "gender,ethnicity");
            //如果区分传参是文件还是字符串，文件使用下面的方法
            requestBuilder.addFormDataPart("image_file", file.getName(), body);

            Request requestSearchFace = new Request.Builder()
                    .url(app.core.AppConstants.faceApiBaseUrl + "facepp/v3/detect")
                    .post(requestBuilder.build())
                    .build();
            try{
                Response response = mClient.newCall(requestSearchFace).execute();
                // Stored before parsing so the merge stage can reuse the full response for the
                // face rectangle.
                faceppAnalysisResult = response.body().string();
                Log.d(TAG, "jdoe responseData=" + faceppAnalysisResult);

                if(faceppAnalysisResult != null){
                    try {
                        JSONObject jsonObject = new JSONObject(faceppAnalysisResult);
                        // getJSONArray throws when faces is missing, giving CAN_NOT_GET_BASE_INFO
                        // through the inner catch.
                        JSONArray facesJsonArray = jsonObject.getJSONArray("faces");
                        if (facesJsonArray != null) {
                            Logger2.d(TAG,"FaceppModel_jdoe analysisFace facesJsonArray.length()=" + facesJsonArray.length());

                            // An image with no detected face fails here and stops the chain before
                            // any attribute is stored.
                            if(facesJsonArray.length()==0){

                                mergeFail(CAN_NOT_GET_BASE_INFO);
                                Logger2.d(TAG,"FaceppModel_jdoe analysisFace scanResultNotFace");
                                return;
                            }

                            // Only the first face is used even if several were found.
                            JSONObject facesJSONObject = facesJsonArray.getJSONObject(0);
                            JSONObject attributeJSONObject = facesJSONObject.getJSONObject("attributes");

                            JSONObject genderValueObj = attributeJSONObject.getJSONObject("gender");
                            String gender_value = genderValueObj.getString("value");
                            // Matching ignores case; Male gives 1, Female gives 2, and any other
                            // value leaves mGender at its previous value.
                            if ("Male".equalsIgnoreCase(gender_value)) {
                                mGender = 1;
                            } else if ("Female".equalsIgnoreCase(gender_value)) {
                                mGender = 2;
                            }

                            // Saved under KEY_FACE_GENDER before ethnicity is parsed, so a later
                            // parse failure still leaves the gender stored.
                            LuckyCameraPrefs.put(AppContext.getInstance(),
                                    "KEY_FACE_GENDER", mGender);

                            JSONObject ethnicityValueObj = attributeJSONObject.getJSONObject("ethnicity");
                            String ethnicity_value = ethnicityValueObj.getString("value");
                            Log.d(TAG, "FaceppModel_jdoe ethnicity=" + ethnicity_value);
                            // Same rule as gender: WHITE 1, ASIAN 2, BLACK 3, anything else keeps
                            // the previous value, default 2.
                            if ("WHITE".equalsIgnoreCase(ethnicity_value)) {
                                mEthnicity = 1;
                            } else if ("ASIAN".equalsIgnoreCase(ethnicity_value)) {
                                mEthnicity = 2;
                            } else if ("BLACK".equalsIgnoreCase(ethnicity_value)) {
                                mEthnicity = 3;
                            }
                            LuckyCameraPrefs.put(AppContext.getInstance(),
                                    "KEY_FACE_ETHNICITY", mEthnicity);

                            // Posted only after both attributes are stored, so the merge stage
                            // sees the final gender and ethnicity.
                            sendMessage(FACE_PP_ANALYSIS_FACE_SUCCESS);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mergeFail(CAN_NOT_GET_BASE_INFO);
                    }
                }else{
                    mergeFail(CAN_NOT_GET_BASE_INFO);
                }


            }catch (IOException e) {
                e.printStackTrace();
                if(e instanceof SocketTimeoutException){
                    mergeFail(ANALYSIS_FACE_PP_OUT_OF_TIME);  //访问超时
                }else if(e instanceof ConnectException){
                    mergeFail(103);  //第三方服务器异常
                }else{
                    mergeFail(CAN_NOT_GET_BASE_INFO); //获取人脸基础信息失败
                }
            }
        }
    };


    /**
     * Stage three: copies the effect asset chosen by gender, ethnicity and level into the effect
     * file, then posts base image, face rectangle and merge image to the mergeface endpoint.
     */
    private Runnable faceppMergeRunnable = new Runnable() {
        @Override
        public void run() {

            File file = new File(Environment.getExternalStorageDirectory() + "/com.oldify.facecamera/.Base/base.jpg");
            File file2 = new File(Environment.getExternalStorageDirectory() + "/com.oldify.facecamera/.Base/effect.jpg");

            AssetManager assetManager = AppContext.getInstance().getAssets();
            try {
                // Level comes from preferences each time this stage runs, default 1 when unset.
                mLevel = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_AGING_LEVEL", 1);
                Log.d(TAG, "FaceppModel_jdoe file2 exist " + file2.exists());
                // Any failure to open or copy the asset ends the stage with CAN_NOT_FACE_PP_MERGE
                // before any network call.
                FileUtils.inputStreamToFile(assetManager.open(AgingEffectPaths.effectPath(mGender, mEthnicity, mLevel)), file2);
            } catch (IOException e) {
                Log.d(TAG, "FaceppModel_jdoe IOException e = " + e);
                e.printStackTrace();
                mergeFail(CAN_NOT_FACE_PP_MERGE);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                mergeFail(CAN_NOT_FACE_PP_MERGE);
                return;
            }

            Gson gson = new Gson();
            Log.d(TAG, "startScanFace: faceppAnalysisResult=" + faceppAnalysisResult);
            // Gson re-reads the stored detection JSON into the model classes, relying on the
            // detection stage having succeeded first.
            Image analysisImage = gson.fromJson(faceppAnalysisResult, Image.class);

            List<Faces> facesList = analysisImage.getFaces();
            if (facesList != null) {
                //如果一个图片里面有多个人，只做第一个人的分析
                Faces faces = facesList.get(0);
                FaceRectangle mFaceRectangle = faces.getFace_rectangle();
                // Order is top,left,width,height: top 120, left 80, width 180, height 200 gives
                // "120,80,180,200".
                String faceRectangle = mFaceRectangle.getTop() + "," + mFaceRectangle.getLeft() + "," + mFaceRectangle.getWidth() + "," + mFaceRectangle.getHeight();

                MultipartBody.Builder request1Builder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);

                // The same base body serves as template and, at level 0, as merge file.
                RequestBody template_body = RequestBody.create(MediaType.parse("application/octet-stream"),
                        file);
                RequestBody merge_body2 = RequestBody.create(MediaType.parse("application/octet-stream"),
                        file2);

                request1Builder.addFormDataPart("api_key", faceppKey);
                request1Builder.addFormDataPart("api_secret", faceppSecret);
                request1Builder.addFormDataPart("template_file", file.getName(), template_body);
                request1Builder.addFormDataPart("template_rectangle", faceRectangle);
                // A level of 0 sends base.jpg as both template and merge file; any other level
                // sends the effect image as the merge file.
                if (mLevel == 0) {
                    request1Builder.addFormDataPart("merge_file", file.getName(), template_body);
                } else {
                    request1Builder.addFormDataPart("merge_file", file2.getName(), merge_body2);
                }

                Request request1 = new Request.Builder()
                        .url(app.core.AppConstants.faceApiBaseUrl + "imagepp/v1/mergeface")
                        .post(request1Builder.build())
                        .build();
                try {
                    Response response = mClient.newCall(request1).execute();
                    String mergeResponse = response.body().string();
                    Log.d(TAG, "FaceppModel_jdoe mergeResponse= " + mergeResponse);

                    MergeFace mergeFace = new Gson().fromJson(mergeResponse, MergeFace.class);
                    faceppMergeResult = mergeFace.getResult();

                    Log.d(TAG, "FaceppModel_jdoe mergeImageString= " + faceppMergeResult);

                    // Stored even when null or empty; only a non-empty result counts as success
                    // below.
                    LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_AGING_FACE", faceppMergeResult);

                    if (faceppMergeResult != null && !"".equals(faceppMergeResult)) {  //合成成功
                        sendMessage(FACE_PP_MERGE_SUCCESS);
                    } else {  //合成结果为空
                        mergeFail(CAN_NOT_FACE_PP_MERGE);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Same time-out and connection mapping as detection; other I/O errors here are
                    // reported as merge failures.
                    if(e instanceof SocketTimeoutException){
                        mergeFail(ANALYSIS_FACE_PP_OUT_OF_TIME);  //访问超时
                    }else if(e instanceof ConnectException){
                        mergeFail(103);  //第三方服务器异常
                    }else{
                        mergeFail(CAN_NOT_FACE_PP_MERGE);
                    }
                } catch (Exception e) {
                    // Catches runtime errors, for example JsonSyntaxException from Gson on a
                    // non-JSON body, so such failures still report CAN_NOT_FACE_PP_MERGE.
                    e.printStackTrace();
                    mergeFail(CAN_NOT_FACE_PP_MERGE);
                }
            }
        }
    };


    /**
     * Cancels every queued and running OkHttp call on this client and drops pending stage
     * messages, so no later stage or success callback follows; a worker whose call is cancelled
     * still reports a failure code.
     */
    public void cancelAllRequest(){

        if(mClient != null){
            mClient.dispatcher().cancelAll();  //取消所有okhttp请求
        }

        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Each start method spawns a fresh thread per call, so calling one twice runs its stage twice
     * in parallel on the shared fields.
     */
    public void getFaceppMergeResult(){
        Log.d(TAG, "jdoe getFaceppMergeResult");
        new Thread(faceppMergeRunnable).start();
    }

    public void startFaceppAnalysisFace(){
        new Thread(facePPAnalysisRunnable).start();
    }

    /**
     * Entry point: starts with the key request, which then triggers detection and merge through
     * mHandler.
     */
    public void startFaceppMerge(){
        new Thread(getFacePPKeyRunnable).start();
    }


    /**
     * 测试faccpp的key和secret
     */
    private void testFaccppAccount() {
        // Debug helper: fetches a map of key-to-secret pairs and runs one detect request per pair
        // against the base image, logging each response.
        final Request accountRequest = new Request.Builder()
                .url("http://192.168.0.154:8088/getAllAccount")
                .build();
        new Thread(new Runnable() {

            @Override
            public void run() {
                try{
                    Response response = mClient.newCall(accountRequest).execute();
                    String responseData = response.body().string();

                    Log.d(TAG, "jdoe getBaiduKeyRunnable response received");
                    Gson gson = new Gson();
                    // Gson parses the body into a raw Map; iteration treats keys and values as
                    // strings, and each pair overwrites faceppAnalysisResult.
                    Map<String, String> map = gson.fromJson(responseData, Map.class);

                    int i = 0;
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        i++;
                        Log.d(TAG, "Key = " + entry.getKey());

                        File file = new File(Environment.getExternalStorageDirectory() + "/com.oldify.facecamera/.Base/base.jpg");
                        MultipartBody.Builder requestBuilder = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM);

                        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"),
                                file);

                        requestBuilder.addFormDataPart("api_key", entry.getKey());
                        requestBuilder.addFormDataPart("api_secret", entry.getValue());
                        requestBuilder.addFormDataPart("return_attributes", "gender,ethnicity");
                        //如果区分传参是文件还是字符串，文件使用下面的方法
                        requestBuilder.addFormDataPart("image_file", file.getName(), body);

                        Request requestSearchFace = new Request.Builder()
                                .url(app.core.AppConstants.faceApiBaseUrl + "facepp/v3/detect")
                                .post(requestBuilder.build())
                                .build();

                        try{
                            Response analysisResponse = mClient.newCall(requestSearchFace).execute();

                            String analysisResponseData = analysisResponse.body().string();
                            faceppAnalysisResult = analysisResponseData;

                            Log.d(TAG, "jdoe 测试第 " + i +"个key，key=" + entry.getKey() + ",test result=" + faceppAnalysisResult);

                        }catch (IOException e) {
                            e.printStackTrace();
                            // Time-outs and connection failures stop the whole loop; other I/O
                            // errors are reported and the loop moves to the next pair.
                            if(e instanceof SocketTimeoutException){
                                mergeFail(ANALYSIS_FACE_PP_OUT_OF_TIME);  //访问超时
                                return;
                            }else if(e instanceof ConnectException){
                                mergeFail(103);  //第三方服务器异常
                                return;
                            } else {
                                mergeFail(CAN_NOT_GET_BASE_INFO);
                            }
                        }
                    }

                }catch (IOException e) {
                    // An error while fetching the account list is only printed; no listener
                    // callback follows.
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
