/*
 * Popup menu with an edit item and a delete item for one project-level object: a Role,
 * PartnerLinkType, Property or PropertyAlias. The constructor stores the argument in whichever of
 * the four fields matches its type and leaves the rest null. Both item listeners test those fields
 * in the same order to choose the dialog to open or the Project delete method to call. Editing
 * opens the matching dialog owned by the main frame, sized 400x350 and centred on the screen. If
 * the argument matches none of the four types, both items do nothing.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.correlation.Property;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.correlation.PropertyAlias;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.plinktype.PartnerLinkType;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.plinktype.Role;
import org.beltavex.wsc.bpel4wsmodeling.view.editor.PartnerLinkTypeDialog;
import org.beltavex.wsc.bpel4wsmodeling.view.editor.PropertyAliasDialog;
import org.beltavex.wsc.bpel4wsmodeling.view.editor.PropertyDialog;
import org.beltavex.wsc.bpel4wsmodeling.view.editor.RoleDialog;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;

class ProjectPropertyRightMenu extends JPopupMenu {
    private JMenuItem editProperty = new JMenuItem("编辑属性");
    private JMenuItem delete = new JMenuItem("删除");
    //对象
    private Role role = null;
    /**
     * At most one of these four fields is non-null; they are assigned only in the constructor and
     * never changed afterwards.
     */
    private PartnerLinkType partnerLinkType = null;
    private Property property = null;
    private PropertyAlias propertyAlias = null;
    
	/**
	 * Passed to every edit dialog and used as the target of every delete call; it is set from the
	 * constructor's pro argument.
	 */
	Project project;
    
    /**
     * e is tested with instanceof, so a null or unrelated object sets no field; because the tests
     * are chained with else-if, only the first matching type is stored.
     */
    public ProjectPropertyRightMenu(Object e,Project pro){
        if(e instanceof Role){
            role = (Role)e;
        }
        else if(e instanceof PartnerLinkType){
            partnerLinkType = (PartnerLinkType)e;
        }
        else if(e instanceof Property){
            property = (Property)e;
        }else if(e instanceof PropertyAlias){
            propertyAlias = (PropertyAlias)e;
        }
        project = pro;
        // The listener reads the fields when the item is chosen, not when it is built, and checks
        // them in the same order as the constructor.
        editProperty.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e) {
                if(role!=null){
                    //弹出一个填写Role属性含义的对话框
                    RoleDialog dialog = new RoleDialog(MainFrame.getmainFrame(), project, role);
                    dialog.setDialog();
                    // pack lays the dialog out first, then setSize replaces its packed size with
                    // 400x350.
                    dialog.pack();
                    dialog.setSize(400, 350);
                    //居中显示
                    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                    Dimension dlgSize = dialog.getSize();
                    if (dlgSize.height > screenSize.height) {
                        dlgSize.height = screenSize.height;
                    }
                    if (dlgSize.width > screenSize.width) {
                        dlgSize.width = screenSize.width;
                    }
                    dialog.setLocation((screenSize.width - dlgSize.width) / 2, (screenSize.height - dlgSize.height) / 2);
                    dialog.show();
                }
                else if(partnerLinkType!=null){
                    //弹出一个填写PartnerLinkType属性含义的对话框
                    PartnerLinkTypeDialog pltDialog = new PartnerLinkTypeDialog(project, MainFrame.getmainFrame(), partnerLinkType);
                    pltDialog.setDialog();
                    pltDialog.pack();
                    pltDialog.setSize(400,350);
                    //居中显示
                    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                    Dimension dlgSize = pltDialog.getSize();
                    if (dlgSize.height > screenSize.height) {
                        dlgSize.height = screenSize.height;
                    }
                    if (dlgSize.width > screenSize.width) {
                        dlgSize.width = screenSize.width;
                    }
                    pltDialog.setLocation((screenSize.width - dlgSize.width) / 2, (screenSize.height - dlgSize.height) / 2);
                    pltDialog.show();
                }
                else if(property!=null){
                    //弹出一个填写Property属性含义的对话框
                    PropertyDialog pDialog = new PropertyDialog(project, MainFrame.getmainFrame(), property);
                    pDialog.setDialog();
                    pDialog.pack();
                    pDialog.setSize(400,350);
                    //居中显示
                    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                    Dimension dlgSize = pDialog.getSize();
                    if (dlgSize.height > screenSize.height) {
                        dlgSize.height = screenSize.height;
                    }
                    if (dlgSize.width > screenSize.width) {
                        dlgSize.width = screenSize.width;
                    }
                    pDialog.setLocation((screenSize.width - dlgSize.width) / 2, (screenSize.height - dlgSize.height) / 2);
                    pDialog.show();
                }
                else if(propertyAlias != null){
                    //弹出一个填写PropertyAlias属性含义的对话框
                    PropertyAliasDialog pDialog = new PropertyAliasDialog(project, MainFrame.getmainFrame(), propertyAlias);
                    pDialog.setDialog();
                    pDialog.pack();
                    pDialog.setSize(400,350);
                    //居中显示
                    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                    Dimension dlgSize = pDialog.getSize();
                    if (dlgSize.height > screenSize.height) {
                        dlgSize.height = screenSize.height;
                    }
                    if (dlgSize.width > screenSize.width) {
                        dlgSize.width = screenSize.width;
                    }
                    pDialog.setLocation((screenSize.width - dlgSize.width) / 2, (screenSize.height - dlgSize.height) / 2);
                    pDialog.show();
                }
            }
        });
        add(editProperty);

        // Delete hands the stored object to the Project method for its type; the menu itself
        // triggers no redraw or dialog.
        delete.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e) {
                if(role!=null){
                    project.deleteRole(role);
                }
                else if(partnerLinkType!=null){
                    project.deletePartnerLinkType(partnerLinkType);
                }
                else if(property!=null){
                    project.deleteProperty(property);
                }else if(propertyAlias != null){
                    project.deletePropertyAlias(propertyAlias);
                }
            }
        });

        add(delete);

    }
}
