package app.core;

import android.opengl.GLES20;
import android.opengl.GLES30;

public class TextureAllocator extends SizeAwareFilter {
    @Override
    protected void allocateTexture() {
        // Half-float RGBA texture when GLES 3 is available, plain RGBA8 otherwise
        if (GlCapability.supportsGles3) {
            GLES30.glTexImage2D(3553, 0, 34842, getWidth(), getHeight(), 0, 6408, 5131, null);
        } else {
            GLES20.glTexImage2D(3553, 0, 6408, getWidth(), getHeight(), 0, 6408, 5121, null);
        }
    }
}
