// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.u9_2: called members only, doing nothing.
package com.inmobi.media;

public class u9_2 extends t9_2 {
}
