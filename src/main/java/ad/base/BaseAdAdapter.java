package ad.base;

import ad.model.AdEventType;

/**
 * An ad adapter, made for one ad type, that reports the size of its ads.
 */
public abstract class BaseAdAdapter {
    public final AdEventType adType;

    public BaseAdAdapter(AdEventType adType) {
        this.adType = adType;
    }

    /**
     * The size of this adapter's ads, separate from the type it was made for.
     */
    public abstract AdEventType getAdSize();
}
