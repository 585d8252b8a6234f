/*
 * File cache store whose moved-file output is gzip-compressed: getMoveOutputStream wraps a new
 * FileOutputStream, which creates or truncates moveFile, in a GZIPOutputStream. The gzip trailer
 * is written only when that stream is closed.
 */
package app.core;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public class GzipCacheStore extends FileCacheBase {
    public GzipCacheStore(Context context, File cacheDir, String fileTag, String abstractId) throws IOException {
        super(context, cacheDir, fileTag, abstractId);
    }

    @Override
    public OutputStream getMoveOutputStream(File moveFile) throws IOException {
        return new GZIPOutputStream(new FileOutputStream(moveFile));
    }
}
