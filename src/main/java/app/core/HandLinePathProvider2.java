/*
 * Builds Path overlays for the hand report screen from a HandPointInfo result. Line paths turn the
 * points of one palm line into a polyline. Connect paths draw an elbow from an anchor on a line or
 * finger to just inside a label TextView. Both scale each point in hand-image coordinates by the
 * hand rect's size divided by the HandCircleView's hand width or height, then offset it by the
 * hand rect and the image view position. Each path method returns null when the data, a code of 1,
 * or a hand rect with positive size is missing.
 */
package app.core;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrario.module_hand.base.BasePresenter;
import com.melrario.module_hand.view.activity.HandReportActivity;
import com.melrario.module_hand.view.view.HandCircleView;

import java.util.List;

public class HandLinePathProvider2 extends BasePresenter<HandReportActivity> implements HandLinePathProvider3 {


    /**
     * Draws the LL point list as a polyline, using imageViewRect as supplied by the caller rather
     * than measuring it.
     */
    @Override
    public Path getLifeLinePath(Rect imageViewRect, HandCircleView handCircleView, HandPointInfo handPointInfo) {
        List<Integer> xList;
        List<Integer> yList;
        // Only a result with code 1 and non-null data is drawn; anything else yields null, not an
        // empty path.
        if (handPointInfo == null || handPointInfo.getCode() != 1 || handPointInfo.getData() == null) {
            return null;
        } else {
            {
                RectF handRectF = handCircleView.getHandRectF();
                // A null or zero-sized hand rect means the view has not laid out the hand yet, so
                // there is nothing to scale against.
                if (handRectF == null || handRectF.width() <= 0 || handRectF.height() <= 0) {
                    return null;
                }
                xList = handPointInfo.getData().getLines().getLL().getX();
                yList = handPointInfo.getData().getLines().getLL().getY();
                Path path = new Path();
                // Pairs points by index, so any extra entries in the longer list are ignored.
                // Empty lists give an empty Path rather than null.
                int count = Math.min(xList.size(), yList.size());
                for (int i = 0; i < count; i++) {
                    // Example: image left 10, hand rect left 20, hand rect width 300, hand width
                    // 600 gives a scale of 0.5, so x = 100 maps to 10 + 20 + 50 = 80. The 1.0f
                    // factor keeps the division in floating point.
                    float x = imageViewRect.left + handRectF.left + xList.get(i) * (handRectF.width() / (handCircleView.getHandWidth() * 1.0f));
                    float y = imageViewRect.top + handRectF.top + yList.get(i) * (handRectF.height() / (handCircleView.getHandHeight() * 1.0f));
                    // The first point starts the contour; later points extend it with straight
                    // segments.
                    if (i == 0) {
                        path.moveTo(x, y);
                    } else {
                        path.lineTo(x, y);
                    }
                }
                return path;
            }
        }
    }

    /**
     * Same algorithm as the life line, but it reads the AL point lists.
     */
    @Override
    public Path getLoveLinePath(Rect imageViewRect, HandCircleView handCircleView, HandPointInfo handPointInfo) {
        List<Integer> xList;
        List<Integer> yList;
        if (handPointInfo == null || handPointInfo.getCode() != 1 || handPointInfo.getData() == null) {
            return null;
        } else {
            {
                // Checked again per call because the hand rect depends on the view's current
                // layout.
                RectF handRectF = handCircleView.getHandRectF();
                if (handRectF == null || handRectF.width() <= 0 || handRectF.height() <= 0) {
                    return null;
                }
                xList = handPointInfo.getData().getLines().getAL().getX();
                yList = handPointInfo.getData().getLines().getAL().getY();
                Path path = new Path();
                // Unequal list lengths are truncated to the shorter one.
                int count = Math.min(xList.size(), yList.size());
                for (int i = 0; i < count; i++) {
                    float x = imageViewRect.left + handRectF.left + xList.get(i) * (handRectF.width() / (handCircleView.getHandWidth() * 1.0f));
                    float y = imageViewRect.top + handRectF.top + yList.get(i) * (handRectF.height() / (handCircleView.getHandHeight() * 1.0f));
                    if (i == 0) {
                        path.moveTo(x, y);
                    } else {
                        path.lineTo(x, y);
                    }
                }
                return path;
            }
        }
    }

    /**
     * Same algorithm again, over the WL point lists.
     */
    @Override
    public Path getWisdomLinePath(Rect imageViewRect, HandCircleView handCircleView, HandPointInfo handPointInfo) {
        List<Integer> xList;
        List<Integer> yList;
        if (handPointInfo == null || handPointInfo.getCode() != 1 || handPointInfo.getData() == null) {
            return null;
        } else {
            {
                // Rejects a missing or empty hand rect before any division by its size.
                RectF handRectF = handCircleView.getHandRectF();
                if (handRectF == null || handRectF.width() <= 0 || handRectF.height() <= 0) {
                    return null;
                }
                xList = handPointInfo.getData().getLines().getWL().getX();
                yList = handPointInfo.getData().getLines().getWL().getY();
                Path path = new Path();
                // Empty lists produce an empty, non-null Path.
                int count = Math.min(xList.size(), yList.size());
                for (int i = 0; i < count; i++) {
                    float x = imageViewRect.left + handRectF.left + xList.get(i) * (handRectF.width() / (handCircleView.getHandWidth() * 1.0f));
                    float y = imageViewRect.top + handRectF.top + yList.get(i) * (handRectF.height() / (handCircleView.getHandHeight() * 1.0f));
                    if (i == 0) {
                        path.moveTo(x, y);
                    } else {
                        path.lineTo(x, y);
                    }
                }
                return path;
            }
        }
    }

    /**
     * Connects the LL line to a label. The anchor is the first LL point for a left hand and the
     * last one otherwise.
     */
    @Override
    public Path getLifeLineConnectLinePath(ViewGroup parent, TextView textView, HandCircleView handCircleView, HandPointInfo handPointInfo, boolean isRight) {
        // Here only data is checked; the code-1 check happens inside getLineConnectPathByCd.
        if (handPointInfo.getData() == null) {
            return null;
        }
        List<Integer> xList = handPointInfo.getData().getLines().getLL().getX();
        List<Integer> yList = handPointInfo.getData().getLines().getLL().getY();
        // At least one point is needed to choose an anchor, so empty or missing lists return null.
        if (xList == null || yList == null || xList.size() <= 0 || yList.size() <= 0) {
            return null;
        } else {
            if (handPointInfo.getData() != null) {
                // Whether the anchor is the first or last point depends on the data's isIsLeft
                // flag.
                if (handPointInfo.getData().isIsLeft()) {
                    //left
                    return getLineConnectPathByCd(parent, textView, handCircleView, handPointInfo, isRight,
                            xList.get(0), yList.get(0));

                } else {
                    //right
                    return getLineConnectPathByCd(parent, textView, handCircleView, handPointInfo, isRight,
                            xList.get(xList.size() - 1), yList.get(yList.size() - 1));

                }
            }
        }
        return null;
    }

    /**
     * Produces a three-point elbow: from the mapped anchor (xCd, yCd), straight vertically to the
     * label's mid-height, then horizontally to a point one tenth of the way into the label.
     */
    private Path getLineConnectPathByCd(ViewGroup parent, TextView textView, HandCircleView handCircleView, HandPointInfo handPointInfo, boolean isRight, int xCd, int yCd) {
        if (handPointInfo == null || handPointInfo.getCode() != 1 || handPointInfo.getData() == null) {
            return null;
        } else {
            {
                RectF handRectF = handCircleView.getHandRectF();
                if (handRectF == null || handRectF.width() <= 0 || handRectF.height() <= 0) {
                    return null;
                }
                // Both rects are measured in parent coordinates, so the label and the hand image
                // share one coordinate space.
                Rect textViewRect = getChildRectInparent(parent, textView);
                Rect imageViewRect = getChildRectInparent(parent, handCircleView);

                // Uses the same scale-and-offset mapping as the line paths, but with the image
                // rect measured here.
                float fromX = imageViewRect.left + handRectF.left + xCd * (handRectF.width() / (handCircleView.getHandWidth() * 1.0f));
                float fromY = imageViewRect.top + handRectF.top + yCd * (handRectF.height() / (handCircleView.getHandHeight() * 1.0f));

                // Rect.height() is an int, so halving it truncates; a label 45 px tall gives a
                // middle of top + 22.
                float lineY = textViewRect.top + textViewRect.height() / 2;
                // Example: label left 400, right 600: isRight gives 600 - 20 = 580, otherwise 400
                // + 20 = 420. The line stops inside the label near the chosen edge.
                float lineX = isRight ? textViewRect.right - textViewRect.width() / 10.0f : textViewRect.left + textViewRect.width() / 10.0f;

                Path path = new Path();
                path.moveTo(fromX, fromY);
                // The vertical leg comes first, so the horizontal leg always lies at the label's
                // mid-height.
                path.lineTo(fromX, lineY);
                path.lineTo(lineX, lineY);

                return path;
            }
        }
    }

    /**
     * Wisdom-line version: anchors on the first or last WL point, depending on hand side.
     */
    @Override
    public Path getWisdomLineConnectLinePath(ViewGroup parent, TextView textView, HandCircleView handCircleView, HandPointInfo handPointInfo, boolean isRight) {
        if (handPointInfo.getData() == null) {
            return null;
        }
        // Null data was ruled out above, so only the line lists themselves remain to check.
        List<Integer> xList = handPointInfo.getData().getLines().getWL().getX();
        List<Integer> yList = handPointInfo.getData().getLines().getWL().getY();
        if (xList == null || yList == null || xList.size() <= 0 || yList.size() <= 0) {
            return null;
        } else {
            if (handPointInfo.getData() != null) {
                // A left hand anchors at index 0; otherwise it anchors at the final index of each
                // list.
                if (handPointInfo.getData().isIsLeft()) {
                    //left
                    return getLineConnectPathByCd(parent, textView, handCircleView, handPointInfo, isRight,
                            xList.get(0), yList.get(0));

                } else {
                    //right
                    return getLineConnectPathByCd(parent, textView, handCircleView, handPointInfo, isRight,
                            xList.get(xList.size() - 1), yList.get(yList.size() - 1));

                }
            }
        }
        return null;
    }

    /**
     * Love-line version: anchors on the first or last AL point, depending on hand side.
     */
    @Override
    public Path getLoveLineConnectLinePath(ViewGroup parent, TextView textView, HandCircleView handCircleView, HandPointInfo handPointInfo, boolean isRight) {
        if (handPointInfo.getData() == null) {
            return null;
        }
        // Reads the AL lists, the same source getLoveLinePath draws.
        List<Integer> xList = handPointInfo.getData().getLines().getAL().getX();
        List<Integer> yList = handPointInfo.getData().getLines().getAL().getY();
        if (xList == null || yList == null || xList.size() <= 0 || yList.size() <= 0) {
            return null;
        } else {
            if (handPointInfo.getData() != null) {
                // The anchor is chosen the same way as for the life and wisdom lines.
                if (handPointInfo.getData().isIsLeft()) {
                    //left
                    return getLineConnectPathByCd(parent, textView, handCircleView, handPointInfo, isRight,
                            xList.get(0), yList.get(0));

                } else {
                    //right
                    return getLineConnectPathByCd(parent, textView, handCircleView, handPointInfo, isRight,
                            xList.get(xList.size() - 1), yList.get(yList.size() - 1));

                }
            }
        }
        return null;
    }

    /**
     * Ring-finger connector; which points are valid is decided in getFingerConnectPathByCd.
     */
    @Override
    public Path getRingFingerConnectLinePath(ViewGroup parent, TextView textView, HandCircleView handCircleView, HandPointInfo handPointInfo, boolean isRight) {
        if (handPointInfo.getData() == null) {
            return null;
        }
        // Only data was checked, so the finger lists themselves may still be null here; the helper
        // handles that.
        List<Integer> xList = handPointInfo.getData().getFingers().getRing().getX();
        List<Integer> yList = handPointInfo.getData().getFingers().getRing().getY();
        return getFingerConnectPathByCd(parent, textView, handCircleView, handPointInfo, isRight, xList, yList);
    }

    /**
     * Little-finger connector, built from the little finger's point lists.
     */
    @Override
    public Path getLittleFingerConnectLinePath(ViewGroup parent, TextView textView, HandCircleView handCircleView, HandPointInfo handPointInfo, boolean isRight) {
        if (handPointInfo.getData() == null) {
            return null;
        }
        List<Integer> xList = handPointInfo.getData().getFingers().getLittle().getX();
        List<Integer> yList = handPointInfo.getData().getFingers().getLittle().getY();
        return getFingerConnectPathByCd(parent, textView, handCircleView, handPointInfo, isRight, xList, yList);
    }

    /**
     * Middle-finger connector, built from the middle finger's point lists.
     */
    @Override
    public Path getMiddleFingerConnectLinePath(ViewGroup parent, TextView textView, HandCircleView handCircleView, HandPointInfo handPointInfo, boolean isRight) {
        if (handPointInfo.getData() == null) {
            return null;
        }
        List<Integer> xList = handPointInfo.getData().getFingers().getMiddle().getX();
        List<Integer> yList = handPointInfo.getData().getFingers().getMiddle().getY();
        return getFingerConnectPathByCd(parent, textView, handCircleView, handPointInfo, isRight, xList, yList);
    }

    /**
     * Index-finger connector, built from the index finger's point lists.
     */
    @Override
    public Path getIndexFingerConnectLinePath(ViewGroup parent, TextView textView, HandCircleView handCircleView, HandPointInfo handPointInfo, boolean isRight) {
        if (handPointInfo.getData() == null) {
            return null;
        }
        List<Integer> xList = handPointInfo.getData().getFingers().getIndex().getX();
        List<Integer> yList = handPointInfo.getData().getFingers().getIndex().getY();
        return getFingerConnectPathByCd(parent, textView, handCircleView, handPointInfo, isRight, xList, yList);
    }

    /**
     * Like getLineConnectPathByCd, except the anchor is the midpoint of the finger's first two
     * points rather than a single point.
     */
    private Path getFingerConnectPathByCd(ViewGroup parent, TextView textView, HandCircleView handCircleView, HandPointInfo handPointInfo, boolean isRight, List<Integer> xList, List<Integer> yList) {
        // Fewer than two points in either list leaves no midpoint to compute, so the result is
        // null.
        if (xList == null || yList == null || xList.size() < 2 || yList.size() < 2) {
            return null;
        } else {
            // Result validity is checked only after the list sizes pass.
            if (handPointInfo == null || handPointInfo.getCode() != 1 || handPointInfo.getData() == null) {
                return null;
            } else {
                {
                    RectF handRectF = handCircleView.getHandRectF();
                    if (handRectF == null || handRectF.width() <= 0 || handRectF.height() <= 0) {
                        return null;
                    }
                    Rect textViewRect = getChildRectInparent(parent, textView);
                    Rect imageViewRect = getChildRectInparent(parent, handCircleView);

                    Path path = new Path();
                    // The float division keeps half-pixel midpoints: x0 = 100 and x1 = 141 give
                    // 120.5.
                    float fromX = xList.get(0) + (xList.get(1) - xList.get(0)) / 2f;
                    float fromY = yList.get(0) + (yList.get(1) - yList.get(0)) / 2f;
                    // The midpoint is still in hand-image coordinates and is mapped onto the
                    // screen here.
                    float toX = imageViewRect.left + handRectF.left + fromX * (handRectF.width() / (handCircleView.getHandWidth() * 1.0f));
                    float toY = imageViewRect.top + handRectF.top + fromY * (handRectF.height() / (handCircleView.getHandHeight() * 1.0f));
                    path.moveTo(toX, toY);

                    // Vertical middle of the label, using integer halving of its height.
                    float lineY = textViewRect.top + textViewRect.height() / 2;
                    // Sits a tenth of the label's width in from its right edge when isRight is
                    // set, otherwise in from its left edge.
                    float lineX = isRight ? textViewRect.right - textViewRect.width() / 10.0f : textViewRect.left + textViewRect.width() / 10.0f;

                    // Vertical leg first, then horizontal, matching the line connectors.
                    path.lineTo(toX, lineY);
                    path.lineTo(lineX, lineY);
                    return path;
                }
            }
        }

    }

    /**
     * Returns the child's bounds in the parent's coordinate space.
     */
    private Rect getChildRectInparent(ViewGroup parent, View child) {
        Rect rect = new Rect();
        // The drawing rect is in the child's own coordinates and includes its scroll offset.
        child.getDrawingRect(rect);
        // This translates the rect through every ancestor up to parent; Android throws if child is
        // not a descendant of parent.
        parent.offsetDescendantRectToMyCoords(child, rect);
        return rect;
    }
}
