/*
 * Holds the shared OMID state: the once-only initialization flag, the activation flag and the
 * partner set by OmidActivationTask. activate starts activation on the ThreadUtils executor.
 */
package cylalix;

import android.content.Context;

import com.iab.omid.library.appodeal.adsession.Partner;

import io.bidmachine.ExtraParamsManager;

import ads.ThreadUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class OmidManager {
  public static final AtomicBoolean initialized = new AtomicBoolean(false);
  public static final AtomicBoolean activated = new AtomicBoolean(false);

  public static Partner partner;

  public static void activate(Context context) {
    // Only the first call gets past this check, so if the disabled flag is true, later calls never
    // retry.
    if (initialized.compareAndSet(false, true)) {
      // Switching to the application context keeps the queued task from holding a shorter-lived
      // context.
      context = context.getApplicationContext();
      // The disabled flag defaults to false, so activation runs unless the flag is stored as true.
      if (!ExtraParamsManager.get().getInternalDataRetriever(context).g("cylalix_disabled", false)) {
        ThreadUtils.execute(new OmidActivationTask(context, 0));
        return;
      }
    }
  }
}
