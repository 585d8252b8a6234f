/*
 * Fills the inherited camera option sets and ranges from the Camera2 characteristics of one
 * camera, turning raw Camera2 constants into library enums through the mapper. Facing is gathered
 * across every camera the manager lists, while every other option comes from the characteristics
 * of the given camera id. Picture and video sizes come from the stream configuration map and have
 * width and height swapped when flip is true. Construction throws if that map is missing or if the
 * requested picture output format is not among the device's output formats.
 */
package app.core;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Range;
import android.util.Rational;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.controls.WhiteBalance;
import com.otaliastudios.cameraview.engine.mappers.Camera2Mapper;
import com.otaliastudios.cameraview.size.AspectRatio;

import java.util.Set;

import static android.hardware.camera2.CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES;
import static android.hardware.camera2.CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES;
import static android.hardware.camera2.CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE;
import static android.hardware.camera2.CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP;
import static android.hardware.camera2.CameraCharacteristics.CONTROL_AVAILABLE_SCENE_MODES;
import static android.hardware.camera2.CameraCharacteristics.CONTROL_MAX_REGIONS_AE;
import static android.hardware.camera2.CameraCharacteristics.CONTROL_MAX_REGIONS_AF;
import static android.hardware.camera2.CameraCharacteristics.CONTROL_MAX_REGIONS_AWB;
import static android.hardware.camera2.CameraCharacteristics.FLASH_INFO_AVAILABLE;
import static android.hardware.camera2.CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM;
import static android.hardware.camera2.CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;

/**
 * 根据{@link CameraCharacteristics}填充的相机选项，
 * 借助{@link Camera2Mapper}转换取值。
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
@SuppressWarnings("WeakerAccess")
public class CameraCapabilities extends com.otaliastudios.cameraview.CameraOptions {


    /**
     *构造函数。
     *
     * @param manager Manager
     * @param cameraId 被查询的camera ID
     * @param flip 是否需要flipping
     * @param outputClass picture output format; must be one of the device's output formats.
     * @throws CameraAccessException in case connection with device fails
     */
    public CameraCapabilities(@NonNull CameraManager manager,
                              @NonNull String cameraId,
                              boolean flip,
                              int outputClass) throws CameraAccessException {
        Camera2Mapper mapper = Camera2Mapper.get();
        // These characteristics of the queried camera feed every option below except facing.
        CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);

        // Facing scans all camera ids, so the set holds the facings the device offers, not only
        // this camera's. Ids whose LENS_FACING is null or that the mapper cannot convert are
        // skipped.
        for (String id : manager.getCameraIdList()) {
            CameraCharacteristics chars = manager.getCameraCharacteristics(id);
            Integer value = chars.get(CameraCharacteristics.LENS_FACING);
            if (value != null) {
                Facing facing = mapper.unmapFacing(value);
                if (facing != null) supportedFacing.add(facing);
            }
        }

        // Only white balance modes the mapper recognises are kept; a Camera2 value it maps to null
        // is dropped.
        int[] wbs = characteristics.get(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES);
        for (int wb : wbs) {
            WhiteBalance whiteBalance = mapper.unmapWhiteBalance(wb);
            if (whiteBalance != null) supportedWhiteBalance.add(whiteBalance);
        }

        // OFF is added first, so the flash set is never empty even without a flash unit. AE modes
        // are read only when FLASH_INFO_AVAILABLE is true.
        supportedFlash.add(Flash.OFF);
        Boolean available = characteristics.get(FLASH_INFO_AVAILABLE);
        if (available != null && available) {
            int[] flashes = characteristics.get(CONTROL_AE_AVAILABLE_MODES);
            for (int flash : flashes) {
                // One AE mode can map to several flash values, hence addAll.
                Set<Flash> flashModes = mapper.unmapFlash(flash);
                supportedFlash.addAll(flashModes);
            }
        }

        // HDR OFF is always listed. Scene modes that the mapper turns into an Hdr value are added
        // to it.
        supportedHdr.add(Hdr.OFF);
        int[] scenes = characteristics.get(CONTROL_AVAILABLE_SCENE_MODES);
        for (int scene : scenes) {
            Hdr hdr = mapper.unmapHdr(scene);
            if (hdr != null) supportedHdr.add(hdr);
        }

        Float maxDigitalZoom = characteristics.get(SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        // Zoom counts as supported only when the maximum digital zoom is above 1x. A null value
        // leaves the inherited default in place.
        if (maxDigitalZoom != null) {
            zoomSupported = maxDigitalZoom > 1F;
        }

        Integer maxAFRegions = characteristics.get(CONTROL_MAX_REGIONS_AF);
        Integer maxAERegions = characteristics.get(CONTROL_MAX_REGIONS_AE);
        Integer maxAWBRegions = characteristics.get(CONTROL_MAX_REGIONS_AWB);
        // Starts false and becomes true when any one of the AF, AE or AWB metering region limits
        // is above zero.
        autoFocusSupported = false;
        if (maxAFRegions != null && (maxAFRegions > 0)) autoFocusSupported = true;
        if (maxAERegions != null && (maxAERegions > 0)) autoFocusSupported = true;
        if (maxAWBRegions != null && (maxAWBRegions > 0)) autoFocusSupported = true;

        Range<Integer> ev;
        Rational step;
        ev = characteristics.get(CONTROL_AE_COMPENSATION_RANGE);
        step = characteristics.get(CONTROL_AE_COMPENSATION_STEP);
        // Each limit is divided by the step. For example, a range of -12..12 with a step of 1/3
        // gives -36 and 36. The zero check avoids dividing by zero. A missing key leaves the
        // inherited values untouched.
        if (ev != null && step != null && step.floatValue() != 0) {
            exposureCorrectionMinValue = ev.getLower() / step.floatValue();
            exposureCorrectionMaxValue = ev.getUpper() / step.floatValue();
        }
        // Reported as supported only when both limits are non-zero. A range with either end at
        // zero counts as unsupported.
        exposureCorrectionSupported = exposureCorrectionMinValue != 0F && exposureCorrectionMaxValue != 0F;

        StreamConfigurationMap streamMap = characteristics.get(SCALER_STREAM_CONFIGURATION_MAP);
        // Formats and sizes all come from this map, so a missing map aborts construction.
        if (streamMap == null) {
            throw new RuntimeException("StreamConfigurationMap is null. Should not happen.");
        }

        // 检查这个格式是否由这个设备支持。
        boolean valid = false;
        int[] formats = streamMap.getOutputFormats();
        for (int format : formats) {
            if (format == outputClass) {
                valid = true;
                break;
            }
        }
        // An unsupported outputClass throws before any picture size is added, so getOutputSizes
        // below only gets a format the map lists.
        if (!valid) throw new IllegalStateException("Picture format not supported: " + outputClass);
        // Each output size for the format adds one picture size and its aspect ratio. With flip
        // true, a 4000x3000 size is stored as 3000x4000.
        for (Size size : streamMap.getOutputSizes(outputClass)) {
            // Swap width and height when flipped.
            int width = flip ? size.getHeight() : size.getWidth();
            int height = flip ? size.getWidth() : size.getHeight();
            supportedPictureSizes.add(new com.otaliastudios.cameraview.size.Size(width, height));
            supportedPictureAspectRatio.add(AspectRatio.of(width, height));
        }

        // The profile lookup is given Integer.MAX_VALUE bounds. The frame size of the returned
        // profile then becomes the cap for video sizes.
        com.otaliastudios.cameraview.size.Size videoMaxSize = new com.otaliastudios.cameraview.size.Size(Integer.MAX_VALUE, Integer.MAX_VALUE);
        CamcorderProfile profile = com.otaliastudios.cameraview.internal.CamcorderProfiles
                .get(cameraId, videoMaxSize);
        videoMaxSize = new com.otaliastudios.cameraview.size.Size(profile.videoFrameWidth, profile.videoFrameHeight);
        // Sizes are checked against the cap before any swap, so the comparison uses the unflipped
        // orientation. With a 1920x1080 profile, 3840x2160 is dropped and 1280x720 is kept, stored
        // as 720x1280 when flipped.
        for (Size size : streamMap.getOutputSizes(MediaRecorder.class)) {
            // Only keep sizes that fit into the camcorder profile's frame size.
            if (size.getWidth() <= videoMaxSize.getWidth()
                    && size.getHeight() <= videoMaxSize.getHeight()) {
                // Swap width and height when flipped.
                int width = flip ? size.getHeight() : size.getWidth();
                int height = flip ? size.getWidth() : size.getHeight();
                this.supportedVideoSizes.add(new com.otaliastudios.cameraview.size.Size(width, height));
                supportedVideoAspectRatio.add(AspectRatio.of(width, height));
            }
        }

        // Min and max start at opposite extremes so the first range replaces both. Ranges [15,30]
        // and [30,30] give 15 to 30. A missing key sets both to 0.
        Range[] fpsRanges = characteristics.get(CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        if (fpsRanges != null) {
            previewFrameRateMinValue = Float.MAX_VALUE;
            previewFrameRateMaxValue = -Float.MAX_VALUE;
            for (Range range : fpsRanges) {
                previewFrameRateMinValue = Math.min(previewFrameRateMinValue, (int) range.getLower());
                previewFrameRateMaxValue = Math.max(previewFrameRateMaxValue, (int) range.getUpper());
            }
        } else {
            previewFrameRateMinValue = 0;
            previewFrameRateMaxValue = 0;
        }

        // JPEG总是支持；设备支持RAW时也可以选择DNG。
        this.supportedPictureFormats.add(PictureFormat.JPEG);
        int[] capabilities = characteristics.get(
                CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES
        );
        // A RAW entry in the capability list adds DNG next to JPEG.
        if (capabilities != null) {
            for (int cap : capabilities) {
                if (cap == CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_RAW) {
                    //noinspection SpellCheckingInspection
                    this.supportedPictureFormats.add(PictureFormat.DNG);
                }
            }
        }

        // 帧处理格式：YUV_420_888，以及设备支持的其它输出格式。
        supportedFrameProcessingFormats.add(ImageFormat.YUV_420_888);
        // A format is kept only when getBitsPerPixel returns a positive value. Formats for which
        // it returns zero or a negative number are skipped.
        int[] outputFormats = streamMap.getOutputFormats();
        for (int format : outputFormats) {
            int bits = ImageFormat.getBitsPerPixel(format);
            if (bits <= 0) continue;
            supportedFrameProcessingFormats.add(format);
        }
    }


}
