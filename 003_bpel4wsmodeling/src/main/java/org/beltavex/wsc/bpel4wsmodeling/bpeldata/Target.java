/*
 * Models a link target as a Metaset node named "target" with one linkName attribute that starts
 * empty; addAtt and deleteAtt attach or detach further attributes.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;

public class Target extends Metaset {

    Attribute linkName = new Attribute("linkName", "");

    public Target() {
        super("target");
        add(linkName);
    }

    public void setAtLinkNameValue(String linkName) {
        this.linkName.setValue(linkName);
    }

    public String getAtLinkNameValue() {
        return this.linkName.getValue();
    }

    public void addAtt(Attribute att) {
        add(att);
    }

    public void deleteAtt(Attribute att) {
        remove(att);
    }
}
