package app.core;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * Decodes a bitmap from an {@link ImageSource}.
 */
public interface BitmapDecoder {

    /**
     * Decodes the given source.
     *
     * @param source the source to decode
     * @return the decoded Bitmap.
     * @throws IOException error during decoding.
     */
    Bitmap decode(ImageSource source) throws IOException;

}
