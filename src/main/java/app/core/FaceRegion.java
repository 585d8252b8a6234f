/*
 * Mutable pixel rectangle whose fields stay 0 until set. AnimalPicturePresenter treats x and y as
 * the top-left corner and width and height as the size when cropping a screenshot.
 */
package app.core;

public class FaceRegion {

    private int x;
    private int y;
    private int width;
    private int height;

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
