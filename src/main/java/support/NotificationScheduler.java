package support;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * The engine's local notifications: each one is an alarm that fires NotificationReceiver at its
 * fire time (milliseconds since the epoch), and stays in the registry until it is cancelled.
 */
public final class NotificationScheduler {
    public static final String EXTRA_ID = "notification_id";
    public static final String EXTRA_TITLE = "notification_title";
    public static final String EXTRA_BODY = "notification_body";
    public static final String USER_DATA_PREFIX = "user_data_";

    /** The scheduled notifications by id. */
    public static final HashMap<String, NotificationEntry> notifications = new HashMap<>();

    private NotificationScheduler() {
    }

    /** A notification with an id already scheduled replaces it. */
    public static void schedule(Context context, String id, String title, String body, long fireTime, long createdTime, Map<String, String> userData) {
        Intent intent = alarmIntent(context, id);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_BODY, body);
        if (userData != null) {
            for (Map.Entry<String, String> entry : userData.entrySet()) {
                // The prefix lets the receiver pick these out; a key level goes out as
                // user_data_level.
                intent.putExtra(USER_DATA_PREFIX + entry.getKey(), entry.getValue());
            }
        }
        // Same request code and action as an earlier schedule of this id, so that PendingIntent is
        // reused with the new extras and set() replaces its alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP wakes the device. From API 19, set() is inexact and may deliver later than
        // fireTime.
        alarmManager.set(AlarmManager.RTC_WAKEUP, fireTime, pendingIntent);
        // Overwrites a replaced id's entry, so its status goes back to scheduled.
        notifications.put(id, new NotificationEntry(id, title, body, fireTime, createdTime));
    }

    /** Cancels the alarm, removes the notification if it is showing, and forgets the id. */
    public static void cancel(Context context, String id) {
        // Extras don't take part in matching, so the bare alarm intent finds the scheduled one.
        // FLAG_NO_CREATE returns null rather than creating one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id.hashCode(), alarmIntent(context, id),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent != null) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
            pendingIntent.cancel();
        }
        android.app.NotificationManager notificationManager = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // The same tag and number 0 that the receiver notifies with.
            notificationManager.cancel(id, 0);
        }
        // Removing an unknown id does nothing.
        notifications.remove(id);
    }

    private static Intent alarmIntent(Context context, String id) {
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.setAction(NotificationReceiver.ACTION + id);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }
}
