package org.beltavex.wsc.bpel4wsmodeling.utils;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

public class XMLUtils {
	/**
	 * A namespace-aware builder, as wsdl4j needs for the documents that it reads.
	 */
	public static DocumentBuilder getDOMBuilder() throws ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder();
	}
}
