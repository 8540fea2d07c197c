// Stand-in for what a closed Mintegral ad tells of its reward.
package com.mbridge.msdk.out;

public class RewardInfo {
    private final boolean completeView;

    public RewardInfo(boolean completeView) {
        this.completeView = completeView;
    }

    public boolean isCompleteView() {
        return completeView;
    }

    /** No reward alert is ever shown by the stand-in. */
    public int getRewardAlertStatus() {
        return 0;
    }

    @Override
    public String toString() {
        return "RewardInfo{completeView=" + completeView + "}";
    }
}
