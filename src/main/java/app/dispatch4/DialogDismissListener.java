/*
 * Hands every dismissed dialog to id_2.a; the listener itself keeps no state.
 */
package app.dispatch4;

import android.content.DialogInterface;

import yads.id_2;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
   @Override
   public final void onDismiss(DialogInterface dialog) {
      id_2.a(dialog);
   }
}
