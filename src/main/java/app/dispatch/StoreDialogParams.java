/*
 * Holds an activity, a package name and three texts, and when run builds and shows an alert dialog
 * from them. Only the positive button acts, handing the package name to Logger2.openMarket. Since
 * run shows a dialog, it must run on the activity's UI thread.
 */
package app.dispatch;

import android.app.Activity;
import android.app.AlertDialog;

import logging.Logger2;

/**
 * Shows the dialog that sends the player to the store page of an app that is not installed.
 */
public final class StoreDialogParams implements Runnable {
    private final Activity activity;
    private final String packageName;
    private final String title;
    private final String message;
    private final String action;

    public StoreDialogParams(Activity activity, String packageName, String title, String message, String action) {
        this.activity = activity;
        this.packageName = packageName;
        this.title = title;
        this.message = message;
        this.action = action;
    }

    @Override
    public void run() {
        // There is no negative button, so the dialog is dismissed only by the positive button,
        // back or a touch outside.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(action, (dialog, which) -> Logger2.openMarket(activity, packageName))
                .show();
    }
}
