// Stand-in for a Fyber Marketplace unit controller: what a spot shows its ad through.
package com.fyber.inneractive.sdk.external;

public abstract class InneractiveUnitController {
    InneractiveAdSpot spot;

    public static class AdDisplayError {
    }
}
