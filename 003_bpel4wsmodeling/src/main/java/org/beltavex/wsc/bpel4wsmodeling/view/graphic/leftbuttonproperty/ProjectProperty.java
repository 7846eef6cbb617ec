/*
 * Builds four one-column JTables listing the project's roles, partner link types, properties and
 * property aliases, and keeps their rows in step through add and delete methods. The constructor
 * registers the object as the project's listener, then fills each model from the matching project
 * collection and attaches a mouse listener. That listener reads the package-visible table and
 * model fields back to show a context menu. Each row holds the project object itself in column 0,
 * so removals compare objects, not text.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.IProjectChildListener;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.correlation.Property;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.correlation.PropertyAlias;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.plinktype.PartnerLinkType;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.plinktype.Role;

public class ProjectProperty implements IProjectChildListener {
	Project project;
	/**
	 * The four models are declared as DefaultTableModel but set to the read-only subclasses in the
	 * init methods; the mouse listeners read these fields and the tables directly.
	 */
	DefaultTableModel roleTableModel;
	DefaultTableModel partnerLinkTypeTableModel;
	DefaultTableModel propertyTableModel;
	DefaultTableModel propertyAliasTableModel;
	JTable jRoleTable;
	JTable jPartnerLinkTypeTable;
	JTable jPropertyTable;
	JTable jPropertyAliasTable;
	
	public ProjectProperty(Project project){
		this.project = project;
		this.project.addPropertyListener(this);
		initRoleTable();
		initPartnerLinkTypeTable();
		initPropertyTable();
		initPropertyAliasTable();
	}
	
	private void initRoleTable() {
		roleTableModel = new RoleTableModel(this);
		// The single column must be set first: addRow trims each row to the column count, so on a
		// model with no columns the added object would be dropped.
		roleTableModel.setDataVector(new Object[][] {}, new Object[] { "roles" });
		
		
		// Rows follow the iteration order of the project's collection; each element is cast, so a
		// collection holding another type throws ClassCastException here.
		Iterator iter = project.getRoles().iterator();
		while(iter.hasNext()){
			Role role = (Role)iter.next();
			roleTableModel.addRow(new Object[] {role});
		}
		
		// The table is created after filling, and the listener gets this object so it can reach
		// the table and model when clicked.
		jRoleTable = new JTable(roleTableModel);
		jRoleTable.addMouseListener(new RoleMouseListener(this));
	}
	
	private void initPartnerLinkTypeTable() {
		partnerLinkTypeTableModel = new PartnerLinkTypeTableModel(this);
		partnerLinkTypeTableModel.setDataVector(new Object[][] {}, new Object[] { "partnerLinkTypes" });
		
		Iterator iter = project.getPlinkType().iterator();
		while(iter.hasNext()){
			PartnerLinkType partnerLinkType = (PartnerLinkType)iter.next();
			partnerLinkTypeTableModel.addRow(new Object[] {partnerLinkType});
		}
		
		jPartnerLinkTypeTable = new JTable(partnerLinkTypeTableModel);
		jPartnerLinkTypeTable.addMouseListener(new PartnerLinkTypeMouseListener(this));
	}
	
	private void initPropertyTable() {
		propertyTableModel = new PropertyTableModel(this);
		propertyTableModel.setDataVector(new Object[][] {}, new Object[] { "properties" });
		
		Iterator iter = project.getProperties().iterator();
		while(iter.hasNext()){
			Property property = (Property)iter.next();
			propertyTableModel.addRow(new Object[] {property});
		}
		
		jPropertyTable = new JTable(propertyTableModel);
		jPropertyTable.addMouseListener(new PropertyMouseListener(this));
	}
	
	private void initPropertyAliasTable() {
		propertyAliasTableModel = new PropertyAliasTableModel(this);
		propertyAliasTableModel.setDataVector(new Object[][] {}, new Object[] { "propertyAlias" });
		
		Iterator iter = project.getPropertyAliases().iterator();
		while(iter.hasNext()){
			PropertyAlias propertyAlias = (PropertyAlias)iter.next();
			propertyAliasTableModel.addRow(new Object[] {propertyAlias});
		}
		
		jPropertyAliasTable = new JTable(propertyAliasTableModel); 
		jPropertyAliasTable.addMouseListener(new PropertyAliasMouseListener(this));
	}
	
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

	/**
	 * Appends at the end with no check for an existing row, so adding the same role twice shows it
	 * twice.
	 */
	public void addRole(Role role) {
		roleTableModel.addRow(new Object[] {role});
	}
	
	/**
	 * Scans rows in order and removes only the first whose column 0 equals the role; for rows [A,
	 * B, A], deleteRole(A) leaves [B, A]. No match changes nothing, and a null role throws
	 * NullPointerException at the equals call.
	 */
	public void deleteRole(Role role){
		for(int i = 0; i < roleTableModel.getDataVector().size(); i++){
			Vector element = (Vector) roleTableModel.getDataVector().elementAt(i);
			if(role.equals(element.elementAt(0))){
				roleTableModel.removeRow(i);
				break;
			}
		}
	}

	public void addPartnerLinkType(PartnerLinkType partnerLinkType) {
		partnerLinkTypeTableModel.addRow(new Object[] {partnerLinkType});
		
	}
	
	/**
	 * Same first-match removal as deleteRole, for partner link types.
	 */
	public void deletePartnerLinkType(PartnerLinkType partnerLinkType){
		for(int i = 0; i < partnerLinkTypeTableModel.getDataVector().size(); i++){
			Vector element = (Vector) partnerLinkTypeTableModel.getDataVector().elementAt(i);
			if(partnerLinkType.equals(element.elementAt(0))){
				partnerLinkTypeTableModel.removeRow(i);
				break;
			}
		}
	}
	
	public void addProperty(Property property) {
		propertyTableModel.addRow(new Object[] {property});
	}
	
	/**
	 * Same first-match removal as deleteRole, for properties.
	 */
	public void deleteProperty(Property property){
		for(int i = 0; i < propertyTableModel.getDataVector().size(); i++){
			Vector element = (Vector) propertyTableModel.getDataVector().elementAt(i);
			if(property.equals(element.elementAt(0))){
				propertyTableModel.removeRow(i);
				break;
			}
		}
	}

	public void addPropertyAlias(PropertyAlias propertyAlias) {
		propertyAliasTableModel.addRow(new Object[] {propertyAlias});
	}
	
	/**
	 * Same first-match removal as deleteRole, for property aliases.
	 */
	public void deletePropertyAlias(PropertyAlias propertyAlias){
		for(int i = 0; i < propertyAliasTableModel.getDataVector().size(); i++){
			Vector element = (Vector) propertyAliasTableModel.getDataVector().elementAt(i);
			if(propertyAlias.equals(element.elementAt(0))){
				propertyAliasTableModel.removeRow(i);
				break;
			}
		}
	}
}
