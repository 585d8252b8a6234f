/*
 * Weighted rectangle for metering areas. transformArea maps the four corners through a
 * MeteringTransform and keeps their bounding box; clipToSize and intersect then trim it. Each of
 * these returns a new instance with the same weight and leaves this rect unchanged. compareTo
 * orders higher weights first.
 */
package app.core;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.metering.MeteringTransform;
import com.otaliastudios.cameraview.size.Size;

class WeightedRect implements Comparable<WeightedRect> {
  final int weight;
  final RectF rect;

  WeightedRect(@NonNull RectF rect, int weight) {
    this.rect = rect;
    this.weight = weight;
  }

  /**
   * Grows bounds just enough to include the point.
   */
  private void updateRect(@NonNull RectF bounds, @NonNull PointF point) {
    bounds.left = Math.min(bounds.left, point.x);
    bounds.top = Math.min(bounds.top, point.y);
    bounds.right = Math.max(bounds.right, point.x);
    bounds.bottom = Math.max(bounds.bottom, point.y);
  }

  // Bounding box of the four transformed corners.
  @NonNull
  WeightedRect transformArea(@NonNull MeteringTransform transform) {
    // Starts inverted, with Float.MAX_VALUE minimums and negative maximums, so the first corner
    // sets all four edges.
    RectF bounds = new RectF(3.4028235E38F, 3.4028235E38F, -3.4028235E38F, -3.4028235E38F);
    PointF point = new PointF();
    point.set(this.rect.left, this.rect.top);
    // The returned point is the one set() overwrites for the next corner.
    point = transform.transformMeteringPoint(point);
    this.updateRect(bounds, point);
    point.set(this.rect.right, this.rect.top);
    point = transform.transformMeteringPoint(point);
    this.updateRect(bounds, point);
    point.set(this.rect.right, this.rect.bottom);
    point = transform.transformMeteringPoint(point);
    this.updateRect(bounds, point);
    point.set(this.rect.left, this.rect.bottom);
    point = transform.transformMeteringPoint(point);
    this.updateRect(bounds, point);
    return new WeightedRect(bounds, this.weight);
  }

  @Override
  public int compareTo(@NonNull WeightedRect other) {
    // Negated so sorting puts higher weights first: weights 5 and 2 sort as 5, then 2.
    return -(Integer.valueOf(this.weight)).compareTo(other.weight);
  }

  @NonNull
  WeightedRect clipToSize(@NonNull Size size) {
    // Clipping is an intersection with the rectangle from 0,0 to the size's width and height.
    return this.intersect(new RectF(0.0F, 0.0F, size.getWidth(), size.getHeight()));
  }

  @NonNull
  WeightedRect intersect(@NonNull RectF other) {
    RectF result = new RectF();
    // Takes the larger left and top and the smaller right and bottom: 10,10,50,50 with 0,0,30,40
    // gives 10,10,30,40; rectangles that do not overlap give left greater than right or top
    // greater than bottom.
    result.set(Math.max(other.left, this.rect.left), Math.max(other.top, this.rect.top), Math.min(other.right, this.rect.right), Math.min(other.bottom, this.rect.bottom));
    return new WeightedRect(result, this.weight);
  }
}
