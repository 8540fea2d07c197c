// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.Zh: called members only, doing nothing.
package com.inmobi.media;

public class Zh {
}
