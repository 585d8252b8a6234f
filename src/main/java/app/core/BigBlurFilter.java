package app.core;

import android.content.Context;

/**
 * Cartoon stage: a wide blur laid with the given texture picture, over the given passes.
 */
public class BigBlurFilter extends BitmapTextureInput {
    private final int passes;

    public BigBlurFilter(Context context, int resId, int passes) {
        super(context, resId);
        this.passes = passes;
    }
}
