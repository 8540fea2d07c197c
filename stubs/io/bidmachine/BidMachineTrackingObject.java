// Stand-in for BidMachine: the object its event tracking is keyed by.
package io.bidmachine;

public class BidMachineTrackingObject {
}
