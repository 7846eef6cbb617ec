/*
 * Base popup for a clicked figure. The constructor stores the figure and places a delete item,
 * bound to DelFigureAction, followed by a separator, so each subclass's own items come below them.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.rightbuttonmenu;

import java.util.ResourceBundle;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.view.action.DelFigureAction;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * Right-menu
 * 
 * Process Right-menu
 * 
 * 
 * 
 */
public abstract class AbstractRightMenu extends JPopupMenu {

    /**
     * language resource bundle
     */
    ResourceBundle res = ResChoose.getLanguage();

    /**
     * Delete Menu
     */
    JMenuItem delItem = new JMenuItem(res.getString("delete"));

    /**
     * The clicked figure; subclass listeners read this inherited field when they fire.
     */
    Figure figure;

    /**
     * Construct
     * 
     * @param fig
     *            Figure object click
     */
    protected AbstractRightMenu(Figure fig) {

        figure = fig;

        add(delItem);
        addSeparator();
        delItem.addActionListener(new DelFigureAction(figure));
    }

}
