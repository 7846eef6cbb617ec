package org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener;

import org.beltavex.wsc.bpel4wsmodeling.def.process.Variable;

/**
 * it is thought that the node in the PropertyViews will be updated when the
 * property of some component has some updated we create an listener
 * 
 * 
 */
public interface IVariablePropertyListener {

    /**
     * Receives the variable being renamed and its new name.
     */
    public void varNameUpdate(Variable var, String name);

}
