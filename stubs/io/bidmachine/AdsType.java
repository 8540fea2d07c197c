// Stand-in for BidMachine: the kind of ad a request is for.
package io.bidmachine;

public enum AdsType {
}
