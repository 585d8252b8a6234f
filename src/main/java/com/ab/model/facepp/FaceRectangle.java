package com.ab.model.facepp;

/**
 * Where a face is in the picture, in pixels.
 */
public class FaceRectangle {
    private int top;
    private int left;
    private int width;
    private int height;

    public int getTop() {
        return this.top;
    }

    public int getLeft() {
        return this.left;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }
}
