/*
 * Lets an executor get its threads from AdUtils.newThread instead of building plain threads
 * itself.
 */
package com.facebook.appevents.ads;

import java.util.concurrent.ThreadFactory;

public final class AdThreadFactory implements ThreadFactory {
  @Override
  public final Thread newThread(Runnable runnable) {
    return AdUtils.newThread(runnable);
  }
}
