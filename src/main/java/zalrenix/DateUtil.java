/*
 * Decides whether two epoch-millisecond instants fall on the same calendar day in the default time
 * zone, by dropping each one's time of day and comparing what remains.
 */
package zalrenix;

import java.util.GregorianCalendar;

public final class DateUtil {
	/**
	 * Changes and returns the same calendar; its millisecond value is then recomputed from the
	 * date fields alone, which gives midnight of that day.
	 */
	private static GregorianCalendar clearTime(GregorianCalendar calendar) {
		calendar.clear(GregorianCalendar.HOUR_OF_DAY);
		calendar.clear(GregorianCalendar.HOUR);
		calendar.clear(GregorianCalendar.MINUTE);
		calendar.clear(GregorianCalendar.SECOND);
		calendar.clear(GregorianCalendar.MILLISECOND);
		// a remaining PM marker would otherwise resolve the cleared time to noon
		calendar.clear(GregorianCalendar.AM_PM);
		return calendar;
	}
	
	public static boolean isSameDay(long day1, long day2) {
		GregorianCalendar calendar1 = new GregorianCalendar();
		GregorianCalendar calendar2 = new GregorianCalendar();
		
		calendar1.setTimeInMillis(day1);
		calendar1 = clearTime(calendar1);
		calendar2.setTimeInMillis(day2);
		calendar2 = clearTime(calendar2);
		
		return calendar1.getTimeInMillis() == calendar2.getTimeInMillis();
	}
}
