/*
 * Covers local notifications end to end. Scheduling stores the notification and sets an alarm,
 * firing the alarm shows it, tapping it reaches the engine with its extras, and cancelling removes
 * it. The second test checks that the permission request and the permission check each report
 * their answer to the engine. platform keeps state between tests, so setup resets the launch flag
 * and cancels all notifications.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Collections;

import shadows.NativeCalls;
import shadows.ShadowCallNative;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCallNative.class)
public class NotificationTest {
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void start() {
        // The flag is cleared before setup, so the tap in the first test is only reported once
        // setGameLaunchFinished is called.
        platform.mIsGameLaunchFinished = false;
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        NativeCalls.calls.clear();
        // Removes notifications left by earlier tests, so queries see only this test's.
        platform.cancelAllNotifications();
    }

    @Test
    public void aScheduledNotificationFiresAndItsTapReachesTheEngine() throws Exception {
        long fireTime = System.currentTimeMillis() + 60000;
        // The arguments are id, title, body, a fire time one minute ahead, 1000 ms, and the extras
        // handed back when the notification is tapped.
        platform.scheduleNotification("daily", "Puzzle", "Your puzzle is ready", fireTime, 1000L, Collections.singletonMap("level", "3"));
        platform.queryNotification("daily");
        // A scheduled notification reports status 0. After cancelling, the same query reports
        // false, empty texts, zero times and status 2.
        assertEquals("CallNative.nativeQueryNotificationResult [true, daily, Puzzle, Your puzzle is ready, " + fireTime + ", 1000, 0]",
                NativeCalls.last("CallNative.nativeQueryNotificationResult"));

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        assertEquals(fireTime, alarm.triggerAtTime);
        // Sending the alarm's PendingIntent fires it by hand, and idling lets the resulting work
        // post the notification.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        platform.queryAllNotifications();
        assertEquals("CallNative.nativeQueryAllNotificationsResult [daily:Puzzle:1]", NativeCalls.last("CallNative.nativeQueryAllNotificationsResult"));

        Notification shown = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        // The content PendingIntent's saved intent is what a tap delivers, and newIntent hands it
        // to the running activity.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        controller.newIntent(tap);
        platform.setGameLaunchFinished();
        // The click reaches the engine with the id and the extras map given when scheduling.
        assertEquals("CallNative.nativeOnNotificationClicked [daily, {level=3}]", NativeCalls.last("CallNative.nativeOnNotificationClicked"));

        platform.cancelNotification("daily");
        platform.queryNotification("daily");
        assertEquals("CallNative.nativeQueryNotificationResult [false, daily, , , 0, 0, 2]", NativeCalls.last("CallNative.nativeQueryNotificationResult"));
    }

    @Test
    public void thePermissionAnswerReachesTheEngine() {
        platform.requestNotificationPermission();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        // The result handler reports to the engine only for this request code, so the answer below
        // reuses 9001.
        assertEquals(9001, request.requestCode);
        activity.onRequestPermissionsResult(9001, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("CallNative.nativeNotificationPermissionResult [false]", NativeCalls.last("CallNative.nativeNotificationPermissionResult"));

        shadowOf(activity).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // With the permission granted, checkNotificationPermission reports true straight away,
        // without a new request.
        platform.checkNotificationPermission();
        assertEquals("CallNative.nativeNotificationPermissionResult [true]", NativeCalls.last("CallNative.nativeNotificationPermissionResult"));
    }
}
