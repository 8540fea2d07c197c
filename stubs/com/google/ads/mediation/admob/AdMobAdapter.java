// Stand-in for Google Mobile Ads: the AdMob network adapter class, used only as the key of a request's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
