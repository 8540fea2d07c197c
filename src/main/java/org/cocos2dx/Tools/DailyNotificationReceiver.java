/*
 * Handles the daily alarm broadcast. It decides from the age of the timestamp extra whether to
 * post notification id 1, then re-arms or cancels the alarm. The received intent is rescheduled
 * unchanged, so its timestamp stays fixed and the day count grows until DailyCalendar sets a new
 * one.
 */
package org.cocos2dx.Tools;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import org.cocos2dx.Tools.DailyChallengeArchive.DailyDate;

public class DailyNotificationReceiver extends BroadcastReceiver
{
	/**
	 * Cancels the alarm that matches the given intent with request code 0; requestCode plays no
	 * part.
	 */
	public static void canalAlarm(Context context,Intent intent,String requestCode)
	{
		final int i_flag=PendingIntent.FLAG_CANCEL_CURRENT|PendingIntent.FLAG_IMMUTABLE;
    	PendingIntent pendingNotificationIntent = PendingIntent.getBroadcast(context,0,intent,i_flag);
    	AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
    	am.cancel(pendingNotificationIntent);
	}
	
	/**
	 * The int argument becomes the setWindow window length, not a request code. The PendingIntent
	 * always uses request code 0. RTC does not wake the device.
	 */
	public static void setAlarmTime(Context context,long timeInMillis,Intent intent,int requestCode)
	{
		AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
    	final int i_flag=PendingIntent.FLAG_CANCEL_CURRENT|PendingIntent.FLAG_IMMUTABLE;
    	PendingIntent pendingIntent = PendingIntent.getBroadcast(context,0,intent,i_flag);
    	am.setWindow(AlarmManager.RTC,timeInMillis,requestCode,pendingIntent);
	}
	
    @SuppressWarnings("deprecation")
	@Override
    public void onReceive(Context context, Intent intent)
    {
    	try
    	{
	        final String dailyTimeStamp = intent.getStringExtra(DailyCalendar.DAILY_NOTIFICATION_EXTRAS_TIMESTAMP);
	        final String message = intent.getStringExtra(DailyCalendar.DAILY_NOTIFICATION_EXTRAS_MESSAGE);
	        final String appName = intent.getStringExtra(DailyCalendar.DAILY_NOTIFICATION_EXTRAS_APP_NAME);
	        final int drawableId = intent.getIntExtra(DailyCalendar.DAILY_NOTIFICATION_EXTRAS_ICON_ID, 0);
	        final int drawableLargeId = intent.getIntExtra(DailyCalendar.DAILY_NOTIFICATION_EXTRAS_ICON_LARGE_ID, 0);
	        final String packageName = intent.getStringExtra(DailyCalendar.DAILY_NOTIFICATION_EXTRAS_PACKAGE);
	        
			// A missing or unparseable timestamp leaves canGiveToday true, so the notification is
			// posted.
			DailyDate parsedDailyDate = DailyDate.parseFromString(dailyTimeStamp);
			boolean canGiveToday = true;
			
			if (null != parsedDailyDate)
			{
				DailyDate today = DailyDate.today();
				int daysSince = today.getDaysSince(parsedDailyDate);
				
				// The notification is posted when daysSince is 3 or less, including negative
				// values, or exactly 10. Days 4 to 9 skip it and re-arm the alarm a day later. For
				// example, a timestamp 12 days old cancels the alarm entirely.
				if( (daysSince > 3) &&
					(daysSince != 10) )
				{
					canGiveToday = false;
					
					if (daysSince > 10)
					{
						AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
						PendingIntent pendingNotificationIntent = DailyCalendar.getNotificationPendingIntent(context);
						// The rebuilt intent matches the registered alarm by component and request
						// code 0, so this cancels it.
						am.cancel(pendingNotificationIntent);
					}
					else
					{
						setAlarmTime(context,System.currentTimeMillis() + (DailyCalendar.b_Test ? 10000 : 86400000),intent,DailyCalendar.b_Test ? 30000 : 86400000);
					}
				}
			}
			
			if(canGiveToday)
			{
		    	NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		    	Intent openIntent = new Intent(context, DailyActivity.class);
		    	
		    	// Needed because the activity is started from outside any activity.
		    	openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    	openIntent.putExtra(DailyCalendar.DAILY_NOTIFICATION_LAUNCH_KEY, true);
		    	PendingIntent openPendingIntent = PendingIntent.getActivity(context, 0, openIntent, PendingIntent.FLAG_IMMUTABLE);
		    	
		    	Notification.Builder builder = new Notification.Builder(context);
		    	
		    	builder.setContentTitle(appName);
		    	builder.setContentText(message);
		    	builder.setSmallIcon(drawableId);
		    	builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), drawableLargeId));
		    	builder.setTicker(message);
		    	builder.setWhen(System.currentTimeMillis());
		    	builder.setContentIntent(openPendingIntent);
		    	builder.setAutoCancel(true);
		    	
		    	Notification notification = builder.build();
		    	
		    	// -1 sets every bit, which is the same as Notification.DEFAULT_ALL and turns on
		    	// the default sound, vibration and lights.
		    	notification.defaults = -1;
		    	// Id 1 is the id DailyCalendar.setNotificationsEnabled clears.
		    	nm.notify(1, notification);
		    	long timeInMillis = 86400000;
	    		int intervalInMillis = 86400000;
	    		if(DailyCalendar.b_Test)
	    		{
	    			timeInMillis = 10000;
	    			intervalInMillis = 30000;
	    		}
				// Passes on the received intent, so its original timestamp carries into the next
				// delivery.
				setAlarmTime(context,System.currentTimeMillis() + timeInMillis,intent,intervalInMillis);//after 24 hours,try to send notification again
			}
		}
    	catch (Throwable t) {}
    }
}
