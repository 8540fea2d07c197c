// Stand-in for the Moloco SDK's shrunk internal ad show listener com.moloco.sdk.internal.publisher.Y_2: called members only.
package com.moloco.sdk.internal.publisher;

public interface Y_2 {
    void a(boolean value);

    void b();

    void c();
}
