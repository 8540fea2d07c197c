/*
 * Logs a fixed message whenever the Facebook SDK reports a change of the current profile; neither
 * profile is inspected.
 */
package app.facebook;

import com.facebook.Profile;
import com.facebook.ProfileTracker;

import logging.Logger2;

public final class ProfileListener extends ProfileTracker {

    @Override
    public final void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
        Logger2.log("onCurrentProfileChanged");
    }
}
