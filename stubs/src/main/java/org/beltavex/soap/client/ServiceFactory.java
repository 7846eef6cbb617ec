/*
 * Replacement of the maker's JAX-RPC service factory, which can't be had here (see the README):
 * the callers name it as javax.xml.rpc.ServiceFactory, and Axis 1.4's factory does the work. Its
 * services make calls of this package's Call, which the callers cast to.
 */
package org.beltavex.soap.client;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

public class ServiceFactory extends org.apache.axis.client.ServiceFactory {
	public javax.xml.rpc.Service createService(QName serviceName) throws ServiceException {
		return new org.apache.axis.client.Service(serviceName) {
			public javax.xml.rpc.Call createCall() throws ServiceException {
				return new Call(this);
			}
		};
	}
}
