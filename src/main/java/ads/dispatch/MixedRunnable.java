/*
 * A Runnable that applies one boolean to one of twelve unrelated targets, chosen by kind. The
 * target is held as Object and cast only inside run, so each kind must be paired with the right
 * target type at construction or run throws ClassCastException. Some kinds call static helpers,
 * kinds 2, 3 and 7 update a player flag and notify listeners, and kind 9 shows or hides an MRAID
 * ad view.
 */
package ads.dispatch;

import legacyplayback.BoundExecutor;
import legacyplayback.LegacyPlayerFacade;
import legacyruntime.LegacyPlatform;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import callbacks.FlagCallback;

import com.applovin.impl.n4_2;
import com.applovin.impl.p8;
import com.inmobi.media.ch;

import holders.ValueHolder;

import io.appmetrica.analytics.impl.Tb_2;

import ads.ErrorLogger;

import mediaplayback.MediaPlayerFacade;
import mediaplayback.MediaPlayerImpl;
import mediaruntime.MediaPlatform;

import ad.mraid.MraidAdView;
import ad.mraid.MraidWebView;
import ad.mraid.MraidWebViewController;
import mraid.PhoneSkinManager;
import mraidads.MraidAd;

import playback.FlagChangedEvent;
import playback.PlayerFacade;
import playback.PlayerImpl;
import runtime.Platform;
import session.PlayerSession;

import yads.cl;
import yads.ql3;

public final class MixedRunnable implements Runnable {
    public final Object target;
    public final boolean flag;
    public final int kind;

    /**
     * Unlike the other dispatch classes, this constructor takes kind as its first parameter.
     */
    public MixedRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // The three fields are copied into locals once, before the switch.
        int kind = this.kind;
        boolean flag = this.flag;
        Object target = this.target;
        switch (kind) {
            case 0:
                ch.a((Context) target, flag);
                return;
            case 1: {
                // A null callback is skipped without error, so kind 1 tolerates a missing
                // callback.
                FlagCallback callback = (FlagCallback) target;
                if (callback != null) {
                    callback.execute(flag);
                    return;
                }
                return;
            }
            case 2: {
                PlayerFacade player = ((PlayerSession) target).player;
                int apiLevel = Platform.apiLevel;
                PlayerImpl settings = player.impl;
                // The event is sent only when the stored flag actually changes. Setting the value
                // it already holds sends nothing, so listeners get no duplicate events.
                if (settings.featureEnabled != flag) {
                    settings.featureEnabled = flag;
                    // Kinds 2, 3 and 7 all use event id 23. The second FlagChangedEvent argument
                    // is 1 here, 3 for kind 3 and 5 for kind 7.
                    settings.listeners.sendEvent(23, new FlagChangedEvent(flag, 1));
                    return;
                }
                return;
            }
            case 3: {
                // The player is taken from the holder's value field and cast to
                // LegacyPlayerFacade.
                LegacyPlayerFacade player = (LegacyPlayerFacade) ((ValueHolder) target).value;
                int apiLevel = LegacyPlatform.apiLevel;
                BoundExecutor settings = player.impl;
                if (settings.featureEnabled != flag) {
                    settings.featureEnabled = flag;
                    settings.listeners.sendEvent(23, new FlagChangedEvent(flag, 3));
                    return;
                }
                return;
            }
            case 4:
                com.applovin.impl.adview.a_2.b((com.applovin.impl.adview.a_2) target, flag);
                return;
            case 5:
                n4_2.r((n4_2) target, flag);
                return;
            case 6:
                p8.e((WebView) target, flag);
                return;
            case 7: {
                // The player is taken from field d of the target and cast to MediaPlayerFacade.
                MediaPlayerFacade player = (MediaPlayerFacade) ((com.moloco.sdk.acm.eventprocessing.c_2) target).d;
                int apiLevel = MediaPlatform.apiLevel;
                MediaPlayerImpl settings = player.impl;
                if (settings.featureEnabled != flag) {
                    settings.featureEnabled = flag;
                    settings.listeners.sendEvent(23, new FlagChangedEvent(flag, 5));
                    return;
                }
                return;
            }
            case 8:
                Tb_2.a((Tb_2) target, flag);
                return;
            case 9: {
                // Every step of kind 9 runs inside a try that catches Throwable and passes it to
                // ErrorLogger, so failures here never escape run.
                MraidAd ad = (MraidAd) target;
                try {
                    PhoneSkinManager phoneSkinManager = ad.phoneSkinManager;
                    // Without a phone skin manager, kind 9 does nothing.
                    if (phoneSkinManager != null) {
                        MraidAdView mraidAdView = phoneSkinManager.adView;
                        // The visible field is written before either branch below runs.
                        mraidAdView.visible = flag;
                        MraidWebViewController controller = mraidAdView.currentWebViewController;
                        if (controller != null) {
                            MraidWebView webView = controller.webView;
                            // When a controller exists, true resumes its web view and false pauses
                            // it.
                            if (flag) {
                                webView.resumeWebView();
                            } else {
                                webView.pauseWebView();
                            }
                            // Visibility is sent to the controller only once its ready flag is
                            // set. Before that, only the pause or resume takes effect.
                            if (controller.ready.get()) {
                                controller.dispatchVisibility(flag);
                                return;
                            }
                            return;
                        }
                        // With no current controller, the ad view's own updateVisibility runs
                        // instead.
                        mraidAdView.updateVisibility();
                        return;
                    }
                    return;
                } catch (Throwable e) {
                    ErrorLogger.log(e);
                    return;
                }
            }
            case 10:
                ((cl) target).a(flag);
                return;
            default:
                // Any kind outside 0 to 10 treats the target as a ViewGroup.
                ql3.b((ViewGroup) target, flag);
                return;
        }
    }
}
