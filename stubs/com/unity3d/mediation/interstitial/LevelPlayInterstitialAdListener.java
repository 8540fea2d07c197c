// Stand-in for Unity LevelPlay: the listener of an interstitial ad.
package com.unity3d.mediation.interstitial;

public interface LevelPlayInterstitialAdListener {
}
