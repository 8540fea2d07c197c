// Stand-in for the Verve HyBid SDK's OnDatabaseResetListener: called members only.
package net.pubnative.lite.sdk.db;

public interface OnDatabaseResetListener {
    void onDatabaseReset();
}
