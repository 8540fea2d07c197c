// Stand-in for the Moloco SDK's shrunk internal rewarded ad listener com.moloco.sdk.internal.publisher.f_2: called members only.
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.publisher.MolocoAd;

public interface f_2 {
    void onRewardedVideoCompleted(MolocoAd ad);
}
