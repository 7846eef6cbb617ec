/*
 * Replacement of the maker's SAAJ message factory, which can't be had here (see the README): the
 * callers name it as javax.xml.soap.MessageFactory, and Axis 1.4's factory does the work.
 */
package org.beltavex.soap.message;

public class MessageFactoryImpl extends org.apache.axis.soap.MessageFactoryImpl {
}
