/*
 * Defers a call that takes a float value. The type the target must have depends on mode.
 */
package com.facebook.appevents.ads;

import com.facebook.appevents.a.adapter.AdAdapter;

import common.platform;

public final class ObjectFloatRunnable implements Runnable {
  public final Object target;
  public final float value;
  public final int mode;

  public ObjectFloatRunnable(Object target, float value, int mode) {
    this.mode = mode;
    this.target = target;
    this.value = value;
  }

  @Override
  public final void run() {
    // Mode 0 casts the target to AdAdapter and any other mode casts it to String. A mismatched
    // pair therefore throws ClassCastException only when run executes, not at construction.
    switch (this.mode) {
      case 0:
        ((AdAdapter) this.target).showWithAlpha(this.value);
        break;
      default:
        platform.dispatchTiktokEvent((String) this.target, this.value);
        break;
    }
  }
}
