/*
 * Logs a fixed message whenever the Facebook SDK reports a change of the current access token,
 * without reading either token.
 */
package app.facebook;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;

import logging.Logger2;

public final class AccessTokenListener extends AccessTokenTracker {

    @Override
    public final void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
        Logger2.log("onCurrentAccessTokenChanged");
    }

}
