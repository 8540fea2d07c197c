// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.Nf_2: called members only.
package com.inmobi.media;

public class Nf_2 {
}
