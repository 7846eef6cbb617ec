/*
 * Replacement of the maker's SAAJ connection factory, which can't be had here (see the README):
 * the callers name it as javax.xml.soap.SOAPConnectionFactory, and Axis 1.4's factory does the
 * work.
 */
package org.beltavex.soap.message.transport;

public class ConnectionFactoryImpl extends org.apache.axis.soap.SOAPConnectionFactoryImpl {
}
