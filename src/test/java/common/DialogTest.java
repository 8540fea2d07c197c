/*
 * Drives the dialog, update-prompt and system-screen helpers through platform and checks what they
 * show or start. The helpers post their work to the main looper, so the looper is idled before the
 * latest AlertDialog or the next started activity is read. Button clicks are judged by the index
 * sent back to the engine or by the intent they launch.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

import shadows.NativeCalls;
import shadows.ShadowCallNative;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCallNative.class)
public class DialogTest {
    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        NativeCalls.calls.clear();
    }

    private static AlertDialog shownDialog() {
        // Dialogs are built on the main looper, so it is drained before ShadowAlertDialog is asked
        // for the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling after the click lets the button's handler, and anything it posts, run before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theChosenButtonReachesTheEngine() {
        platform.showDialog("Quit?", "Your progress is saved.", new String[]{"Yes", "No", "Later"});
        AlertDialog dialog = shownDialog();
        // The third label lands on the neutral button.
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        // The negative button reports index 1, which matches the second label, "No".
        assertEquals("CallNative.nativeDialogCallBack [1]", NativeCalls.last("CallNative.nativeDialogCallBack"));
    }

    @Test
    public void theUpdateDialogOpensTheStoreAndAForcedOneCannotBeDismissed() {
        platform.showUpdateGameDialog("A new version is out", true);
        AlertDialog dialog = shownDialog();
        // Passing true forces the update, and the dialog is then not cancelable, so back or an
        // outside tap cannot dismiss it.
        assertFalse(shadowOf(dialog).isCancelable());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The positive button opens a market URI built from the app's package name.
        assertEquals("market://details?id=org.cocos2dx.cpp", store.getDataString());
    }

    @Test
    public void systemScreensOpen() {
        platform.jumpToAppSettings();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:org.cocos2dx.cpp", settings.getDataString());

        platform.showAutoStartPermissionDialog();
        // The auto-start dialog's positive button also opens the app details settings screen.
        click(shownDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // A HUAWEI-made phone of the brand HONOR needs the permission that its guide tells of
        ShadowBuild.setManufacturer("HUAWEI");
        // The check reads Build's manufacturer and brand, so setting both through ShadowBuild is
        // enough to change its result.
        ShadowBuild.setBrand("HONOR");
        assertTrue(platform.isAutoStartPermissionNeeded());

        platform.sendMail("help@example.com", "Help", "Level 3");
        shadowOf(Looper.getMainLooper()).idle();
        // sendMail starts a wrapping intent, so the mail intent is found in its EXTRA_INTENT extra
        // rather than as the started intent itself.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:help@example.com", mail.getDataString());
        assertEquals("Level 3", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
