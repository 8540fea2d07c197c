/*
 * Under Robolectric, these methods replace the natives of common.CallNative, through which the
 * Java side reports messages, dialog and permission results, old key-value data, save-game
 * snapshots, notifications and remote config to the engine, so tests run without the native
 * library. Each body records a class-dot-method key with its arguments in NativeCalls. Most
 * arguments pass unchanged, but byte arrays are turned into strings and a notification array into
 * one text per entry, so the records compare by content rather than by array identity.
 */
package shadows;

import common.CallNative;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;

/** Records each call into common.CallNative's natives in NativeCalls. */
@Implements(CallNative.class)
public class ShadowCallNative {

    @Implementation
    protected static void nativeSendMessage2Cpp(String key, String value) {
        NativeCalls.record("CallNative.nativeSendMessage2Cpp", key, value);
    }

    @Implementation
    protected static void nativeDialogCallBack(int button) {
        NativeCalls.record("CallNative.nativeDialogCallBack", button);
    }

    @Implementation
    protected static void nativeNotificationPermissionResult(boolean granted) {
        NativeCalls.record("CallNative.nativeNotificationPermissionResult", granted);
    }

    /**
     * The four old key-value converters differ only in value type, and each value is recorded
     * boxed (Integer, String, Float, Boolean).
     */
    @Implementation
    protected static void nativeConvertOldKVDataInt(String key, int value) {
        NativeCalls.record("CallNative.nativeConvertOldKVDataInt", key, value);
    }

    @Implementation
    protected static void nativeConvertOldKVDataString(String key, String value) {
        NativeCalls.record("CallNative.nativeConvertOldKVDataString", key, value);
    }

    @Implementation
    protected static void nativeConvertOldKVDataFloat(String key, float value) {
        NativeCalls.record("CallNative.nativeConvertOldKVDataFloat", key, value);
    }

    @Implementation
    protected static void nativeConvertOldKVDataBool(String key, boolean value) {
        NativeCalls.record("CallNative.nativeConvertOldKVDataBool", key, value);
    }

    @Implementation
    protected static void nativeSaveSnapshotResult(boolean success, String message, long savedAt, boolean conflict, byte[] contents, String description, long progressValue, long lastModified, long playedTime) {
        // The contents are decoded with the platform default charset, since a byte array would
        // compare only by identity. A null array is recorded as null rather than passed to the
        // String constructor, which would throw.
        NativeCalls.record("CallNative.nativeSaveSnapshotResult", success, message, savedAt, conflict, contents == null ? null : new String(contents), description, progressValue, lastModified, playedTime);
    }

    @Implementation
    protected static void nativeLoadSnapshotResult(boolean success, String message, String description, byte[] contents, long progress, long lastModified, String snapshotName) {
        // As for saved snapshots, the contents are recorded as text, and a null array stays null.
        NativeCalls.record("CallNative.nativeLoadSnapshotResult", success, message, description, contents == null ? null : new String(contents), progress, lastModified, snapshotName);
    }

    @Implementation
    protected static void nativeOnNotificationClicked(String notificationId, Map<String, String> userData) {
        NativeCalls.record("CallNative.nativeOnNotificationClicked", notificationId, userData);
    }

    @Implementation
    protected static void nativeQueryNotificationResult(boolean found, String id, String title, String body, long fireTime, long createdTime, int status) {
        NativeCalls.record("CallNative.nativeQueryNotificationResult", found, id, title, body, fireTime, createdTime, status);
    }

    @Implementation
    protected static void nativeQueryAllNotificationsResult(CallNative.NotificationData[] notifications) {
        // Each notification becomes one id:title:status string; for example, id n1, title Hi and
        // status 2 give n1:Hi:2. A null array or a null entry throws a NullPointerException here.
        Object[] ids = new Object[notifications.length];
        for (int i = 0; i < notifications.length; i++) {
            ids[i] = notifications[i].id + ":" + notifications[i].title + ":" + notifications[i].status;
        }
        // Because ids is an Object[], if record is declared with Object... it takes this array as
        // its varargs, so each string counts as a separate argument.
        NativeCalls.record("CallNative.nativeQueryAllNotificationsResult", ids);
    }

    @Implementation
    protected static void nativeRemoteConfigFetchComplete() {
        NativeCalls.record("CallNative.nativeRemoteConfigFetchComplete");
    }

    @Implementation
    protected static void nativeBulldogRequestInterstitialAdMapCallback(String deviceId) {
        NativeCalls.record("CallNative.nativeBulldogRequestInterstitialAdMapCallback", deviceId);
    }
}
