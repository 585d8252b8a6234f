/*
 * Single-method callback used to begin a face scan.
 */
package app.core;

public interface FaceScanner {

    /**
     * 开启扫描
     */
    void startScanFace();

}
