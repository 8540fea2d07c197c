// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.w5_2: called members only, doing nothing.
package com.inmobi.media;

public class w5_2 {
}
