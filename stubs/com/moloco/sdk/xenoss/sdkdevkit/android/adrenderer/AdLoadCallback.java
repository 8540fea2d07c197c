// Stand-in for the Moloco SDK's ad load callback (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdLoadCallback).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

public interface AdLoadCallback {
    void onSuccess();
}
