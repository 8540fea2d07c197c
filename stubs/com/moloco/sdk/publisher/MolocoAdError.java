// Stand-in for the Moloco SDK's ad error: the unit and what went wrong.
package com.moloco.sdk.publisher;

public class MolocoAdError {
    private final String adUnitId;
    private final String description;

    public MolocoAdError(String adUnitId, String description) {
        this.adUnitId = adUnitId;
        this.description = description;
    }

    public String getAdUnitId() { return adUnitId; }

    @Override
    public String toString() { return "MolocoAdError(adUnitId=" + adUnitId + ", description=" + description + ")"; }
}
