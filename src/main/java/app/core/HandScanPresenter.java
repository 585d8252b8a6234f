/*
 * Drives a hand scan for the guide screen. It photographs the hand and saves a cropped base image.
 * It then uploads the stored hand photo and chains server calls to get a palm id, hand point data,
 * an order and finally an analysis result that goes back to the view. scanHandPic runs upload,
 * palm-id and point-info requests in one RxJava chain. Incomplete point data leads to delayed
 * re-requests through RetryObserver, which calls back into retryGetHandInfo and processHandInfo.
 * palmId and handPointInfo are shared by these paths: scanHandPic clears them, the chain sets
 * palmId, and processHandInfo stores the point info before downloading its image and requesting
 * the analysis. Requests run on the io scheduler and deliver on the main thread.
 */
package app.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import app.core.Logger2;
import com.app.utils.AnalyticsHelper;
import com.app.utils.BitmapUtils;
import com.app.utils.CameraManager2;
import com.app.utils.NetworkUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melrario.module_hand.base.BasePresenter;
import com.melrario.module_hand.net.CustomScanException;
import com.melrario.module_hand.net.HandApi;
import com.melrario.module_hand.net.HandNetManager;
import com.melrario.module_hand.view.activity.HandGuideActivity;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Every subscription made here, and in RetryObserver, is passed to addDisposable of the base
 * presenter. view is the attached activity and is null-checked in most callbacks.
 */
public class HandScanPresenter extends BasePresenter<HandGuideActivity> implements HandPhotoController {
    /**
     * The last info handed to processHandInfo. It is reset to null at the start of each
     * scanHandPic.
     */
    private HandPointInfo handPointInfo;
    /**
     * Package-private so RetryObserver and RetryDelayTask can read it. It is empty until the
     * palm-id step succeeds, then reused for retries and for the order request.
     */
    String palmId;

    /**
     * Receives complete point info from the first chain or from a retry. It stores the info,
     * downloads the image named by imgUrl, and asks for the analysis only if that file decodes. A
     * missing or malformed URL, or a download error, shows dialog 131. An undecodable file shows
     * 130.
     */
    final void processHandInfo(HandPointInfo handPointInfo) {
        this.handPointInfo = handPointInfo;

        if (handPointInfo == null || handPointInfo.getData() == null || handPointInfo.getData().getImgUrl() == null || TextUtils.isEmpty(handPointInfo.getData().getImgUrl())) {
            if (view != null) {
                view.showScanErrorDialog(131);
            }
            return;
        }

        URL urlPath = null;
        try {
            urlPath = new URL(handPointInfo.getData().getImgUrl());
            String baseUrl = "";
            String pathUrl = "";
            baseUrl = urlPath.getProtocol() + "://" + urlPath.getHost();
            if (urlPath.getPort() > 0) {
                baseUrl += ":" + urlPath.getPort();
            }
            pathUrl = urlPath.getPath();

            Logger2.d(className, "onNext: baseUrl=" + baseUrl);
            Logger2.d(className, "onNext: pathUrl=" + pathUrl);

            HttpDownloadUtil httpDownloadUtil = new HttpDownloadUtil();
            httpDownloadUtil.downloadFileRx(baseUrl, pathUrl, HandImagePaths.pointImagePath(), new FileCallback() {
                @Override
                public void onError(Throwable e) {
                    if (view != null) {
                        view.showScanErrorDialog(131);
                    }
                }

                @Override
                public void onNext(File file) {
                    // The bitmap is decoded only to confirm the downloaded file is a readable
                    // image.
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    if (bitmap == null) {
                        if (view != null) {
                            view.showScanErrorDialog(130);
                        }
                        return;
                    }
                    // Uses the palmId field as it stands when the download finishes, together with
                    // the info this call received.
                    getSerAnalyzeResult(palmId, handPointInfo);
                }

                @Override
                public void onCompleted() {
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
            if (view != null) {
                view.showScanErrorDialog(131);
            }
        }
    }

    /**
     * Re-requests point info after a 3 second delay, and RetryObserver then decides what happens
     * next. Starting from 5, repeated incomplete responses lead to requests with counts 5 down to
     * 0, six in all, before the error dialog.
     */
    final void retryGetHandInfo(final int retryCount, String palmId) {
        HandApi handApi = HandNetManager.getHandNetSingleton();
        Observable<HandPointInfo> handPointInfoObservable = handApi.getHandPointInfo(palmId);
        handPointInfoObservable.delay(3, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetryObserver(this, retryCount));
    }

    @Override
    public Bitmap rotateImage(Bitmap bitmap, int orientation) {
        return null;
    }

    @Override
    public void confirmHandPhoto(FaceRegion faceRegion) {
        // A null region does nothing.
        if (faceRegion != null) {
            // Any exception from the screenshot, crop or save is caught and printed, and
            // startScanPicture is then skipped.
            try {
                //根据faceregion参数裁剪手型
                Bitmap shotBitmap = BitmapUtils.shotScreen(view);
                // Clamps the crop height to the screenshot bottom. Example: y=900 and height=400
                // on a 1200 px tall shot give 300. The crop width is clamped to the right edge
                // of the shot in the same way.
                int top = faceRegion.getHeight();
                if (faceRegion.getY() + faceRegion.getHeight() > shotBitmap.getHeight()) {
                    top = shotBitmap.getHeight() - faceRegion.getY();
                }
                int width = faceRegion.getWidth();
                if (faceRegion.getX() + faceRegion.getWidth() > shotBitmap.getWidth()) {
                    width = shotBitmap.getWidth() - faceRegion.getX();
                }
                Bitmap bitmap = Bitmap.createBitmap(shotBitmap, faceRegion.getX(), faceRegion.getY(), width, top);

                // Each confirm overwrites base.jpg in Hand/Base on external storage, creating the
                // folder first if it is missing.
                String sdPath = Environment.getExternalStorageDirectory() + "/Hand/Base/";
                String baseSavePath = sdPath + "base.jpg";
                File handTempFile = new File(sdPath);
                if (!handTempFile.exists()) {
                    handTempFile.mkdirs();
                }
                //保存手部图片作为标准图片本地目录
                BitmapUtils.saveBitmap(bitmap, baseSavePath);
                // Reached only after saveBitmap returns without throwing.
                view.startScanPicture();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public HandPointInfo getHandPointInfo() {
        return handPointInfo;
    }

    @Override
    public String getPalmId() {
        return palmId;
    }

    @Override
    public int getPreviewOrientation(Activity activity) {
        return CameraManager2.calculateCameraPreviewOrientation(activity);
    }

    /**
     * Creates an order from the palm id and point data, then fetches the analysis for the returned
     * order id. A missing or empty order id, or any request failure, ends in onError and dialog
     * 131.
     */
    public void getSerAnalyzeResult(final String palId, final HandPointInfo info) {
        PalmIdRequest palmIdRequestBean = new PalmIdRequest(palId);
        Gson gson = new Gson();
        String reqeust = gson.toJson(palmIdRequestBean);

        // A null info still builds a request, with null data.
        HandPointRequest handPointRequestBean = new HandPointRequest(info != null ? info.getData() : null);
        String handPointRequestString = gson.toJson(handPointRequestBean);

        final HandApi handApi = HandNetManager.getHandNetSingleton();
        handApi.getOrders("other", reqeust, "shou_xiang_yan_jiu_yuan", handPointRequestString).flatMap(new Function<OrderResponse, ObservableSource<AnalyzeResultResponseBody>>() {
            @Override
            public ObservableSource<AnalyzeResultResponseBody> apply(OrderResponse orderResponse) throws Exception {
                if (orderResponse != null && orderResponse.getOrder_id() != null && !TextUtils.isEmpty(orderResponse.getOrder_id())) {
                    return handApi.getAnalyzeResult(orderResponse.getOrder_id());
                } else {
                    // Emits an error so the flatMap chain fails into onError. RxJava ignores the
                    // onComplete that follows onError.
                    return Observable.create(new ObservableOnSubscribe<AnalyzeResultResponseBody>() {
                        @Override
                        public void subscribe(ObservableEmitter<AnalyzeResultResponseBody> e) throws Exception {
                            e.onError(new Throwable("get order id failed"));
                            e.onComplete();
                        }
                    });
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnalyzeResultResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AnalyzeResultResponseBody analyzeResultResponseBody) {
                        // The result is passed on together with the info this call was given.
                        if (view != null) {
                            view.onAnalyzeResult(analyzeResultResponseBody, info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showScanErrorDialog(131);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void scanHandPic() {
      Bitmap mHandBitmap = BitmapFactory.decodeFile(HandImagePaths.handPhotoPath());

        // Each local failure (no decodable file, failed scaling, empty Base64) shows dialog 130
        // and logs, and no request is sent.
        if (mHandBitmap == null) {
            if (view != null) {
                view.showScanErrorDialog(130);
            }
            Logger2.d(className, "mHandBitmap is null 1");
            return;
        }

        // A width above 1080 is scaled down keeping the aspect ratio. 2160x2880 gives scale 2 and
        // becomes 1080x1440. The int casts truncate, so an odd ratio can lose a pixel.
        if (mHandBitmap.getWidth() > 1080) {
            float scale = mHandBitmap.getWidth() / 1080.0f;
            mHandBitmap = BitmapUtils.createScaledBitmap(mHandBitmap, (int) (mHandBitmap.getWidth() / scale), (int) (mHandBitmap.getHeight() / scale));
            if (mHandBitmap == null) {
                if (view != null) {
                    view.showScanErrorDialog(130);
                }
                Logger2.d(className, "mHandBitmap is null 2");
                return;
            }
        }

        String imgBase64 = BitmapUtils.bitmapToBase64(mHandBitmap);
        if (imgBase64 == null || TextUtils.isEmpty(imgBase64)) {
            if (view != null) {
                view.showScanErrorDialog(130);
            }
            Logger2.d(className, "imgBase64 is null 1");
            return;
        }

        // Cleared before a new scan, so retries and the analysis do not pick up a previous scan's
        // palm id or info.
        palmId = "";
        handPointInfo = null;
        final HandApi handApi = HandNetManager.getHandNetSingleton();

        /*=================================以下为手部api调用==========================================*/

        // 依次上传手部图片、获取palmId、获取手部点位信息
        handApi.upLoadHandImgToServer(imgBase64, "base64").flatMap(new Function<UploadImgResponseBean, ObservableSource<PalmIdResponse>>() {
            @Override
            public ObservableSource<PalmIdResponse> apply(UploadImgResponseBean uploadImgResponseBean) throws Exception {
                // An upload response without a URL ends the chain with CustomScanException, which
                // onError turns into dialog 131.
                if (uploadImgResponseBean != null && uploadImgResponseBean.getUrl() != null && !TextUtils.isEmpty(uploadImgResponseBean.getUrl())) {
                    PalmIdRequestBody body = new PalmIdRequestBody();
                    body.setBusiness("ZXCS_手相研究院");
                    body.setUrl(uploadImgResponseBean.getUrl());

                    return handApi.getPlamId(body);
                } else {
                    return Observable.create(new ObservableOnSubscribe<PalmIdResponse>() {
                        @Override
                        public void subscribe(ObservableEmitter<PalmIdResponse> e) throws Exception {
                            e.onError(new CustomScanException("upload image failed"));
                            e.onComplete();
                        }
                    });
                }
            }
        }).flatMap(new Function<PalmIdResponse, ObservableSource<HandPointInfo>>() {
            @Override
            public ObservableSource<HandPointInfo> apply(PalmIdResponse palmIdResponse) throws Exception {
                // The palm-id response needs code 0 and a non-empty id. The id is stored before
                // the point request so later retries can reuse it.
                if (palmIdResponse.getCode() == 0 && palmIdResponse.getData() != null && palmIdResponse.getData().getId() != null && !TextUtils.isEmpty(palmIdResponse.getData().getId())) {
                    palmId = palmIdResponse.getData().getId();

                    return handApi.getHandPointInfo(palmIdResponse.getData().getId());
                } else {
                    return Observable.create(new ObservableOnSubscribe<HandPointInfo>() {
                        @Override
                        public void subscribe(ObservableEmitter<HandPointInfo> e) throws Exception {
                            e.onError(new CustomScanException("get palm id failed"));
                            e.onComplete();
                        }
                    });
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HandPointInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(HandPointInfo handPointInfo) {
                        // Point info counts as ready only with code 1 and non-null data. Otherwise
                        // the retry path starts with a count of 5.
                        if (handPointInfo == null || handPointInfo.getCode() != 1 || handPointInfo.getData() == null) {
                            retryGetHandInfo(5, palmId);
                            return;
                        }

                        processHandInfo(handPointInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger2.d(className, "e1=" + e.getMessage());
                        //response解析失败时，只要palmId不为空，继续尝试获取结果
                        if ((e instanceof JsonSyntaxException) && (palmId != null && !TextUtils.isEmpty(palmId))) {
                            Log.d(className, "onError: =======>1111");
                            retryGetHandInfo(5, palmId);
                        } else {
                            // CustomScanException comes from this chain's own checks and shows
                            // dialog 131. Any other error, including a JSON parse error before
                            // palmId is set, shows the network dialog.
                            if (e instanceof CustomScanException) {
                                if (view != null) {
                                    view.showScanErrorDialog(131);
                                }
                            } else {
                                if (view != null) {
                                    view.showNetworkErrorDialog();
                                }
                            }
                            Log.d(className, "onError: =======>2222");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void takeHandPhoto(final int rotation) {
        // When offline, the view is told and no picture is taken.
        if (!NetworkUtil.isConnect(view)) {
            view.noNetwork();
            return;
        }
        CameraManager2.takePicture(new Camera.ShutterCallback() {
            @Override
            public void onShutter() {

            }
        }, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // Preview stops while the JPEG bytes are handled. It restarts afterwards even when
                // decoding or rotation throws, because the catch sits inside.
                CameraManager2.stopPreview();
                try {
                    Bitmap mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    // Analytics gets one event for a decoded picture and a different one when
                    // decoding returns null.
                    if (mBitmap != null) {
                        Bitmap rotateBitmap = null;
                        // Front camera images are rotated by 360 minus the rotation, others by the
                        // rotation itself. With rotation 90, a front image turns 270 degrees.
                        if (CameraManager2.getCameraID() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                            rotateBitmap = BitmapUtils.getRotatedBitmap(mBitmap, 360 - rotation);
                        } else {
                            rotateBitmap = BitmapUtils.getRotatedBitmap(mBitmap, rotation);
                        }
                        ((HandGuideActivity) view).startEditPicture(rotateBitmap);
                        AnalyticsHelper.getInstance().upload2Service("PFC03", 0, "107");
                    } else {
                        AnalyticsHelper.getInstance().upload2Service("PFC03", 1, "107", "", "120");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CameraManager2.startPreview();
            }
        });

    }

}
