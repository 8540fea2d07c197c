/*
 * Acts, depending on mode, as a lazily created singleton session map, a URL-tracking error
 * callback, a holder of targeting data and privacy restrictions, or the handler for an init
 * request's result. The constructors set the mode: no arguments gives 0, a tracking source 1, an
 * init request 2 and a privacy provider 3. onResult and onSuccess branch on mode. Mode 1 tracks
 * URLs on error and ignores success, while every other mode treats target as the InitRequest and
 * data as its session id.
 */
package io.bidmachine;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.NonNull;

import io.bidmachine.protobuf.AdNetwork;
import io.bidmachine.protobuf.InitResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ads.ResultCallback;
import errors.AdError;
import events.TrackingSource;
import init.InitRequest;
import listeners.InitResultHandler;
import params.DataRestrictions;
import params.TargetingInfo;
import prefs.PreferencesProvider;
import storage.PreferenceStore;
import targeting.TargetingParams;

/**
 * Serves several roles chosen by {@code mode}; {@code data} and {@code target}
 * hold the role-specific state set by the matching constructor.
 */
public final class SdkInitializer implements ResultCallback, InitializationParams {

    /**
     * Volatile for the double-checked lock in getInstance; the instance stored here is built by
     * the no-argument, mode 0 constructor.
     */
    public static volatile SdkInitializer instance;
    public final int mode;
    public final Object data;
    public final Object target;

    /**
     * Mode 0: data is a plain monitor, and target is the map keyed by ad request id that
     * removeSession edits while holding that monitor.
     */
    public SdkInitializer() {
        mode = 0;
        data = new Object();
        target = new HashMap<>();
    }

    @NonNull
    public static SdkInitializer getInstance() {
        SdkInitializer localInstance = instance;
        if (localInstance == null) {
            synchronized (SdkInitializer.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new SdkInitializer();
                }
            }
        }
        return localInstance;
    }

    /**
     * In mode 1, fires the tracked URLs with the Error action, using a generic error message when
     * none is given. Otherwise, posts an InitResultAction with argument 1 to the request's
     * listener through the request's post method.
     */
    @Override
    public void onResult(Object o) {
        switch (mode) {
            case 1: {
                AdError error = (AdError) o;
                AdError info = error == null ? AdError.fromMessage("Failed to track URL") : error;
                TrackingHelper.trackUrls((List) data, (TrackingSource) target,
                        TrackEventType.Error.getActionValue(), info);
                return;
            }
            default: {
                InitRequest request = (InitRequest) target;
                InitResultHandler handler = (InitResultHandler) request.listener;
                request.post(new InitResultAction(handler, 1));
                return;
            }
        }
    }

    /**
     * Locks on data, so any other edit of the mode 0 map must sync on the same object.
     */
    public void removeSession(@NonNull String adRequestId) {
        synchronized (data) {
            ((HashMap) target).remove(adRequestId);
        }
    }

    /**
     * Casts target, so only valid on an instance whose target is a DataRestrictions.
     */
    @Override
    @NonNull
    public DataRestrictions getDataRestrictions() {
        return (DataRestrictions) target;
    }

    /**
     * Casts data; the privacy constructor stores a TargetingParams(0) there.
     */
    @NonNull
    @Override
    public TargetingInfo getTargetingInfo() {
        return (TargetingParams) data;
    }

    @Override
    public boolean isTestMode() {
        return SdkInstance.get().testMode;
    }

    /**
     * Finishes the request first, whatever the response. A non-null response is saved as Base64
     * under "initData", with the session id beside it. Storage errors are ignored, so applying the
     * response still goes ahead. The SDK then applies it with the current and the request's
     * session ids, and, when an app context exists, extras are set and each listed ad network is
     * registered.
     */
    @Override
    public void onSuccess(Object o) {
        switch (mode) {
            case 1:
                return;
            default: {
                InitResponse initResponse = (InitResponse) o;
                String sessionId = (String) data;
                InitRequest request = (InitRequest) target;
                request.finish();
                if (initResponse != null) {
                    Context context = (Context) request.context;
                    try {
                        // Flag 0 is Base64.DEFAULT, which wraps the output with line breaks.
                        String encoded = Base64.encodeToString(initResponse.toByteArray(), 0);
                        PreferenceStore.putString(PreferencesProvider.getPreferences(context), "initData", encoded);
                        PreferenceStore.putString(PreferencesProvider.getPreferences(context),
                                "init_data_session_id", sessionId);
                    } catch (Exception ignored) {
                    }
                    InitResultHandler handler = (InitResultHandler) request.listener;
                    SdkInstance sdk = (SdkInstance) handler.sdk;
                    sdk.applyInitResponse(SessionManager.get().getSessionId(), initResponse, sessionId);
                    if (sdk.appContext != null) {
                        ExtraParamsManager.get().setExtras(sdk.appContext, initResponse.getExtras());
                        Context appContext = sdk.appContext;
                        List<AdNetwork> adNetworksList = initResponse.getAdNetworksList();
                        if (adNetworksList != null) {
                            for (AdNetwork network : adNetworksList) {
                                NetworkRegistry.registerInitNetwork(appContext, network);
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    public SdkInitializer(PrivacyDataProvider dataProvider) {
        mode = 3;
        data = new TargetingParams(0);
        target = dataProvider;
    }

    public SdkInitializer(ArrayList urls, TrackingSource trackingSource) {
        mode = 1;
        data = urls;
        target = trackingSource;
    }

    /**
     * Mode 2 ties an init request to the session id saved alongside its response.
     */
    public SdkInitializer(InitRequest request, String sessionId) {
        mode = 2;
        target = request;
        data = sessionId;
    }
}
