// Stand-in for the Facebook SDK (com.facebook.internal.ImageRequest).
package com.facebook.internal;

public class ImageRequest {
    public interface Callback {
        void onCompleted(ImageResponse response);
    }
}
