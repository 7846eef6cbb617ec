/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor;

public class PropertyTableFactory {
}
