// Stand-in for BidMachine: the label shown on a native ad.
package io.bidmachine;

public class LabelData {
}
