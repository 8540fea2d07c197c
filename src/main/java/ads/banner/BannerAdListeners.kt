/*
 * Holds a set of static LevelPlay banner callback methods, each taking the banner listener and the
 * ad info, plus the error for a failed load. Every body is empty, so each call returns without any
 * effect.
 */
package ads.banner

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener

object BannerAdListeners {
    @JvmStatic
    fun onAdLoaded(listener: LevelPlayBannerAdViewListener, adInfo: LevelPlayAdInfo) {}
    @JvmStatic
    fun onAdDisplayed(listener: LevelPlayBannerAdViewListener, adInfo: LevelPlayAdInfo) {}
    @JvmStatic
    fun onAdLoadFailed(listener: LevelPlayBannerAdViewListener, adInfo: LevelPlayAdInfo, error: LevelPlayAdError) {}
    @JvmStatic
    fun onAdClicked(listener: LevelPlayBannerAdViewListener, adInfo: LevelPlayAdInfo) {}
    @JvmStatic
    fun onAdExpanded(listener: LevelPlayBannerAdViewListener, adInfo: LevelPlayAdInfo) {}
    @JvmStatic
    fun onAdCollapsed(listener: LevelPlayBannerAdViewListener, adInfo: LevelPlayAdInfo) {}
}
