/*
 * Pool of direct ByteBuffers, capped at maxPoolSize; each new buffer the factory creates holds
 * frameSize bytes.
 */
package app.core;

import com.otaliastudios.cameraview.internal.Pool;

import java.nio.ByteBuffer;

class ByteBufferPool extends Pool<ByteBuffer> {

  ByteBufferPool(final int frameSize, int maxPoolSize) {
    super(maxPoolSize, new Pool.Factory<ByteBuffer>() {
      @Override
      public ByteBuffer create() {
        return ByteBuffer.allocateDirect(frameSize);
      }
    });
  }
}
