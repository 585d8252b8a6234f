/*
 * Callbacks from a camera renderer: when the filter changes, when each frame is drawn with its
 * surface texture and scale factors, and when a GLES texture is created.
 */
package app.core;

import android.graphics.SurfaceTexture;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.filter.Filter;

public interface RendererListener {

    /**
     * 当我们进行风格变化时调用。
     */
    void onRendererFilterChanged(@NonNull Filter filter);

    /**
     * 每次我们更新时都会调用此功能
     * 相机中要绘制的帧内容。
     */
    void onRendererFrame(@NonNull SurfaceTexture surfaceTexture, float scaleX, float scaleY);

    /**
     * 当使用GLES纹理ID创建纹理时调用。
     * @param textureId 纹理id
     */
    void onRendererTextureCreated(int textureId);
}
