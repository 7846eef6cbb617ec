/*
 * Single-method contract for a viewer to set up its controller.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic;

public interface IViewer {
    public void setController();
}
