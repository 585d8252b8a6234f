package app.core;

import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrario.module_hand.view.view.HandCircleView;

/**
 * Methods fall into three groups: scanning and saving, server analysis by image id, and builders
 * returning Paths for drawing.
 */
public interface HandAnalysisView {

    void scanHandPic();

    void saveHandBitmap(View v);

    String getPalmId();

    void getSerAnalyzeResult(String imageId, HandPointInfo currentPointInfo);

    /**
     * Each ...ConnectLinePath method takes the container, a label TextView, an anchor
     * HandCircleView, the current point info and boolean_scanEnd.
     */
    Path getRingFingerConnectLinePath(ViewGroup contentView, TextView v,
                                      HandCircleView normalPoint, HandPointInfo currentPointInfo, boolean boolean_scanEnd);

    Path getIndexFingerConnectLinePath(ViewGroup contentView, TextView v,
                                       HandCircleView normalPoint, HandPointInfo currentPointInfo, boolean boolean_scanEnd);

    Path getMiddleFingerConnectLinePath(ViewGroup contentView, TextView v,
                                        HandCircleView normalPoint, HandPointInfo currentPointInfo, boolean boolean_scanEnd);

    Path getLittleFingerConnectLinePath(ViewGroup contentView, TextView v,
                                        HandCircleView normalPoint, HandPointInfo currentPointInfo, boolean boolean_scanEnd);

    /**
     * The three palm-line methods take Rect s in place of the container and label view.
     */
    Path getLoveLinePath(Rect s, HandCircleView normalPoint, HandPointInfo currentPointInfo);

    Path getWisdomLinePath(Rect s, HandCircleView normalPoint, HandPointInfo currentPointInfo);

    Path getLifeLinePath(Rect s, HandCircleView normalPoint, HandPointInfo currentPointInfo);

    Path getLifeLineConnectLinePath(ViewGroup contentView, TextView v,
                                    HandCircleView normalPoint, HandPointInfo currentPointInfo, boolean boolean_scanEnd);

    Path getLoveLineConnectLinePath(ViewGroup contentView, TextView v,
                                    HandCircleView normalPoint, HandPointInfo currentPointInfo, boolean boolean_scanEnd);

    Path getWisdomLineConnectLinePath(ViewGroup contentView, TextView v,
                                      HandCircleView normalPoint, HandPointInfo currentPointInfo, boolean boolean_scanEnd);

    HandPointInfo getHandPointInfo();

}
