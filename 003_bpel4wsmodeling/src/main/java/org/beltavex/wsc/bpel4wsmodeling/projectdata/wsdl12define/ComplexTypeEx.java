/*
 * Models a named complex type whose content is at most one Combiner. Either addCombiner overload
 * fills the slot only while it is empty, and removeCombiner or removeChild clears it, each firing
 * child events. The name comes lazily from the label name, and changes fire events only when the
 * value differs.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

/**
 * 
 * ComplexType Component Description:<br>
 * 
 * This component defines a reusable complex type of a Web service, whose
 * content is described by a combiner.<br>
 *
 */

public class ComplexTypeEx extends WSDLLabel implements IDerivedLabel,
		TypeEx {

	public static int timer = 0;

	public static final String ATT_NAME = "name";

	String name = null;

	Combiner combiner = null;

	public boolean addChild(WSDLLabel label) {
		return false;
	}

	public boolean removeChild(WSDLLabel label) {
		if (label instanceof Combiner && label.equals(combiner)) {
			removeCombiner((Combiner) label);
			return true;
		}
		return false;
	}

	public String getName() {
		if (name == null)
			name = this.getLabelName();
		return name;
	}

	public void setName(String value) {
		String oldName = this.getName();
		// A null value throws NullPointerException unless the current name is also null.
		if ((oldName == null) || !value.equals(oldName)) {
			this.name = value;
			firePropertyChanged(this);
		}
	}

	public void reName(String value) {
		if (value == null)
			return;
		String oldValue = getName();
		// The rename event fires after setName has already fired the property change.
		setName(value);
		if (!value.equals(oldValue))
			fireChildRenamed(this);
	}

	public Combiner getCombiner() {
		return combiner;
	}

	public void addCombiner(Combiner c) {
		if (this.combiner == (null)) {
			combiner = c;
			fireChildAdded(combiner);
		}
	}

	public void addCombiner(String kind) {
		if (this.combiner == (null)) {
			// The combiner is created by the owning definition, so getDefinitionEx() must return a
			// definition here.
			combiner = this.getDefinitionEx().createCombiner(kind);
			fireChildAdded(combiner);
		}
	}

	public void removeCombiner(Combiner combiner) {
		// Matched with equals against the current slot; a null argument throws
		// NullPointerException.
		if (combiner.equals(this.combiner)) {
			this.combiner = null;
			fireChildRemoved(combiner);
		}
	}

}
