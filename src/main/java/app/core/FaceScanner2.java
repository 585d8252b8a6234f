/*
 * Declares a single call that starts a face scan.
 */
package app.core;

public interface FaceScanner2 {

    void startScanFace();
}
