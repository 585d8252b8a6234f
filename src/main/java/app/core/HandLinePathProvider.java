/*
 * Builds connector Paths from a point on a hand image to a text label, for the life, love and
 * wisdom lines. Each method converts both views' rectangles into the given parent's coordinates,
 * starts at a fixed fraction of the hand view, runs to the horizontal midpoint 10 pixels below the
 * label's bottom, then goes level to the label's chosen edge. The three methods differ only in the
 * start fractions.
 */
package app.core;

import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.melrario.module_hand.base.BasePresenter;
import com.melrario.module_hand.view.activity.HandGuideLockActivity;

public class HandLinePathProvider extends BasePresenter<HandGuideLockActivity> implements LinePathProvider {
    /**
     * Offsets the view's drawing rectangle into viewGroup coordinates; view must be a descendant
     * of viewGroup, or offsetDescendantRectToMyCoords throws IllegalArgumentException.
     */
    private Rect getChildRectInparent(ViewGroup viewGroup, View view) {
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        viewGroup.offsetDescendantRectToMyCoords(view, rect);
        return rect;
    }

    @Override
    public Path getLifeLineConnectPathByCd(ViewGroup viewGroup, View label, View hand, boolean toLeft) {
        Rect labelRect = getChildRectInparent(viewGroup, label);
        Rect handRect = getChildRectInparent(viewGroup, hand);
        Path path = new Path();
        // The hand's own width and height are added to its parent-space rect; for a 200 by 400
        // hand at left 50 and top 100, the start point is (150, 420).
        float startX = handRect.left + (hand.getWidth() / 2.0f);
        path.moveTo(startX, handRect.top + (hand.getHeight() * 0.8f));
        // toLeft picks label's left edge as endX, otherwise its right edge.
        float endX = toLeft ? labelRect.left : labelRect.right;
        // Both branches give the midpoint of startX and endX. For example, 100 and 300 give 200
        // in either order.
        path.lineTo(endX > startX ? startX + ((endX - startX) / 2.0f) : ((startX - endX) / 2.0f) + endX, labelRect.bottom + 10);
        // This last segment is horizontal, so the path ends exactly at the label's edge, 10 pixels
        // below its bottom.
        path.lineTo(endX, labelRect.bottom + 10);
        return path;
    }

    @Override
    public Path getLoveLineConnectPathByCd(ViewGroup viewGroup, View label, View hand, boolean toLeft) {
        Rect labelRect = getChildRectInparent(viewGroup, label);
        Rect handRect = getChildRectInparent(viewGroup, hand);
        Path path = new Path();
        // Starts at 70% of hand's width and 60% of its height.
        float startX = handRect.left + (hand.getWidth() * 0.7f);
        path.moveTo(startX, handRect.top + (hand.getHeight() * 0.6f));
        float endX = toLeft ? labelRect.left : labelRect.right;
        path.lineTo(endX > startX ? startX + ((endX - startX) / 2.0f) : ((startX - endX) / 2.0f) + endX, labelRect.bottom + 10);
        path.lineTo(endX, labelRect.bottom + 10);
        return path;
    }

    @Override
    public Path getWisdomLineConnectPathByCd(ViewGroup viewGroup, View label, View hand, boolean toLeft) {
        Rect labelRect = getChildRectInparent(viewGroup, label);
        Rect handRect = getChildRectInparent(viewGroup, hand);
        Path path = new Path();
        // Starts at 55% of hand's width and 67% of its height.
        float startX = handRect.left + (hand.getWidth() * 0.55f);
        path.moveTo(startX, handRect.top + (hand.getHeight() * 0.67f));
        float endX = toLeft ? labelRect.left : labelRect.right;
        path.lineTo(endX > startX ? startX + ((endX - startX) / 2.0f) : ((startX - endX) / 2.0f) + endX, labelRect.bottom + 10);
        path.lineTo(endX, labelRect.bottom + 10);
        return path;
    }
}
