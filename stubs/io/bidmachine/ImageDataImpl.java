// Stand-in for BidMachine: a native ad's image, known by its URL.
package io.bidmachine;

public class ImageDataImpl {
    public final String url;

    public ImageDataImpl(String url) {
        this.url = url;
    }
}
