/*
 * Lets schema types be handled uniformly by their name.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

public interface TypeEx {
	abstract String getName();
}
