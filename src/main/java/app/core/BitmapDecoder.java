package app.core;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;

import java.io.IOException;

/**
 * Decodes a bitmap from an {@link ImageDecodingInfo}.
 */
public interface BitmapDecoder {

    /**
     * Decodes the given source.
     *
     * @param source the source to decode
     * @return the decoded Bitmap.
     * @throws IOException error during decoding.
     */
    Bitmap decode(ImageDecodingInfo source) throws IOException;

}
