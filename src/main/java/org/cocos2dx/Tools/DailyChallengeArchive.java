/*
 * Represents a calendar day as a year, a zero-based Calendar month and a day of the month. It adds
 * ordering, day arithmetic, Calendar and Date conversion, a custom serialized form and several
 * string formats. Conversions use the default time zone and Calendar instances from Shared.
 */
package org.cocos2dx.Tools;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public class DailyChallengeArchive
{
	public static class DailyDate implements Serializable, Comparable<DailyDate>
	{
    	public static final long serialVersionUID = 1L;
    	
		public int year;
		public int month;
		public int day;
		
		/**
		 * Takes today's date in the default time zone.
		 */
		public DailyDate()
		{
			set(new Date());
		}
		
		public DailyDate(int year, int month, int day)
		{
			set(year, month, day);
		}
		
		public DailyDate(DailyDate date)
		{
			set(date);
		}
		
		public DailyDate(Date date)
		{
			set(date);
		}
		
		/**
		 * The weights order dates correctly because months 0 to 11 add at most 385, which stays
		 * under one year's 500. A null argument gives 1. For example, March 2024 against February
		 * 2024 gives 35.
		 */
		public int compareToIgnoreDay(DailyDate date)
		{
			int result = (1);
			
			if (date != null)
			{
				result = (year * 500) + (month * 35);
				result -= (date.year * 500) + (date.month * 35);
			}
			
			return result;
		}

    	@Override
    	public int compareTo(DailyDate date)
    	{
    		int result = (1);
    		
    		if (date != null)
    		{
    			// The day adds at most 31, which stays under one month's 35. For example,
    			// 2024-01-31 against 2024-02-01 gives 31 minus 36, that is -5. Only the sign and
    			// zero carry meaning.
    			result = (year * 500) + (month * 35) + (day);
    			result -= (date.year * 500) + (date.month * 35) + (date.day);
    		}
    		
    		return result;
    	}
    	
    	/**
    	 * Floors each local midnight to a whole count of days since the epoch and subtracts them.
    	 * The result is positive when this date is later. For example, this date March 10 and date
    	 * March 7 gives 3. date must not be null.
    	 */
    	public int getDaysSince(DailyDate date)
    	{
			int result = 0;
    		
    		Date to = toDate();
    		Date from = date.toDate();
    		
			long longResult = (to.getTime() / (1000 * 60 * 60 * 24L)) - (from.getTime() / (1000 * 60 * 60 * 24L));
			result = (int)longResult;
			
    		return result;
    	}
    	
    	public DailyDate getDecrementedDay()
    	{
    		DailyDate date = new DailyDate(this);
    		
    		// For example, 1 March 2024 steps back to February and its day becomes 29.
    		--date.day;
    		
    		if (date.day < 1)
    		{
    			date = date.getDecrementedMonth();
    			date.day = Shared.getNumDaysInMonth(date.year, date.month);
    		}
    		
    		return date;
    	}
    	
    	public DailyDate getDecrementedMonth()
    	{
    		DailyDate date = new DailyDate(this);
    		
    		// Leaves day unchanged, so getDecrementedDay sets it afterwards.
    		--date.month;
    		
    		if (date.month < Calendar.JANUARY)
    		{
    			date.month = Calendar.DECEMBER;
    			--date.year;
    		}
    		
    		return date;
    	}
    	
    	public DailyDate getIncrementedDay()
    	{
    		DailyDate date = new DailyDate(this);
    		
    		// For example, 31 December 2023 becomes 1 January 2024 by way of getIncrementedMonth.
    		++date.day;
    		
    		if (date.day > Shared.getNumDaysInMonth(date.year, date.month))
    		{
    			date = date.getIncrementedMonth();
    			date.day = 1;
    		}
    		
    		return date;
    	}
    	
    	public DailyDate getIncrementedMonth()
    	{
    		DailyDate date = new DailyDate(this);
    		
    		++date.month;
    		
    		if (date.month > Calendar.DECEMBER)
    		{
    			date.month = Calendar.JANUARY;
    			++date.year;
    		}
    		
    		return date;
    	}
    	
        private void readObject(ObjectInputStream aInputStream) throws IOException, ClassNotFoundException
    	{
        	// Reads day, month and year in the same order that writeObject writes them.
        	day = aInputStream.readInt();
        	month = aInputStream.readInt();
        	year = aInputStream.readInt();
        }
    	
    	public void set(int year, int month, int day)
    	{
    		this.day = day;
    		this.month = month;
    		this.year = year;
    	}
    	
    	public void set(Date date)
    	{
    		Calendar calendar = Shared.getCalendarFromDate(date);
    		
    		day = calendar.get(Calendar.DAY_OF_MONTH);
    		month = calendar.get(Calendar.MONTH);
    		year = calendar.get(Calendar.YEAR);
    	}
    	
    	public void set(DailyDate date)
    	{
    		// A null date leaves the fields unchanged.
    		if (date != null)
    		{
    			set(date.year, date.month, date.day);
    		}
    	}
    	
    	public static DailyDate today()
    	{
    		return new DailyDate();
    	}
    	
    	public Calendar toCalendar()
    	{
    		// The calendar is cleared first, so the result is local midnight of this day.
    		return Shared.getCalendarFromDate(year, month, day);
    	}
    	
    	public Date toDate()
    	{
    		Date date = toCalendar().getTime();
    		return date;
    	}
    	
		private void writeObject(ObjectOutputStream aOutputStream) throws IOException
		{
			aOutputStream.writeInt(day);
			aOutputStream.writeInt(month);
			aOutputStream.writeInt(year);
		}
		
		/**
		 * @return year, month and day separated by spaces, readable by {@link #parseFromString}
		 */
		public String toParsableString()
		{
			// For example, 5 March 2024 gives "2024 2 5", because the month is zero-based.
			String string = String.format("%d %d %d", year, month, day);
			return string;
		}
		
		/**
		 * Parses a string made by {@link #toParsableString}.
		 * 
		 * @return the parsed date, or null if the string cannot be parsed
		 */
		public static DailyDate parseFromString(String parseableString)
		{
			DailyDate result = null;
			
			if(null != parseableString)
			{
				try
				{
					// Fewer than three tokens or a non-numeric token throws, which becomes null
					// below. Any extra tokens are ignored.
					String[] strings=parseableString.split(" ");
					result = new DailyDate(Integer.parseInt(strings[0]), Integer.parseInt(strings[1]), Integer.parseInt(strings[2]));
				}
				catch (Throwable t) { result = null; }
			}
			
			return result;
		}
		
		/**
		 * For parsing by server
		 * 
		 * @return String parseable by the server
		 */
		public String toServerParsableString()
		{
			// Shifts the month to one-based. For example, 5 March 2024 gives "2024-03-05".
			String string = String.format("%04d-%02d-%02d", year, month + 1, day);
			return string;
		}


		@Override
		public String toString()
		{
			// For example, 5 March 2024 gives "3/5/24".
			String string = String.format("%d/%d/%d", month + 1, day, year - 2000);
			return string;
		}
		
		public String toUserFriendlyString()
		{
			String result = ("");
			
			try
			{
				DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
				String userFriendlyString = dateFormat.format(toDate());
				result = userFriendlyString;
			}
			catch (Throwable e)
			{
				// Any formatting error falls back to the month/day/year form above.
				result = toString();
			}
			
			return result;
		}

		public boolean isSameDay(DailyDate date)
		{
			// compareTo returns 1 for null, so a null date is never the same day.
			return (this.compareTo(date) == 0);
		}
		
		public boolean isSameMonth(DailyDate date)
		{
			return (null != date && this.year == date.year && this.month == date.month);
		}
	}
}
