package es.seldatro.android.enrolment.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Turns the birthday limits of the enrolment state (dates as yyyy-MM-dd) into the millisecond
 * values a date picker takes. A missing limit is left open; a missing or unreadable default starts
 * the picker at the latest allowed date.
 */
public class DateRangeHelper
{
	public static final String DATE_FORMAT = "yyyy-MM-dd";

	private final long mMinDate;
	private final long mMaxDate;
	private final long mCurrentDate;

	public DateRangeHelper(String minDate, String maxDate, String currentDate)
	{
		mMinDate = parse(minDate, Long.MIN_VALUE);
		mMaxDate = parse(maxDate, Long.MAX_VALUE);
		long current = parse(currentDate, mMaxDate == Long.MAX_VALUE ? System.currentTimeMillis() : mMaxDate);
		mCurrentDate = Math.max(mMinDate, Math.min(mMaxDate, current));
	}

	public static SimpleDateFormat format()
	{
		SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		format.setLenient(false);
		return format;
	}

	private static long parse(String date, long defaultValue)
	{
		if (date == null || date.isEmpty())
			return defaultValue;
		try
		{
			Date parsed = format().parse(date);
			return parsed == null ? defaultValue : parsed.getTime();
		}
		catch (ParseException e)
		{
			return defaultValue;
		}
	}

	public long getMinDate()
	{
		return mMinDate;
	}

	public long getMaxDate()
	{
		return mMaxDate;
	}

	public long getCurrentDate()
	{
		return mCurrentDate;
	}
}
