// Stand-in for a Mintegral SDK component: the ad service is not here, so the model it is given goes unused.
package com.mbridge.msdk.config.component.wei;

import com.mbridge.msdk.config.component.wei.model.a_2;

public class WeiCpt {
    public static void g(WeiCpt component, a_2 model) {
    }
}
