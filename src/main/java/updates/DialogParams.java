/*
 * Runnable that shows the update prompt on platform.mActivity. It must run on the UI thread, since
 * it builds and shows an AlertDialog there.
 */
package updates;

import android.app.Activity;
import android.app.AlertDialog;

import common.platform;

/**
 * The update dialog: its button opens the game's store page. A forced update can't be dismissed.
 */
public final class DialogParams implements Runnable {
    private final String message;
    private final boolean force;

    public DialogParams(String message, boolean force) {
        this.message = message;
        this.force = force;
    }

    @Override
    public void run() {
        Activity activity = platform.mActivity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(!force)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> platform.showSelfMarket());
        // Only an optional update gets a cancel button; a forced one offers OK alone, which opens
        // the store page.
        if (!force) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        builder.show();
    }
}
