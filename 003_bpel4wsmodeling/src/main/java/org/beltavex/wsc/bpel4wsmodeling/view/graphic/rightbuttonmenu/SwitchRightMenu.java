/*
 * Extends the common delete menu with items that append a CaseFigure or an OtherwiseFigure to a
 * SwitchFigure. Both listeners refuse the change, with an error dialog, while the owner is in
 * debug mode and WSWF.inStack rejects the switch's debug id. After adding, they call WSWF.replace
 * in debug mode. The otherwise item is disabled at construction if the switch already reports one
 * otherwise branch.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.rightbuttonmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.beltavex.wsc.bpel4wsmodeling.debug.engine.WSWF;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Activity;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.CaseFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.OtherwiseFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.SwitchFigure;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * Switch
 * 
 * 
 * 
 */
public class SwitchRightMenu extends AbstractRightMenu {
    /**
     * resources
     */
    ResourceBundle res = ResChoose.getLanguage();

    /**
     * JMenuItem of case
     */
    private JMenuItem addCaseItem = new JMenuItem(res.getString("addCase"));

    /**
     * JMenuItem of Otherwise
     */
    private JMenuItem addOtherwiseItem = new JMenuItem(res
            .getString("addOtherwise"));

    /**
     * Constructor
     * @param fig the Figure object which triggered this menu
     */
    public SwitchRightMenu(Figure fig) {
        super(fig);

        addSeparator();
        add(addCaseItem);
        add(addOtherwiseItem);

        // only one otherwise allowed
        if (((SwitchFigure) figure).getOtherwiseCount() == 1) {
            // getOtherwiseCount is checked only once, here. The otherwise listener does not update
            // this enabled state after it adds a branch. The cast throws ClassCastException for a
            // figure that is not a SwitchFigure.
            addOtherwiseItem.setEnabled(false);
        }

        addCaseItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                
                String node=null;
                // With debug on and an Activity model, the debug id is fetched and checked. With
                // debug on and another model, node stays null and replace receives null. With
                // debug off, the figure is added with no check.
                if(figure.getOwner().isInDebug()&&(figure.getServicesSet() instanceof Activity))
                {
                    node=((Activity)figure.getServicesSet()).getAtDebugIdValue();
                    if(!WSWF.inStack(node))
                    {
                        JOptionPane.showMessageDialog(MainFrame.getmainFrame(),res.getString("cannotAddremoveactivity"),res.getString("warning"),JOptionPane.ERROR_MESSAGE );
                        return;
                    }
                }
                CaseFigure fig = new CaseFigure();
                ((SwitchFigure) figure).addFigure(fig);
                // replace runs after addFigure so WSWF is updated only once the new case is in
                // place.
                if(figure.getOwner().isInDebug())
                {
                    WSWF.replace(figure.getServicesSet(), node);
                }

            }
        });

        // Follows the case listener step for step, differing only in the figure class it adds.
        addOtherwiseItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                
                String node=null;
                if(figure.getOwner().isInDebug()&&(figure.getServicesSet() instanceof Activity))
                {
                    node=((Activity)figure.getServicesSet()).getAtDebugIdValue();
                    if(!WSWF.inStack(node))
                    {
                        JOptionPane.showMessageDialog(MainFrame.getmainFrame(),res.getString("cannotAddremoveactivity"),res.getString("warning"),JOptionPane.ERROR_MESSAGE );
                        return;
                    }
                }
                OtherwiseFigure fig = new OtherwiseFigure();
                ((SwitchFigure) figure).addFigure(fig);
                if(figure.getOwner().isInDebug())
                {
                    WSWF.replace(figure.getServicesSet(), node);
                }

            }
        });
    }

}
