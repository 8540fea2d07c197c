// Stand-in for Amazon APS: events of a banner.
package com.amazon.device.ads;

public interface DTBAdBannerListener extends DTBAdListener {
}
