/*
 * Builds the broadcast PendingIntent that carries the daily notification's text, icons, package
 * and a timestamp of today, and uses it to arm or cancel the alarm that wakes
 * DailyNotificationReceiver. The receiver reads these same extra keys back out.
 */
package org.cocos2dx.Tools;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class DailyCalendar
{
	/**
	 * DailyNotificationReceiver sets this extra to true on the intent that opens DailyActivity.
	 */
	public static final String DAILY_NOTIFICATION_LAUNCH_KEY = "DailyNotificationLaunched";
	
	public static final String DAILY_NOTIFICATION_EXTRAS_PACKAGE = "DailyNotificationPackage";
	public static final String DAILY_NOTIFICATION_EXTRAS_TIMESTAMP = "DailyNotificationTimestamp";
	public static final String DAILY_NOTIFICATION_EXTRAS_APP_NAME = "DailyNotificationAppName";
	public static final String DAILY_NOTIFICATION_EXTRAS_MESSAGE = "DailyNotificationMessage";
	public static final String DAILY_NOTIFICATION_EXTRAS_MAIN_CLASS = "DailyNotificationMainClass";
	public static final String DAILY_NOTIFICATION_EXTRAS_ICON_ID = "DailyNotificationIcon";
	public static final String DAILY_NOTIFICATION_EXTRAS_ICON_LARGE_ID = "DailyNotificationIconLarge";
	
	/**
	 * When true, the scheduling here and in the receiver uses delays of seconds instead of a day.
	 */
	public static boolean b_Test=false;//测试用
	
	/**
	 * Returns null if both attempts fail. The first attempt resolves text through the activity
	 * stored in Shared and the context stored in VGRes. If that throws, for example because
	 * Shared.getContext() is still null, the second attempt resolves the same values through the
	 * given context's resources.
	 */
	public static PendingIntent getNotificationPendingIntent(Context context)
	{
		try
		{
			Intent pushNotificationIntent = new Intent(context, DailyNotificationReceiver.class);
		    pushNotificationIntent.putExtra(DAILY_NOTIFICATION_EXTRAS_TIMESTAMP, DailyChallengeArchive.DailyDate.today().toParsableString());
		    pushNotificationIntent.putExtra(DAILY_NOTIFICATION_EXTRAS_MESSAGE, Shared.getContext().getString(VGRes.getStringId("daily_challenge_notification_message")));
		    pushNotificationIntent.putExtra(DAILY_NOTIFICATION_EXTRAS_APP_NAME, Shared.getContext().getString(VGRes.getStringId("app_name")));
		    pushNotificationIntent.putExtra(DAILY_NOTIFICATION_EXTRAS_ICON_ID, VGRes.getDrawableId("ic_stat_notify"));
		    pushNotificationIntent.putExtra(DAILY_NOTIFICATION_EXTRAS_ICON_LARGE_ID, VGRes.getDrawableId("ic_stat_notify_large"));
		    pushNotificationIntent.putExtra(DAILY_NOTIFICATION_EXTRAS_PACKAGE, Shared.getContext().getPackageName());
		    
		    // Request code 0 and the same receiver component make this PendingIntent match the one
		    // already registered. FLAG_UPDATE_CURRENT then replaces its extras, so the timestamp
		    // moves to today.
		    return PendingIntent.getBroadcast(context,0,
		    		pushNotificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);
		}
		catch (Exception e) {}
		
		// Fallback: resolve everything through the given context
		try
		{
			Intent pushNotificationIntent = new Intent(context, DailyNotificationReceiver.class);
		    pushNotificationIntent.putExtra(DAILY_NOTIFICATION_EXTRAS_TIMESTAMP, DailyChallengeArchive.DailyDate.today().toParsableString());
		    pushNotificationIntent.putExtra(DAILY_NOTIFICATION_EXTRAS_MESSAGE, context.getString(VGRes.getMyResource(context,"daily_challenge_notification_message", "string")));
		    pushNotificationIntent.putExtra(DAILY_NOTIFICATION_EXTRAS_APP_NAME, context.getString(VGRes.getMyResource(context,"app_name", "string")));
		    pushNotificationIntent.putExtra(DAILY_NOTIFICATION_EXTRAS_ICON_ID, VGRes.getMyResource(context,"ic_stat_notify", "drawable"));
		    pushNotificationIntent.putExtra(DAILY_NOTIFICATION_EXTRAS_ICON_LARGE_ID, VGRes.getMyResource(context,"ic_stat_notify_large", "drawable"));
		    pushNotificationIntent.putExtra(DAILY_NOTIFICATION_EXTRAS_PACKAGE, context.getPackageName());
		    
		    return PendingIntent.getBroadcast(context,0,
		    		pushNotificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * When skipTomorrow is true the alarm is armed, otherwise it is cancelled. Notification id 1,
	 * the id the receiver posts with, is cleared first in both cases. Any failure is silently
	 * swallowed.
	 */
	public static void setNotificationsEnabled(boolean skipTomorrow, int hourOfDay, int minOfDay)
	{
		try
		{
			Context context = Shared.getContext();
			NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			nm.cancel(1);
			AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			PendingIntent pendingNotificationIntent = getNotificationPendingIntent(context);
			
			if (skipTomorrow)
			{
				// Tomorrow at the given local time with seconds zeroed. For example, hourOfDay 9
				// and minOfDay 30 gives 09:30:00.000 on the next day.
				long timeInMillis = Shared.getMillisAtTimeTomorrow(hourOfDay, minOfDay);
				long intervalInMillis = AlarmManager.INTERVAL_DAY;
				
				if(b_Test)
				{
					// This is an absolute time of 10 seconds after the epoch, which lies in the
					// past, so the alarm is delivered straight away.
					timeInMillis = 10000;
	    			intervalInMillis = 20000;
				}
				
				// setWindow takes the third argument as a window length. The alarm fires once,
				// somewhere between timeInMillis and one interval later.
				am.setWindow(AlarmManager.RTC_WAKEUP,timeInMillis,intervalInMillis,pendingNotificationIntent);
			}
			else
			{
				// Cancelling matches on the same receiver intent and request code 0, so the extras
				// do not have to agree.
				am.cancel(pendingNotificationIntent);
			}
		}
		catch (Throwable t) {}
	}
}
