/*
 * Declares the Path builders for a hand overlay. The wisdom, love and life lines each get a pair
 * of methods. One pair member builds a path from a bounding Rect, a HandCircleView and
 * HandPointInfo. The other builds a connect-line path and takes the containing ViewGroup, a
 * TextView label and an isLeft flag instead of the Rect. The four fingers get only the
 * connect-line form.
 */
package app.core;

import android.graphics.Path;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrario.module_hand.view.view.HandCircleView;

public interface HandLinePathProvider3 {
    /**
     * Only these Rect-based methods receive the body bounds, so an implementation has the Rect
     * here but no label or layout context.
     */
    Path getWisdomLinePath(Rect bodyRect, HandCircleView viewCircle, HandPointInfo handPointInfo);

    /**
     * Unlike the Rect-based variant, this one gets the ViewGroup and the TextView label, so an
     * implementation can relate the path to the label's place in the layout. isLeft is a boolean
     * chosen by the caller.
     */
    Path getWisdomLineConnectLinePath(ViewGroup viewGroup, TextView curveText,
                                      HandCircleView viewCircle, HandPointInfo handPointInfo,
                                      boolean isLeft);

    Path getLoveLinePath(Rect bodyRect, HandCircleView viewCircle, HandPointInfo handPointInfo);

    Path getLoveLineConnectLinePath(ViewGroup viewGroup, TextView curveText,
                                    HandCircleView viewCircle, HandPointInfo handPointInfo,
                                    boolean isLeft);

    Path getLifeLinePath(Rect bodyRect, HandCircleView viewCircle, HandPointInfo handPointInfo);

    Path getLifeLineConnectLinePath(ViewGroup viewGroup, TextView curveText,
                                    HandCircleView viewCircle, HandPointInfo handPointInfo,
                                    boolean isLeft);


    /**
     * The finger methods share the connect-line signature exactly, so a caller can treat all four
     * alike and vary only which method it calls.
     */
    Path getLittleFingerConnectLinePath(ViewGroup viewGroup, TextView curveText,
                                        HandCircleView viewCircle, HandPointInfo handPointInfo,
                                        boolean isLeft);

    Path getMiddleFingerConnectLinePath(ViewGroup viewGroup, TextView curveText,
                                        HandCircleView viewCircle, HandPointInfo handPointInfo,
                                        boolean isLeft);

    Path getRingFingerConnectLinePath(ViewGroup viewGroup, TextView curveText,
                                      HandCircleView viewCircle, HandPointInfo handPointInfo,
                                      boolean isLeft);

    Path getIndexFingerConnectLinePath(ViewGroup viewGroup, TextView curveText,
                                       HandCircleView viewCircle, HandPointInfo handPointInfo,
                                       boolean isLeft);
}
