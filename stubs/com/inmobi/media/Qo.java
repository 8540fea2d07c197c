// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.Qo: called members only, doing nothing.
package com.inmobi.media;

public class Qo {
}
