/*
 * Keeps the active project directory in a static field, null until setdir is called.
 */
package org.beltavex.wsc.bpel4wsmodeling.utils;

public class GetActiveProjectDir {

	static String activeprojectdir; 
	
	public static void setdir(String s)
	{
		activeprojectdir=s;
		
	}
	
	public static String getactiveprodir()
	{
		return activeprojectdir;
	}
	
}
