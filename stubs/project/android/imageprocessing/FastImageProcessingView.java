package project.android.imageprocessing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the image-processing library's GL surface view (library not served; no GPU here):
 * a plain view that gives its pipeline its size and has it draw a frame, on the calling thread,
 * at each requestRender.
 */
public class FastImageProcessingView extends View {
    private FastImageProcessingPipeline pipeline;

    public FastImageProcessingView(Context context) {
        super(context);
    }

    public FastImageProcessingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPipeline(FastImageProcessingPipeline pipeline) {
        this.pipeline = pipeline;
        pipeline.setSize(getWidth(), getHeight());
    }

    public void requestRender() {
        if (pipeline != null) {
            pipeline.onDrawFrame();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pipeline != null) {
            pipeline.setSize(w, h);
        }
    }
}
