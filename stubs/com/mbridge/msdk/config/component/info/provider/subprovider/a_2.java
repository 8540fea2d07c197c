// Stand-in for a shrunk Mintegral SDK info provider: hands its info to a listener.
package com.mbridge.msdk.config.component.info.provider.subprovider;

public class a_2 {
    String info = "";

    public static void a(a_2 provider, com.mbridge.msdk.config.component.info.provider.listener.a_2 listener) {
        listener.a(provider.info);
    }
}
