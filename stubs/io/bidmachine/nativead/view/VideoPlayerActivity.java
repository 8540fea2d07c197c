// Stand-in for the BidMachine SDK's video screen (io.bidmachine.nativead.view.VideoPlayerActivity): the ad service is not here.
package io.bidmachine.nativead.view;

public class VideoPlayerActivity {
    /** The playback position. */
    public long b;
}
