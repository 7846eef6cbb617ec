/*
 * Keeps the active project directory in a static field that every caller shares; it stays null
 * until setdir is called.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata;

/**
 * 
 *  获取当前活跃project的目录
 * 
 */
public class GetActiveProjectDir {
	
	static String activeprojectdir;
	
	public static void setdir(String path){
		activeprojectdir = path;
	}
	
	public static String getactiveprodir(){
		return activeprojectdir;
		
	}
}
