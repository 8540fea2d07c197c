package ad.model;

/**
 * The size an ad adapter reports for its ads.
 */
public enum AdEventType {
    /**
     * The only size an adapter can report.
     */
    SIZE_INTERSTITIAL
}
