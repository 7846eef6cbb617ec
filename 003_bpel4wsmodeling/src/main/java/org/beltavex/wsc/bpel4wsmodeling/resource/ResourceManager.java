/*
 * Turns a logical image name into an ImageIcon through three resource bundles, one per getter,
 * each mapping names to classpath paths. Each getter first checks its own cache, then asks its
 * bundle for a path, falls back to the name itself when the bundle has no such key, and loads the
 * icon with Class.getResource. Only successful loads are cached, so a missing image is searched
 * for again on every call and yields null.
 */
package org.beltavex.wsc.bpel4wsmodeling.resource;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

public class ResourceManager {
	
	/**
	 * One cache per getter, keyed by the requested name, so a name used with two getters
	 * returns the icon from the matching bundle.
	 */
	private static Map imagesMap = new HashMap();
	
	private static Map graphicImagesMap = new HashMap();
	
	private static Map plainImagesMap = new HashMap();
	
	private static final String GRAPHIC_IMAGES_BUNDLE_NAME = "org.beltavex.wsc.bpel4wsmodeling.resource.graphicImages";
	
	/**
	 * The bundles load during class initialisation; if one is absent, getBundle throws and the
	 * class cannot be used.
	 */
	private static ResourceBundle graphicImagesBundle = ResourceBundle.getBundle(GRAPHIC_IMAGES_BUNDLE_NAME);
	
	
	private static final String IMAGES_ICON_BUNDLE_NAME = "org.beltavex.wsc.bpel4wsmodeling.resource.imageIcons";
	
	private static ResourceBundle imageIconsBundle = ResourceBundle.getBundle(IMAGES_ICON_BUNDLE_NAME);
	
	
	private static final String IMAGES_BUNDLE_NAME = "org.beltavex.wsc.bpel4wsmodeling.resource.images";
	
	private static ResourceBundle imagesBundle = ResourceBundle.getBundle(IMAGES_BUNDLE_NAME);
	
	
	public static ImageIcon getImageIcon(String iconName){
		ImageIcon icon = (ImageIcon)imagesMap.get(iconName);
		if(icon != null) return icon;
		
		String path = null;
		try {
			// A missing key is not an error here: the exception is swallowed and the name itself
			// is tried as the path.
			path = imageIconsBundle.getString(iconName);
		} catch (MissingResourceException e) {
		}
		
		if(path == null) path = iconName;

		// A path without a leading slash resolves relative to this class's package,
		// org/beltavex/wsc/bpel4wsmodeling/resource.
		URL submitURL = ResourceManager.class.getResource(path);
		if (submitURL != null) {
		    icon = new ImageIcon(submitURL);
		    imagesMap.put(iconName, icon);
		    return icon;
		}else{
		    return null;
		}
	}
	
	public static ImageIcon getGraphicImage(String iconName){
		ImageIcon icon = (ImageIcon)graphicImagesMap.get(iconName);
		if(icon != null) return icon;
		
		String path = null;
		try {
			path = graphicImagesBundle.getString(iconName);
		} catch (MissingResourceException e) {
		}
		
		if(path == null) path = iconName;

		URL submitURL = ResourceManager.class.getResource(path);
		if (submitURL != null) {
		    icon = new ImageIcon(submitURL);
		    graphicImagesMap.put(iconName, icon);
		    return icon;
		}else{
		    return null;
		}
	}
	
	
	public static ImageIcon getImage(String iconName){
		ImageIcon icon = (ImageIcon)plainImagesMap.get(iconName);
		if(icon != null) return icon;
		
		String path = null;
		try {
			path = imagesBundle.getString(iconName);
		} catch (MissingResourceException e) {
		}
		
		if(path == null) path = iconName;

		URL submitURL = ResourceManager.class.getResource(path);
		if (submitURL != null) {
		    icon = new ImageIcon(submitURL);
		    plainImagesMap.put(iconName, icon);
		    return icon;
		}else{
		    return null;
		}
	}
}
