/*
 * Models the to part of an assignment as a Metaset node named "to" whose variable and optional
 * part attributes come from the caller. Getters rescan the node's attributes by the names
 * "variable" and "part" and update the cached fields from what they find. The value setters act
 * only on whatever the fields already hold, so a setter called before any add or lookup does
 * nothing.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;

public class To extends Metaset {

    /**
     * 本实现的To带有子节点
     */
    Attribute toVar;  //必选一个
    Attribute toPart = null;  //可选一个

    public To() {
        super("to");
    }

    public void addAtToVarialbe(Attribute var) {
        toVar = var;
        this.add(toVar);
    }

    public void addAtToPart(Attribute part) {
        toPart = part;
        this.add(toPart);
    }

    public void deleteAtToVariable() {
        if (toVar != null) {
            this.remove(toVar);
            toVar = null;
        }

    }

    public void deleteAtFromPart(Attribute part) {
        remove(part);
    }

    public Attribute getToVariable() {
        // Returns the first attribute named "variable" and caches it, or null when none is
        // attached.
        for (int i = 0; i < this.getAttributes().size(); i++) {
            Attribute att = (Attribute) this.getAttributes().get(i);
            if (att.getName().equals("variable")) {
                toVar = att;
                return this.toVar;
            }
        }
        return null;
    }

    public void setAtToVariableValue(String var) {
        if (toVar != null) {
            this.toVar.setValue(var);
        }
    }

    public void setAtToPartValue(String part) {
        if (toPart != null) {
            this.toPart.setValue(part);
        }
    }

    public String getAtToVariableValue() {
        // This scan runs over all attributes, so the last attribute named "variable" is cached;
        // the value is then read from the cached field.
        for (int i = 0; i < this.getAttributes().size(); i++) {
            Attribute att = (Attribute) this.getAttributes().get(i);
            if (att.getName().equals("variable")) {
                toVar = att;
            }
        }
        return this.toVar.getValue();
    }

    public String getAtToPartValue() {
        for (int i = 0; i < this.getAttributes().size(); i++) {
            Attribute att = (Attribute) this.getAttributes().get(i);
            if (att.getName().equals("part")) {
                toPart = att;
            }
        }
        // Returns null when no part attribute has been added or found by a scan.
        return this.toPart == null ? null : this.toPart.getValue();
    }

    public Attribute getToPart() {
        for (int i = 0; i < this.getAttributes().size(); i++) {
            Attribute att = (Attribute) this.getAttributes().get(i);
            if (att.getName().equals("part")) {
                toPart = att;
                return this.toPart;
            }
        }
        return null;
    }
}
