// Stand-in for the Mintegral SDK constants.
package com.mbridge.msdk;

public class MBridgeConstans {
    public static final int AD_TYPE_MB = 1;
}
