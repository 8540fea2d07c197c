/*
 * Render listener that hands a loaded view to its ViewAdObject and reports load success or failure
 * through the held AdProcessCallback.
 */
package io.bidmachine;

import android.view.View;

import ad.renderer.RenderListener;

import base.CallbackHolder;

import errors.AdError;

import java.lang.ref.WeakReference;

public final class ViewAdObjectCallback extends CallbackHolder implements RenderListener {

    /**
     * A weak reference, so this callback does not keep the ad object alive.
     */
    public final WeakReference viewRef;

    public ViewAdObjectCallback(ViewAdObject processedObject, AdProcessCallback callback) {
        super(callback);
        this.viewRef = new WeakReference<>(processedObject);
    }

    @Override
    public void onViewLoaded(View view) {
        AdProcessCallback callback = (AdProcessCallback) this.callback;
        ViewAdObject processedObject = (ViewAdObject) viewRef.get();
        // If the object was collected before the view loaded, the load is reported as failed
        // instead.
        if (processedObject != null) {
            processedObject.setAdView(view);
            callback.processLoadSuccess();
        } else {
            callback.processLoadFail(AdError.fromMessage("ViewAdObject is null"));
        }
    }
}
