/*
 * Builds a popup menu offering edit and delete for a single role, partner link type, property or
 * property alias. The constructor stores the object in the one field that matches its runtime type
 * and leaves the other three null. Both menu actions choose their branch by testing those fields
 * in the same order. Edit opens the matching dialog centred on the screen, and delete passes the
 * object to the project's matching delete method. An object of any other type leaves all four
 * fields null, so both items then do nothing.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.processassist;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.PartnerLinkType;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.Property;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.PropertyAlias;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.Role;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class ProjectPropertyRightMenu extends JPopupMenu {
	// 得到资源
	ResourceBundle res = ResChoose.getLanguage();
	/**
	 * res is declared above these items because field initialisers run in source order and the
	 * items read their labels from it.
	 */
	private JMenuItem editProperty = new JMenuItem(res.getString("editproperty"));
	private JMenuItem delete = new JMenuItem(res.getString("delete"));
	private Role role = null;
	private PartnerLinkType partnerLinkType = null;
	private Property property = null;
	private PropertyAlias propertyAlias = null;
	Project project;
	public ProjectPropertyRightMenu(Object obj,final Project project) {
		// Only one branch can match, so at most one of the four fields is set.
		if (obj instanceof Role)
			this.role = (Role) obj;
		else if (obj instanceof PartnerLinkType)
			this.partnerLinkType = (PartnerLinkType) obj;
		else if (obj instanceof Property)
			this.property = (Property) obj;
		else if (obj instanceof PropertyAlias)
			this.propertyAlias = (PropertyAlias) obj;
		this.project = project;
		editProperty.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (role != null){
					RoleDialog roleDialog = new RoleDialog(MainFrame.getmainFrame(),project,role);
					roleDialog.setDialog();
					roleDialog.pack();
					// The fixed size set after pack overrides the packed size.
					roleDialog.setSize(445, 230);		
					Toolkit toolkit;
					Dimension screenSize;
					Dimension d;
					// 设置窗口在屏幕上居中
					toolkit = Toolkit.getDefaultToolkit();
					screenSize = toolkit.getScreenSize();
					d = roleDialog.getSize();
					// Clamping to the screen keeps the offsets from going negative. For a 1280 by
					// 800 screen and this 445 by 230 dialog, the location is (417, 285), with the
					// halves rounded down by integer division.
					if (d.height > screenSize.height)
						d.height = screenSize.height;
					if (d.width > screenSize.width)
						d.width = screenSize.width;
					roleDialog.setLocation(
						(screenSize.width - d.width) / 2, 
						(screenSize.height - d.height) / 2);
					roleDialog.show();
				}
				else if (partnerLinkType != null){					
					// This dialog is neither packed nor resized here, so it is centred at whatever
					// size setDialog leaves it.
					PartnerLinkTypeDialog plinkDialog = new PartnerLinkTypeDialog(project,MainFrame.getmainFrame(),partnerLinkType);
					plinkDialog.setDialog();
					Toolkit toolkit;
					Dimension screenSize;
					Dimension d;
					// 设置窗口在屏幕上居中
					toolkit = Toolkit.getDefaultToolkit();
					screenSize = toolkit.getScreenSize();
					d = plinkDialog.getSize();
					if (d.height > screenSize.height)
						d.height = screenSize.height;
					if (d.width > screenSize.width)
						d.width = screenSize.width;
					plinkDialog.setLocation(
						(screenSize.width - d.width) / 2, 
						(screenSize.height - d.height) / 2);
					plinkDialog.show();
				}
				else if (property != null){					
					PropertyDialog propertyDialog = new PropertyDialog(project,MainFrame.getmainFrame(),property);
					propertyDialog.setDialog();
					propertyDialog.pack();
					// Same fixed-size-then-centre sequence as the role dialog, here at 400 by 350.
					propertyDialog.setSize(400, 350);		
					Toolkit toolkit;
					Dimension screenSize;
					Dimension d;
					// 设置窗口在屏幕上居中
					toolkit = Toolkit.getDefaultToolkit();
					screenSize = toolkit.getScreenSize();
					d = propertyDialog.getSize();
					if (d.height > screenSize.height)
						d.height = screenSize.height;
					if (d.width > screenSize.width)
						d.width = screenSize.width;
					propertyDialog.setLocation(
						(screenSize.width - d.width) / 2, 
						(screenSize.height - d.height) / 2);
					propertyDialog.show();
				}
				else if (propertyAlias != null){					
					PropertyAliasDialog propertyAliasDialog = new PropertyAliasDialog(project,MainFrame.getmainFrame(),propertyAlias);
					propertyAliasDialog.setDialog();
					propertyAliasDialog.pack();
					propertyAliasDialog.setSize(400, 350);		
					Toolkit toolkit;
					Dimension screenSize;
					Dimension d;
					// 设置窗口在屏幕上居中
					toolkit = Toolkit.getDefaultToolkit();
					screenSize = toolkit.getScreenSize();
					d = propertyAliasDialog.getSize();
					if (d.height > screenSize.height)
						d.height = screenSize.height;
					if (d.width > screenSize.width)
						d.width = screenSize.width;
					propertyAliasDialog.setLocation(
						(screenSize.width - d.width) / 2, 
						(screenSize.height - d.height) / 2);
					propertyAliasDialog.show();
				}
			}
		});
		add(editProperty);
		delete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Only the project is changed here; any table row showing the object is left for
				// other code to remove.
				if (role != null){
					project.deleteRole(role);
				}
				else if (partnerLinkType != null){
					project.deletePartnerLinkType(partnerLinkType);
				}
				else if (property != null){
					project.deleteProperty(property);
				}
				else if (propertyAlias != null){
					project.deletePropertyAlias(propertyAlias);
				}
			}
		});
		add(delete);
	}
}
