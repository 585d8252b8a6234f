/*
 * Wraps another bitmap cache so that each put first evicts any existing entry whose key the
 * supplied comparator treats as equal; get, remove, keys and clear pass straight through to the
 * wrapped cache.
 */
package app.core;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Comparator;

public class DedupeBitmapCache implements BitmapCache {
    private final BitmapCache cache;
    private final Comparator<String> keyComparator;

    public DedupeBitmapCache(BitmapCache cache, Comparator<String> comparator) {
        this.cache = cache;
        this.keyComparator = comparator;
    }

    /**
     * Scans the wrapped cache's keys in order and returns the first one that compares equal to the
     * given key, or null if none does.
     */
    private String identify(String key) {
        String ident = null;

        for (String next : this.cache.keys()) {
            if (this.keyComparator.compare(key, next) == 0) {
                ident = next;
                break;
            }
        }

        return ident;
    }

    @Override
    public void clear() {
        this.cache.clear();
    }

    @Override
    public Bitmap get(String key) {
        return this.cache.get(key);
    }

    @Override
    public Collection<String> keys() {
        return this.cache.keys();
    }

    @Override
    public boolean put(String key, Bitmap value) {
        // Holds the wrapped cache's lock while the matching key is found and removed.
        synchronized (this.cache) {
            String ident = this.identify(key);
            if (ident != null) {
                this.cache.remove(ident);
            }
        }

        return this.cache.put(key, value);
    }

    @Override
    public Bitmap remove(String key) {
        return this.cache.remove(key);
    }
}
