/*
 * Builds, once at class load, a list of XML Schema built-in type names in the "xsd:" prefixed form
 * and hands the same list to every caller.
 */
package org.beltavex.wsc.bpel4wsmodeling.utils;

import java.util.List;
import java.util.Vector;

public class ConstanceSet {

	/**
	 * A Vector, so each single call on it is synchronized; insertion order is the order callers
	 * see.
	 */
	private static List types = new Vector();
	
	static{
		types.add("xsd:string");
		types.add("xsd:ENTITIES");
		types.add("xsd:ENTITY");
		types.add("xsd:ID");
		types.add("xsd:IDREF");
		types.add("xsd:IDREFS");
		types.add("xsd:NCName");
		types.add("xsd:NMTOKEN");
		types.add("xsd:NMTOKENS");
		types.add("xsd:NOTATION");
		types.add("xsd:Name");
		types.add("xsd:QName");
		types.add("xsd:anyType");
		types.add("xsd:anyURI");
		types.add("xsd:base64Binary");
		types.add("xsd:byte");
		types.add("xsd:date");
		types.add("xsd:dateTime");
		types.add("xsd:decimal");
		types.add("xsd:duration");
		types.add("xsd:gDay");
		types.add("xsd:gMonth");
		types.add("xsd:gMonthDay");
		types.add("xsd:gYear");
		types.add("xsd:gYearMonth");
		types.add("xsd:hexBinary");
		types.add("xsd:negativeInteger");
		types.add("xsd:nonNegativeInteger");
		types.add("xsd:nonPositiveInteger");
		types.add("xsd:normalizedString");
		types.add("xsd:positiveInteger");
		types.add("xsd:token");
		types.add("xsd:unsignedByte");
		types.add("xsd:unsignedInt");
		types.add("xsd:unsignedLong");
		types.add("xsd:unsignedShort");

		types.add("xsd:int");
		types.add("xsd:integer");
		types.add("xsd:boolean");
		types.add("xsd:long");
		types.add("xsd:time");
		types.add("xsd:short");
		types.add("xsd:float");
		types.add("xsd:double");
	}
	
	/**
	 * Returns the shared list itself, so any change a caller makes is seen by all later callers.
	 */
	public static List getXMLSchemaBuildinTypes(){
		return types;
	}
}
