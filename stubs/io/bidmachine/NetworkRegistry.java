// Stand-in for BidMachine: the registry of mediation networks; no network SDK is here, so nothing is registered.
package io.bidmachine;

import android.content.Context;

import io.bidmachine.protobuf.AdNetwork;

public final class NetworkRegistry {
    private NetworkRegistry() {
    }

    public static void registerInitNetwork(Context context, AdNetwork network) {
    }

    public static void registerAndInitializeCoreNetworks(Context context) {
    }
}
