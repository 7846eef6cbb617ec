/*
 * A Swing dialog that defines a partner link type (a name plus a partner role and a my-role) in
 * the project. One constructor opens it empty to create a type; the other takes an existing type
 * to edit. setDialog must be called after construction to load the project's roles into both
 * combos and preselect the edited type's values. OK either adds a new type through the project or
 * updates the edited one in place, then closes the dialog.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.processassist;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.wsdl.Definition;
import javax.wsdl.factory.WSDLFactory;
import javax.xml.namespace.QName;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.ExtWsdl;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.PartnerLinkType;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.Role;
import org.beltavex.wsc.bpel4wsmodeling.utils.Print;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class PartnerLinkTypeDialog extends JDialog {
	
	JPanel jPanelPartnerLinkType = new JPanel();
	JLabel jLabelParnerLinkType = new JLabel();
	JLabel jLabelPartnerRole = new JLabel();
	JLabel jLabelMyRole = new JLabel();
	JButton jButtonOK = new JButton();
	JButton jButtonCancel = new JButton();
	JTextField jTextFieldPLT = new JTextField();
	JComboBox jComboBoxPRole = new JComboBox();
	JComboBox jComboBoxMyRole = new JComboBox();
	
	Project project = null;
	/**
	 * Null means create mode. Otherwise the OK handler mutates this object directly.
	 */
	PartnerLinkType partnerLinkType = null;
	
	ExtWsdl wsdlExtClass = null;
	Definition wsdlExt = null;
	WSDLFactory wsdlFactory = null;	
	ResourceBundle res=ResChoose.getLanguage();
	/**
	 * Create mode: partnerLinkType stays null.
	 */
	public PartnerLinkTypeDialog(Project pt,MainFrame parent) {
		super(parent);
		this.project = pt;
		this.wsdlExtClass = this.project.getExtWsdl();
		try {
			jbInit();
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
		
	/**
	 * Edit mode: the given type is what setDialog shows and what OK changes.
	 */
	public PartnerLinkTypeDialog(Project pt, JFrame parent, PartnerLinkType partnerLinkType) {
		super(parent);
		this.project = pt;
		this.partnerLinkType = partnerLinkType;
		this.wsdlExtClass = this.project.getExtWsdl();
		try {
			jbInit();
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
    private void jbInit() throws Exception {
        jLabelParnerLinkType.setText("partnerLinkType");
        jLabelParnerLinkType.setBounds(new Rectangle(24, 43, 100, 37));
        // Absolute positioning: each widget's bounds, and the 400x350 size set below, decide the
        // layout.
        jPanelPartnerLinkType.setLayout(null);
        jLabelPartnerRole.setBounds(new Rectangle(24, 108, 86, 37));
        jLabelPartnerRole.setText("PartnerRole");
        jLabelMyRole.setBounds(new Rectangle(27, 184, 86, 37));
        jLabelMyRole.setText("MyRole");
        jButtonOK.setBounds(new Rectangle(180, 262, 74, 31));
        jButtonOK.setText(res.getString("yes"));
        jButtonOK.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		jButtonOK_actionPerformed(e);
        	}
        });
        jButtonCancel.setText(res.getString("no"));
        jButtonCancel.setBounds(new Rectangle(283, 262, 74, 31));
        jButtonCancel.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		jButtonCancel_actionPerformed(e);
        	}
        });
        jTextFieldPLT.setBounds(new Rectangle(148, 48, 205, 37));
        jComboBoxPRole.setBounds(new Rectangle(149, 112, 206, 36));
        jComboBoxMyRole.setBounds(new Rectangle(149, 186, 206, 36));
        getContentPane().add(jPanelPartnerLinkType, BorderLayout.CENTER);
        jPanelPartnerLinkType.add(jLabelMyRole, null);
        jPanelPartnerLinkType.add(jLabelParnerLinkType, null);
        jPanelPartnerLinkType.add(jLabelPartnerRole, null);
        jPanelPartnerLinkType.add(jButtonOK, null);
        jPanelPartnerLinkType.add(jButtonCancel, null);
        jPanelPartnerLinkType.add(jTextFieldPLT, null);
        jPanelPartnerLinkType.add(jComboBoxPRole, null);
        jPanelPartnerLinkType.add(jComboBoxMyRole, null);
        this.setSize(400, 350);
    }
    /**
     * Each project role is added to both combos. The edited type's roles are then selected by
     * equality; a role absent from the list leaves the current selection unchanged.
     */
    public void setDialog(){
    	if(this.project.getRoles().size()!= 0){
    		for(int i = 0;i<this.project.getRoles().size();i++){
    			Role role = (Role)this.project.getRoles().get(i);
    			this.jComboBoxPRole.addItem(role);
    			this.jComboBoxMyRole.addItem(role);
    		}
    	}
    	if(this.partnerLinkType!=null){
    		this.jTextFieldPLT.setText(this.partnerLinkType.getName());
    		this.jComboBoxPRole.setSelectedItem(this.partnerLinkType.getPartnerRole());
    		this.jComboBoxMyRole.setSelectedItem(this.partnerLinkType.getMyRole());
    	}
    }
    /**
     * The branch taken depends on partnerLinkType: null creates and registers a new type,
     * otherwise the existing one is updated.
     */
    public void jButtonOK_actionPerformed(ActionEvent e) {
    	if(this.partnerLinkType==null){
    		PartnerLinkType plkType = new PartnerLinkType();
    		plkType.setName(this.jTextFieldPLT.getText());
    		if(this.jComboBoxMyRole.getSelectedItem()!=null&& this.jComboBoxMyRole.getSelectedItem()!=""){
    			plkType.addMyRole((Role)this.jComboBoxMyRole.getSelectedItem());
    		}
    		if(this.jComboBoxPRole.getSelectedItem()!=null&& this.jComboBoxPRole.getSelectedItem()!=""){
    			plkType.addPartnerRole((Role)this.jComboBoxPRole.getSelectedItem());
    		}
    		// The element type is a QName built from the type's namespace and the name just typed,
    		// so it follows the text field.
    		plkType.setElementType(new QName(plkType.getNameSpace(),plkType.getName()));
    		// A false result is reported as a failure with two warnings, and the new type is
    		// discarded. Judging by the second message, a false result means the name is already
    		// taken.
    		if(!this.project.addPlinkType(plkType)){
    			Print.showMessage(res.getString("add_partnerlintype_failure"), JOptionPane.WARNING_MESSAGE);
    			JOptionPane.showMessageDialog(MainFrame.getmainFrame(), res.getString("samenamepartnerlinktype"),res.getString("no"),JOptionPane.WARNING_MESSAGE);
    		}
    	}else{
    		// The edit path sets the name and both roles straight from the widgets and rebuilds
    		// the QName so it matches the new name.
    		this.partnerLinkType.setName(this.jTextFieldPLT.getText());
    		this.partnerLinkType.addMyRole((Role)this.jComboBoxMyRole.getSelectedItem());
    		this.partnerLinkType.addPartnerRole((Role)this.jComboBoxPRole.getSelectedItem());
    		this.partnerLinkType.setElementType(new QName(this.partnerLinkType.getNameSpace(),this.partnerLinkType.getName()));
    		// Called with no arguments after the in-place changes, so the project picks up the
    		// already-mutated object.
    		this.project.modifyPartnerLinkType();
    		}
    	this.dispose();
    }
    
    void jButtonCancel_actionPerformed(ActionEvent e) {
        this.dispose();
    }
}
