/*
 * Builds the protobuf Connection record for a device from the given connection type, plus VPN and
 * proxy status read from the Android ConnectivityManager. Each status is undefined, enabled or
 * disabled, and falls back to undefined when the manager or the data it needs is unavailable.
 */
package io.bidmachine;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.ProxyInfo;
import android.os.Build;

import ads.ErrorLogger;
import ads.ThreadUtils;

import com.explorestack.protobuf.adcom.ConnectionStatus;
import com.explorestack.protobuf.adcom.ConnectionType;
import com.explorestack.protobuf.adcom.Context;

public final class ConnectionInfoBuilder {

    public static Context.Device.Connection buildConnection(android.content.Context context, ConnectionType type) {
        Context.Device.Connection.Builder builder = Context.Device.Connection.newBuilder();
        builder.setType(type);

        NetworkCapabilities networkCapabilities = null;
        ConnectivityManager connectivityManager = ThreadUtils.getConnectivityManager(context);
        if (connectivityManager != null) {
            // Failures while querying the active network are logged and swallowed, which leaves
            // capabilities null so the record is still built.
            try {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                if (activeNetwork != null) {
                    networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                }
            } catch (Throwable tr) {
                ErrorLogger.error(tr);
            }
        }
        // Null capabilities, from a missing manager, no active network or a caught error, map to
        // undefined rather than disabled.
        builder.setVpn(
                networkCapabilities == null ? ConnectionStatus.CONNECTION_STATUS_UNDEFINED :
                        (networkCapabilities.hasTransport(4) ? ConnectionStatus.CONNECTION_STATUS_ENABLED :
                                ConnectionStatus.CONNECTION_STATUS_DISABLED));
        ConnectionStatus proxyStatus = null;
        // Proxy status is read only on SDK 24 or newer; older devices and a missing manager report
        // undefined, and any non-null default proxy counts as enabled.
        if (Build.VERSION.SDK_INT >= 24) {
            ConnectivityManager connectivityManager2 = ThreadUtils.getConnectivityManager(context);
            if (connectivityManager2 == null) {
                proxyStatus = ConnectionStatus.CONNECTION_STATUS_UNDEFINED;
            } else {
                ProxyInfo defaultProxy = connectivityManager2.getDefaultProxy();
                proxyStatus = defaultProxy != null ? ConnectionStatus.CONNECTION_STATUS_ENABLED :
                        ConnectionStatus.CONNECTION_STATUS_DISABLED;
            }
        } else {
            proxyStatus = ConnectionStatus.CONNECTION_STATUS_UNDEFINED;
        }
        builder.setProxy(proxyStatus);
        return builder.build();
    }

}
