/*
 * Models a link source as a Metaset node named "source" with linkName and transitionCondition
 * attributes, each starting empty. The setters and getters read and write those two attached
 * attribute objects. addAtt and deleteAtt attach or detach further attributes.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;

public class Source extends Metaset {

    Attribute linkName = new Attribute("linkName", "");
    Attribute transitionCondition = new Attribute("transitionCondition", "");

    public Source() {
        super("source");
        add(linkName);
        add(transitionCondition);
    }

    public void setAtlinkNameValue(String linkName) {
        this.linkName.setValue(linkName);
    }

    public String getAtlinkNameValue() {
        return linkName.getValue();
    }

    public void setAtTransitionConditionValue(String condition) {
        this.transitionCondition.setValue(condition);
    }

    public String getTransitionConditionValue() {
        return transitionCondition.getValue();
    }

    public void addAtt(Attribute att) {
        add(att);
    }

    public void deleteAtt(Attribute att) {
        remove(att);
    }
}
