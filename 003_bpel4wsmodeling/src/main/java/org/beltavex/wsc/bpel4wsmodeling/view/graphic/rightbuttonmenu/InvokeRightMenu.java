/*
 * Extends the common delete menu with a separator and one item that opens a CorrelationDialog for
 * the clicked invoke figure. The dialog is sized 700 by 260 and placed using the main frame's
 * dimensions.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.rightbuttonmenu;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.processassist.CorrelationDialog;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * Right menu of Invoke
 * 
 * 
 */
public class InvokeRightMenu extends AbstractRightMenu {

    /**
     * Language Resource Processing
     */
    ResourceBundle res = ResChoose.getLanguage();

    /**
     * Menu item used to edit Correlation
     */
    private JMenuItem addCorrelation = new JMenuItem(res
            .getString("addCorrelation"));

    /**
     * Fetched when the menu is built, so the listener uses the main frame of that moment as owner
     * and for placement.
     */
    MainFrame mainframe = MainFrame.getmainFrame();

    /**
     * constructor. Construct the right menu listener
     * @param fig the Figure object which triggered this menu
     */
    public InvokeRightMenu(final Figure fig) {

        super(fig);
        figure = fig;
        addSeparator();
        add(addCorrelation);
        addCorrelation.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CorrelationDialog d = new CorrelationDialog(mainframe, figure);
                d.setCorrelation(null);
                d.setSize(new Dimension(700, 260));

                // Offset is half the size difference: a 1024x768 main frame gives x = (1024 - 700)
                // / 2 = 162 and y = (768 - 260) / 2 = 254. setSize must come first so that
                // getWidth and getHeight return 700 and 260.
                d.setLocation((mainframe.getWidth() - d.getWidth()) / 2,
                        (mainframe.getHeight() - d.getHeight()) / 2);
                d.show();

            }

        });
    }
}
