/*
 * Builds the right-click menu for a project in the navigation tree: WSDL import from a local file
 * or from UDDI, a user-defined WSDL entry, a design submenu for port types, roles, partner link
 * types, properties and property aliases, and deployment unit generation. Every item except the
 * port-type entry hands its click to an action object built with the project passed to the
 * constructor. The port-type entry opens a PortTypeDesignDialog centred on the screen. Items are
 * added only when the tree node is at level 0, the root; for any other node the menu stays empty.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.tree.DefaultMutableTreeNode;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.view.action.AddPartnerLinkTypeAction;
import org.beltavex.wsc.bpel4wsmodeling.view.action.AddPropertyAction;
import org.beltavex.wsc.bpel4wsmodeling.view.action.AddPropertyAliasAction;
import org.beltavex.wsc.bpel4wsmodeling.view.action.AddRoleAction;
import org.beltavex.wsc.bpel4wsmodeling.view.action.GenerateDeploymentUnitAction;
import org.beltavex.wsc.bpel4wsmodeling.view.action.ImportLocalWSDLAction;
import org.beltavex.wsc.bpel4wsmodeling.view.action.ImportUDDIWSDLAction;
import org.beltavex.wsc.bpel4wsmodeling.view.action.UserDefineWSDLAction;
import org.beltavex.wsc.bpel4wsmodeling.view.processassist.PortTypeDesignDialog;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * 导航树右键菜单，挂载在导航树上 - Combined with Navigation Tree
 */

public class NavigationTreeRightMenu extends JPopupMenu {
    //主菜单 - Main Menus
    private JPopupMenu projectPop = null;

    //主菜单的子菜单 - Child Menus of Main Menu
    private JMenu importWSDL;

    //子菜单的子菜单 - Child Menu of Child Menu
    private JMenuItem itemLOCALWSDL;

    private JMenuItem itemUDDIWSDL;

    //直接点击的菜单项 - Menu item clicked directly
    private JMenuItem UserDefineWSDL;

    private JMenuItem createWSAR;

    //分别为此四类菜单的子菜单项 - Menu items clicked directly
    private JMenuItem addType;

    private JMenuItem addMessage;

    private JMenuItem addPortType;

    private JMenuItem addBinding;

    private JMenu design;

    //PortType设计菜单项 - item for PortType Designing
    private JMenuItem designPortType;
    //Role设计菜单项 - item for Role Designing
    private JMenuItem addRole;
    //PartnerLinkType设计菜单项 - item for PartnerLinkType Designing
    private JMenuItem addPartnerLinkType;
    //Property设计菜单项 - item for Property Designing
    private JMenuItem addProperty;
    //PropertyAlias设计菜单项 - item for PropertyAlias Designing
    private JMenuItem addPropertyAlias;

    NavigationPane tree;

    DefaultMutableTreeNode treeNode;

    Project project;

    ResourceBundle res = ResChoose.getLanguage();

    /**
     * NavigationPane creates a new menu for each right click on its root node, so the items are
     * built again each time from the project it is given.
     */
    public NavigationTreeRightMenu(NavigationPane tree, DefaultMutableTreeNode treeNode,
            Project project) {
        this.tree = tree;
        this.treeNode = treeNode;
        this.project = project;
        try {
            // Any exception while building is printed and not rethrown, so the caller still gets a
            // menu holding whatever items were added before the failure.
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //初始化函数 - Initial operation Function
    public void jbInit() {
        //如果选择的节点是项目节点的时候才显示右键菜单（该项目的子菜单） - only call for processing project node
        if (treeNode.getLevel() == 0) {

            //project menu
            projectPop = new JPopupMenu();

            ////////import wsdl
            importWSDL = new JMenu(res.getString("importWsdlFile"));
            // The import submenu holds the two sources, while the user-defined entry sits next to
            // it at the top level, not inside it.
            itemLOCALWSDL = new JMenuItem(res.getString("lacalImport"));
            itemLOCALWSDL.addActionListener(new ImportLocalWSDLAction(project));
            importWSDL.add(itemLOCALWSDL);

            itemUDDIWSDL = new JMenuItem(res.getString("fromUDDI"));
            itemUDDIWSDL.addActionListener(new ImportUDDIWSDLAction(project));
            importWSDL.add(itemUDDIWSDL);

            UserDefineWSDL = new JMenuItem(res.getString("user_defined"));
            UserDefineWSDL.addActionListener(new UserDefineWSDLAction(project));

            this.add(importWSDL);
            this.add(UserDefineWSDL);

            ////////design wsdl
            design = new JMenu(res.getString("design"));
            this.add(design);
            //PortType 
            designPortType = new JMenuItem("portType");
            designPortType.addActionListener(new ActionListener() {
                // This item needs no action class: each click creates a new dialog for the project
                // held by this menu.
                public void actionPerformed(ActionEvent e) {
                    //open the PortTypeDesignDialog
                    PortTypeDesignDialog ptd = new PortTypeDesignDialog(project);

                    //centerize the application dialog
                    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                    // The clamped width and height are used only to work out the location below,
                    // so a dialog larger than the screen on an axis is placed at 0 on that axis,
                    // never at a negative position.
                    Dimension frameSize = ptd.getSize();

                    if (frameSize.height > screenSize.height) {
                        frameSize.height = screenSize.height;
                    }

                    if (frameSize.width > screenSize.width) {
                        frameSize.width = screenSize.width;
                    }

                    // Example: on a 1280x800 screen, a 400x300 dialog is placed at ((1280-400)/2,
                    // (800-300)/2) = (440, 250).
                    ptd.setLocation((screenSize.width - frameSize.width) / 2,
                            (screenSize.height - frameSize.height) / 2);
                    ptd.show();
                }
            });
            design.add(designPortType);
            //Role
            addRole = new JMenuItem("role");
            addRole.addActionListener(new AddRoleAction(project));
            design.add(addRole);
            //addPartnerLinkType
            addPartnerLinkType = new JMenuItem("partnerLinkType");
            addPartnerLinkType.addActionListener(new AddPartnerLinkTypeAction(
                    project));
            design.add(addPartnerLinkType);
            //property
            addProperty = new JMenuItem("property");
            addProperty.addActionListener(new AddPropertyAction(project));
            design.add(addProperty);
            //propertyAlias
            addPropertyAlias = new JMenuItem("propertyAlias");
            addPropertyAlias.addActionListener(new AddPropertyAliasAction(
                    project));
            design.add(addPropertyAlias);

            ////////create wsar
            createWSAR = new JMenuItem(res.getString("createWSAR"));
            // The item is added before its listener is attached; this order is harmless because
            // nothing can fire until the menu is shown.
            this.add(createWSAR);
            createWSAR.addActionListener(new GenerateDeploymentUnitAction(
                    project));
        }
    }
}
