/*
 * Contract between hand-analysis logic and its screen. It triggers a scan, saves a view as a hand
 * bitmap, and supplies the palm id and the current HandPointInfo. It also requests an analysis for
 * an image id and builds the android.graphics.Path objects drawn for finger labels and palm lines.
 * Implementations decide the geometry; nothing here fixes units or a coordinate space.
 */
package app.core;

import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrario.module_hand.view.view.HandCircleView;

public interface HandAnalysisView {

    void scanHandPic();

    void saveHandBitmap(View v);

    String getPalmId();

    /**
     * Takes an image id together with the point info to analyze. It returns void, so any result
     * must reach the caller another way.
     */
    void getSerAnalyzeResult(String imageId, HandPointInfo currentPointInfo);

    /**
     * Each ...ConnectLinePath method takes the container, a label TextView, an anchor
     * HandCircleView, the current point info and isRight.
     */
    Path getRingFingerConnectLinePath(ViewGroup contentView, TextView labelView,
                                      HandCircleView normalPoint, HandPointInfo currentPointInfo, boolean isRight);

    Path getIndexFingerConnectLinePath(ViewGroup contentView, TextView labelView,
                                       HandCircleView normalPoint, HandPointInfo currentPointInfo, boolean isRight);

    Path getMiddleFingerConnectLinePath(ViewGroup contentView, TextView labelView,
                                        HandCircleView normalPoint, HandPointInfo currentPointInfo, boolean isRight);

    Path getLittleFingerConnectLinePath(ViewGroup contentView, TextView labelView,
                                        HandCircleView normalPoint, HandPointInfo currentPointInfo, boolean isRight);

    /**
     * The three palm-line methods take Rect maxHandViewRect in place of the container and label
     * view.
     */
    Path getLoveLinePath(Rect maxHandViewRect, HandCircleView normalPoint, HandPointInfo currentPointInfo);

    Path getWisdomLinePath(Rect maxHandViewRect, HandCircleView normalPoint, HandPointInfo currentPointInfo);

    Path getLifeLinePath(Rect maxHandViewRect, HandCircleView normalPoint, HandPointInfo currentPointInfo);

    /**
     * The connect-line variants for the three palm lines take the same five arguments as the
     * finger methods, unlike the Rect-based line paths above.
     */
    Path getLifeLineConnectLinePath(ViewGroup contentView, TextView labelView,
                                    HandCircleView normalPoint, HandPointInfo currentPointInfo, boolean isRight);

    Path getLoveLineConnectLinePath(ViewGroup contentView, TextView labelView,
                                    HandCircleView normalPoint, HandPointInfo currentPointInfo, boolean isRight);

    Path getWisdomLineConnectLinePath(ViewGroup contentView, TextView labelView,
                                      HandCircleView normalPoint, HandPointInfo currentPointInfo, boolean isRight);

    HandPointInfo getHandPointInfo();

}
