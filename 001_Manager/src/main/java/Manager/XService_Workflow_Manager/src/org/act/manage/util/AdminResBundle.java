/*
 * Offers static getMessage overloads that take a key with one to three string arguments, an array
 * or no arguments, plus a shared static ResourceBundle field; every overload throws
 * java.lang.Error instead of returning a message.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Built with unresolved dependencies; every member fails when called.
 */

public class AdminResBundle {

	static ResourceBundle myResources;

	public AdminResBundle() {
		throw new Error("Unresolved compilation problem: \n\tThe declared package does not match the expected package Manager.XService Workflow Manager.src.org.act.manage.util\n");
	}

	public static String getMessage(String key) {
		throw new Error("Unresolved compilation problem: \n");
	}

	public static String getMessage(String key, String[] args) {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Catching the declared MissingResourceException does not help callers, because the Error
	 * thrown below is not one of its subtypes.
	 */
	public static String getMessage(String key, String arg)
			throws MissingResourceException {
		throw new Error("Unresolved compilation problem: \n");
	}

	public static String getMessage(String key, String arg1, String arg2)
			throws MissingResourceException {
		throw new Error("Unresolved compilation problem: \n");
	}

	public static String getMessage(String key, String arg1, String arg2,
			String arg3) throws MissingResourceException {
		throw new Error("Unresolved compilation problem: \n");
	}
}
