// Stand-in for the Moloco SDK's store that saves bytes under a key and reports to the callback.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers;

import app.url.UrlCallback;

public interface FileStore {
    void save(String key, byte[] bytes, UrlCallback callback, Object options);
}
