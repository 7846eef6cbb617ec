/*
 * Models a to element whose attributes are supplied by the caller rather than built in. The toVar
 * and toPart fields cache the attributes named variable and part. The get methods search the
 * attribute list by name and refresh that cache, while the setters act on whatever the cache
 * holds.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;

public class To extends Metaset {

	Attribute toVar;
	Attribute toPart = null;

	public To() {
		super("to");
	}

	/**
	 * The attribute keeps its own name, and the lookups below find it only if that name is
	 * variable.
	 */
	public void addAtToVarialbe(Attribute toVar) {
		this.toVar = toVar;
		this.add(this.toVar);
	}

	public void addAtToPart(Attribute toPart) {
		this.toPart = toPart;
		this.add(this.toPart);
	}

	public void deleteAtToVariable() {
		if (this.toVar != null)
			this.remove(toVar);
		this.toVar = null;
	}

	public void deleteAtFromPart(Attribute deleteAtt) {
		this.remove(deleteAtt);
	}

	/**
	 * Returns the first attribute named variable, or null without changing the field.
	 */
	public Attribute getToVariable() {
		for (int i = 0; i < this.getAttributes().size(); i++) {
			Attribute attrs = (Attribute) this.getAttributes().get(i);
			if (attrs.getName().equals("variable")) {
				this.toVar = attrs;
				return this.toVar;
			}
		}
		return null;
	}

	/**
	 * Does nothing when no variable attribute is cached.
	 */
	public void setAtToVariableValue(String value) {
		if (this.toVar != null)
			this.toVar.setValue(value);
	}

	public void setAtToPartValue(String value) {
		this.toPart.setValue(value);
	}

	/**
	 * Unlike getToVariable, this keeps scanning, so the last attribute named variable wins. With
	 * none, it reads the cached field, which must then be non-null.
	 */
	public String getAtToVariableValue() {
		for (int i = 0; i < this.getAttributes().size(); i++) {
			Attribute attrs = (Attribute) this.getAttributes().get(i);
			if (attrs.getName().equals("variable")) {
				this.toVar = attrs;
			}
		}
		return this.toVar.getValue();
	}

	public String getAtToPartValue() {

		for (int i = 0; i < this.getAttributes().size(); i++) {
			Attribute attrs = (Attribute) this.getAttributes().get(i);
			if (attrs.getName().equals("part")) {
				this.toPart = attrs;
			}
		}
		return this.toPart.getValue();
	}

	public Attribute getToPart() {
		// Returns the first attribute named part and caches it, or null with the cache left as it
		// was.
		for (int i = 0; i < this.getAttributes().size(); i++) {
			Attribute attrs = (Attribute) this.getAttributes().get(i);
			if (attrs.getName().equals("part")) {
				this.toPart = attrs;
				return this.toPart;
			}
		}
		return null;
	}
}
