// Stand-in for the Facebook SDK (com.facebook.AccessTokenTracker): with no login here, the token never
// changes.
package com.facebook;

public abstract class AccessTokenTracker {
    public AccessTokenTracker() {
    }

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);
}
