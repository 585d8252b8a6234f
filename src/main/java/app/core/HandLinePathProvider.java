package app.core;

import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.melrario.module_hand.base.BasePresenter;
import com.melrario.module_hand.view.activity.HandGuideLockActivity;

public class HandLinePathProvider extends BasePresenter<HandGuideLockActivity> implements LinePathProvider {
    /**
     * The view must be a descendant of viewGroup, otherwise the offset call throws
     * IllegalArgumentException.
     */
    private Rect getChildRectInparent(ViewGroup viewGroup, View view) {
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        viewGroup.offsetDescendantRectToMyCoords(view, rect);
        return rect;
    }

    @Override
    public Path getLifeLineConnectPathByCd(ViewGroup viewGroup, View view, View view2, boolean z) {
        Rect childRectInparent = getChildRectInparent(viewGroup, view);
        Rect childRectInparent2 = getChildRectInparent(viewGroup, view2);
        Path path = new Path();
        float width = childRectInparent2.left + (view2.getWidth() / 2.0f);
        path.moveTo(width, childRectInparent2.top + (view2.getHeight() * 0.8f));
        // z picks view's left edge as the end x, otherwise its right edge.
        float f = z ? childRectInparent.left : childRectInparent.right;
        // Both branches give the midpoint of width and f. For example, 100 and 300 give 200 in
        // either order.
        path.lineTo(f > width ? width + ((f - width) / 2.0f) : ((width - f) / 2.0f) + f, childRectInparent.bottom + 10);
        path.lineTo(f, childRectInparent.bottom + 10);
        return path;
    }

    @Override
    public Path getLoveLineConnectPathByCd(ViewGroup viewGroup, View view, View view2, boolean z) {
        Rect childRectInparent = getChildRectInparent(viewGroup, view);
        Rect childRectInparent2 = getChildRectInparent(viewGroup, view2);
        Path path = new Path();
        // Starts at 70% of view2's width and 60% of its height.
        float width = childRectInparent2.left + (view2.getWidth() * 0.7f);
        path.moveTo(width, childRectInparent2.top + (view2.getHeight() * 0.6f));
        float f = z ? childRectInparent.left : childRectInparent.right;
        path.lineTo(f > width ? width + ((f - width) / 2.0f) : ((width - f) / 2.0f) + f, childRectInparent.bottom + 10);
        path.lineTo(f, childRectInparent.bottom + 10);
        return path;
    }

    @Override
    public Path getWisdomLineConnectPathByCd(ViewGroup viewGroup, View view, View view2, boolean z) {
        Rect childRectInparent = getChildRectInparent(viewGroup, view);
        Rect childRectInparent2 = getChildRectInparent(viewGroup, view2);
        Path path = new Path();
        // Starts at 55% of view2's width and 67% of its height.
        float width = childRectInparent2.left + (view2.getWidth() * 0.55f);
        path.moveTo(width, childRectInparent2.top + (view2.getHeight() * 0.67f));
        float f = z ? childRectInparent.left : childRectInparent.right;
        path.lineTo(f > width ? width + ((f - width) / 2.0f) : ((width - f) / 2.0f) + f, childRectInparent.bottom + 10);
        path.lineTo(f, childRectInparent.bottom + 10);
        return path;
    }
}
