/*
 * Models a terminate activity as an Activity node named "terminate" with no attributes of its own.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

public class Terminate extends Activity {

    public Terminate() {
        setName("terminate");
    }
}
