// Stand-in for Google Mobile Ads: the adapters' states after init.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
