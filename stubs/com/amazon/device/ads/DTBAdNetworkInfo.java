// Stand-in for Amazon APS: the mediation a bid request is tagged with.
package com.amazon.device.ads;

public class DTBAdNetworkInfo {
    public DTBAdNetworkInfo(DTBAdNetwork network) {
    }
}
