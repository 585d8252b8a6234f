/*
 * Builds the picture and video size selectors for the camera view from a styled-attribute
 * TypedArray. Each size bound or aspect ratio present in the attributes, and each smallest or
 * biggest flag set to true, adds one selector. The selectors for each kind are joined with
 * SizeSelectors.and. When none are given, the selector falls back to biggest, so both getters
 * always return a non-null value.
 */
package app.core;

import android.content.res.TypedArray;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.R;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import java.util.ArrayList;
import java.util.List;

public class CameraSizeOptions {
    private SizeSelector pictureSizeSelector;
    private SizeSelector videoSizeSelector;

    @NonNull
    public SizeSelector getPictureSizeSelector() {
        return pictureSizeSelector;
    }

    @NonNull
    public SizeSelector getVideoSizeSelector() {
        return videoSizeSelector;
    }

    // Need to actually set the selectors. Must set both.
    public CameraSizeOptions(@NonNull TypedArray source) {
        // The capacity of 3 is only a starting size; up to nine selectors can be added here.
        List<SizeSelector> pictureSizeSelectors = new ArrayList<>(3);
        // Each bound is gated by hasValue, so the default of 0 in getInteger never becomes a
        // constraint; an absent attribute adds nothing.
        if (source.hasValue(R.styleable.CameraView_cameraPictureSizeMinWidth)) {
            pictureSizeSelectors.add(SizeSelectors.minWidth(source.getInteger(R.styleable.CameraView_cameraPictureSizeMinWidth, 0)));
        }
        if (source.hasValue(R.styleable.CameraView_cameraPictureSizeMaxWidth)) {
            pictureSizeSelectors.add(SizeSelectors.maxWidth(source.getInteger(R.styleable.CameraView_cameraPictureSizeMaxWidth, 0)));
        }
        if (source.hasValue(R.styleable.CameraView_cameraPictureSizeMinHeight)) {
            pictureSizeSelectors.add(SizeSelectors.minHeight(source.getInteger(R.styleable.CameraView_cameraPictureSizeMinHeight, 0)));
        }
        if (source.hasValue(R.styleable.CameraView_cameraPictureSizeMaxHeight)) {
            pictureSizeSelectors.add(SizeSelectors.maxHeight(source.getInteger(R.styleable.CameraView_cameraPictureSizeMaxHeight, 0)));
        }
        if (source.hasValue(R.styleable.CameraView_cameraPictureSizeMinArea)) {
            pictureSizeSelectors.add(SizeSelectors.minArea(source.getInteger(R.styleable.CameraView_cameraPictureSizeMinArea, 0)));
        }
        if (source.hasValue(R.styleable.CameraView_cameraPictureSizeMaxArea)) {
            pictureSizeSelectors.add(SizeSelectors.maxArea(source.getInteger(R.styleable.CameraView_cameraPictureSizeMaxArea, 0)));
        }
        if (source.hasValue(R.styleable.CameraView_cameraPictureSizeAspectRatio)) {
            // The ratio is read as a string and parsed by AspectRatio.parse. A delta of 0 then
            // accepts only sizes with exactly that ratio.
            AspectRatio ratio = AspectRatio
                    .parse(source.getString(R.styleable.CameraView_cameraPictureSizeAspectRatio));
            float delta =
                    0;
            pictureSizeSelectors.add(SizeSelectors.aspectRatio(ratio, delta));
        }
        // The smallest and biggest flags are read as booleans that default to false, unlike the
        // bounds, which are checked with hasValue.
        if (source.getBoolean(R.styleable.CameraView_cameraPictureSizeSmallest, false)) {
            pictureSizeSelectors.add(SizeSelectors.smallest());
        }
        if (source.getBoolean(R.styleable.CameraView_cameraPictureSizeBiggest, false)) {
            pictureSizeSelectors.add(SizeSelectors.biggest());
        }
        // and() joins every collected selector in the order it was added: width, height, area,
        // ratio, then smallest and biggest.
        if (!pictureSizeSelectors.isEmpty()) {
            pictureSizeSelector = SizeSelectors
                    .and(pictureSizeSelectors.toArray(new SizeSelector[0]));
        } else {
            // Default
            pictureSizeSelector = SizeSelectors.biggest();
        }

        // Mirrors the picture block, but reads the video attributes.
        List<SizeSelector> videoSizeSelectors = new ArrayList<>(3);
        if (source.hasValue(R.styleable.CameraView_cameraVideoSizeMinWidth)) {
            videoSizeSelectors.add(SizeSelectors.minWidth(source.getInteger(R.styleable.CameraView_cameraVideoSizeMinWidth, 0)));
        }
        if (source.hasValue(R.styleable.CameraView_cameraVideoSizeMaxWidth)) {
            videoSizeSelectors.add(SizeSelectors.maxWidth(source.getInteger(R.styleable.CameraView_cameraVideoSizeMaxWidth, 0)));
        }
        if (source.hasValue(R.styleable.CameraView_cameraVideoSizeMinHeight)) {
            videoSizeSelectors.add(SizeSelectors.minHeight(source.getInteger(R.styleable.CameraView_cameraVideoSizeMinHeight, 0)));
        }
        if (source.hasValue(R.styleable.CameraView_cameraVideoSizeMaxHeight)) {
            videoSizeSelectors.add(SizeSelectors.maxHeight(source.getInteger(R.styleable.CameraView_cameraVideoSizeMaxHeight, 0)));
        }
        if (source.hasValue(R.styleable.CameraView_cameraVideoSizeMinArea)) {
            videoSizeSelectors.add(SizeSelectors.minArea(source.getInteger(R.styleable.CameraView_cameraVideoSizeMinArea, 0)));
        }
        if (source.hasValue(R.styleable.CameraView_cameraVideoSizeMaxArea)) {
            videoSizeSelectors.add(SizeSelectors.maxArea(source.getInteger(R.styleable.CameraView_cameraVideoSizeMaxArea, 0)));
        }
        if (source.hasValue(R.styleable.CameraView_cameraVideoSizeAspectRatio)) {
            AspectRatio ratio = AspectRatio
                    .parse(source.getString(R.styleable.CameraView_cameraVideoSizeAspectRatio));
            float delta = 0;
            videoSizeSelectors.add(SizeSelectors.aspectRatio(ratio, delta));
        }
        if (source.getBoolean(R.styleable.CameraView_cameraVideoSizeSmallest, false)) {
            videoSizeSelectors.add(SizeSelectors.smallest());
        }
        if (source.getBoolean(R.styleable.CameraView_cameraVideoSizeBiggest, false)) {
            videoSizeSelectors.add(SizeSelectors.biggest());
        }
        if (!videoSizeSelectors.isEmpty()) {
            videoSizeSelector = SizeSelectors
                    .and(videoSizeSelectors.toArray(new SizeSelector[0]));
        } else {
            // Default
            videoSizeSelector = SizeSelectors.biggest();
        }
    }
}
