package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

public class BaseType implements TypeEx {
	String prefix = "";

	String _class = "";

	public BaseType(String _class) {
		this._class = _class;
	}

	public BaseType(String prefix, String _class) {
		this.prefix = prefix;
		this._class = _class;
	}

	/**
	 * Gives prefix:class, or class alone while the prefix is still its default; e.g. prefix "xsd"
	 * and class "string" give "xsd:string".
	 */
	public String toString() {
		String result = "";
		if (this.prefix != "") {
			result += this.prefix + ":";
		}

		return result + this._class;
	}

	/**
	 * @return Returns the prefix.
	 */
	public String getPrefix() {
		return this.prefix;
	}

	/**
	 * @param prefix
	 *            The prefix to set.
	 */
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	/**
	 * @return Returns the _class.
	 */
	public String get_class() {
		return this._class;
	}

	/**
	 * @param _class
	 *            The _class to set.
	 */
	public void set_class(String _class) {
		this._class = _class;
	}

	/**
	 * A base type has no name of its own, so this always returns null.
	 */
	public String getName() {
		return null;
	}
}
