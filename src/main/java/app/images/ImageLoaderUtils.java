/*
 * Wraps a DivImageLoader. Support is always reported as false, and the two load helpers delegate
 * to loadImage and loadImageBytes and return the loader's reference.
 */
package app.images;

import com.yandex.div.core.images.DivImageDownloadCallback;
import com.yandex.div.core.images.DivImageLoader;
import com.yandex.div.core.images.LoadReference;

public abstract class ImageLoaderUtils {

    public static Boolean isSupported(DivImageLoader divImageLoader) {
        return Boolean.FALSE;
    }

    /**
     * The int argument is not read; only the url and the callback reach the loader.
     */
    public static LoadReference loadImageRef(
            DivImageLoader divImageLoader,
            String imageUrl,
            DivImageDownloadCallback callback,
            int unused) {
        return divImageLoader.loadImage(imageUrl, callback);
    }

    public static LoadReference loadImageBytesRef(
            DivImageLoader divImageLoader,
            String imageUrl,
            DivImageDownloadCallback callback,
            int unused) {
        return divImageLoader.loadImageBytes(imageUrl, callback);
    }
}
