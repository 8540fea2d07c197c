/*
 * Renderer options that only pass the ad type through to UrlOptions.
 */
package ad.renderer;

import app.url.UrlOptions;

public final class RendererOptions extends UrlOptions {

    public RendererOptions(int adType) {
        super(adType);
    }
}
