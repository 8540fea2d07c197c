// Stand-in for Google Mobile Ads: ad formats that a query info is generated for.
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER, INTERSTITIAL, REWARDED, APP_OPEN_AD
}
