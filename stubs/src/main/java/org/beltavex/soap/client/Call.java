/*
 * Replacement of the maker's JAX-RPC call, which can't be had here (see the README): Axis 1.4's
 * call does the work.
 */
package org.beltavex.soap.client;

import org.apache.axis.client.Service;

public class Call extends org.apache.axis.client.Call {
	public Call(Service service) {
		super(service);
	}
}
