/*
 * Computes the signed millisecond gap between two dates and renders a millisecond count as hours,
 * minutes, seconds and milliseconds.
 */
package org.beltavex.manage.util;

import java.util.Date;

public class DateCal {

  public static long ElapsedMillis (java.util.Date date1, java.util.Date date2) /* 得到的是毫秒 */
  {
    long time1 = date1.getTime(); //得到的是millis 毫秒
    long time2 = date2.getTime();
    // Positive when date2 is later than date1.
    long difference = time2 - time1;
    return difference;
  }

  // Splits a millisecond duration into hours, minutes, seconds and milliseconds.
  public static String calcHMS(long timeInMSeconds){
    long temptime = 0;
    long minSec = 1000 * 60;
    long hourSec = minSec * 60;
    // Example: 3723456 ms gives 1 hour with 123456 left, then 2 minutes with 3456 left, then 3
    // seconds and 456 ms.
    long hours = timeInMSeconds / hourSec;
    temptime = timeInMSeconds - hourSec * hours;
    long minutes = temptime / minSec;
    temptime = temptime - minSec * minutes;
    long second = temptime / 1000;
    temptime = temptime - 1000 * second;
    long ms = temptime;
    return "" + hours + " hour(s) " + minutes + " minute(s) "+ second + " second(s)"+ms+" ms(s)";
  }


}
