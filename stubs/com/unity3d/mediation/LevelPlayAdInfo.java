// Stand-in for Unity LevelPlay: the information about a loaded ad.
package com.unity3d.mediation;

public class LevelPlayAdInfo {
}
