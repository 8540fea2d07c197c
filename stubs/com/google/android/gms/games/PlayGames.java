// Stand-in for Play Games Services v2 (com.google.android.gms.games.PlayGames): one signed-in state and one
// snapshot store per process, as the service would keep them for the one player on this device.
package com.google.android.gms.games;

import android.app.Activity;

public final class PlayGames {
    private static final GamesSignInClient signInClient = new GamesSignInClient();
    private static final SnapshotsClient snapshotsClient = new SnapshotsClient();

    private PlayGames() {
    }

    public static GamesSignInClient getGamesSignInClient(Activity activity) {
        return signInClient;
    }

    public static SnapshotsClient getSnapshotsClient(Activity activity) {
        return snapshotsClient;
    }
}
