/*
 * Declares static native entry points through which Java passes results and events to the engine:
 * messages, dialog buttons, permission answers, old key-value data, snapshots, notifications and
 * remote config. None of them has a Java body, so calling one before the native library binds it
 * throws UnsatisfiedLinkError.
 */
package common;

import java.util.Map;

/**
 * The engine's side of the bridge: each native is bound by name by the game's native library.
 */
public class CallNative {

    /** One scheduled notification, as the engine reads it from nativeQueryAllNotificationsResult. */
    public static class NotificationData {
        public String id;
        public String title;
        public String body;
        public long fireTime;
        public long createdTime;
        public int status;
    }

    public static native void nativeSendMessage2Cpp(String key, String value);

    public static native void nativeDialogCallBack(int button);

    public static native void nativeNotificationPermissionResult(boolean granted);

    /**
     * The old key-value converters take one entry per call, chosen by the value's type: int,
     * String, float or boolean.
     */
    public static native void nativeConvertOldKVDataInt(String key, int value);

    public static native void nativeConvertOldKVDataString(String key, String value);

    public static native void nativeConvertOldKVDataFloat(String key, float value);

    public static native void nativeConvertOldKVDataBool(String key, boolean value);

    public static native void nativeSaveSnapshotResult(boolean success, String message, long savedAt, boolean conflict, byte[] contents, String description, long progressValue, long lastModified, long playedTime);

    public static native void nativeLoadSnapshotResult(boolean success, String message, String description, byte[] contents, long progress, long lastModified, String snapshotName);

    public static native void nativeOnNotificationClicked(String notificationId, Map<String, String> userData);

    public static native void nativeQueryNotificationResult(boolean found, String id, String title, String body, long fireTime, long createdTime, int status);

    /**
     * Passes every queried notification in one array, instead of one call per notification as
     * nativeQueryNotificationResult does.
     */
    public static native void nativeQueryAllNotificationsResult(NotificationData[] notifications);

    public static native void nativeRemoteConfigFetchComplete();

    public static native void nativeBulldogRequestInterstitialAdMapCallback(String deviceId);
}
