/*
 * Defines the callbacks a hand-reading screen implements to follow an analysis: start signals for
 * the line, feature and finger stages, a finish call for each line, finger and palm measurement,
 * the thumbnail, the final result, and scan or network errors.
 */
package app.core;

import android.graphics.Bitmap;

public interface HandAnalysisView2 {

    void analyzeFingerInfo(HandPointInfo handPointInfo);

    void beginHandLineAnalyze();

    void beginFeatureAnalyze();

    void beginFingerAnalyze();

    void onAnalyzeResult(AnalyzeResultResponseBody analyzeResultBody);

    void setHandThumb(Bitmap bitmap);

    void showScanErrorDialog(int errCode);

    void showNetworkErrorDialog();

    void finishLifeLineAnalyze();

    void finishWisdomLineAnalyze();

    void finishLoveLineAnalyze();

    void finishIndexFingerAnalyze();

    void finishMiddleFingerAnalyze();

    void finishRingFingerAnalyze();

    void finishLittleFingerAnalyze();

    void finishColorFeatureExtract();

    void finishPalmFeatureExtract();

    void finishPalmLengthMeasure();
}
