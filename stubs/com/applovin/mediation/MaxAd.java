// Stand-in for AppLovin MAX: a loaded ad and what it earned.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
    String getNetworkName();
    String getNetworkPlacement();
    String getPlacement();
    double getRevenue();
}
