/*
 * Runs a palm scan and turns its result into drawing paths for the hand screen. scanHandPic reads
 * the saved hand photo, shrinks it to at most 1080 pixels wide and uploads it as Base64. It then
 * asks for a palm id for the returned image URL and requests the hand point info. A bad point-info
 * answer goes to retryGetHandInfo and RetryCallback, which call back into processHandInfo; that
 * method stores the info, downloads its image and hands both to the view. The path methods map the
 * info's point lists into view coordinates, and getSerAnalyzeResult places an order and fetches
 * the analysis. Network work runs on the io scheduler and results arrive on the main thread, where
 * view is null-checked before each call.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.utils.BitmapUtils;
import app.core.Logger2;
import com.google.gson.Gson;
import com.melrario.module_hand.base.BasePresenter;
import com.melrario.module_hand.net.CustomScanException;
import com.melrario.module_hand.net.HandApi;
import com.melrario.module_hand.net.HandNetManager;
import com.melrario.module_hand.view.activity.HandScanActivity;
import com.melrario.module_hand.view.view.HandCircleView;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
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

public class HandScanPresenter2 extends BasePresenter<HandScanActivity> implements HandAnalysisView {

    /**
     * Last info passed to processHandInfo, stored whether it is valid or not; cleared at the start
     * of each scan and returned by getHandPointInfo.
     */
    private HandPointInfo handInfo;
    /**
     * Package-private so RetryCallback and RetryTask can read it when they schedule the next
     * retry. It is "" from the start of a scan until the palm-id step succeeds.
     */
    String palmId;

    /**检测手部图片*/
    @Override
    public void scanHandPic() {
        // A missing or undecodable photo ends the scan with error dialog 130 before any network
        // call.
        Bitmap bitmap= BitmapFactory.decodeFile(HandImagePaths.handPhotoPath());
        if(bitmap==null){
            if (view!=null){
                view.showScanErrorDialog(130);
            }
            Logger2.d(className,"mHandBitmap is null 1");
            return;
        }
        // Scales wider photos down to exactly 1080 wide and keeps the aspect ratio: 2160x1620
        // gives ratio 2.0, so the upload is 1080x810. Narrower photos are sent at their own size.
        if(bitmap.getWidth()>1080){
            float ratio=bitmap.getWidth()/1080.0f;
            int w=(int)(bitmap.getWidth()/ratio);
            int h=(int)(bitmap.getHeight()/ratio);
            bitmap=BitmapUtils.createScaledBitmap(bitmap,w,h);
            if(bitmap==null){
                if (view!=null){
                    view.showScanErrorDialog(130);
                }
                Logger2.d(className,"mHandBitmap is null 2");
                return;
            }
        }
        // The encoded string is the upload body, sent with the format name "base64".
        String imgBase64=BitmapUtils.bitmapToBase64(bitmap);
        if(imgBase64==null||TextUtils.isEmpty(imgBase64)){
            if (view!=null){
                view.showScanErrorDialog(130);
            }
            Logger2.d(className,"imgBase64 is null 1");
            return;
        }
        // Reset before the chain starts, so getters and retries never see the palm id or point
        // info of an earlier scan.
        palmId="";
        handInfo=null;


        HandApi handApi=HandNetManager.getHandNetSingleton();
        final HandApi mHandApi=handApi;
        // Three requests run in sequence: the upload, then the palm id for the uploaded URL, then
        // the point info for that id. Each step turns a bad answer into a CustomScanException, so
        // the chain stops there and onError shows dialog 131.
        handApi.upLoadHandImgToServer(imgBase64,"base64")
                .flatMap(new Function<UploadImgResponseBean, ObservableSource<PalmIdResponse>>() {
                    @Override
                    public ObservableSource<PalmIdResponse> apply(UploadImgResponseBean uploadImgResponseBean) throws Exception {
                        // A missing or empty URL becomes an error observable instead of a palm-id
                        // request, which skips both later requests.
                        if(uploadImgResponseBean==null
                                ||uploadImgResponseBean.getUrl()==null
                                ||TextUtils.isEmpty(uploadImgResponseBean.getUrl())){
                            return Observable.create(new ObservableOnSubscribe<PalmIdResponse>() {
                                @Override
                                public void subscribe(ObservableEmitter<PalmIdResponse> e) throws Exception {
                                    e.onError(new CustomScanException("upload image failed"));
                                    e.onComplete();
                                }
                            });
                        }
                        PalmIdRequestBody palmIdRequestBody=new PalmIdRequestBody();
                        // Fixed business tag sent with every palm-id request, together with the
                        // uploaded URL.
                        palmIdRequestBody.setBusiness("ZXCS_手相研究院");
                        palmIdRequestBody.setUrl(uploadImgResponseBean.getUrl());

                        return mHandApi.getPlamId(palmIdRequestBody);
                    }
                })
                .flatMap(new Function<PalmIdResponse, ObservableSource<HandPointInfo>>() {
                    @Override
                    public ObservableSource<HandPointInfo> apply(PalmIdResponse palmIdResponse) throws Exception {
                        // Success for this response is code 0, while the point-info response
                        // counts only code 1 as success.
                        if(palmIdResponse.getCode()==0&&palmIdResponse.getData()!=null&&palmIdResponse.getData().getId()!=null
                                &&!TextUtils.isEmpty(palmIdResponse.getData().getId())){
                            // Stored before the point-info request so that onError and every later
                            // retry can ask again for the same id.
                            palmId=palmIdResponse.getData().getId();
                            return mHandApi.getHandPointInfo(palmIdResponse.getData().getId());
                        }else{
                            return Observable.create(new ObservableOnSubscribe<HandPointInfo>() {
                                @Override
                                public void subscribe(ObservableEmitter<HandPointInfo> e) throws Exception {
                                    e.onError(new CustomScanException("get palm id failed"));
                                    e.onComplete();
                                }
                            });
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HandPointInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered with the presenter so the request can be cancelled together
                        // with its others.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(HandPointInfo info) {
                        // A wrong code or missing data starts the delayed retry loop with count 5.
                        // Counts 5 down to 0 give up to six more requests, and dialog 131 appears
                        // only after the last one also fails.
                        if(info==null||info.getCode()!=1||info.getData()==null){
                            retryGetHandInfo(5, palmId);
                            return;
                        }
                        processHandInfo(info);

                    }

                    @Override
                    public void onError(Throwable e1) {
                        Logger2.d(className,"e1="+e1.getMessage());
                        // A JSON parse failure after the palm id is known leads to a retry. If
                        // parsing fails during the upload or palm-id step, palmId is still "", so
                        // the error falls through to the network-error dialog.
                        if(e1 instanceof com.google.gson.JsonSyntaxException &&
                                palmId!=null&&!TextUtils.isEmpty(palmId)){
                            Log.d(className, "onError: =======>1111");
                            retryGetHandInfo(5, palmId);
                        }else{
                            // CustomScanException comes only from the chain's own checks, so it
                            // gets the scan error dialog; any other exception is treated as a
                            // network error.
                            if(e1 instanceof CustomScanException) {
                                if (view != null) {
                                    view.showScanErrorDialog(131);
                                }
                            }else{
                                if (view != null){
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

    /**
     * Asks again for the point info of palmId and feeds the answer to a RetryCallback that holds
     * retryCount. delay shifts a successful emission by three seconds, but RxJava's delay does not
     * delay errors, which is why RetryCallback waits separately through RetryTask.
     */
    final void retryGetHandInfo(final int retryCount, String palmId){
        HandNetManager.getHandNetSingleton().getHandPointInfo(palmId)
                .delay(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetryCallback(this, retryCount));
    }
    final void processHandInfo(HandPointInfo info){

        // Kept even when the info is unusable, so getHandPointInfo returns what was last received.
        handInfo=info;

        // An info without an image URL cannot be shown, so the scan ends with dialog 131.
        if(info==null||info.getData()==null||info.getData().getImgUrl()==null||TextUtils.isEmpty(info.getData().getImgUrl())){
            if (view!=null){
                view.showScanErrorDialog(131);
            }
        }else{
            URL picUrl=null;

            try {
                picUrl = new URL(info.getData().getImgUrl());
                // Splits the image URL into a base and a path for the download helper. The port is
                // added only when the URL states one explicitly: getPort() returns -1 otherwise.
                // Port 8080 adds ":8080", and no port adds nothing.
                String baseUrl=picUrl.getProtocol()+"://"+picUrl.getHost();
                if(picUrl.getPort()>0){
                    baseUrl+=":"+picUrl.getPort();
                }
                // getPath() leaves out any query string or fragment, so only scheme, host, port
                // and path reach the download.
                String relativeUrl=picUrl.getPath();
                Logger2.d(className,"onNext: baseUrl="+baseUrl);
                Logger2.d(className,"onNext: pathUrl="+relativeUrl);
                HttpDownloadUtil downloadUtil=new HttpDownloadUtil();
                // Saves the image to HandImagePaths.pointImagePath(); the callbacks below end the
                // flow either with an error dialog or with the view update.
                downloadUtil.downloadFileRx(baseUrl, relativeUrl, HandImagePaths.pointImagePath(), new FileCallback() {
                        @Override
                        public void onError(Throwable e) {
                            if (view!=null){
                                view.showScanErrorDialog(131);
                            }

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(File file) {
                            // A downloaded file that does not decode to a bitmap gets dialog 130,
                            // the same as an unreadable photo at the start.
                            Bitmap bitmap=BitmapFactory.decodeFile(file.getAbsolutePath());
                            if(bitmap==null){
                                if (view!=null){
                                    view.showScanErrorDialog(130);
                                }
                            }else{
                                if (view!=null){
                                    // Shows the thumbnail first, then gives the view the same info
                                    // object so it can analyse the fingers.
                                    view.setHandThumb(bitmap);
                                    view.analyzeFingerInfo(info);
                                }
                            }
                        }
                    });

            } catch (MalformedURLException e) {
                // An unparsable image URL ends the scan with dialog 131, like a missing one.
                e.printStackTrace();


                if (view!=null){
                    view.showScanErrorDialog(131);
                }
            }
        }
    }
    /**
     * Returns whatever processHandInfo stored last, or null while a scan is running.
     */
    @Override
    public HandPointInfo getHandPointInfo() {
        return handInfo;
    }
    /**
     * Returns "" from scan start until the palm-id step succeeds, and null if no scan has run.
     */
    @Override
    public String getPalmId() {
        return palmId;
    }
    /**
     * Places an order for the analysis and then fetches the result by the returned order id. Both
     * parameters go to the order call as JSON strings built with Gson.
     */
    @Override
    public void getSerAnalyzeResult(final String palmId, HandPointInfo info) {
        PalmIdRequest request = new PalmIdRequest(palmId);
        Gson gson = new Gson();
        String param1 = gson.toJson(request);
        // A null info serialises a request that holds null data, so the order is still placed.
        HandPointRequest handPointData = new HandPointRequest(info != null ? info.getData() : null);
        String param2 = gson.toJson(handPointData);
        final HandApi handApi = HandNetManager.getHandNetSingleton();
        handApi
                .getOrders("other", param1, "shou_xiang_yan_jiu_yuan", param2)
                .flatMap(new Function<OrderResponse, ObservableSource<AnalyzeResultResponseBody>>() {
                    @Override
                    public ObservableSource<AnalyzeResultResponseBody> apply(OrderResponse o) throws Exception {
                        // A missing order id becomes a plain Throwable; onError turns that and
                        // every other failure into dialog 131 alike.
                        if (o == null || o.getOrder_id() == null || TextUtils.isEmpty(o.getOrder_id())){
                            return Observable.create(new ObservableOnSubscribe<AnalyzeResultResponseBody>() {
                                @Override
                                public void subscribe(ObservableEmitter<AnalyzeResultResponseBody> emitter) throws Exception {
                                    emitter.onError(new Throwable("get order id failed"));
                                    emitter.onComplete();
                                }
                            });
                        }
                        return handApi.getAnalyzeResult(o.getOrder_id());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnalyzeResultResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AnalyzeResultResponseBody analyzeResultResponseBody) {
                        if (view != null) {
                            // Passes the body to the view unchanged, without any check of its
                            // content here.
                            view.onAnalyzeResult(analyzeResultResponseBody);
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

    /**
     * Maps the life-line points into screen coordinates. The returned path is null for code other
     * than 1, missing data or an empty hand rect. Each point is scaled by hand-rect size over hand
     * image size, then shifted by the rect's offset and maxHandViewRect. For example, with hand
     * width 1000, rect width 500 at left 20 and maxHandViewRect.left 10, x = 400 maps to 10 + 20 +
     * 400 * 0.5 = 230.
     */
    @Override
    public Path getLifeLinePath(Rect maxHandViewRect, HandCircleView handView, HandPointInfo handPointInfo) {

        if(handPointInfo==null||handPointInfo.getCode()!=1||handPointInfo.getData()==null){

            return null;
        }
        RectF offsetContainRect=handView.getHandRectF();
        if(offsetContainRect==null||offsetContainRect.width()<=0||offsetContainRect.height()<=0){

            return null;
        }
        List<Integer> xList=handPointInfo.getData().getLines().getLL().getX();
        List<Integer> yList=handPointInfo.getData().getLines().getLL().getY();
        Path path=new Path();
        // Only index pairs that exist in both lists are drawn, so a longer list's extra values are
        // ignored; empty lists give an empty, non-null path.
        int count=Math.min(xList.size(),yList.size());
        float xRatio=offsetContainRect.width()/(handView.getHandWidth()*1.0f);
        float yRatio=offsetContainRect.height()/(handView.getHandHeight()*1.0f);
        for(int i=0;i<count;i++){
            float x=maxHandViewRect.left+offsetContainRect.left+xList.get(i)*xRatio;
            float y=maxHandViewRect.top+offsetContainRect.top+yList.get(i)*yRatio;

            // The first point starts the path and every later point adds a straight segment,
            // giving an open polyline.
            if(i==0){
                path.moveTo(x,y);
            }else{
                path.lineTo(x,y);
            }
        }

        return path;
    }

    /**
     * Uses the same mapping as getLifeLinePath, applied to the WL point lists.
     */
    @Override
    public Path getWisdomLinePath(Rect maxHandViewRect, HandCircleView handView, HandPointInfo handPointInfo) {
        if(handPointInfo==null||handPointInfo.getCode()!=1||handPointInfo.getData()==null){

            return null;
        }
        RectF offsetContainRect=handView.getHandRectF();
        if(offsetContainRect==null||offsetContainRect.width()<=0||offsetContainRect.height()<=0){

            return null;
        }
        List<Integer> xList=handPointInfo.getData().getLines().getWL().getX();
        List<Integer> yList=handPointInfo.getData().getLines().getWL().getY();
        Path path=new Path();
        int count=Math.min(xList.size(),yList.size());
        float xRatio=offsetContainRect.width()/(handView.getHandWidth()*1.0f);
        float yRatio=offsetContainRect.height()/(handView.getHandHeight()*1.0f);
        for(int i=0;i<count;i++){
            float x=maxHandViewRect.left+offsetContainRect.left+xList.get(i)*xRatio;
            float y=maxHandViewRect.top+offsetContainRect.top+yList.get(i)*yRatio;

            if(i==0){
                path.moveTo(x,y);
            }else{
                path.lineTo(x,y);
            }
        }

        return path;
    }

    /**
     * Uses the same mapping as getLifeLinePath, applied to the AL point lists.
     */
    @Override
    public Path getLoveLinePath(Rect maxHandViewRect, HandCircleView handView, HandPointInfo handPointInfo) {
        if(handPointInfo==null||handPointInfo.getCode()!=1||handPointInfo.getData()==null){

            return null;
        }
        RectF offsetContainRect=handView.getHandRectF();
        if(offsetContainRect==null||offsetContainRect.width()<=0||offsetContainRect.height()<=0){

            return null;
        }
        List<Integer> xList;
        List<Integer> yList;

        xList = handPointInfo.getData().getLines().getAL().getX();
        yList = handPointInfo.getData().getLines().getAL().getY();

        Path path=new Path();
        int count=Math.min(xList.size(),yList.size());
        float xRatio=offsetContainRect.width()/(handView.getHandWidth()*1.0f);
        float yRatio=offsetContainRect.height()/(handView.getHandHeight()*1.0f);
        for(int i=0;i<count;i++){
            float x=maxHandViewRect.left+offsetContainRect.left+xList.get(i)*xRatio;
            float y=maxHandViewRect.top+offsetContainRect.top+yList.get(i)*yRatio;

            if(i==0){
                path.moveTo(x,y);
            }else{
                path.lineTo(x,y);
            }
        }

        return path;
    }

    /**
     * Builds the leader from the life line's end point to labelView. Empty point lists give null.
     */
    @Override
    public Path getLifeLineConnectLinePath(ViewGroup handContainLayout, TextView labelView, HandCircleView handView, HandPointInfo handPointInfo, boolean isRight) {

        List<Integer> xList;
        List<Integer> yList;

        xList = handPointInfo.getData().getLines().getLL().getX();
        yList = handPointInfo.getData().getLines().getLL().getY();

        if(xList==null||yList==null||xList.size()<=0||yList.size()<=0){
            return null;
        }

        // 左手（或无数据）取第一个点，否则取最后一个点
        int x, y;
        if (handPointInfo.getData() == null || handPointInfo.getData().isIsLeft()) {
            x = xList.get(0);
            y = yList.get(0);
        } else {
            x = xList.get(xList.size() - 1);
            y = yList.get(yList.size() - 1);
        }

        // The chosen point is in hand image coordinates; the helper scales it and checks the code
        // and the hand rect.
        return getLineConnectPathByCd(handContainLayout, labelView, handView,  handPointInfo, isRight, x, y);
    }

    /**
     * Builds the leader from the wisdom line's end point to labelView, picking the endpoint the
     * same way as the life-line leader.
     */
    @Override
    public Path getWisdomLineConnectLinePath(ViewGroup handContainLayout, TextView labelView, HandCircleView handView, HandPointInfo handPointInfo, boolean isRight) {

        List<Integer> xList;
        List<Integer> yList;

        xList = handPointInfo.getData().getLines().getWL().getX();
        yList = handPointInfo.getData().getLines().getWL().getY();

        if(xList==null||yList==null||xList.size()<=0||yList.size()<=0){
            return null;
        }

        int x, y;
        if (handPointInfo.getData() == null || handPointInfo.getData().isIsLeft()) {
            x = xList.get(0);
            y = yList.get(0);
        } else {
            x = xList.get(xList.size() - 1);
            y = yList.get(yList.size() - 1);
        }

        return getLineConnectPathByCd(handContainLayout, labelView, handView,  handPointInfo, isRight, x, y);
    }

    /**
     * Builds the leader from the love line's end point to labelView, picking the endpoint the same
     * way as the life-line leader.
     */
    @Override
    public Path getLoveLineConnectLinePath(ViewGroup handContainLayout, TextView labelView, HandCircleView handView, HandPointInfo handPointInfo, boolean isRight) {

        List<Integer> xList;
        List<Integer> yList;

        xList = handPointInfo.getData().getLines().getAL().getX();
        yList = handPointInfo.getData().getLines().getAL().getY();

        if(xList==null||yList==null||xList.size()<=0||yList.size()<=0){
            return null;
        }

        int x, y;
        if (handPointInfo.getData() == null || handPointInfo.getData().isIsLeft()) {
            x = xList.get(0);
            y = yList.get(0);
        } else {
            x = xList.get(xList.size() - 1);
            y = yList.get(yList.size() - 1);
        }

        return getLineConnectPathByCd(handContainLayout, labelView, handView,  handPointInfo, isRight, x, y);
    }

    /**
     * Passes the whole index-finger lists; the helper starts the leader midway between their first
     * two points.
     */
    @Override
    public Path getIndexFingerConnectLinePath(ViewGroup handContainLayout, TextView labelView, HandCircleView handView, HandPointInfo handPointInfo, boolean isRight) {
        List<Integer> xList;
        List<Integer> yList;

        xList = handPointInfo.getData().getFingers().getIndex().getX();
        yList = handPointInfo.getData().getFingers().getIndex().getY();

        return getFingerConnectPathByCd(handContainLayout, labelView, handView,  handPointInfo, isRight, xList, yList);
    }

    /**
     * Same leader as the index finger, built from the middle-finger points.
     */
    @Override
    public Path getMiddleFingerConnectLinePath(ViewGroup handContainLayout, TextView labelView, HandCircleView handView, HandPointInfo handPointInfo, boolean isRight) {
        List<Integer> xList;
        List<Integer> yList;

        xList = handPointInfo.getData().getFingers().getMiddle().getX();
        yList = handPointInfo.getData().getFingers().getMiddle().getY();

        return getFingerConnectPathByCd(handContainLayout, labelView, handView,  handPointInfo, isRight, xList, yList);
    }

    /**
     * Same leader as the index finger, built from the ring-finger points.
     */
    @Override
    public Path getRingFingerConnectLinePath(ViewGroup handContainLayout, TextView labelView, HandCircleView handView, HandPointInfo handPointInfo, boolean isRight) {
        List<Integer> xList;
        List<Integer> yList;

        xList = handPointInfo.getData().getFingers().getRing().getX();
        yList = handPointInfo.getData().getFingers().getRing().getY();

        return getFingerConnectPathByCd(handContainLayout, labelView, handView,  handPointInfo, isRight, xList, yList);
    }

    /**
     * Same leader as the index finger, built from the little-finger points.
     */
    @Override
    public Path getLittleFingerConnectLinePath(ViewGroup handContainLayout, TextView labelView, HandCircleView handView, HandPointInfo handPointInfo, boolean isRight) {
        List<Integer> xList;
        List<Integer> yList;

        xList = handPointInfo.getData().getFingers().getLittle().getX();
        yList = handPointInfo.getData().getFingers().getLittle().getY();

        return getFingerConnectPathByCd(handContainLayout, labelView, handView,  handPointInfo, isRight, xList, yList);
    }

    private Path getFingerConnectPathByCd(ViewGroup handContainLayout, TextView labelView, HandCircleView handView, HandPointInfo handPointInfo, boolean isRight, List<Integer> xList, List<Integer> yList){
        // Builds a three-point leader in handContainLayout coordinates. It starts at the midpoint
        // of the first two points and drops vertically to the middle row of labelView. It
        // then runs horizontally to a tenth of that view's width inside its right edge (isRight)
        // or its left edge. Returns null for fewer than two points, a code other than 1, or an
        // empty hand rect.
        Path path = null;
        if(xList==null||yList==null||xList.size()<2||yList.size()<2){
            return path;
        }
        if(handPointInfo==null||handPointInfo.getCode()!=1||handPointInfo.getData()==null){
            return path;
        }
        RectF offsetContainRect=handView.getHandRectF();
        if(offsetContainRect==null||offsetContainRect.width()<=0||offsetContainRect.height()<=0){
            return path;
        }
        // Both rects are in handContainLayout coordinates, so the hand points and the label end up
        // in one coordinate space.
        Rect horPositionRect=getChildRectInparent(handContainLayout,labelView);
        Rect offsetHandInfoRect=getChildRectInparent(handContainLayout,handView);
        path=new Path();
        float xRatio=offsetContainRect.width()/(handView.getHandWidth()*1.0f);
        float yRatio=offsetContainRect.height()/(handView.getHandHeight()*1.0f);

        // Midpoint in hand image units before scaling: x values 100 and 140 give 120.
        float xCd = xList.get(0) + (xList.get(1) - xList.get(0)) / 2.0f;
        float rectXCd=offsetHandInfoRect.left+offsetContainRect.left+xCd*xRatio;
        float rectStartX=rectXCd;

        float yCd = yList.get(0) + (yList.get(1) - yList.get(0)) / 2.0f;
        float rectYCd=offsetHandInfoRect.top+offsetContainRect.top+yCd*yRatio;
        float rectStartY=rectYCd;

        // height()/2 is integer division, so a label 45 high puts the horizontal run at top + 22.
        float rectTextY=horPositionRect.top+horPositionRect.height()/2;
        float rectTextX=0;


        if(isRight){
            // The end stops a tenth of the label width inside the chosen edge: width 200 with
            // right 600 ends at x = 560.
            rectTextX=horPositionRect.right-horPositionRect.width()/10.0f;
        }else{
            rectTextX=horPositionRect.left+horPositionRect.width()/10.0f;
        }

        path.moveTo(rectStartX,rectStartY);
        path.lineTo(rectStartX,rectTextY);
        path.lineTo(rectTextX,rectTextY);

        return path;
    }

    /**
     * Builds the same three-point leader as getFingerConnectPathByCd, but starts at the single
     * point (x, y) given in hand image units. Returns null when the code is not 1, data is missing
     * or the hand rect is empty.
     */
    private Path getLineConnectPathByCd(ViewGroup handContainLayout, TextView labelView, HandCircleView handView, HandPointInfo handPointInfo, boolean isRight, int x, int y){
        Path path = null;
        if(handPointInfo==null||handPointInfo.getCode()!=1||handPointInfo.getData()==null){
            return path;
        }
        RectF offsetContainRect=handView.getHandRectF();
        if(offsetContainRect==null||offsetContainRect.width()<=0||offsetContainRect.height()<=0){
            return path;
        }
        Rect horPositionRect=getChildRectInparent(handContainLayout,labelView);
        Rect offsetHandInfoRect=getChildRectInparent(handContainLayout,handView);
        path=new Path();
        float xRatio=offsetContainRect.width()/(handView.getHandWidth()*1.0f);
        float yRatio=offsetContainRect.height()/(handView.getHandHeight()*1.0f);

        // Unlike the line paths, this uses handView's position inside handContainLayout rather
        // than a rect passed in by the caller.
        float rectStartX=offsetHandInfoRect.left+offsetContainRect.left+x*xRatio;
        float rectStartY=offsetHandInfoRect.top+offsetContainRect.top+y*yRatio;

        float rectTextY=horPositionRect.top+horPositionRect.height()/2;
        float rectTextX=0;


        if(isRight){
            rectTextX=horPositionRect.right-horPositionRect.width()/10.0f;
        }else{
            rectTextX=horPositionRect.left+horPositionRect.width()/10.0f;
        }

        path.moveTo(rectStartX,rectStartY);
        path.lineTo(rectStartX,rectTextY);
        path.lineTo(rectTextX,rectTextY);

        return path;
    }

    /**
     * Gives content's visible bounds in handContainLayout coordinates. getDrawingRect gives the
     * bounds in content's own coordinates, scroll included, and offsetDescendantRectToMyCoords
     * moves them into the container. content must be a descendant of the container, or Android
     * throws IllegalArgumentException.
     */
    final private Rect getChildRectInparent(ViewGroup handContainLayout, View content){

        Rect expect = new Rect();

        content.getDrawingRect(expect);
        handContainLayout.offsetDescendantRectToMyCoords(content,expect);

        return expect;
    }
    /**
     * Renders the given view into a bitmap and saves it as scap.png under Hand/Base on external
     * storage. The folder is created first if it does not exist. A null view does nothing.
     */
    @Override
    public void saveHandBitmap(View view){
        String handThumbFPath = Environment.getExternalStorageDirectory() + "/Hand/Base/";
        String handThumbFPaths = handThumbFPath + "scap.png";

        if(view == null){
            return;
        }
        try {
            // ARGB_4444 uses two bytes per pixel. A view that has not been laid out has width or
            // height 0, which makes createBitmap throw; that is handled by the catch below.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view
                    .getHeight(), Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);

            File fp = new File(handThumbFPath);
            if (!fp.exists()) {
                fp.mkdirs();
            }
            BitmapUtils.saveBitmapPng(bitmap, handThumbFPaths);
        } catch (Exception e) {
            // Any failure deletes scap.png if it exists, so a failed save leaves no file there,
            // even one from an earlier call.
            File fp = new File(handThumbFPaths);
            if (fp.exists()) {
                fp.delete();
            }
        }
    }

}
