/*
 * Measures the gap between two dates in milliseconds and renders a millisecond count as an
 * hours:minutes:seconds string.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.util;

import java.util.Date;

public class DateCal {	
	public DateCal()
	{};
	public static long ElapsedMillis(Date date1, Date date2)
	{
	    // The result is positive when date2 is later than date1 and negative when it is earlier.
	    long time =  date2.getTime() - date1.getTime ();
	    return time;
	}
	public static String calcHMS(long timeInMSeconds) {
		// Integer division drops the leftover milliseconds: 3,723,500 ms becomes 3723 s, which
		// gives 3 s and 62 min, then 2 min and 1 h, printed as 01:02:03.
		long timeInSeconds = timeInMSeconds / 1000;
		String hours, minutes, seconds;
		long hoursl, minutesl, secondsl;
		
		secondsl = timeInSeconds % 60;
		timeInSeconds = timeInSeconds / 60;
		minutesl = timeInSeconds % 60;
		timeInSeconds = timeInSeconds / 60;
		// Hours are not wrapped, so 61 hours prints as 61.
		hoursl = timeInSeconds;
		
		hours = Long.toString(hoursl);
		if (hours.length() < 2) {
			hours = "0" + hours;
		}
		
		minutes = Long.toString(minutesl);
		if (minutes.length() < 2) {
			minutes = "0" + minutes;
		}
		
		seconds = Long.toString(secondsl);
		if (seconds.length() < 2) {
			seconds = "0" + seconds;
		}
		
		return hours + ":" + minutes + ":" + seconds;	
	}
}
