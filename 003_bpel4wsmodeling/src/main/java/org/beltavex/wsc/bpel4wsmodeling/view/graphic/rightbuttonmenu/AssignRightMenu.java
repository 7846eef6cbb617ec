package org.beltavex.wsc.bpel4wsmodeling.view.graphic.rightbuttonmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.processassist.AssignDialog;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * Right click menu for assign action in process design panel
 * 
 * 
 */
public class AssignRightMenu extends AbstractRightMenu {

    /**
     * Language Resource Processing
     */
    ResourceBundle res = ResChoose.getLanguage();

    /**
     * Menu item used to edit Copy
     */
    private JMenuItem addCopy = new JMenuItem(res.getString("addCopy"));

    /**
     * instance of mainFrame
     */
    MainFrame mainframe = MainFrame.getmainFrame();

    /**
     * constructor. Construct the right menu listener
     * @param figure the Figure object which triggered this menu
     */
    public AssignRightMenu(final Figure figure) {

        // Subclass field initializers, addCopy included, run only after this call returns. So the
        // delete item is already in place above them.
        super(figure);

        add(addCopy);
        addCopy.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // A new dialog is built on every click, so no state carries over between clicks.
                // It is bound to the clicked figure.
                AssignDialog d = new AssignDialog(
                        AssignRightMenu.this.figure);
                d.setCopy(null);
                d.show();

            }

        });
    }

}
