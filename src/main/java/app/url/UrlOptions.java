package app.url;

/**
 * Options of an ad's URLs, for the ad type given.
 */
public class UrlOptions {

    /**
     * Final, so the ad type cannot change after construction.
     */
    public final int adType;

    public UrlOptions(int adType) {
        this.adType = adType;
    }
}
