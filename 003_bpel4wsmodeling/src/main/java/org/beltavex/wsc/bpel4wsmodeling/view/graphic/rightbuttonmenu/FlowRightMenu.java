/*
 * Adds to the common delete menu one item that appends a branch to a FlowFigure. While the owning
 * editor is in debug mode, the change goes ahead only if WSWF.inStack accepts the flow's debug
 * node. After the change, WSWF.replace is given the services set.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.rightbuttonmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.beltavex.wsc.bpel4wsmodeling.debug.engine.WSWF;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Activity;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.FlowFigure;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * Right menu for Flow
 * 
 * 
 */
public class FlowRightMenu extends AbstractRightMenu {

    /**
     * Language Resource Processing
     */
    ResourceBundle res = ResChoose.getLanguage();

    /**
     * MenuItem used to add new branch to Flow figure
     */
    private JMenuItem addBranchItem = new JMenuItem(res
            .getString("addActivity"));

    /**
     * constructor. Construct the right menu listener
     * @param fig the Figure object which triggered this menu
     */
    public FlowRightMenu(final Figure fig) {

        super(fig);

        add(addBranchItem);
        addBranchItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String node=null;
                // In debug mode with an Activity model, the debug id is looked up; if WSWF.inStack
                // rejects it, the user sees an error dialog and the flow is left unchanged. In
                // debug mode with a non-Activity model, node stays null and is passed to replace
                // as null. With debug off, the branch is added with no check.
                if(figure.getOwner().isInDebug()&&(figure.getServicesSet() instanceof Activity))
                {
                    node=((Activity)figure.getServicesSet()).getAtDebugIdValue();
                    if(!WSWF.inStack(node))
                    {
                        JOptionPane.showMessageDialog(MainFrame.getmainFrame(),res.getString("cannotAddremoveactivity"),res.getString("warning"),JOptionPane.ERROR_MESSAGE );
                        return;
                    }
                }
                ((FlowFigure) figure).addFigure(null);
                if(figure.getOwner().isInDebug())
                {
                    WSWF.replace(figure.getServicesSet(), node);
                }
            }

        });
    }
}
