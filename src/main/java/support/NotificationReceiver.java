/*
 * Turns a fired alarm into a visible notification. It copies the id and user-data extras from the
 * alarm intent into a launch intent, wraps that in a PendingIntent, posts the notification under
 * the id as its tag, and marks the registry entry shown. The alarm intent is the one
 * NotificationScheduler.alarmIntent builds, so the extra keys here must match the scheduler's
 * constants.
 */
package support;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

/**
 * Receives NotificationScheduler's alarm and shows the notification. Tapping it opens the launcher
 * activity with the id and the user data as extras, which platform.handleNotificationIntent reads.
 */
public class NotificationReceiver extends BroadcastReceiver {
    /**
     * The id is appended to this action, so the alarm intents of different ids differ in action
     * and their PendingIntents stay apart even when two ids share a hash code.
     */
    public static final String ACTION = "support.NOTIFICATION_ALARM:";
    static final String CHANNEL_ID = "game_notifications";

    @Override
    public void onReceive(Context context, Intent intent) {
        String id = intent.getStringExtra(NotificationScheduler.EXTRA_ID);
        // An intent without an id did not come from NotificationScheduler, so nothing is shown.
        if (id == null) {
            return;
        }
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch activity there is nothing for a tap to open, so no notification is
        // posted.
        if (open == null) {
            return;
        }
        // NEW_TASK is required to start an activity from a receiver's context. SINGLE_TOP hands
        // the tap to an activity already on top through onNewIntent instead of stacking a second
        // one.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle extras = intent.getExtras();
        // Title and body are not copied; only the id and the prefixed user data reach the
        // activity, read back as strings just as schedule stored them.
        for (String key : extras.keySet()) {
            if (key.equals(NotificationScheduler.EXTRA_ID) || key.startsWith(NotificationScheduler.USER_DATA_PREFIX)) {
                open.putExtra(key, extras.getString(key));
            }
        }
        // The request code comes from the id, and UPDATE_CURRENT lets a later notification with
        // the same id overwrite the extras of the earlier tap intent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, id.hashCode(), open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getApplicationInfo().loadLabel(context.getPackageManager()), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(intent.getStringExtra(NotificationScheduler.EXTRA_TITLE))
                .setContentText(intent.getStringExtra(NotificationScheduler.EXTRA_BODY))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // The pair of tag id and number 0 is the one NotificationScheduler.cancel removes; showing
        // the same id again replaces the earlier notification.
        notificationManager.notify(id, 0, builder.build());
        // The entry is missing if the id was cancelled, or if the process started after
        // scheduling, since the registry lives only in memory.
        NotificationEntry entry = NotificationScheduler.notifications.get(id);
        if (entry != null) {
            entry.status = NotificationEntry.STATUS_SHOWN;
        }
    }
}
