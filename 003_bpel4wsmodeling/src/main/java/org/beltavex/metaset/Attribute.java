package org.beltavex.metaset;

/**
 * A named attribute of a Metaset element. The object is shared with the element that holds it,
 * so setValue changes the element in place.
 */
public class Attribute {
	private String name;
	private String value;

	public Attribute(String name, String value) {
		this.name = (name == null ? null : name.intern());
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
