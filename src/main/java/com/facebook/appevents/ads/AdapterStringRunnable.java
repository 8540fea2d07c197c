/*
 * Wraps an adapter and a unit id so that one of two AdUtils preload calls can be run later on any
 * executor or thread.
 */
package com.facebook.appevents.ads;

import com.facebook.appevents.a.adapter.AdAdapter;

public final class AdapterStringRunnable implements Runnable {
  public final AdAdapter adapter;
  public final String unitId;
  public final int mode;

  public AdapterStringRunnable(AdAdapter adapter, String unitId, int mode) {
    this.mode = mode;
    this.adapter = adapter;
    this.unitId = unitId;
  }

  @Override
  public final void run() {
    // Only mode 0 selects preloadAdapterWith. Every other value, such as 1 or -5, falls through to
    // preloadAdapter.
    switch (this.mode) {
      case 0:
        AdUtils.preloadAdapterWith(this.adapter, this.unitId);
        break;
      default:
        AdUtils.preloadAdapter(this.adapter, this.unitId);
        break;
    }
  }
}
