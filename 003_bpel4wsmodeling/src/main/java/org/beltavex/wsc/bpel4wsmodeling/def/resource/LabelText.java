/*
 * String constants for element labels. Code passes them to Metaset filters, as
 * PropertyWsdl.getProperty does with PROPERTY. Several values repeat literals written into
 * constructors: "definitions", "variables", "variable", "wait", "bpws:property" and
 * "bpws:propertyAlias". A value changed here alone would stop lookups from matching those
 * elements.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.resource;

public class LabelText
{
	/**
	 * Equals the label passed to super in PropertyWsdl.
	 */
	public static final String DEFINITION = "definitions";

	public static final String PROCESS = "process";

	public static final String PLS = "partnerLinks";

	public static final String PL = "partnerLink";

	public static final String PARTNERS = "partners";

	public static final String PARTNER = "partner";

	public static final String VARS = "variables";

	public static final String VAR = "variable";

	public static final String COR_SETS = "correlationSets";

	public static final String COR_SET = "correlationSet";

	public static final String FAULT_HANDLERS = "faultHandlers";

	public static final String FAULT_HANDLER = "faultHandler";

	public static final String EVENT_HANDLERS = "eventHandlers";

	public static final String EVENT_HANDLER = "eventHandler";

	public static final String RECEIVE = "receive";

	public static final String REPLY = "reply";

	public static final String INVOKE = "invoke";

	public static final String ASSIGN = "assign";

	public static final String THROW = "throw";

	/**
	 * Equals the label that Wait sets with setName.
	 */
	public static final String WAIT = "wait";

	/*
	 * For separate file -- WSDL
	 */
	public static final String PROPERTY = "bpws:property";

	/**
	 * Includes the bpws prefix because PropertyAlias uses the prefixed string as its label, and
	 * filters compare against that label.
	 */
	public static final String PROPERTY_ALIAS = "bpws:propertyAlias";

	/**
	 * Some extension elements
	 */
	public static final String EXT_PLT = "partnerLinkType";
	public static final String EXT_ROLE = "role";
	public static final String EXT_PT = "portType";

}
