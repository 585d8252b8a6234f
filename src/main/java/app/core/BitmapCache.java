/*
 * Contract for a Bitmap cache keyed by a string, with lookup, insert, removal, key listing and
 * clearing.
 */
package app.core;

import android.graphics.Bitmap;

import java.util.Collection;

/**
 * Bitmap缓存接口
 * key用于标识bitmap
 * value是Bitmap
 */
public interface BitmapCache {
    public Bitmap get(String md5);
    public boolean put(String md5, Bitmap bitmap);
    public Bitmap remove(String md5);
    public Collection<String> keys();
    public void clear();
}
