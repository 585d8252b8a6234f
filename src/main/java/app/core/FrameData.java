/*
 * Mutable holder for one frame: two buffers, a timestamp, pixel dimensions and a key-frame flag.
 */
package app.core;

import java.nio.ByteBuffer;

public class FrameData {
    public ByteBuffer primaryBuffer;
    public ByteBuffer secondaryBuffer;
    public long timestamp;
    public int width, height;
    public boolean isKeyFrame;

}
