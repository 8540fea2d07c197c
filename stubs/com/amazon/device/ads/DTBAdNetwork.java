// Stand-in for Amazon APS: the mediation a bid is made for.
package com.amazon.device.ads;

public enum DTBAdNetwork {
    GOOGLE_AD_MANAGER, ADMOB, MAX, IRON_SOURCE, CUSTOM_MEDIATION, OTHER
}
