// Stand-in for a class of the Mintegral SDK (com.mbridge.msdk.config.component.vc.VCCpt): the ad service is not here.
package com.mbridge.msdk.config.component.vc;

public class VCCpt {
    public static void g(VCCpt component) {
    }
}
