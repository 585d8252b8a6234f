/*
 * Runs the gender module's camera screen. It takes photos through the static CameraManager2
 * helper, turns the raw picture bytes into correctly rotated bitmaps and hands them to the
 * attached GenderMainActivity view. A face shot goes through takeFacePhoto, which decodes and
 * orients the picture and passes it to the view for editing. It then goes through
 * confirmFacePhoto, which crops the chosen region from a screenshot of the view, stores it as
 * Base64 in preferences, writes a blurred strip to external storage and only then asks the view to
 * start scanning. The current camera id is held by CameraManager2 and shared by every method here.
 */
package app.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.SurfaceHolder;

import com.app.utils.AnalyticsHelper;
import com.app.utils.AppContext;
import com.app.utils.BitmapUtils;
import com.app.utils.CameraManager2;
import com.app.utils.LuckyCameraPrefs;
import com.app.utils.NetworkUtil;
import com.melrario.module_gender.GenderMainActivity;
import com.melrario.module_gender.base.BasePresenter;

public class GenderCameraPresenter extends BasePresenter<GenderMainActivity> implements PhotoCameraOps {

    /**
     * A null region returns at once. Any exception in the body, including an out-of-range region
     * making createBitmap throw, is caught and printed, and view.startScanPicture is then never
     * reached.
     */
    @Override
    public void confirmFacePhoto(FaceRegion cropRegion) {
        if(cropRegion==null){
            return;
        }
        try {
            Bitmap photo = BitmapUtils.shotScreen(view);
            final String keyFacePhoto = "KEY_FACE_GENDER_PHOTO";
            // Clamps the crop so it stops at the screenshot's bottom edge. For example, a
            // 1920-pixel-high screenshot with y 1500 and height 600 gives cropHeight 1920 - 1500 =
            // 420. Width is clamped the same way against the right edge.
            int cropHeight = cropRegion.getHeight();
            if (cropRegion.getY() + cropHeight > photo.getHeight()) {
                cropHeight = photo.getHeight() - cropRegion.getY();
            }
            int cropWidth = cropRegion.getWidth();
            if (cropRegion.getX() + cropWidth > photo.getWidth()) {
                cropWidth = photo.getWidth() - cropRegion.getX();
            }
            Bitmap cropfacePhoto = Bitmap.createBitmap(photo,cropRegion.getX(),cropRegion.getY(), cropWidth,
                    cropHeight);
            byte[] cropPhotoBytes = BitmapUtils.bitmap2ByteArray(cropfacePhoto);
            // Android's Base64.DEFAULT flags insert line breaks into the text, so readers of this
            // preference must decode with a Base64 decoder, not treat it as one line.
            String cropfacePhotoString = new String(Base64.encode(cropPhotoBytes,Base64.DEFAULT));
            LuckyCameraPrefs.put(AppContext.getInstance(),keyFacePhoto,cropfacePhotoString);

            //截取全图，模糊处理
            final String keyBlurPhoto = "KEY_GENDER_UNLOCK_BG";
            // The blurred strip starts at the crop's top row and uses the same height clamp, but
            // it begins at x 0 and takes CameraManager2's screen width as its width rather than
            // the crop width.
            int blurHeight = cropRegion.getHeight();
            if (cropRegion.getY() + blurHeight > photo.getHeight()) {
                blurHeight = photo.getHeight() - cropRegion.getY();
            }
            Bitmap blurPhoto = Bitmap.createBitmap(photo,0,cropRegion.getY(), CameraManager2.getScreenWidth(),
                    blurHeight);
            BitmapUtils.blurBitmap(blurPhoto,keyBlurPhoto);
            // Every confirmed face writes to the same fixed path under external storage.
            BitmapUtils.saveBitmap(blurPhoto,Environment.getExternalStorageDirectory()
                    +"/com.oldify.facecamera/.Base/base.jpg");
            view.startScanPicture();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getPreviewOrientation(Activity activity) {
        return CameraManager2.calculateCameraPreviewOrientation(activity);
    }

    @Override
    public Bitmap rotateImage(Bitmap origin,int angle) {
        return BitmapUtils.getRotatedBitmap(origin,angle);
    }

    /**
     * Toggles between camera ids 0 and 1: 1 - 0 gives 1 and 1 - 1 gives 0, so no other id is ever
     * requested here.
     */
    @Override
    public void switchCamera(SurfaceHolder surfaceHolder) {
        int nextCameraId = 1 - CameraManager2.getCameraID();
        CameraManager2.switchCamera(nextCameraId,surfaceHolder);
    }

    /**
     * Without a network connection the view is told through noNetwork and no picture is taken at
     * all.
     */
    @Override
    public void takeFacePhoto(final int orientation, final FaceRegion cropRegion) {
        //如果无网络，则不进行处理
        if(!NetworkUtil.isConnect(view)){
            view.noNetwork();
            return;
        }
        CameraManager2.takePicture(new Camera.ShutterCallback() {
            @Override
            public void onShutter() {

            }
        }, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] bytes, Camera camera) {
                // The preview is stopped as soon as bytes arrive and nothing in this callback
                // restarts it, unlike takePhoto.
                CameraManager2.stopPreview();
                try {
                    Bitmap photo = BitmapFactory.decodeByteArray(bytes,0,bytes.length);
                    if (photo != null) {
                        // For camera id 1 the picture is rotated by 360 - orientation and then
                        // passed through getFlipBitmap, so orientation 90 becomes a 270-degree
                        // turn plus the flip. Any other id is rotated by orientation alone.
                        if(CameraManager2.getCameraID()==1){
                            photo = BitmapUtils.getRotatedBitmap(photo,360-orientation);
                            photo = BitmapUtils.getFlipBitmap(photo);
                        }else{
                            photo = BitmapUtils.getRotatedBitmap(photo,orientation);
                        }
                        ((GenderMainActivity) GenderCameraPresenter.this.view).startEditPicture(photo);
                        // The analytics call reports status 0 after the photo reaches the view,
                        // and status 1 with extra fields when decodeByteArray returned null.
                        AnalyticsHelper.getInstance().upload2Service("PFC03",0, "102");
                    } else {
                        AnalyticsHelper.getInstance().upload2Service("PFC03",1, "102", "", "120");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unlike takeFacePhoto, there is no network check here, and the saved photo is never handed to
     * the view.
     */
    @Override
    public void takePhoto(final int orientation) {
        CameraManager2.takePicture(new Camera.ShutterCallback() {
            @Override
            public void onShutter() {

            }
        }, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] bytes, Camera camera) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes,0,bytes.length);
                if (bitmap != null) {
                    Log.d("AgingMainPresenter","AgingMainPresenter_jdoe onPictureTaken rotation=" + orientation);
                    // The front camera (id 1) rotates by 360 - orientation, so orientation 90 is
                    // saved at 270; the back camera rotates by orientation.
                    bitmap = BitmapUtils.getRotatedBitmap(bitmap,CameraManager2.getCameraID() == 1 ? 360-orientation : orientation);
                    // The file name is the current time in milliseconds, so two shots saved in the
                    // same millisecond would share a name.
                    BitmapUtils.saveBitmap(bitmap,Environment.getExternalStorageDirectory()
                            +"/DCIM/Camera/"+System.currentTimeMillis()+".jpg");
                }
                // The preview restarts whether or not the bytes decoded, so the camera is ready
                // for another shot either way.
                CameraManager2.startPreview();
            }
        });
    }


    /**
     * Blurs the bitmap repeatedly on a background thread and stores it as Base64.
     *
     * @param bitmap
     */
    private void blurBitmap(final Bitmap bitmap) {
        if (bitmap != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap blurBitmap = BitmapUtils.blurBitmap(AppContext.getInstance(), bitmap, 25f);
                    for (int i = 0; i < 8; i++) {
                        blurBitmap = BitmapUtils.blurBitmap(AppContext.getInstance(),blurBitmap, 25f);
                    }
                    byte[] blurPhotoBytes2 = BitmapUtils.bitmap2ByteArray(blurBitmap);
                    String blurPhotoieString2 = new String(Base64.encode(blurPhotoBytes2, Base64.DEFAULT));
                    final String keyBlurPhoto = "KEY_GENDER_UNLOCK_BG";
                    LuckyCameraPrefs.put(AppContext.getInstance(),keyBlurPhoto,blurPhotoieString2);
                }
            }).start();
        }
    }


}
