// Stand-in for the Moloco SDK's shrunk internal com.moloco.sdk.internal.i_2: takes the headers of a request being built; the ad service is not here, so it does nothing with them.
package com.moloco.sdk.internal;

public class i_2 {
    public void invoke(String name, String value) {
    }
}
