/*
 * Replacement of the maker's JAX-RPC service factory, which can't be had here (see the README):
 * the callers name it as javax.xml.rpc.ServiceFactory, and Axis 1.4's factory does the work.
 */
package org.beltavex.soap.client;

public class ServiceFactory extends org.apache.axis.client.ServiceFactory {
}
