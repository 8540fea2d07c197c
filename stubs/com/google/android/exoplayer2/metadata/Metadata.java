// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.metadata.Metadata).
package com.google.android.exoplayer2.metadata;

public class Metadata {
}
