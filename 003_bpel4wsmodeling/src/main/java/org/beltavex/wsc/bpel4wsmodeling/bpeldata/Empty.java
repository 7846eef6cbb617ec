/*
 * Defines the empty activity, which only sets its name to "empty".
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

public class Empty extends Activity {

	public Empty() {
		setName("empty");
	}
}
