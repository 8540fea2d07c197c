// Stand-in for BidMachine: a placement's settings for an ad request.
package io.bidmachine;

public class AdPlacementConfig {
}
