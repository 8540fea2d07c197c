// Stand-in for BidMachine: what is told when the SDK has started.
package io.bidmachine;

public interface InitCallback {
}
