package com.app.utils;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * The one camera of the photo screens over android.hardware.Camera: the preview surface views
 * open it, the screens start, stop and switch the preview and take the picture through it.
 */
public class CameraManager2 {

    private static Camera camera;
    private static int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private static boolean safeToTakePicture = false;

    private CameraManager2() {
    }

    /**
     * Opens the camera (the back one when the device has no such id), shows its preview on the
     * holder and starts it. A camera that fails to open leaves none open.
     */
    public static synchronized void openCamera(int id, SurfaceHolder holder) {
        releaseCamera();
        int count = Camera.getNumberOfCameras();
        cameraId = (count > 0 && id >= count) ? Camera.CameraInfo.CAMERA_FACING_BACK : id;
        try {
            camera = Camera.open(cameraId);
            camera.setPreviewDisplay(holder);
            startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            if (camera != null) {
                camera.release();
            }
            camera = null;
        }
    }

    public static synchronized void startPreview() {
        if (camera != null) {
            try {
                camera.startPreview();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    public static synchronized void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    public static synchronized void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public static boolean isSafeToTakePicture() {
        return safeToTakePicture;
    }

    public static void setSafeToTakePicture(boolean safe) {
        safeToTakePicture = safe;
    }

    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth(AppContext.getInstance());
    }

    public static int getScreenHeight() {
        return ScreenUtils.getScreenHeight(AppContext.getInstance());
    }

    /**
     * The preview's long side over its short side: the open camera's preview size, else the
     * cameras' usual 4:3.
     */
    private static float previewRatio() {
        if (camera != null) {
            try {
                Camera.Size size = camera.getParameters().getPreviewSize();
                if (size != null && size.width > 0 && size.height > 0) {
                    return Math.max(size.width, size.height) / (float) Math.min(size.width, size.height);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return 4f / 3f;
    }

    /**
     * True when the screen is taller than the preview, so a full-height preview has to be wider
     * than the screen to keep its shape.
     */
    public static boolean needToAdjustWidth() {
        return getScreenHeight() > getScreenWidth() * previewRatio();
    }

    /**
     * The width that keeps the preview's shape at the given height.
     */
    public static int getAdjustWidth(int height) {
        return (int) (height / previewRatio());
    }

    /**
     * The clockwise rotation that shows the open camera's picture upright on the activity's
     * display; it is also set on the camera.
     */
    public static int calculateCameraPreviewOrientation(Activity activity) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(cameraId, info);
        } catch (RuntimeException e) {
            info.facing = cameraId;
            info.orientation = 90;
        }
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        if (camera != null) {
            camera.setDisplayOrientation(result);
        }
        return result;
    }

    public static int getCameraID() {
        return cameraId;
    }

    /**
     * Closes the current camera and opens the given one on the holder.
     */
    public static void switchCamera(int id, SurfaceHolder holder) {
        openCamera(id, holder);
    }

    /**
     * Takes a picture with the open camera; without one nothing is called back.
     */
    public static synchronized void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                                Camera.PictureCallback jpeg) {
        if (camera != null) {
            camera.takePicture(shutter, raw, jpeg);
        }
    }
}
