/*
 * Wraps a base ad adapter whose reported size depends on mode: mode 0 reports no size (null), and
 * every other mode reports SIZE_INTERSTITIAL.
 */
package app.ad;

import ad.base.BaseAdAdapter;

import ad.model.AdEventType;

public final class AdSizeAdapter extends BaseAdAdapter {
    public final int mode;

    public AdSizeAdapter(AdEventType adType, int i) {
        super(adType);
        this.mode = i;
    }

    @Override
    public final AdEventType getAdSize() {
        switch (this.mode) {
            case 0:
                return null;
            default:
                return AdEventType.SIZE_INTERSTITIAL;
        }
    }
}
