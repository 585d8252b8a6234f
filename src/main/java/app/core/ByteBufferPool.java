package app.core;

import com.otaliastudios.cameraview.internal.g_2;

import java.nio.ByteBuffer;

class ByteBufferPool extends g_2<ByteBuffer> {

  ByteBufferPool(final int frameSize, int maxPoolSize) {
    super(maxPoolSize, new g_2.a<ByteBuffer>() {
      @Override
      public ByteBuffer create() {
        return ByteBuffer.allocateDirect(frameSize);
      }
    });
  }
}
