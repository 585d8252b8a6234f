package project.android.imageprocessing;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the image-processing library's pipeline (library not served): while rendering is
 * on, a frame first destroys the renderers handed to addFilterToDestroy, then draws every root
 * renderer, which hands its texture on through its targets. It is the size of its view.
 */
public class FastImageProcessingPipeline implements a {
    private final List<b_2> rootRenderers = new ArrayList<>();
    private final List<b_2> filtersToDestroy = new ArrayList<>();
    private boolean rendering;
    private int width;
    private int height;

    public synchronized void addRootRenderer(b_2 renderer) {
        rootRenderers.add(renderer);
    }

    public synchronized void addFilterToDestroy(b_2 filter) {
        filtersToDestroy.add(filter);
    }

    public synchronized void startRendering() {
        rendering = true;
    }

    public synchronized void pauseRendering() {
        rendering = false;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    synchronized void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    synchronized void onDrawFrame() {
        if (!rendering) {
            return;
        }
        for (b_2 filter : filtersToDestroy) {
            filter.destroy();
        }
        filtersToDestroy.clear();
        for (b_2 renderer : new ArrayList<>(rootRenderers)) {
            renderer.onDrawFrame();
        }
    }
}
