// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.t9_2: called members only, doing nothing.
package com.inmobi.media;

public class t9_2 {
}
