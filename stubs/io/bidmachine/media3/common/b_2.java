// Stand-in for a shrunk media format class bundled in the BidMachine SDK (io.bidmachine.media3.common.b_2).
package io.bidmachine.media3.common;

public class b_2 {
    /** The sample mime type. */
    public String n;
}
