// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.xi: called members only, doing nothing.
package com.inmobi.media;

public class xi {
}
