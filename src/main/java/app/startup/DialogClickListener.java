/*
 * Handles a dialog button click, choosing what to do from the action code given at construction.
 * Code 0 marks rating as finished in preferences and opens this app's store listing. Codes 1 and
 * any unknown code only dismiss. Codes 2 to 4 pass 0, 1 or 2 to a native callback and leave the
 * dialog open.
 */
package app.startup;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import common.CallNative;

import logging.Logger2;

import common.platform;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public DialogClickListener(int action) {
        this.action = action;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                // The flag is written before the store is launched, so it is set even if both
                // launch attempts fail; apply commits it asynchronously.
                SharedPreferences.Editor editor = Logger2.appContext.getSharedPreferences("Cocos2dxPrefsFiles", 0).edit();
                editor.putBoolean("isEvaluateFinished", true);
                editor.apply();
                String packageName = platform.mActivity.getPackageName();
                try {
                    // getLaunchIntentForPackage returns null when the store app is missing, so
                    // setComponent then throws and the catch opens the web listing instead.
                    Intent intent = platform.mActivity.getPackageManager().getLaunchIntentForPackage("com.android.vending");
                    intent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
                    Uri marketUri = Uri.parse("market://details?id=" + packageName);
                    intent.setData(marketUri);
                    platform.mActivity.startActivity(intent);
                } catch (Exception e) {
                    // The web URL uses the same package name as the market URI, so both paths lead
                    // to the same listing.
                    Uri webUri = Uri.parse("http://play.google.com/store/apps/details?id=" + packageName);
                    platform.mActivity.startActivity(new Intent("android.intent.action.VIEW", webUri));
                }
                dialogInterface.dismiss();
                break;
            case 1:
                dialogInterface.dismiss();
                break;
            // These cases do not dismiss the dialog here, unlike every other case.
            case 2:
                CallNative.nativeDialogCallBack(0);
                break;
            case 3:
                CallNative.nativeDialogCallBack(1);
                break;
            case 4:
                CallNative.nativeDialogCallBack(2);
                break;
            default:
                dialogInterface.dismiss();
                break;
        }
    }
}
