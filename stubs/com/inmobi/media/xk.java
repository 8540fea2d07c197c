// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.xk: called members only.
package com.inmobi.media;

public class xk {
}
