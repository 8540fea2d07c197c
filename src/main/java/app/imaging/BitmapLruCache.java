/*
 * LRU cache of bitmaps whose capacity and entry sizes are both counted in kilobytes, through
 * sizeOf.
 */
package app.imaging;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapLruCache extends LruCache<String, Bitmap> {

    @Override
    public final int sizeOf(String k, Bitmap bitmap) {
        return bitmap.getByteCount() / 1024;
    }

    public BitmapLruCache(int capacity) {
        super(capacity);
    }
}
