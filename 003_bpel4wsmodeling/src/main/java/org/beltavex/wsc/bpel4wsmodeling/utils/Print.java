/*
 * Writes timestamped, typed messages to the main window's output pane: showMessage prefixes the
 * date-time and a localized label from getTypeName, then prints through MainFrame.getmainFrame(),
 * not the frame stored by setMainFrame.
 */
package org.beltavex.wsc.bpel4wsmodeling.utils;

import java.text.DateFormat;
import java.util.Date;
import java.util.ResourceBundle;

import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class Print {
	
	/**
	 * Fetched once at class initialisation and never refreshed here.
	 */
	static ResourceBundle res = ResChoose.getLanguage();
	
	public static final int MESSAGE_TYPE_DEBUG = -1;
	public static final int MESSAGE_TYPE_MESSAGE = 0;
	public static final int MESSAGE_TYPE_WARNING = 1;
	public static final int MESSAGE_TYPE_ERROR = 2;
	public static final int MESSAGE_TYPE_FATAL_ERROR = 3;
	
	private static MainFrame mainFrame = null;
	/**
	 * Only the first non-null assignment sticks; later calls are ignored while a frame is stored.
	 */
	public static void setMainFrame(MainFrame mainFrame){
		if(Print.mainFrame == null){
			Print.mainFrame = mainFrame;
		}
	}
	
	public static void showMessage(String message){
		showMessage(message, MESSAGE_TYPE_MESSAGE);
	}
	public static void showMessage(String message, int type){
		Date date = new Date();
		DateFormat df = DateFormat.getDateTimeInstance();
		String sdate = "["+df.format(date)+"] ";
		message = sdate + getTypeName(type)+message;
		MainFrame.getmainFrame().getOutputWindow().getMessagePane().printMessage(message);
	}
	
	public static String getTypeName(int type){
		switch(type){
			case MESSAGE_TYPE_DEBUG:
				return res.getString("[debug") + " ";
			case MESSAGE_TYPE_MESSAGE:
				return res.getString("[meseage") + " ";
			case MESSAGE_TYPE_WARNING:
				return res.getString("[warning") + " ";
			case MESSAGE_TYPE_ERROR:
				return res.getString("[error") + " ";
			case MESSAGE_TYPE_FATAL_ERROR:
				return res.getString("[seriousError") + " ";
			// Any type outside -1..3 gets the "[unknown" label.
			default:
				return res.getString("[unknown") + " ";
		}
	}
}
