/*
 * Checks the daily-challenge reminder. Enabling notifications arms an alarm for tomorrow at the
 * chosen time. When it fires, the receiver posts a notification that opens DailyActivity, which
 * starts the game with openType 1. The receiver reads the timestamp extra to see how many days ago
 * the alarm was armed, and from that posts or skips the notification and keeps or cancels the
 * alarm. DailyDate arithmetic, which uses zero-based months, is checked separately.
 */
package org.cocos2dx.Tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.cocos2dx.Tools.DailyChallengeArchive.DailyDate;
import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class DailyReminderTest {
    private AppActivity activity;
    private ShadowAlarmManager alarms;
    private ShadowNotificationManager notifications;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Robolectric shadows record scheduled alarms and posted notifications so the tests can
        // inspect them.
        alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        notifications = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private Intent armedBroadcast() {
        // peekNextScheduledAlarm looks at the next alarm without removing it. The assertion fails
        // the test if nothing was armed.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        // The alarm's PendingIntent wraps the broadcast Intent the receiver would get, so it is
        // passed to onReceive directly.
        return shadowOf(alarm.operation).getSavedIntent();
    }

    /**
     * Arms the alarm, then overwrites its timestamp extra with a date the given number of days
     * back, stepping one day at a time. For example, days 3 gives today minus three. The receiver
     * then treats the alarm as armed that long ago.
     */
    private Intent armedDaysAgo(int days) {
        DailyCalendar.setNotificationsEnabled(true, 9, 0);
        Intent fired = armedBroadcast();
        DailyDate armed = DailyDate.today();
        for (int i = 0; i < days; i++) {
            armed = armed.getDecrementedDay();
        }
        fired.putExtra(DailyCalendar.DAILY_NOTIFICATION_EXTRAS_TIMESTAMP, armed.toParsableString());
        return fired;
    }

    @Test
    public void reminderFiresAndOpensTheGame() {
        DailyCalendar.setNotificationsEnabled(true, 9, 0);
        // The alarm is due tomorrow at 9:00, as computed by Shared for the same hour and minute.
        assertEquals(Shared.getMillisAtTimeTomorrow(9, 0), alarms.peekNextScheduledAlarm().triggerAtTime);
        Intent fired = armedBroadcast();
        new DailyNotificationReceiver().onReceive(activity, fired);

        Notification notification = notifications.getNotification(1);
        assertEquals("Puzzle", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your daily challenge is ready.", notification.extras.getString(Notification.EXTRA_TEXT));

        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DailyActivity.class.getName(), open.getComponent().getClassName());
        DailyActivity daily = Robolectric.buildActivity(DailyActivity.class, open).setup().get();
        Intent game = shadowOf(daily).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), game.getComponent().getClassName());
        // A game started from the reminder reports openType 1.
        assertEquals(1, Robolectric.buildActivity(AppActivity.class, game).setup().get().openType);

        DailyCalendar.setNotificationsEnabled(false, 9, 0);
        // Turning notifications off removes both the alarm and any notification already posted.
        assertNull(alarms.peekNextScheduledAlarm());
        assertEquals(0, notifications.size());
    }

    @Test
    public void receiverNotifiesOnDaysZeroToThreeAndTen() {
        for (int days : new int[] {0, 3, 10}) {
            ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
            new DailyNotificationReceiver().onReceive(activity, armedDaysAgo(days));
            assertEquals("day " + days, 1, notifications.size());
            assertNotNull(alarms.peekNextScheduledAlarm());
        }
        for (int days : new int[] {4, 9}) {
            ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
            // Copies the fired intent before the alarm is cancelled on the next line.
            Intent fired = new Intent(armedDaysAgo(days));
            ((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).cancel(DailyCalendar.getNotificationPendingIntent(activity));
            new DailyNotificationReceiver().onReceive(activity, fired);
            assertEquals("day " + days, 0, notifications.size());
            assertNotNull("day " + days, alarms.peekNextScheduledAlarm());
        }
    }

    @Test
    public void receiverCancelsTheAlarmAfterDayTen() {
        // Eleven days is past the last reminder day, so the receiver posts nothing and leaves no
        // alarm behind.
        Intent fired = armedDaysAgo(11);
        new DailyNotificationReceiver().onReceive(activity, fired);
        assertEquals(0, notifications.size());
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void dailyDateArithmetic() {
        // Month 2 is March. The day before March 1, 2024 is February 29 (month 1), because 2024 is
        // a leap year.
        DailyDate leapDay = new DailyDate(2024, 2, 1).getDecrementedDay();
        assertEquals("2024 1 29", leapDay.toParsableString());
        // 2023 is not a leap year, so the day before March 1 is February 28.
        assertEquals("2023 1 28", new DailyDate(2023, 2, 1).getDecrementedDay().toParsableString());
        DailyDate newYear = new DailyDate(2024, 11, 31).getIncrementedDay();
        // December 31 (month 11) plus one day rolls over to January 1, 2025, with the month back
        // at 0.
        assertEquals("2025 0 1", newYear.toParsableString());
        assertEquals("2023 11 1", new DailyDate(2024, 0, 1).getDecrementedMonth().toParsableString());
        assertEquals(1, newYear.getDaysSince(new DailyDate(2024, 11, 31)));
        // 2024 has 366 days, so January 1, 2024 is 366 days before January 1, 2025.
        assertEquals(366, newYear.getDaysSince(new DailyDate(2024, 0, 1)));
        assertTrue(new DailyDate(2024, 1, 29).isSameDay(DailyDate.parseFromString(leapDay.toParsableString())));
        assertTrue(new DailyDate(2024, 0, 31).compareTo(new DailyDate(2024, 1, 1)) < 0);
        // The server form uses one-based, zero-padded months: zero-based month 1 is written "02".
        assertEquals("2024-02-29", leapDay.toServerParsableString());
        // Fewer than three fields, or fields that are not numbers, give null rather than a date.
        assertNull(DailyDate.parseFromString("2024 1"));
        assertNull(DailyDate.parseFromString("a b c"));
    }
}
