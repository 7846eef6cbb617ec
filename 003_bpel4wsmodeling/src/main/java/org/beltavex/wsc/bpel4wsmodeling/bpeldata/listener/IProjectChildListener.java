/*
 * Matching add and delete callbacks for project-level items: roles, partner link types, properties
 * and property aliases, each passing the affected object. The listener package defines it, but its
 * argument types come from the project data package.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.PartnerLinkType;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.Property;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.PropertyAlias;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.Role;

public interface IProjectChildListener {
    public void addRole(Role role);

    public void deleteRole(Role role);

    public void addPartnerLinkType(PartnerLinkType plkt);

    public void deletePartnerLinkType(PartnerLinkType plkt);

    public void addProperty(Property property);

    public void deleteProperty(Property property);

    public void addPropertyAlias(PropertyAlias alias);

    public void deletePropertyAlias(PropertyAlias alias);
}
