package ad.load;

/**
 * How much of an ad is loaded before it may be shown.
 */
public enum LoadMode {
    /**
     * Only part of the ad is loaded before it may be shown.
     */
    PartialLoad
}
