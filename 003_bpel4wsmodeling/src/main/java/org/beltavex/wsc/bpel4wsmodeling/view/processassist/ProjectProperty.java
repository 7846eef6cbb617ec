/*
 * Shows four read-only, single-column Swing tables listing a project's roles, partner link types,
 * properties and property aliases. Each table is filled once from the project when the object is
 * built. Each cell holds the domain object itself, so its text is that object's toString and a
 * right click can hand the object straight to a ProjectPropertyRightMenu for editing or deletion.
 * After construction, the add and delete methods change only the table models and never the
 * project. The constructor registers this object with the project as a listener before filling the
 * tables.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.processassist;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.IProjectChildListener;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.PartnerLinkType;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.Property;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.PropertyAlias;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.Role;

public class ProjectProperty implements IProjectChildListener {
	Project project;
	/**
	 * Each model backs the table of the same kind; both are created once by the matching init
	 * method and kept for the add and delete methods below.
	 */
	DefaultTableModel roleTableModel,partnerLinkTypeTableModel,propertyTableModel
				,propertyAliasTableModel;
	JTable jRoleTable,jPartnerLinkTypeTable,jPropertyTable,jPropertyAliasTable;
	/**
	 * The four init calls must finish before any add or delete method runs, since those methods
	 * dereference the models created here.
	 */
	public ProjectProperty(Project project) {
		this.project = project;
		this.project.addPropertyListener(this);
		initRoleTable();
		initPartnerLinkTypeTable();
		initPropertyTable();
		initPropertyAliasTable();
	}
	private void initRoleTable(){
		// Cells are read-only because an edit would replace the stored object with a String, and
		// the cast in the click handler would then fail.
		roleTableModel = new DefaultTableModel() {
			public boolean isCellEditable(int rowIndex, int mColIndex) {
				return false;
			}
		};
		roleTableModel.setDataVector(new Object[][] {}, new Object[] {
				"roles"});
		// Rows follow the iteration order of the project's collection; an empty collection leaves
		// a table with a header and no rows.
		Iterator roleIterator = project.getRoles().iterator();
		while (roleIterator.hasNext()){
			Role role = (Role) roleIterator.next();
			roleTableModel.addRow(new Object[]{role});
		}
		jRoleTable = new JTable(roleTableModel);
		jRoleTable.addMouseListener(new MouseAdapter() {
	           public void mouseClicked(MouseEvent evt) {
	           // Reacts only to a single click of the right mouse button while some row is
	           // selected, and acts on the selected row rather than on the row under the pointer.
	           if (evt.getButton() == MouseEvent.BUTTON3 && evt.getClickCount() == 1
	        		   && jRoleTable.getSelectedRow() >= 0) {
	        	   Role role = (Role)roleTableModel.getValueAt(jRoleTable.getSelectedRow(),0);
						// A new menu is built for each click and shown at the click point, in the
						// table's coordinates.
						new ProjectPropertyRightMenu(role,project).show(
								jRoleTable, evt.getX(), evt.getY());
				}
	           }
	     });
	}
	private void initPartnerLinkTypeTable(){
		partnerLinkTypeTableModel = new DefaultTableModel() {
			public boolean isCellEditable(int rowIndex, int mColIndex) {
				return false;
			}
		};
		partnerLinkTypeTableModel.setDataVector(new Object[][] {}, new Object[] {
				"partnerLinkTypes"});
		Iterator itor = project.getPlinkType().iterator();
		while (itor.hasNext()){
			PartnerLinkType plt = (PartnerLinkType) itor.next();
			partnerLinkTypeTableModel.addRow(new Object[]{plt});
		}
		jPartnerLinkTypeTable = new JTable(partnerLinkTypeTableModel);
		// Same right-click rule as the role table, with the cell cast to PartnerLinkType.
		jPartnerLinkTypeTable.addMouseListener(new MouseAdapter() {
	           public void mouseClicked(MouseEvent evt) {
	           if (evt.getButton() == MouseEvent.BUTTON3 && evt.getClickCount() == 1
	        		   && jPartnerLinkTypeTable.getSelectedRow() >= 0) {
	        	   PartnerLinkType plt = (PartnerLinkType)partnerLinkTypeTableModel.getValueAt(
	        			   jPartnerLinkTypeTable.getSelectedRow(),0);
						new ProjectPropertyRightMenu(plt,project).show(
								jPartnerLinkTypeTable, evt.getX(), evt.getY());
				}
	           }
	     });
	}
	private void initPropertyTable(){
		propertyTableModel = new DefaultTableModel() {
			public boolean isCellEditable(int rowIndex, int mColIndex) {
				return false;
			}
		};
		propertyTableModel.setDataVector(new Object[][] {}, new Object[] {
				"properties"});
		Iterator itor = project.getProperties().iterator();
		while (itor.hasNext()){
			Property property = (Property) itor.next();
			propertyTableModel.addRow(new Object[]{property});
		}
		jPropertyTable = new JTable(propertyTableModel);
		// Same right-click rule as the role table, with the cell cast to Property.
		jPropertyTable.addMouseListener(new MouseAdapter() {
	           public void mouseClicked(MouseEvent evt) {
	           if (evt.getButton() == MouseEvent.BUTTON3 && evt.getClickCount() == 1
	        		   && jPropertyTable.getSelectedRow() >= 0) {
					Property property = (Property)propertyTableModel.getValueAt(
				        			   jPropertyTable.getSelectedRow(),0);
						new ProjectPropertyRightMenu(property,project).show(
								jPropertyTable, evt.getX(), evt.getY());
				}
	           }
	     });
	}
	private void initPropertyAliasTable(){
		propertyAliasTableModel = new DefaultTableModel() {
			public boolean isCellEditable(int rowIndex, int mColIndex) {
				return false;
			}
		};
		propertyAliasTableModel.setDataVector(new Object[][] {}, new Object[] {
				"propertyAlias"});
		Iterator itor = project.getPropertyAliases().iterator();
		while (itor.hasNext()){
			PropertyAlias propertyAlias = (PropertyAlias) itor.next();
			propertyAliasTableModel.addRow(new Object[]{propertyAlias});
		}
		jPropertyAliasTable = new JTable(propertyAliasTableModel);
		// Same right-click rule as the role table, with the cell cast to PropertyAlias.
		jPropertyAliasTable.addMouseListener(new MouseAdapter() {
	           public void mouseClicked(MouseEvent evt) {
	           if (evt.getButton() == MouseEvent.BUTTON3 && evt.getClickCount() == 1
	        		   && jPropertyAliasTable.getSelectedRow() >= 0) {
					PropertyAlias propertyAlias = (PropertyAlias)propertyAliasTableModel.getValueAt(
				        			   jPropertyAliasTable.getSelectedRow(),0);
						new ProjectPropertyRightMenu(propertyAlias,project).show(
								jPropertyAliasTable, evt.getX(), evt.getY());
				}
	           }
	     });
	}
	/**
	 * The getters return the table instances built in the constructor, so a caller that places
	 * them in a layout later sees rows added or removed here.
	 */
	public JTable getJRoleTable(){
		return jRoleTable;
	}
	public JTable getJPartnerLinkTypeTable(){
		return jPartnerLinkTypeTable;
	}
	public JTable getJPropertyAliasTable(){
		return jPropertyAliasTable;
	}
	public JTable getJPropertyTable(){
		return jPropertyTable;
	}
	public void addRole(Role obj) {
		// Appends at the end without checking for duplicates, so adding the same object twice
		// gives two rows.
		roleTableModel.addRow(new Object[]{obj});
	}
	public void deleteRole(Role obj) {
		// Scans rows in order and removes only the first whose cell is equal to obj; if none
		// matches, nothing changes. obj must be non-null because equals is called on it.
		for (int i = 0; i < roleTableModel.getDataVector().size(); i++)
			if (obj.equals(((Vector)roleTableModel.getDataVector().elementAt(i)).elementAt(0))){
				roleTableModel.removeRow(i);
				break;
			}			
	}
	public void addPartnerLinkType(PartnerLinkType obj) {
		partnerLinkTypeTableModel.addRow(new Object[]{obj});
	}
	public void deletePartnerLinkType(PartnerLinkType obj) {
		// Same first-match removal as deleteRole.
		for (int i = 0; i < partnerLinkTypeTableModel.getDataVector().size(); i++)
			if (obj.equals(((Vector)partnerLinkTypeTableModel.getDataVector().elementAt(i)).elementAt(0))){
				partnerLinkTypeTableModel.removeRow(i);
				break;
			}			
	}
	public void addProperty(Property obj) {
		propertyTableModel.addRow(new Object[]{obj});
	}
	public void deleteProperty(Property obj) {
		// Same first-match removal as deleteRole.
		for (int i = 0; i < propertyTableModel.getDataVector().size(); i++)
			if (obj.equals(((Vector)propertyTableModel.getDataVector().elementAt(i)).elementAt(0))){
				propertyTableModel.removeRow(i);
				break;
			}			
	}
	public void addPropertyAlias(PropertyAlias obj) {
		propertyAliasTableModel.addRow(new Object[]{obj});
	}
	public void deletePropertyAlias(PropertyAlias obj) {
		// Same first-match removal as deleteRole.
		for (int i = 0; i < propertyAliasTableModel.getDataVector().size(); i++)
			if (obj.equals(((Vector)propertyAliasTableModel.getDataVector().elementAt(i)).elementAt(0))){
				propertyAliasTableModel.removeRow(i);
				break;
			}			
	}
}
