/*
 * Keeps one bitmap LRU cache shared across the process and adds bitmaps to it under keys derived
 * from hash codes.
 */
package app.imaging;

import android.graphics.Bitmap;
import android.text.TextUtils;

public abstract class BitmapCache {

    public static final BitmapLruCache cache;

    static {
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

        // Sizes are in KB to match sizeOf. A 256 MB heap gives 262144 KB, so the 30720 KB cap
        // wins.
        final int cacheSize = Math.min(maxMemory, 31457280 / 1024);

        cache = new BitmapLruCache(cacheSize);
    }

    public static void put(String key, Bitmap bitmap) {
        // Empty keys and null bitmaps are ignored, and keys with equal hash codes share one slot.
        if (!TextUtils.isEmpty(key) && bitmap != null) {
            key = String.valueOf(key.hashCode());

            if ((TextUtils.isEmpty(key) ? null : cache.get(String.valueOf(key.hashCode()))) == null) {
                cache.put(key, bitmap);
            }
        }
    }
}
