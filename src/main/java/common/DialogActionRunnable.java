package common;

import android.app.Activity;
import android.app.AlertDialog;

import logging.Logger2;

import updates.DialogParams;

/**
 * Runs on the UI thread. mode 0 hands the device id to the engine, mode 1 shows the update dialog,
 * mode 2 shows an error message.
 */
public final class DialogActionRunnable implements Runnable {
    private final String text;
    private final int mode;

    public DialogActionRunnable(String text, int mode) {
        this.text = text;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Any mode besides 0 and 1 shows the error message.
        switch (mode) {
            case 0:
                CallNative.nativeBulldogRequestInterstitialAdMapCallback(text);
                break;
            case 1:
                new DialogParams(text, false).run();
                break;
            default:
                Activity activity = platform.mActivity;
                // A missing or finishing activity cannot host a dialog, so the text is logged
                // instead.
                if (activity == null || activity.isFinishing()) {
                    Logger2.error(text);
                    return;
                }
                // A null listener just dismisses the dialog on OK.
                new AlertDialog.Builder(activity).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
                break;
        }
    }
}
