// Stand-in for Play Games Services v2 (com.google.android.gms.games.PlayGamesSdk): the service is not here.
package com.google.android.gms.games;

import android.content.Context;

public final class PlayGamesSdk {
    private PlayGamesSdk() {
    }

    public static void initialize(Context context) {
    }
}
