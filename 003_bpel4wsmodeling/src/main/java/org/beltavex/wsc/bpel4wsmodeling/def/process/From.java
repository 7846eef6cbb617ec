/*
 * Models the "from" side of a copy, whose variable, part and expression attributes are supplied by
 * the caller rather than created here. The three fields cache those attributes: the add methods
 * set them, and the getters rescan the attribute list for the names "variable", "part" and
 * "expression" and refresh the cache. The value setters then write through the cached attributes.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;

public class From extends Metaset {
    Attribute fromVar = null;
    Attribute fromPart = null;
    Attribute fromExpression = null;

    public From() {
        super("from");
    }

    /**
     * The attribute is kept as passed, so its own name decides whether the lookups below find it;
     * an attribute with another name can be reached only through the cache.
     */
    public void addAtFromVarialbe(Attribute fromVarible) {
        this.fromVar = fromVarible;
        add(this.fromVar);
    }

    public void addAtFromPart(Attribute fromPart) {
        this.fromPart = fromPart;
        add(this.fromPart);
    }

    public void addAtExpression(Attribute fromExpression) {
        this.fromExpression = fromExpression;
        add(this.fromExpression);
    }

    public void deleteAtFromVariable(Attribute fromVariable) {
        remove(fromVariable);
    }

    public void deleteAtFromPart(Attribute fromPart) {
        remove(fromPart);
    }

    public void deleteAtAtFromExpression(Attribute fromExpression) {
        remove(fromExpression);
    }
    
    /**
     * Returns the first attribute named variable and caches it, or returns null without touching
     * the cache.
     */
    public Attribute getFromVariable(){
        for (int i = 0; i < getAttributes().size(); i++) {
            Attribute a = (Attribute) getAttributes().get(i);
            if (a.getName().equals("variable")) {
            	fromVar = a;
                return fromVar;
            }
        }
        return null;
    }
    
    public Attribute getFromPart(){
        for (int i = 0; i < getAttributes().size(); i++) {
            Attribute a = (Attribute) getAttributes().get(i);
            if (a.getName().equals("part")) {
            	fromPart = a;
                return fromPart;
            }
        }
        return null;
    }
    
    public Attribute getFromExpression(){
        for (int i = 0; i < getAttributes().size(); i++) {
            Attribute a = (Attribute) getAttributes().get(i);
            if (a.getName().equals("expression")) {
            	fromExpression = a;
                return fromExpression;
            }
        }
        return null;
    }

    /**
     * Needs fromVar to be set first, by addAtFromVarialbe or a successful lookup; otherwise it is
     * null and setValue throws NullPointerException.
     */
    public void setAtFromVariableValue(String fromVariable) {
        fromVar.setValue(fromVariable);
    }

    public void setAtFromPartValue(String fromPart) {
        this.fromPart.setValue(fromPart);
    }

    public void setAtFromExpressionValue(String fromExpression) {
        this.fromExpression.setValue(fromExpression);
    }

    public String getAtFromVariableValue() {
        // Unlike getFromVariable, this scan does not stop early, so the last matching attribute
        // wins. With none found, it falls back to whatever fromVar already holds, which may be an
        // attribute under another name or null.
        for (int i = 0; i < getAttributes().size(); i++) {
            Attribute a = (Attribute) getAttributes().get(i);
            if (a.getName().equals("variable")) {
                fromVar = a;
            }
        }
        return fromVar.getValue();
    }

    public String getAtFromPartValue() {
        for (int i = 0; i < getAttributes().size(); i++) {
            Attribute a = (Attribute) getAttributes().get(i);
            if (a.getName().equals("part")) {
                fromPart = a;
            }
        }
        return fromPart.getValue();
    }

    public String getAtFromExpressionValue() {
        for (int i = 0; i < getAttributes().size(); i++) {
            Attribute a = (Attribute) getAttributes().get(i);
            if (a.getName().equals("expression")) {
                fromExpression = a;
            }
        }
        return fromExpression.getValue();
    }


}
