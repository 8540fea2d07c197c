// Stand-in for Unity LevelPlay: the listener of a banner ad view.
package com.unity3d.mediation.banner;

public interface LevelPlayBannerAdViewListener {
}
