/*
 * Tabbed pane with one tab per WSDL tree pane, shared through getInstance, which creates it on
 * first call. addTreePane also records each pane in a map keyed by that pane's definitions.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view;

import java.awt.Color;
import java.util.HashMap;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class PaneHolder extends JTabbedPane {
	
	HashMap mapDefinitionToPane = new HashMap();
	
	/**
	 * The static instance of this class (for the Singleton Model).
	 */	
	private static PaneHolder instance = null;
	
	JPanel jPanelSource = new JPanel();
	
	public static PaneHolder getInstance()
	{
		if(instance == null)
			instance=new PaneHolder ();
		return instance;
	}
	
	/**
	 * Default Constructor.
	 */
	public PaneHolder() {
		super();
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Initializes the GUI components.
	 * 
	 * @throws Exception
	 */
	private void jbInit() throws Exception {
		
		jPanelSource.setBackground(Color.WHITE);
	}
	
	public void addTreePane(WSDLTreePane treePane)
	{
		// Tabs added straight through addTab bypass this map; only panes added here are recorded.
		mapDefinitionToPane.put(treePane.getDefinitions(), treePane);
		this.addTab(treePane.getName(), treePane);
	}

}
