/*
 * Builds an id from the current time of day as HHmmssSSS followed by a static counter that grows
 * by one per call; the third call at 14:03:07.250 gives "1403072503".
 */
package org.beltavex.wsc.bpel4wsmodeling.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CreateDebugId {
	
	final static long MAX_TIMER = Long.MAX_VALUE;
	
	static long timer = 0;
	
	public static String getDebugId(){
		Date now = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat ("HHmmssSSS");
		String dateString = formatter.format(now).toString();
		Long l = new Long(getTimer());
		return dateString+l.toString();
	}
	
	private static long getTimer(){
		timer ++;
		
		if (timer > MAX_TIMER){
			timer -= MAX_TIMER;
		}
		
		return timer;
	}

}
