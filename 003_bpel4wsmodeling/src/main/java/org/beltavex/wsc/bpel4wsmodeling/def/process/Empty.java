/*
 * The BPEL empty activity, an Activity tagged "empty" with no attributes.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

public class Empty extends Activity {
    public Empty() {
        setName("empty");
    }
}
