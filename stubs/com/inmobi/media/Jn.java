// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.Jn: called members only, doing nothing.
package com.inmobi.media;

public class Jn {
}
