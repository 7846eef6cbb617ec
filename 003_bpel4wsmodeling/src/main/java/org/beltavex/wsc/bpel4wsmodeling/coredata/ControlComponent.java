/*
 * Contract that exposes a parent ControlComponent and an untyped list of components.
 */
package org.beltavex.wsc.bpel4wsmodeling.coredata;

import java.util.List;

public interface ControlComponent {
    public List getControlComponents();

    public ControlComponent getParent();
}
