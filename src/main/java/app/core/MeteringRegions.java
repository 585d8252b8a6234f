package app.core;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.otaliastudios.cameraview.metering.MeteringTransform;
import com.otaliastudios.cameraview.size.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Weighted regions from which metering regions are built.
 */
public class MeteringRegions {

    @VisibleForTesting
    final List<WeightedRect> regions;

    private MeteringRegions(@NonNull List<WeightedRect> regions) {
        this.regions = regions;
    }

    @NonNull
    private static RectF expand(@NonNull PointF source, float width, float height) {
        // Builds a box centred on the point. Point (100, 50) with width 20 and height 10 gives
        // (90, 45, 110, 55).
        float halfWidth = width / 2f;
        float halfHeight = height / 2f;
        return new RectF(source.x - halfWidth, source.y - halfHeight, source.x + halfWidth, source.y + halfHeight);
    }

    /**
     * Create regions from an area, using the default weight.
     *
     * @param meteringResolution Resolution the regions are clipped to.
     * @param surfaceArea        Area to establish metering regions from.
     */
    @NonNull
    public static MeteringRegions fromArea(@NonNull Size meteringResolution, @NonNull RectF surfaceArea) {
        // default weight
        final int weight = 1000;
        return fromArea(meteringResolution, surfaceArea, weight);
    }

    /**
     * Create regions from a single point, sized to a percentage of the resolution, using the default weight.
     *
     * @param meteringResolution Resolution the regions are clipped to.
     * @param surfacePoint       A point to establish metering regions from.
     */
    @NonNull
    public static MeteringRegions fromPoint(@NonNull Size meteringResolution, @NonNull PointF surfacePoint) {
        // default weight
        final int weight = 1000;
        return fromPoint(meteringResolution, surfacePoint, weight);
    }

    /**
     * Gets at most maxCount sorted regions, each transformed by the given transform.
     */
    @NonNull
    public <T> List<T> get(int maxCount, @NonNull MeteringTransform<T> surfaceToMetering) {
        // Every region is transformed before the cap is applied, so the transform runs even for
        // regions that are cut off.
        List<T> transformed = new ArrayList<>();

        // Sort the regions by their natural order.
        Collections.sort(regions);

        for (WeightedRect region : regions) {
            transformed.add(surfaceToMetering.transformMeteringRegion(region.rect, region.weight));
        }

        // Returns a view of the new list capped at maxCount. Zero gives an empty list; a negative
        // maxCount throws IndexOutOfBoundsException.
        return transformed.subList(0, Math.min(maxCount, transformed.size()));
    }

    /**
     * Transforms the representation of the regions to a new representation.
     */
    @NonNull
    public MeteringRegions transform(@NonNull MeteringTransform d) {
        // Weights and the current order are kept; only each area is mapped through d.
        List<WeightedRect> weightedRects = new ArrayList<>();
        for (WeightedRect region : regions) {
            weightedRects.add(region.transformArea(d));
        }

        return new MeteringRegions(weightedRects);
    }

    /**
     * Create regions from an area.
     *
     * @param meteringResolution Resolution the regions are clipped to.
     * @param surfaceArea        Area to establish metering regions from.
     * @param weight             The weight of the first region.
     */
    @NonNull
    public static MeteringRegions fromArea(@NonNull Size meteringResolution, @NonNull RectF surfaceArea, int weight) {
        return fromArea(meteringResolution, surfaceArea, weight, false);
    }

    /**
     * Create regions from a single point, sized to 5% of the resolution.
     *
     * @param meteringResolution Resolution the regions are clipped to.
     * @param surfacePoint       A point to establish metering regions from.
     * @param weight             The weight of the first region.
     */
    @NonNull
    public static MeteringRegions fromPoint(@NonNull Size meteringResolution, @NonNull PointF surfacePoint, int weight) {
        // For a 1000x800 resolution the box is 50x40, centred on the point.
        final float surfaceWidth = meteringResolution.getWidth() * 0.05f;
        final float surfaceHeight = meteringResolution.getHeight() * 0.05f;

        RectF surfaceArea = expand(surfacePoint, surfaceWidth, surfaceHeight);
        // Point-based regions always get the larger surrounding region as well.
        return fromArea(meteringResolution, surfaceArea, weight, true);
    }

    /**
     * Returns regions clipped to the resolution, optionally adding a second, larger region around RECT.
     *
     * @param resolution    The resolution the regions are clipped to.
     * @param rect          The main region.
     * @param weight        The weight of RECT.
     * @param includeDouble Whether to add a second, larger region around RECT.
     */
    @NonNull
    public static MeteringRegions fromArea(@NonNull Size resolution, @NonNull RectF rect, int weight,
                                           boolean includeDouble) {

        List<WeightedRect> weightedRects = new ArrayList<>();

        PointF center = new PointF(rect.centerX(), rect.centerY());
        float width = rect.width();
        float height = rect.height();

        // Top-priority region.
        weightedRects.add(new WeightedRect(rect, weight));

        if (includeDouble) {
            // Region 1.5 times the size of the rect, with a tenth of its weight.
            float expandFactor = 1.5f;
            // A 40x20 rect with weight 1000 gives a 60x30 region with weight Math.round(100.0) =
            // 100 around the same centre.
            float expandedWidth = expandFactor * width;
            float expandedHeight = expandFactor * height;

            RectF expanded = expand(center, expandedWidth, expandedHeight);
            weightedRects.add(new WeightedRect(expanded, Math.round(weight * 0.10f)));
        }

        // Clipping comes last so the enlarged region is also kept within the resolution.
        List<WeightedRect> adjusted = new ArrayList<>();
        for (WeightedRect weightedRect : weightedRects) {
            adjusted.add(weightedRect.clipToSize(resolution));
        }

        return new MeteringRegions(adjusted);
    }
}
