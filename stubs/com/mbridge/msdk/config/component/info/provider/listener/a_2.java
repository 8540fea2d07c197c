// Stand-in for a shrunk Mintegral SDK listener (device info provider listener): hears the info a provider collected.
package com.mbridge.msdk.config.component.info.provider.listener;

public interface a_2 {
    void a(String info);
}
