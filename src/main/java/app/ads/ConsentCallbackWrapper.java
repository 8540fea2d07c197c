/*
 * Stores a target object and a boolean flag and serves four callback interfaces, each casting
 * target to the type it expects, so which methods work depends on what was passed at construction.
 * As a consent callback it passes the flag to a ConsentManager. As a command it drives shown and
 * hidden reporting for an AdController. As a listener holder and as an advertising-ID listener it
 * hands target and flag to library calls.
 */
package app.ads;

import provider.ListenerHolder;

import tasks.Command;
import tasks.Defaults;
import tasks.EventDispatchTask;

import android.text.TextUtils;

import io.bidmachine.BidMachine;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import net.pubnative.lite.sdk.UserDataManager;
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId;

import adview.AdController;
import adview.AdElementHost;
import adview.AdTask;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.m;

import logging.AdLogger;

import tracking.VisibilityState;
import bridge.MraidSession;
import bridge.SessionTask;
import consent.ConsentManager;
import callbacks.ConsentCallback;

public final class ConsentCallbackWrapper implements ListenerHolder, ConsentCallback, HyBidAdvertisingId.Listener, Command {
    public final Object target;
    public final boolean flag;
    public ConsentCallbackWrapper(Object handler, boolean flag) {
        this.target = handler;
        this.flag = flag;
    }

    @Override
    public void onConsentResult(Boolean result, String value) {
        ConsentManager target = (ConsentManager) this.target;
        // A null or empty value leaves the consent flag unchanged; the Boolean result is not read.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        target.setConsentFlag(flag);
    }

    @Override
    public void execute(Object obj) {
        AdController target = (AdController) this.target;
        boolean val = flag;

        AdElementHost cmd = (AdElementHost) obj;

        VisibilityState visState = target.visibilityState;

        // When flag is true, compareAndSet on the shown flag lets the visibility report, the
        // AdTask launch and the MRAID notice run only for the call that flips it from false to
        // true, even if calls repeat or overlap.
        if (val) {
            boolean fired = ((AtomicBoolean) visState.shown).compareAndSet(false, true);
            if (fired) {
                visState.report(5);
            }

            if (fired) {
                Defaults.launch(target.scope, new AdTask(target, 2));

                m mraidCtx = target.mraidContext;
                // The MRAID session is held through a weak reference and may already be collected,
                // so notifyAdShown is logged and posted only for a live, active session.
                MraidSession session = (MraidSession) ((WeakReference) mraidCtx.c).get();

                if (session != null && session.state.isActive()) {
                    AdLogger.log(session.tag, "notifyAdShown");
                    EventDispatchTask.post(new SessionTask(session, 2));
                }
            }
        }

        // With flag false none of the shown reporting runs, and the visibility state is reset
        // instead.
        if (!val) {
            visState.reset();
        }
    }

    @Override
    public Object get() {
        return BidMachine.j((String) target, flag);
    }

    @Override
    public void onHyBidAdvertisingIdFinish(String id, Boolean isLimited) {
        UserDataManager.a((UserDataManager) target, flag, id, isLimited);
    }

    /**
     * This constructor takes the flag first and stores a String as target, which is the form get()
     * needs because it casts target to String.
     */
    public ConsentCallbackWrapper(boolean flag, String value) {
        this.flag = flag;
        this.target = value;
    }
}
