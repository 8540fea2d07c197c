// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.qj: called members only, doing nothing.
package yads;

import android.media.MediaCodec;

public interface qj {
    void a(dl1 owner, MediaCodec codec, long presentationTimeUs, long nanoTime);
}
