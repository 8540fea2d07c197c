// Stand-in for the Moloco SDK's shrunk internal com.moloco.sdk.internal.b_2: called members only, doing nothing.
package com.moloco.sdk.internal;

import android.view.View;

public class b_2 {
    public static void a(b_2 entry, View host) {
    }
}
