// Stand-in for Amazon APS: which MRAID versions the creative may use.
package com.amazon.device.ads;

public enum MRAIDPolicy {
    AUTO_DETECT, DFP, CUSTOM, NONE
}
