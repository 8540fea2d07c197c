// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.J2_2: called members only, doing nothing.
package com.inmobi.media;

public class J2_2 {
}
