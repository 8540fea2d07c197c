package app.ads5;

/**
 * An ad shown in the SDK's ad activity, which its view callbacks close or skip.
 */
public abstract class AdBase {
    /**
     * Called by the view callbacks to close the ad.
     */
    public abstract void closeAd();

    public abstract void onAdSkipped();
}
