// Stand-in for a shrunk callback class bundled in the ironSource SDK (com.ironsource.G1_2) that holds the
// game bridge's posted tasks: kind 2 starts the in-app review flow; kind 3 hears the GDPR consent form's
// dismissal and hands the consent to Firebase and the engine.
package com.ironsource;

import com.belvalix.google.RedFirebaseAnalytics;
import com.facebook.appevents.ads.AdJniHelper;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import common.platform;

public final class G1_2 implements Runnable, ConsentForm.OnConsentFormDismissedListener {
    public final int kind;

    public G1_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        platform.requestInAppReview();
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        RedFirebaseAnalytics.updateConsentMode();
        AdJniHelper.nativeUpdateGDPRConsent();
    }
}
