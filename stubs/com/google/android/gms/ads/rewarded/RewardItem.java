// Stand-in for Google Mobile Ads: the reward that a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

/**
 * This has no amount or type, unlike the SDK's RewardItem, which has getAmount and getType.
 */
public interface RewardItem {
}
