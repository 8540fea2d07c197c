/*
 * Builds AdMob ad requests: each one carries the request agent from adSettings and a network
 * extras bundle for AdMobAdapter, and gets an ad string only when the query is non-empty.
 */
package adrequest;

import settings.AdSettings;

import bundles.BundleFactory;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public final class AdRequestFactory {
    public AdSettings adSettings;

    public final AdRequest createAdRequest(String query) {
        AdRequest.Builder newBuilder = this.newBuilder();
        // An empty query leaves the ad string unset, and adSettings must be assigned before any
        // call because newBuilder reads its requestAgent.
        if (query.isEmpty()) return newBuilder.build();
        return newBuilder.setAdString(query).build();
    }

    public final AdRequest.Builder newBuilder() {
        return new AdRequest.Builder()
                .setRequestAgent(adSettings.requestAgent)
                .addNetworkExtrasBundle(AdMobAdapter.class, BundleFactory.create("query_info_type", "requester_type_5"));
    }
}
