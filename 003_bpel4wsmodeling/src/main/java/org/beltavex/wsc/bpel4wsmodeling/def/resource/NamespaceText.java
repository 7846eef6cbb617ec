/*
 * Namespace URI constants. PropertyWsdl's no-argument constructor uses XMLNS_WSDL, BPWS and
 * PROPERTY.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.resource;

public class NamespaceText
{
	/**
	 * For WSDL part
	 */
	public static final String XMLNS_WSDL = "http://schemas.xmlsoap.org/wsdl/";

	public static final String BPWS = "http://schemas.xmlsoap.org/ws/2003/03/business-process/";

	public static final String PLNK = "http://schemas.xmlsoap.org/ws/2003/05/partner-link/";

	public static final String QUERY_LANG = "http://www.w3.org/TR/1999/REC-xpath-19991116";

	/**
	 * Holds the same XPath URI as QUERY_LANG.
	 */
	public static final String EXPR_LANG = "http://www.w3.org/TR/1999/REC-xpath-19991116";

	/**
	 * For target Namespace
	 */
	public static final String PROCESS = "http://schemas.xmlsoap.org/ws/2003/03/business-process/";
	/**
	 * The targetNamespace that the no-argument PropertyWsdl constructor sets.
	 */
	public static final String PROPERTY = "http://org.beltavex/properties.wsdl";
}
