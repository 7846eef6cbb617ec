/*
 * Models the from side of a copy, a "from" node whose variable, part and expression attributes are
 * supplied by the caller rather than created. The addAt methods store an attribute in its field
 * and add it to the node; the getFrom lookups and getAt value readers search getAttributes by the
 * names "variable", "part" and "expression" and refresh the cached field on a hit.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;

public class From extends Metaset {
	/**
	 * Start null, so setAtFromVariableValue and its siblings need the matching addAt call, or a
	 * lookup that found the attribute, before use.
	 */
	Attribute fromVar = null;

	Attribute fromPart = null;

	Attribute fromExpression = null;

	public From() {
		super("from");
	}

	public void addAtFromVarialbe(Attribute var) {
		fromVar = var;
		this.add(fromVar);
	}

	public void addAtFromPart(Attribute part) {
		fromPart = part;
		this.add(fromPart);
	}

	public void addAtExpression(Attribute expression) {
		fromExpression = expression;
		this.add(fromExpression);
	}

	public void deleteAtFromVariable(Attribute var) {
		remove(var);
	}

	public void deleteAtFromPart(Attribute part) {
		remove(part);
	}

	public void deleteAtAtFromExpression(Attribute expression) {
		remove(expression);
	}

	public Attribute getFromVariable() {
		// Stops at the first attribute named "variable" and returns null when none exists, leaving
		// the cached field unchanged.
		for (int i = 0; i < this.getAttributes().size(); i++) {
			Attribute att = (Attribute) this.getAttributes().get(i);
			if (att.getName().equals("variable")) {
				fromVar = att;
				return fromVar;
			}
		}
		return null;
	}

	public Attribute getFromPart() {
		for (int i = 0; i < this.getAttributes().size(); i++) {
			Attribute att = (Attribute) this.getAttributes().get(i);
			if (att.getName().equals("part")) {
				fromPart = att;
				return fromPart;
			}
		}
		return null;
	}

	public Attribute getFromExpression() {
		for (int i = 0; i < this.getAttributes().size(); i++) {
			Attribute att = (Attribute) this.getAttributes().get(i);
			if (att.getName().equals("expression")) {
				fromExpression = att;
				return fromExpression;
			}
		}
		return null;
	}

	public void setAtFromVariableValue(String s) {
		fromVar.setValue(s);
	}

	public void setAtFromPartValue(String s) {
		fromPart.setValue(s);
	}

	public void setAtFromExpressionValue(String s) {
		fromExpression.setValue(s);
	}

	public String getAtFromVariableValue() {
		// No break here, so with two attributes named "variable" the later one wins; with none,
		// the value comes from whatever the field already holds.
		for (int i = 0; i < this.getAttributes().size(); i++) {
			Attribute att = (Attribute) this.getAttributes().get(i);
			if (att.getName().equals("variable")) {
				fromVar = att;
			}
		}
		return fromVar.getValue();
	}

	public String getAtFromPartValue() {
		for (int i = 0; i < this.getAttributes().size(); i++) {
			Attribute att = (Attribute) this.getAttributes().get(i);
			if (att.getName().equals("part")) {
				fromPart = att;
			}
		}
		return fromPart.getValue();
	}

	public String getAtFromExpressionValue() {
		for (int i = 0; i < this.getAttributes().size(); i++) {
			Attribute att = (Attribute) this.getAttributes().get(i);
			if (att.getName().equals("expression")) {
				fromExpression = att;
			}
		}
		return fromExpression.getValue();
	}

}
