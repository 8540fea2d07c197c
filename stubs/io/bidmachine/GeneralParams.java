// Stand-in for BidMachine: the general parameters of an ad request.
package io.bidmachine;

public interface GeneralParams {
}
