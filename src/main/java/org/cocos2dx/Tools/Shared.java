/*
 * Static holder for the main activity and the preferences, plus calendar helpers in the default
 * time zone. InitShared must run before getContext or getSharedPreferences return anything but
 * null.
 */
package org.cocos2dx.Tools;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Date;

public class Shared
{
	private static Activity mainActivity;
	private static SharedPreferences setting;
	
	public static void InitShared(Activity activity, SharedPreferences shared)
	{
		mainActivity = activity;
		setting = shared;
	}
	
	public static Calendar getCalendarFromDate(Date date)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		
		return calendar;
	}
	
	public static Context getContext()
	{
		return mainActivity;
	}

	public static long getMillisAtTimeNextDay(int hour, int minute, long timeInMillis)
	{
		// Used only if the Calendar steps below throw.
		long result = System.currentTimeMillis() + (1000L * 60L * 60L * 24L);	// now + 1 day, default fallback
		
		try
		{
			Calendar calendar = Calendar.getInstance();
			
			calendar.setTimeInMillis(timeInMillis);
			// Adds a day before setting the time, so the result is always on the following day.
			// For example, 9 and 30 gives next day at 09:30:00.000.
			calendar.add(Calendar.DAY_OF_MONTH, 1);
			calendar.set(Calendar.HOUR_OF_DAY,hour);
			calendar.set(Calendar.MINUTE, minute);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			
			result = calendar.getTimeInMillis();
		}
		catch (Throwable t) {}
		
		return result;
	}
	
	public static long getMillisAtTimeTomorrow(int hour, int minute)
	{
		long result = getMillisAtTimeNextDay(hour, minute, System.currentTimeMillis());
		return result;
	}
	
	public static int getNumDaysInMonth(int year, int month)
	{
		int result = 0;
		
		// month is zero-based. For example, 2024 and 1 gives 29.
		Calendar cal = getCalendarFromDate(year, month , 1);
		result = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		
		return result;
	}

	public static SharedPreferences getSharedPreferences()
	{
		return setting;
	}
	
	/**
	 * @param month   from 0-11,January is 0
	 */
	public static Calendar getCalendarFromDate(int year,int month,int day)
	{
		Calendar calendar = Calendar.getInstance();
		// Clearing zeroes the time fields, so the calendar lands on local midnight.
		calendar.clear();
		calendar.set(year, month, day);
		return calendar;
	}
}
