// Stand-in for the Moloco SDK's shrunk internal com.moloco.sdk.internal.publisher.e_2: an ad with its ad unit id.
package com.moloco.sdk.internal.publisher;

public class e_2 {
    public String c;
}
