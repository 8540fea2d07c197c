// Stand-in for the media format of the media3 copy bundled in the BidMachine SDK (io.bidmachine.media3.common.Format).
package io.bidmachine.media3.common;

public class Format {
}
