/*
 * Opens the back camera first instead of the front one. The parent constructor reads
 * firstCameraId(), so the choice is made before the surface is created.
 */
package com.ab.view.customize;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;

/**
 * Camera preview that starts with the back camera (the palm screens).
 */
public class CameraBackSurfaceView extends CameraSurfaceView {

    public CameraBackSurfaceView(Context context) {
        super(context);
    }

    public CameraBackSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraBackSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs from the parent constructor before this class's fields are set, so it must not read
     * instance state.
     */
    @Override
    protected int firstCameraId() {
        return Camera.CameraInfo.CAMERA_FACING_BACK;
    }
}
