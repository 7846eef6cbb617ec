/*
 * Replacement of the maker's SOAP type constants, which can't be had here (see the README): the XML
 * schema type names that the console's SOAP calls declare, as Axis 1.4 names them.
 */
package org.beltavex.soap.util;

import javax.xml.namespace.QName;

import org.apache.axis.Constants;

public class TMConstants {
	public static final QName XSD_STRING = Constants.XSD_STRING;
	public static final QName XSD_INT = Constants.XSD_INT;
	public static final QName XSD_BOOLEAN = Constants.XSD_BOOLEAN;
}
