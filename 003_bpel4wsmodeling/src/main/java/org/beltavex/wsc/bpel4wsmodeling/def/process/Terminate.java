/*
 * Models a terminate activity, which carries only its element name.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

public class Terminate extends Activity{
    public Terminate(){
	super.setName("terminate");
    }

}
