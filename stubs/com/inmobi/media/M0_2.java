// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.M0_2: called members only, doing nothing.
package com.inmobi.media;

public class M0_2 {
}
