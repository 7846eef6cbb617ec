/*
 * Callbacks for process property edits. Only the name change passes its new value, and the other
 * methods just signal that something changed.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener;

public interface IProcessPropertyListener {
    public void nameUpdate(String name);

    public void targetNamespaceUpdate();

    public void queryLanguageUpdate();

    public void expressionLanguageUpdate();

    public void suppressJoinFailureUpdate();

    public void enableInstanceCompensationUpdate();

    public void abstractProcessUpdate();

    public void xmlnsUpdate();
}
