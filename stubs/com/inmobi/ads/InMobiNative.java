// Stand-in for the InMobi SDK's public class com.inmobi.ads.InMobiNative: called members only, doing nothing.
package com.inmobi.ads;

public class InMobiNative {
}
