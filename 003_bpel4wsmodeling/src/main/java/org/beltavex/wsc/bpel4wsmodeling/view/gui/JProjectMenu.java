/*
 * Builds the project menu, with WSDL import items and a design submenu, and keeps it tied to the
 * workspace's current project. The constructor registers the menu as a workspace listener and then
 * builds the items disabled. Creating or opening a project stores it and enables the items with
 * fresh actions bound to it. Closing clears the project and disables them again, while removing
 * and saving leave the menu unchanged.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.WorkSpace;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.listener.IProjectListener;
import org.beltavex.wsc.bpel4wsmodeling.view.action.AddPartnerLinkTypeAction;
import org.beltavex.wsc.bpel4wsmodeling.view.action.AddPropertyAction;
import org.beltavex.wsc.bpel4wsmodeling.view.action.AddPropertyAliasAction;
import org.beltavex.wsc.bpel4wsmodeling.view.action.AddRoleAction;
import org.beltavex.wsc.bpel4wsmodeling.view.action.ImportLocalWSDLAction;
import org.beltavex.wsc.bpel4wsmodeling.view.action.ImportUDDIWSDLAction;
import org.beltavex.wsc.bpel4wsmodeling.view.action.UserDefineWSDLAction;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * 主界面窗体中工程一栏下的菜单项
 **/
public class JProjectMenu extends JMenu implements IProjectListener{
	private JMenu importWSDL ;	//导入一级子菜单
	private JMenuItem itemLOCALWSDL;	//从本地导入
	private JMenuItem itemUDDIWSDL; //从uddi管理导入
	private JMenuItem UserDefineWSDL; //用户自定义导入
	private JMenu design;	//design二级子菜单
	private JMenuItem designPortType; //portType
	private JMenuItem addRole; //role
	private JMenuItem addPartnerLinkType; //partnerlinkType
	private JMenuItem addProperty; //property
	private JMenuItem addPropertyAlias; //propertyAlias
	private Project project = null;
	/**
	 * Static, so it is fetched once when the class is initialized, and every label below is looked
	 * up in that same bundle.
	 */
	static ResourceBundle res=ResChoose.getLanguage();
	
	public JProjectMenu() {
		super(res.getString("JPorjectMenu_project"));
		WorkSpace.getInstance().addListener(this);
		
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private void jbInit(){	
		importWSDL = new JMenu(res.getString("importWsdlFile"));
		//从本地导入
		itemLOCALWSDL = new JMenuItem(res.getString("lacalImport"));
		importWSDL.add(itemLOCALWSDL);
		
		//从UDDI管理导入
		itemUDDIWSDL = new JMenuItem(res.getString("fromUDDI"));
		importWSDL.add(itemUDDIWSDL);
		
		//用户自定义
		UserDefineWSDL = new JMenuItem(res.getString("user_defined"));
		//设计导入子菜单
		add(importWSDL);
		// The user-defined item sits directly in this menu, not under the import submenu, so
		// display has to enable it on its own.
		add(UserDefineWSDL);
		design = new JMenu(res.getString("design"));
		add(design);
		designPortType = new JMenuItem("portType");
		design.add(designPortType);
		// display never touches portType by itself and no action is ever attached to it, so it
		// stays disabled even when the design submenu is enabled.
		designPortType.setEnabled(false);
		addRole = new JMenuItem("role");
		design.add(addRole);
		addPartnerLinkType = new JMenuItem("partnerLinkType");
		design.add(addPartnerLinkType);
		addProperty = new JMenuItem("property");
		design.add(addProperty);
		addPropertyAlias = new JMenuItem("propertyAlias");
		design.add(addPropertyAlias);

		// There is no project yet, so the items stay disabled until a create or open event
		// arrives.
		display(false);
	}
	
	/**
	 * This toggles only the import submenu, the user-defined item and the design submenu, since
	 * items inside a disabled submenu cannot be reached. When enabling, it rebinds the listeners
	 * to the current project, so it must run after project is assigned.
	 */
	private void display(boolean b){
		importWSDL.setEnabled(b);
		UserDefineWSDL.setEnabled(b);
		design.setEnabled(b);
		
		if(b){		
			// Each action is built with the project held at the moment of this call; those of an
			// earlier project are dropped first.
			JMenuItem[] items = {itemLOCALWSDL, itemUDDIWSDL, UserDefineWSDL, addRole, addPartnerLinkType, addProperty, addPropertyAlias};
			for (int i = 0; i < items.length; i++) {
				ActionListener[] old = items[i].getActionListeners();
				for (int j = 0; j < old.length; j++) items[i].removeActionListener(old[j]);
			}
			itemLOCALWSDL.addActionListener(new ImportLocalWSDLAction(project));
			itemUDDIWSDL.addActionListener(new ImportUDDIWSDLAction(project));
			UserDefineWSDL.addActionListener(new UserDefineWSDLAction(project));
			addRole.addActionListener(new AddRoleAction(project));
			addPartnerLinkType.addActionListener(new AddPartnerLinkTypeAction(project));
			addProperty.addActionListener(new AddPropertyAction(project));
			addPropertyAlias.addActionListener(new AddPropertyAliasAction(project));
		}
	}

	public void projectCreated(Project project) {
		this.project = project;
		display(true);
	}
	
	public void projectOpened(Project project) {
		this.project = project;
		display(true);
	}
	
	/**
	 * Disabling leaves the old listeners attached; they are replaced the next time the menu is
	 * enabled.
	 */
	public void projectClosed(Project project) {
		this.project = null;
		display(false);
	}

	public void projectRemoved(Project project) {

	}
	public void projectSaved(Project project) {
		
	}
	
}
