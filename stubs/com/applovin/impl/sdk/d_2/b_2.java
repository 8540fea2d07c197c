// Stand-in for a shrunk event listener of the AppLovin SDK (com.applovin.impl.sdk.d_2.b_2).
package com.applovin.impl.sdk.d_2;

public interface b_2 {
    void a(a_2 event);
}
