/*
 * Holds the program-wide debug switch, which is fixed on and read through isDebug.
 */
package org.beltavex.wsc.bpel4wsmodeling.global;

/**
 * 
 *  应用程序的全局参数
 * 
 */
public class Application {

	// 以下为程序的可选参数
	private static final boolean isDebug = true; // 测试模式开关
	

	/** 程序为调试模式 */
	public static boolean isDebug() {
		return isDebug;
	}

}
