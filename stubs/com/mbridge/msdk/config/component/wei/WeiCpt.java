// Stand-in for a Mintegral SDK component: keeps the model it is given.
package com.mbridge.msdk.config.component.wei;

import com.mbridge.msdk.config.component.wei.model.a_2;

public class WeiCpt {
    private a_2 model;

    public static void g(WeiCpt component, a_2 model) {
        component.model = model;
    }
}
