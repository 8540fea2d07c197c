// Stand-in for Unity LevelPlay: the error of a failed ad load or show.
package com.unity3d.mediation;

public class LevelPlayAdError {
}
