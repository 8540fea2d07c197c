// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.eh: called members only, doing nothing.
package com.inmobi.media;

public class eh {
    public static Object c() {
        return null;
    }
}
