// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.k_2: called members only, doing nothing.
package com.inmobi.media;

public class k_2 {
}
