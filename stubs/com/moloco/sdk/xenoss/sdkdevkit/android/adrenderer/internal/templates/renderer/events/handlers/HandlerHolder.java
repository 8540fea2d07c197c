// Stand-in for the Moloco SDK's template event handlers' holder (...templates.renderer.events.handlers.HandlerHolder).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers;

public final class HandlerHolder {
    public final FileStore store;

    public HandlerHolder(FileStore store) {
        this.store = store;
    }
}
