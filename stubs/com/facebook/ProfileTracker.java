// Stand-in for the Facebook SDK (com.facebook.ProfileTracker): with no login here, the profile never
// changes.
package com.facebook;

public abstract class ProfileTracker {
    public ProfileTracker() {
    }

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);
}
