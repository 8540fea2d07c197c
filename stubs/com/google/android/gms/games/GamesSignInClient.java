// Stand-in for Play Games Services v2 (com.google.android.gms.games.GamesSignInClient): signing in always
// succeeds for the device's one player, and the state lasts for the process.
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GamesSignInClient {
    private boolean authenticated;

    public Task<AuthenticationResult> signIn() {
        authenticated = true;
        return Tasks.forResult(new AuthenticationResult(true));
    }

    public Task<AuthenticationResult> isAuthenticated() {
        return Tasks.forResult(new AuthenticationResult(authenticated));
    }
}
