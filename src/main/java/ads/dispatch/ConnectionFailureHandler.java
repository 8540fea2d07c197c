/*
 * Forwards each failed Google API client connection, with its ConnectionResult, to ub_2.a
 * unchanged. No state is kept.
 */
package ads.dispatch;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.ub_2;

public final class ConnectionFailureHandler implements GoogleApiClient.OnConnectionFailedListener{
    @Override public final void onConnectionFailed(ConnectionResult result) {
        ub_2.a(result);
    }
}
