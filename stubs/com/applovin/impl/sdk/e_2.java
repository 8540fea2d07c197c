// Stand-in for a shrunk class of the AppLovin SDK (com.applovin.impl.sdk.e_2).
package com.applovin.impl.sdk;

public class e_2 {
    /** Hands an SDK event to its owner; the ad service is not here. */
    public static void d(e_2 owner, com.applovin.impl.sdk.d_2.a_2 event) {
    }
}
