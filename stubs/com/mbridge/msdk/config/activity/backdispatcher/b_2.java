// Stand-in for a shrunk back-press listener of the Mintegral SDK (com.mbridge.msdk.config.activity.backdispatcher.b_2).
package com.mbridge.msdk.config.activity.backdispatcher;

public interface b_2 {
    void a();
}
