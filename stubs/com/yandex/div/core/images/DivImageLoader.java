// Stand-in for DivKit's DivImageLoader (com.yandex.div.core.images): loads an image by URL for a div view.
package com.yandex.div.core.images;

public interface DivImageLoader {
    LoadReference loadImage(String imageUrl, DivImageDownloadCallback callback);

    LoadReference loadImageBytes(String imageUrl, DivImageDownloadCallback callback);
}
