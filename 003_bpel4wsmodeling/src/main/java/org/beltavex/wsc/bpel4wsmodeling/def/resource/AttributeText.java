package org.beltavex.wsc.bpel4wsmodeling.def.resource;

/**
 * Attribute names used when building and filtering model elements.
 */
public class AttributeText
{
	/**
	 * attributes of all
	 */
	private static final String NAME = "name";

	/*
	 * property name attribute
	 */
	public static final String PROPERTY_NAME = NAME;
	/*
	 * type of the data being manipulated by the process activities represented by the property
	 */
	public static final String PROPERTY_TYPE = "type";  

	/**
	 * These must match the attribute names created in PropertyAlias.
	 */
	public static final String PROPERTYALIAS_PROP = "propertyName";

	public static final String PROPERTYALIAS_MESSG = "messageType";

	public static final String PROPERTYALIAS_PART = "part";

	public static final String PROPERTYALIAS_QUERY = "query";
	
	/*
	 * attribute of namespace
	 * 
	 * target Namespace identifies the namespace in which definitions are being defined. It is an URI.
	 */
	public static final String TARGET_NS = "targetNamespace";
	/**
	 * Full prefixed attribute name that PropertyWsdl uses to declare the bpws prefix.
	 */
	public static final String BPWS_NS = "xmlns:bpws";
	
	/**
	 * attributes of WSDL
	 */
	public static final String XMLNS = "xmlns";
}
