// Stand-in for the Moloco SDK's initialization listener (com.moloco.sdk.publisher.MolocoInitializationListener).
package com.moloco.sdk.publisher;

public interface MolocoInitializationListener {
    void onMolocoInitializationStatus(MolocoInitStatus status);
}
