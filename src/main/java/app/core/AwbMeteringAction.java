/*
 * Applies one auto-white-balance metering rectangle to the camera request. It does so only when an
 * area is given and the device reports at least one AWB region, taking the builder from the
 * controller and pushing it back through it. In every case the action then moves to state
 * Integer.MAX_VALUE.
 */
package app.core;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.otaliastudios.cameraview.CameraLogger;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class AwbMeteringAction extends MeteringBaseAction {

    private static final String TAG = "nf";
    private static final CameraLogger LOG = CameraLogger.create(TAG);

    public AwbMeteringAction() {
        super(true);
    }

    @Override
    protected void applyMeteringArea(@NonNull CameraRequestController controller,
                                     @Nullable MeteringRectangle area) {
        LOG.w("onStarted:", "with area:", area);
        // If the device does not report this characteristic, the count defaults to 0 and the
        // region update is skipped.
        int maxRegionsAwb = readCharacteristic(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB, Integer.valueOf(0)).intValue();
        if (area != null && maxRegionsAwb > 0) {
            CaptureRequest.Builder builder = controller.getBuilder(this);
            MeteringRectangle[] array = new MeteringRectangle[]{area};
            builder.set(CaptureRequest.CONTROL_AWB_REGIONS, array);
            controller.applyBuilder(this);
        }
        // This runs whether or not the region was set, so the state advances even for a null area
        // or an unsupported device.
        setState(Integer.MAX_VALUE);
    }
}
