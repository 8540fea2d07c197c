// Stand-in for a shrunk Mintegral SDK info provider: reads the app's package from a context and hands it to a listener.
package com.mbridge.msdk.config.component.info.provider.subprovider;

import android.content.Context;

public class e_2 extends a_2 {
    public static void a(e_2 provider, Context context) {
        provider.info = context.getPackageName();
    }

    public static void b(e_2 provider, com.mbridge.msdk.config.component.info.provider.listener.a_2 listener) {
        a(provider, listener);
    }
}
