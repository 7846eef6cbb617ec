/*
 * A modal Swing dialog that creates or edits one partner link of the BPEL process behind a graph
 * layer. setDialog fills the type and role combos from the project's partner link types and roles,
 * and preselects the values of an existing link. Picking a partner link type replaces both role
 * lists with that type's own roles. On OK, the chosen values go into a new PartnerLink added to
 * the process, or are copied onto the edited one, and the process is written out. Callers must
 * call setDialog after construction, because the constructor only lays out the widgets.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.processassist;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.beltavex.wsc.bpel4wsmodeling.def.process.BPELProcess;
import org.beltavex.wsc.bpel4wsmodeling.def.process.PartnerLink;
import org.beltavex.wsc.bpel4wsmodeling.def.process.PartnerLinks;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.GraphLayer;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.PartnerLinkType;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.Role;
import org.beltavex.wsc.bpel4wsmodeling.utils.Print;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * A null pLink puts the dialog in create mode. A non-null one is the link being edited in place.
 */
public class PartnerLinkDialog extends JDialog {
    JPanel jPanelParnerLink = new JPanel();
    JLabel jLabelName = new JLabel();
    JTextField jTextFieldName = new JTextField();
    JLabel jLabelPartnerLinkType = new JLabel();
    JLabel jLabelMyRole = new JLabel();
    JLabel jLabelPartnerRole = new JLabel();
    JLabel jLabelPartnerPortType = new JLabel();
    JComboBox jComboBoxPartnerLinkType = new JComboBox();
    JComboBox jComboBoxMyRole = new JComboBox();
    JComboBox jComboBoxPartnerRole = new JComboBox();
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();

    /**
     * This default is replaced by the parent passed to the constructor.
     */
    MainFrame frame = MainFrame.getmainFrame();

    PartnerLink pLink = null;
    /**
     * Holds the process's existing partner links and is used only for the duplicate-name checks in
     * the OK handler.
     */
    PartnerLinks pLinks = null;
    
    GraphLayer myLayer = null;
    BPELProcess process = null;
    
    
    static ResourceBundle res = ResChoose.getLanguage();
    public PartnerLinkDialog(MainFrame parent, GraphLayer graphLayer, PartnerLink partnerLink) {
        // The third argument makes the dialog modal, so showing it blocks the caller until OK or
        // Cancel disposes it.
        super(parent, res.getString("definePartnerlink"), true);
        frame = parent;
        pLink = partnerLink;
        myLayer = graphLayer;
        process = myLayer.getBPELProcess();
        // When the process has no partner links, pLinks stays null and the OK handler checks names
        // against an empty, newly created PartnerLinks.
        if(process.getPartnerLinks()!=null)
        	pLinks = (PartnerLinks)process.getPartnerLinks().car();
        
        try {
            jbInit();
        }catch(Exception e) {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception {
        jLabelName.setText(res.getString("name"));
        jLabelName.setBounds(new Rectangle(27, 16, 34, 16));
        jTextFieldName.setBounds(new Rectangle(23, 31, 89, 22));
        // With the null layout, every widget relies on the absolute bounds set on it; a widget
        // without bounds is not visible.
        jPanelParnerLink.setLayout(null);
        jLabelPartnerLinkType.setBounds(new Rectangle(24, 60, 90, 16));
        jLabelPartnerLinkType.setText("partnerLinkType");
        jLabelMyRole.setBounds(new Rectangle(23, 110, 48, 16));
        jLabelMyRole.setText("myRole");
        jLabelPartnerRole.setBounds(new Rectangle(22, 162, 73, 16));
        jLabelPartnerRole.setText("partnerRole");
        jLabelPartnerPortType.setBounds(new Rectangle(20, 210, 124, 16));
        jLabelPartnerPortType.setText("partner portType");
        jComboBoxPartnerLinkType.setBounds(new Rectangle(23, 78, 137, 22));
        jComboBoxPartnerLinkType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jComboBoxPartnerLinkType_actionPerformed(e);
            }
        });
        jComboBoxMyRole.setBounds(new Rectangle(22, 129, 138, 22));
        jComboBoxPartnerRole.setBounds(new Rectangle(20, 181, 143, 22));
        jButtonOK.setBounds(new Rectangle(237, 278, 69, 22));
        jButtonOK.setActionCommand(res.getString("yes"));
        jButtonOK.setText(res.getString("yes"));
        jButtonOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonOK_actionPerformed(e);
            }
        });
        jButtonCancel.setText(res.getString("no"));
        jButtonCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonCancel_actionPerformed(e);
            }
        });
        jButtonCancel.setBounds(new Rectangle(320, 276, 70, 24));
        getContentPane().add(jPanelParnerLink, BorderLayout.CENTER);
        jPanelParnerLink.add(jLabelName, null);
        jPanelParnerLink.add(jTextFieldName, null);
        jPanelParnerLink.add(jLabelPartnerLinkType, null);
        jPanelParnerLink.add(jComboBoxPartnerLinkType, null);
        jPanelParnerLink.add(jLabelMyRole, null);
        jPanelParnerLink.add(jComboBoxMyRole, null);
        jPanelParnerLink.add(jComboBoxPartnerRole, null);
        jPanelParnerLink.add(jLabelPartnerRole, null);
        jPanelParnerLink.add(jButtonCancel, null);
        jPanelParnerLink.add(jButtonOK, null);
    }
    /**
     * The combos are cleared first, so repeated calls do not pile up items. Every project role
     * goes into both role combos before any type-specific narrowing.
     */
    public void setDialog(){
    	this.jComboBoxPartnerLinkType.removeAllItems();
    	this.jComboBoxMyRole.removeAllItems();
    	this.jComboBoxPartnerRole.removeAllItems();
    	List plinkType = frame.getProject().getPlinkType();
    	for(int i = 0;i<plinkType.size();i++){
    		PartnerLinkType pType =(PartnerLinkType)plinkType.get(i);
    		jComboBoxPartnerLinkType.addItem(pType);
    	}
    	List roles = frame.getProject().getRoles();
    	for(int i = 0;i< roles.size();i++){
    	   Role role = (Role)roles.get(i); 
    		jComboBoxMyRole.addItem(role);
    		jComboBoxPartnerRole.addItem(role);
    	}
    	if(pLink!=null){
    		this.jTextFieldName.setText(pLink.getAtNameValue() );
			for(int i=0;i<jComboBoxPartnerLinkType.getItemCount();i++){
				PartnerLinkType plktype = (PartnerLinkType)jComboBoxPartnerLinkType.getItemAt(i);
				String plkname ="";
				// The stored type carries a prefix, so only the text after the first colon is
				// compared with the type names. For example, "tns:OrderLT" is compared as
				// "OrderLT".
				if(pLink.getAtPartnerLinkTypeValue().indexOf(":")!=-1)
					plkname = pLink.getAtPartnerLinkTypeValue().substring(pLink.getAtPartnerLinkTypeValue().indexOf(":")+1,pLink.getAtPartnerLinkTypeValue().length());
				else
					plkname = pLink.getAtPartnerLinkTypeValue();
				// The loop does not break, so the last matching type wins. Selecting it fires the
				// type listener, which replaces both role lists with that type's roles, so the
				// role loops below match only against those.
				if(plktype.getName().equals(plkname))
					jComboBoxPartnerLinkType.setSelectedIndex(i);
			}
			for(int i=0;i<jComboBoxMyRole.getItemCount();i++){
				Role plkrole =(Role)jComboBoxMyRole.getItemAt(i);
				if(plkrole.getName().equals(pLink.getAtMyRoleValue()))
					jComboBoxMyRole.setSelectedIndex(i);
			}
			for(int i=0;i<jComboBoxPartnerRole.getItemCount();i++){
				Role plkrole =(Role)jComboBoxPartnerRole.getItemAt(i);
				if(plkrole.getName().equals(pLink.getAtPartnerRoleValue()))
					jComboBoxPartnerRole.setSelectedIndex(i);				
			}
			}
    	}
    /**
     * Builds a candidate PartnerLink from the widgets, then either adds it or copies its values
     * onto the edited link. The dialog is disposed on every path.
     */
    public void jButtonOK_actionPerformed(ActionEvent e) {
    	if(pLinks==null)
    		pLinks = new PartnerLinks();
        // With no partner link type selected, nothing is saved or written and the dialog simply
        // closes.
        if(this.jComboBoxPartnerLinkType.getSelectedItem()!=null){
        	String name=this.jTextFieldName.getText()	;	
        	String partnerLinkType=((PartnerLinkType)jComboBoxPartnerLinkType.getSelectedItem()).getName();
        	String myRole=null;
        	String partnerRole=null;
        	// An empty role combo leaves the role null, and a null role is never written to the
        	// link, so the edit path keeps the link's previous role.
        	if(jComboBoxMyRole.getSelectedItem()!=null)
               myRole=((Role)jComboBoxMyRole.getSelectedItem()).getName();
            if(jComboBoxPartnerRole.getSelectedItem()!=null){
            	Role selectedRole = (Role)jComboBoxPartnerRole.getSelectedItem();
                partnerRole= selectedRole.getName();
                selectedRole.getPortType();
            }
            PartnerLink partnerLink = new PartnerLink();
            partnerLink.setAtNameValue(name);
            if(myRole!=null)
            	partnerLink.setAtMyRoleValue(myRole);
            // The "tns:" prefix added here is the one setDialog strips off when matching types.
            partnerLink.setAtPartnerLinkTypeValue("tns:"+partnerLinkType);
            if(partnerRole!=null)
            	partnerLink.setAtPartnerRoleValue(partnerRole);
            
        	// In create mode, a name already used by any existing link triggers a warning and
        	// nothing is added.
        	if(pLink==null){
            	pLink = new PartnerLink();
            	boolean flag=false;
            	for(int i=0;i<this.pLinks.getChilds().size();i++){
            		if(((PartnerLink)pLinks.getChilds().get(i)).getAtNameValue().equals(partnerLink.getAtNameValue()))
            			flag=true;
            		if(flag)
            			break;
            	}
            	if(!flag){
            		this.pLink=partnerLink;
            		process.addPartnerLink(pLink);
            	}else{
            		Print.showMessage(res.getString("samename_partnerlin"), JOptionPane.WARNING_MESSAGE);
            	}
            }else{
            	// In edit mode the name changes only if no link already has it. Keeping the
            	// current name matches the link itself, so that rename is skipped with no effect.
            	// The type and non-null roles are overwritten regardless.
            	boolean flag=false;
            	for(int i=0;i<this.pLinks.getChilds().size();i++){
            		if(((PartnerLink)pLinks.getChilds().get(i)).getAtNameValue().equals(partnerLink.getAtNameValue()))
            			flag=true;
            		if(flag)
            			break;
            	}
            	if(!flag)
            		pLink.setAtNameValue(partnerLink.getAtNameValue());
            	if(myRole!=null)
            		pLink.setAtMyRoleValue(myRole);
            	pLink.setAtPartnerLinkTypeValue("tns:"+partnerLinkType);
            	if(partnerRole!=null)
            		pLink.setAtPartnerRoleValue(partnerRole);
            }
            // Runs whenever a type was selected, including after the duplicate-name warning.
            this.process.write();
        }
        this.dispose();
    }

    void jButtonCancel_actionPerformed(ActionEvent e) {
        this.dispose();
    }
	public void jComboBoxPartnerLinkType_actionPerformed(ActionEvent e){
		// Listens only to the type combo. Each new selection leaves exactly one item in each role
		// combo: the type's myRole and its partnerRole.
		if(e.getSource().equals(this.jComboBoxPartnerLinkType)&&(this.jComboBoxPartnerLinkType.getSelectedItem()!=null)){
			this.jComboBoxMyRole.removeAllItems();
			this.jComboBoxPartnerRole.removeAllItems();
			PartnerLinkType plkType = (PartnerLinkType)this.jComboBoxPartnerLinkType.getSelectedItem();
			this.jComboBoxMyRole.addItem(plkType.getMyRole());
			this.jComboBoxPartnerRole.addItem(plkType.getPartnerRole());
		}
	}
}
