/*
 * Runs a three-step face merge chain, with the network work done on fresh threads and each step's
 * success relayed through a Handler. The key task POSTs to the account endpoint, stores apiKey and
 * apiSecret, and posts message 101. The handler then notifies the listener and starts the
 * base-info task, which only posts 102. On 102 the handler starts the merge task. That task copies
 * a template asset to external storage, uploads it with base.jpg as a multipart form, saves the
 * result string to preferences and posts 103. Failures skip the handler and call mergeFaceppFail
 * directly from the worker thread, each with its own numeric code.
 */
package app.core;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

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
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceppMergeModel {

    /**
     * Written by the key task and read later by the merge task; the handler chain guarantees that
     * the write happens before the read.
     */
    private String apiKey ;
    private String apiSecret ;
    /**
     * Latest merge result string, also persisted under KEY_ANIMAL_RESULT_FACE.
     */
    private String mergeResult;

    /**
     * May be null; every callback through it is guarded.
     */
    FaceppCallback listener;

    /**
     * A connect that exceeds the 10-second limit, or a read that exceeds the 20-second limit,
     * raises SocketTimeoutException, which each task maps to its own failure code.
     */
    OkHttpClient httpClient;

    public FaceppMergeModel(FaceppCallback callback) {
        this.listener = callback;
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        // A Handler created with the no-argument constructor binds to the current thread's Looper,
        // so this model must be constructed on a thread that has one, and success callbacks run on
        // that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                // 101：获取key成功，102：人脸信息就绪，103：融合成功
                switch (msg.what) {
                    // The listener is told first, then the next stage is launched.
                    case 101:
                        if (listener != null) {
                            listener.getFaceppKeySuccess();
                        }
                        startFaceppAnalysisFace();
                        break;
                    case 102:
                        if (listener != null) {
                            listener.analysisFaceppSuccess();
                        }
                        // Step three starts only after the listener has seen step two succeed.
                        getFaceppMergeResult();
                        break;

                    case 103:
                        if (listener != null) {
                            listener.mergeFaceppSuccess();
                        }
                        break;
                    default:
                        break;
                }
            };
        };
    }

    /**
     * 取消请求
     */
    public void cancelAllRequest() {
        // A synchronous execute() that is cancelled throws IOException in its worker, which still
        // reports a failure code to the listener.
        if (httpClient != null) {
            httpClient.dispatcher().cancelAll();
        }
        if (handler != null) {
            // Drops queued 101/102/103 messages, so the chain stops advancing; threads that are
            // already running are not interrupted.
            handler.removeCallbacksAndMessages(null);
        }
    }

    private Runnable keyRequestTask = new Runnable() {
        @Override
        public void run() {
            // The account request carries an empty form body.
            RequestBody requestBody = new FormBody.Builder()
                    .build();
            Request request = new Request.Builder()
                    .url(AppConstants.faceKeyBaseUrl + "getFacePlusPlusAccount")
                    .post(requestBody)
                    .build();
            try {
                // synchronize request
                Response response = httpClient.newCall(request).execute();
                String responseData = response.body().string();
                Log.d("AnimalFaceppModel", "AnimalFaceppModel_jdoe init response received");
                if (responseData!=null){
                    JSONObject jsonObject = new JSONObject(responseData);
                    apiKey = jsonObject.getString("apiKey");
                    apiSecret = jsonObject.getString("apiSecret");
                    Logger2.d("AnimalFaceppModel", "AnimalFaceppModeljdoe getKeyAndSecret received");
                    // An empty key or secret is reported as 104 rather than continuing to the
                    // merge.
                    if (apiKey.equals("")||apiSecret.equals("")){
                        mergeFail(104);
                    }else {
                        sendMessage(101);
                    }
                }else {
                    mergeFail(104);
                    Log.d("AnimalFaceppModel", "AnimalFaceppModel_jdoe can not get the key and secret from server, responseData =" + responseData);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Failure codes for this stage: timeout gives 101, connection failure gives 106,
                // any other I/O error or unparseable JSON gives 104.
                if(e instanceof SocketTimeoutException) {
                    mergeFail(101);
                } else if(e instanceof ConnectException) {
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
     * Makes no network call; it only advances the chain to 102 from its own thread.
     */
    private Runnable baseInfoTask = new Runnable() {
        @Override
        public void run() {
            Log.d("AnimalFaceppModel", "AnimalFaceppModel_jdoe start getBaseFaceInfo");
            sendMessage(102);
        }
    };


    private Runnable mergeTask = new Runnable() {
        @Override
        public void run() {
            // base.jpg is expected to exist already; its presence is only logged, not checked.
            String file1path = Environment.getExternalStorageDirectory() + "/com.oldify.facecamera/.Base/base.jpg";
            String file2path = Environment.getExternalStorageDirectory() + "/com.oldify.facecamera/.Base/effect.jpg";
            File file1 = new File(file1path);
            File file2 = new File(file2path);
            //获取assets实例
            AssetManager assetManager = AppContext.getInstance().getAssets();
            try {
                Log.d("AnimalFaceppModel", "AnimalFaceppModel_jdoe file1 exist "+file1.exists());
                Log.d("AnimalFaceppModel", "AnimalFaceppModel_jdoe file2 exist "+file2.exists());
                // Overwrites effect.jpg with the asset chosen by AnimalEffect.effectPath(); any
                // failure here reports 112 and stops before any upload.
                FileUtils.inputStreamToFile(assetManager.open(AnimalEffect.effectPath()),file2 );

            } catch (IOException e ){
                Log.d("AnimalFaceppModel", "AnimalFaceppModel_jdoe IOException e = " + e);
                e.printStackTrace();
                mergeFail(112);
                return;
            }catch ( Exception e){
                e.printStackTrace();
                mergeFail(112);
                return;
            }

            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // effect.jpg is sent as the template and base.jpg as the file merged into it.
            RequestBody template_body = RequestBody.create(MediaType.parse("application/octet-stream"), file2);
            RequestBody merge_body = RequestBody.create(MediaType.parse("application/octet-stream"), file1);

            builder.addFormDataPart("api_key", apiKey);
            builder.addFormDataPart("api_secret", apiSecret);
            builder.addFormDataPart("template_file", file2.getName(),template_body);
            builder.addFormDataPart("merge_rate", "1");
            builder.addFormDataPart("merge_file", file1.getName(), merge_body);

            //构建请求
            Request request = new Request.Builder()
                    .url(AppConstants.faceApiBaseUrl + "imagepp/v1/mergeface") //地址
                    .post(builder.build())//添加请求体
                    .build();
            try {
                // synchronize request
                Response response = httpClient.newCall(request).execute();
                String mergeResponse = response.body().string();
                Log.d("AnimalFaceppModel", "AnimalFaceppModel_jdoe mergeResponse= " + mergeResponse);
                Gson gson = new Gson();
                // If the body parses to null, getResult throws, and the generic catch below
                // reports 112.
                MergeFace mergeFace = gson.fromJson(mergeResponse, MergeFace.class);
                mergeResult = mergeFace.getResult();
                String mergeImageString = mergeResult;
                Log.d("AnimalFaceppModel", "AnimalFaceppModel_jdoe mergeImageString= " + mergeImageString);
                // The result is stored before the emptiness check, so a null or empty result is
                // persisted too.
                LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_ANIMAL_RESULT_FACE", mergeResult);
                if (mergeResult==null||mergeResult.equals("")){
                    mergeFail(112);
                }else {
                    sendMessage(103);
                }

            } catch (IOException e) {
                e.printStackTrace();
                // Failure codes for this stage: timeout gives 108, connection failure gives 103,
                // anything else gives 112. The failure code 103 is separate from handler message
                // 103.
                if(e instanceof SocketTimeoutException) {
                    mergeFail(108);
                } else if(e instanceof ConnectException) {
                    mergeFail(103);
                } else {
                    mergeFail(112);
                }
            }catch (Exception e){
                e.printStackTrace();
                mergeFail(112);
            }
        }
    };

    public void getFaceppMergeResult() {
        Log.d("AnimalFaceppModel", "jdoe getFaceppMergeResult");
        // Every call starts a new thread; nothing prevents two merges from running at once.
        new Thread(mergeTask).start();
    }

    public void startFaceppAnalysisFace() {
        new Thread(baseInfoTask).start();
    }

    /**
     * Entry point for the whole chain; the two other start methods are normally triggered by the
     * handler.
     */
    public void startFaceppMerge() {
        new Thread(keyRequestTask).start();
    }


    private Handler handler;

    private void sendMessage(int what) {
        // Message.obtain reuses a message from the global pool instead of allocating a new one.
        Message message = Message.obtain();
        message.what = what;
        handler.sendMessage(message);
    }

    /**
     * Runs on whichever worker thread failed, not on the handler's thread.
     */
    private void mergeFail(int code) {
        if (listener != null) {
            listener.mergeFaceppFail(code);
        }
    }

    private Bitmap mergeBitmap(Bitmap backBitmap, Bitmap frontBitmap) {

        // The output has the back bitmap's size and config; the front bitmap is drawn at the
        // top-left corner, and any part beyond those bounds is clipped.
        Bitmap bitmap = Bitmap.createBitmap(backBitmap.getWidth(), backBitmap.getHeight(), backBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        Matrix matrix = new Matrix();
        canvas.drawBitmap(backBitmap, matrix, null);
        canvas.drawBitmap(frontBitmap, 0, 0, null);
        return bitmap;
    }

    /**
     * On success the callbacks arrive in declaration order; mergeFaceppFail can arrive at any
     * stage.
     */
    public interface FaceppCallback {
        void getFaceppKeySuccess();

        void analysisFaceppSuccess();

        void mergeFaceppSuccess();

        void mergeFaceppFail(int code);
    }
}
