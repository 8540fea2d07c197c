// Stand-in for BidMachine: the parameters of one ad request.
package io.bidmachine;

public interface AdRequestParameters {
}
