/*
 * Provides static entry points that each build one editor dialog, show it, and return what the
 * user entered. The three showEditor overloads choose CPropertyEditor, SPropertyEditor or
 * MSPropertyEditor by argument list and return that editor's input value. showNamespacesEditor
 * returns the edited map, and showDefinitionPropertyEditor returns whether the dialog was not
 * cancelled.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor;

import java.util.List;
import java.util.Map;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.DefinitionEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ElementEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SimpleTypeEx;

public class PropertyEditorFactory {

	public static String showEditor(
			String title,
			String propertyName,
			String initialValue){
		CPropertyEditor c = new CPropertyEditor(propertyName, title, initialValue);
		c.show();
		return c.getInputValue();
	}
	
	public static String showEditor(
			String title,
			String propertyName,
			String initialValue,
			List selectionValues){
		SPropertyEditor c = new SPropertyEditor(propertyName, title, initialValue, selectionValues);
		c.show();
		// The value is read once show() returns; for SPropertyEditor, null means either Cancel or
		// no item chosen.
		return c.getInputValue();
	}

	public static String showEditor(
			String title,
			String propertyName,
			String initialValue,
			List selectionValues,
			boolean multiSelection){
		MSPropertyEditor c = new MSPropertyEditor(propertyName, title, initialValue, selectionValues);
		c.show();
		return c.getInputValue();
	}
	
	/**
	 * Returns null if the user cancelled, and otherwise a separate map holding the edits; the
	 * initial map must not be null.
	 */
	public static Map showNamespacesEditor(Map initial){
		NamespacePropertyEditor editor = new NamespacePropertyEditor(initial);
		editor.show();
		return editor.getNamespaces();
	}
	
	public static void showElementPropertyEditor(ElementEx element){
		ElementProperty e = new ElementProperty(element);
		e.show();
	}
	
	public static void showSimpleTypePropertyEditor(SimpleTypeEx simpleTypeEx){
		SimpleTypePropertyEditor e = new SimpleTypePropertyEditor(simpleTypeEx);
		e.show();
	}
	

	public static boolean showDefinitionPropertyEditor(DefinitionEx definition){
		DefinitionPropertyEditor definitionPropertyEditor = new DefinitionPropertyEditor(definition);
		definitionPropertyEditor.show();
		return !definitionPropertyEditor.isCancel();
	}
}
