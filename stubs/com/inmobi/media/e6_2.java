// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.e6_2: called members only, doing nothing.
package com.inmobi.media;

public class e6_2 {
}
