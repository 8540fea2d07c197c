// Stand-in for the InMobi SDK's banner view (com.inmobi.ads.InMobiBanner): called members only, doing nothing.
package com.inmobi.ads;

public class InMobiBanner {
    public static void a(InMobiBanner banner, byte[] payload) {
    }
}
