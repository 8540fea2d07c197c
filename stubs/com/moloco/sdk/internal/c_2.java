// Stand-in for the Moloco SDK's shrunk internal interface com.moloco.sdk.internal.c_2.
package com.moloco.sdk.internal;

public interface c_2 {

    void A();

    void z();
}
