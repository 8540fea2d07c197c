// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.i63: called members only, doing nothing.
package yads;

import android.media.MediaCodec;

public interface i63 {
    void a(dl1 owner, MediaCodec codec, long presentationTimeUs, long nanoTime);
}
