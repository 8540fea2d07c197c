// Stand-in for BidMachine: the targeting a request carries.
package params;

public interface TargetingInfo {
}
