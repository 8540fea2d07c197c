// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.Uc_2: called members only, doing nothing.
package com.inmobi.media;

public class Uc_2 {
}
