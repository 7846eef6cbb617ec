/*
 * Callback that receives a partner link together with its new name.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener;

import org.beltavex.wsc.bpel4wsmodeling.def.process.PartnerLink;

public interface IPartnerLinkPropertyListener {

    public void plinkNameUpdate(PartnerLink pc, String name);

}
