// Stand-in for the InMobi SDK's public class com.inmobi.ads.AdMetaInfo: called members only, doing nothing.
package com.inmobi.ads;

public class AdMetaInfo {
}
