// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.fh: called members only, doing nothing.
package com.inmobi.media;

public class fh {
}
