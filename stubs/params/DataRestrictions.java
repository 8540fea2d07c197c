// Stand-in for BidMachine: what user data the SDK may use.
package params;

public interface DataRestrictions {
}
