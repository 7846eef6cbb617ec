package org.beltavex.metaset.utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;

/**
 * Namespace helpers over the xmlns attributes of a Metaset and its fathers; the nearest
 * declaration wins.
 */
public class MetasetUtil {
	private static final String XMLNS = "xmlns";

	/**
	 * The prefix X of the nearest "xmlns:X" whose value is nsURI, or null.
	 */
	public static String getPrefix(Metaset node, String nsURI) {
		for (Metaset m = node; m != null; m = m.getFather()) {
			List atts = m.getAttributes();
			for (int i = 0; i < atts.size(); i++) {
				Attribute a = (Attribute) atts.get(i);
				if (a.getName().startsWith(XMLNS + ":") && nsURI != null && nsURI.equals(a.getValue())) {
					return a.getName().substring(XMLNS.length() + 1);
				}
			}
		}
		return null;
	}

	/**
	 * The namespace bound to the prefix (the default namespace for null) on the node or its
	 * nearest father, or null.
	 */
	public static String getActualNamespace(Metaset node, String prefix) {
		String attName = (prefix == null || prefix.length() == 0) ? XMLNS : XMLNS + ":" + prefix;
		for (Metaset m = node; m != null; m = m.getFather()) {
			List atts = m.getAttributes();
			for (int i = 0; i < atts.size(); i++) {
				Attribute a = (Attribute) atts.get(i);
				if (a.getName().equals(attName)) {
					return a.getValue();
				}
			}
		}
		return null;
	}

	/**
	 * Map from prefix (without "xmlns:") to namespace, of the node and its fathers.
	 */
	public static Map getNameSpaces(Metaset node) {
		Map map = new HashMap();
		for (Metaset m = node; m != null; m = m.getFather()) {
			List atts = m.getAttributes();
			for (int i = 0; i < atts.size(); i++) {
				Attribute a = (Attribute) atts.get(i);
				String prefix = a.getName().startsWith(XMLNS + ":") ? a.getName().substring(XMLNS.length() + 1) : null;
				if (prefix != null && !map.containsKey(prefix)) {
					map.put(prefix, a.getValue());
				}
			}
		}
		return map;
	}

	public static void addNameSpace(Metaset node, String prefix, String nsURI) {
		node.add(new Attribute(XMLNS + ":" + prefix, nsURI));
	}
}
