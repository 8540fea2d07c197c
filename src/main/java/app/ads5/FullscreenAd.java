/*
 * Runs a full-screen ad inside an AdActivity. The constructor builds the layout, installs it as
 * the activity's content view and registers the ad as the shared AdSession listener, which
 * unregisterListener later clears. Two flags, closed and pendingClose, coordinate with the
 * attached ImpressionTracker (presenter): closeAd sets closed, and pauseAdView then either
 * completes a tracker that is still tracking or hides the close button and restarts it. stopAd
 * resets the tracker and both flags. Most tracker-related methods do nothing while no presenter is
 * attached.
 */
package app.ads5;

import android.view.View;

import callbacks.TaskCallback;

import host.AdActivity;

import java.util.ArrayList;

import media.PlaybackListener;

import options.AdOptions;

import session.AdSession;
import session.AdSessionListener;

import tasks.AdTask;

import tracking.AdContainerView;
import tracking.ImpressionTracker;
import tracking.TrackerListener;

public final class FullscreenAd extends AdBase implements PlaybackListener, TrackerListener, AdSessionListener {
  public boolean closed = false;
  public final boolean skippable = false;
  public AdContainerView adView;
  public ImpressionTracker presenter;
  public boolean pendingClose = false;
  public final AdTask tracker = new AdTask(this, 2);
  public final TaskCallback eventListener = new TaskCallback(this, 24);

  public FullscreenAd(AdActivity activity, String adXml, String adHtml, int beaconId, long ad, AdActivity ad_config) {
    super(activity, adXml, adHtml, beaconId, ad, ad_config);
    new ArrayList<>();
    if (this.creative != null) {
      new AdOptions();
      this.creative.getClass();
      new AdOptions();
    }
    if (this.creative != null) {
      new AdOptions(0);
    }

    buildLayout();
    ad_config.setContentView(ad_config.rootView);

    // Registration is synchronized on the singleton so it cannot interleave with
    // unregisterListener, which clears the same field under the same lock.
    AdSession session = AdSession.getInstance();
    synchronized (session) {
      session.listener = this;
    }
  }

  @Override
  public final void onVisible() {
  }

  @Override
  public final void markPendingClose() {
    // A pending close is only recorded while a tracker is attached and the ad has not already been
    // closed.
    if (this.presenter != null && !this.closed) {
      this.pendingClose = true;
    }
  }

  @Override
  public final View createAdView() {
    // Without a creative no view is built and callers receive null.
    if (this.creative != null) {
      this.adView = new AdContainerView(this.context);
      return this.adView;
    } else {
      return null;
    }
  }

  @Override
  public final void onImpression() {
    // Reports the impression as event code 1.
    this.notifyEvent(1);
  }

  @Override
  public final void onVolumeChanged() {
    this.presenter.getClass();
  }

  @Override
  public final void stopAd() {
    if (this.presenter != null) {
      // Resetting returns the ad to its open state, so a later closeAd or markPendingClose can act
      // again.
      this.presenter.reset();
      this.pendingClose = false;
      this.closed = false;
    }
  }

  // Once a tracker is attached the ad is marked closed; pauseAdView then finishes or restarts it.
  @Override
  public final void closeAd() {
    if (this.presenter == null) {
      return;
    }

    // skippable is a final false, so with a tracker attached this always marks the ad closed.
    if (!this.skippable) {
      this.closed = true;
    }
  }

  @Override
  public final void pauseAdView() {
    if (this.presenter != null) {
      if (this.closed) {
        // A tracker still tracking is completed. Otherwise the close button is hidden (4 is
        // View.INVISIBLE), the pending close is cleared and the tracker is restarted.
        if (this.presenter.tracking) {
          this.presenter.complete();
        } else {
          View v = controls.closeButton;
          if (v != null) {
            v.setVisibility(4);
          }
          this.pendingClose = false;
          this.presenter.start();
        }
      }

      if (this.skippable) {
        this.presenter.getClass();
      }
    }
  }

  @Override
  public final void onAdSkipped() {
  }

  @Override
  public final boolean canSkip() {
    // Skipping is allowed in every state.
    return true;
  }

  @Override
  public final void unregisterListener() {
    AdSession session = AdSession.getInstance();
    synchronized (session) {
      session.listener = null;
    }
  }
}
