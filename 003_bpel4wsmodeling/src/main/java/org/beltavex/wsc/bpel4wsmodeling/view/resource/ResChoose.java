/*
 * Chooses which language bundle getLanguage loads: Chinese by default, or a bundle base name given
 * to setLanguage.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.resource;

import java.util.ResourceBundle;

/**
 * @desp Resource Select
 */

public class ResChoose {
	public final static String res_us = new String(
			"org.beltavex.wsc.bpel4wsmodeling.view.resource.Res_en_US");
	public final static String res_cn = new String(
			"org.beltavex.wsc.bpel4wsmodeling.view.resource.Res_zh_CN");

	private static String language = ResChoose.res_cn;

	public static ResourceBundle getLanguage() {
		return ResourceBundle.getBundle(language);
	}

	/**
	 * Affects only later getLanguage calls; bundles already loaded keep their language.
	 */
	public static void setLanguage(String language) {
		ResChoose.language = language;
	}
}
