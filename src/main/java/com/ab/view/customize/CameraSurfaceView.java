package com.ab.view.customize;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.app.utils.CameraManager2;

/**
 * Camera preview (front camera first): opens the camera through CameraManager2 when its surface
 * appears, releases it when the surface goes, and reopens the camera last used.
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private int cameraId;

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cameraId = firstCameraId();
        getHolder().addCallback(this);
    }

    protected int firstCameraId() {
        return Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /**
     * Sizes the view in pixels, e.g. wider than the screen to keep the preview's shape.
     */
    public void setLayoutParams(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        setLayoutParams(params);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        CameraManager2.openCamera(cameraId, holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        CameraManager2.startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        cameraId = CameraManager2.getCameraID();
        CameraManager2.releaseCamera();
    }
}
