/*
 * Handles a successful Play Games task in one of two modes chosen at construction. Mode 0 receives
 * an AuthenticationResult and asks the sign-in client again whether the player is authenticated.
 * Any other mode receives an Intent and starts it for a result with request code 0.
 */
package app.snapshot;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.tasks.OnSuccessListener;

public final class AuthResultHandler implements OnSuccessListener {

  public final int mode;
  public final Activity activity;

  public AuthResultHandler(Activity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onSuccess(Object object) {
    switch (mode) {
      case 0: {
        AuthenticationResult result = (AuthenticationResult) object;

        PlayGames.getGamesSignInClient(activity)
          .isAuthenticated()
          .addOnCompleteListener(isAuthenticatedTask -> {
                isAuthenticatedTask.isSuccessful();
          });
        return;
      }
      default: {
        Intent intent = (Intent) object;
        activity.startActivityForResult(intent, 0);
        return;
      }
    }
  }
}
