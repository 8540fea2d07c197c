// Stand-in for BidMachine: a request's targeting parameters.
package targeting;

import params.TargetingInfo;

public class TargetingParams implements TargetingInfo {
    public TargetingParams(int kind) {
    }
}
