/*
 * Looks up localized strings in the ApplicationResources bundle, which is loaded once when the
 * class initializes. It can also fill MessageFormat placeholders in those strings. The one-, two-
 * and three-argument forms pack their values into an array and delegate to the array form. That
 * form returns null instead of throwing when the key is missing or formatting fails.
 */
package org.beltavex.manage.util;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/*****************************************************
 * Utility class for loading i18n resource bundles
 ***************************************************** */
public class AdminResBundle {

	static ResourceBundle myResources = 
	ResourceBundle.getBundle("ApplicationResources");
	
  public static String getMessage(String key) {
	  try{
		  String rs = new String(myResources.getString(key));
			return rs;
	  }catch(Exception ex){
		  // No resource found
		  return null;
	  }
  }
  
  public static String getMessage(String key, String [] args) {
	  try{
		  String rs = new String(myResources.getString(key));
			// Example: a pattern "User {0} has {1} items" with args {"ann", "3"} yields "User ann
			// has 3 items".
			return MessageFormat.format(rs, args);
	  }catch(Exception ex){
		  // No resource found
		  return null;
	  }
   }  

  public static String getMessage(String key, String arg)
    throws MissingResourceException {
    String [] args = new String [1];
    args[0] = arg;
    return getMessage(key, args);
  }

  public static String getMessage(String key, String arg1, String arg2)
    throws MissingResourceException {
    String [] args = new String [2];
    args[0] = arg1;
    args[1] = arg2;
    return getMessage(key, args);
  }

  public static String getMessage(String key, String arg1, String arg2, String arg3) 
    throws MissingResourceException {
    String [] args = new String [3];
    args[0] = arg1;
    args[1] = arg2;
    args[2] = arg3;
    return getMessage(key, args);
  }



}
