// Stand-in for the Facebook SDK (com.facebook.AccessToken): no one logs in to Facebook here, so there is no
// current token.
package com.facebook;

public final class AccessToken {
    private AccessToken() {
    }

    public static AccessToken getCurrentAccessToken() {
        return null;
    }
}
