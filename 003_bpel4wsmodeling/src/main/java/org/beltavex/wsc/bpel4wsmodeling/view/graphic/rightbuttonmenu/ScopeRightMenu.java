/*
 * Extends the common delete menu with items that add a variable and a correlation set, each
 * handled by a shared action built from the clicked scope figure.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.rightbuttonmenu;

import java.util.ResourceBundle;

import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.view.action.CreatCorrelationSetAction;
import org.beltavex.wsc.bpel4wsmodeling.view.action.CreateVariableAction;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * Menu
 * 
 * 
 */
public class ScopeRightMenu extends AbstractRightMenu {

    ResourceBundle res = ResChoose.getLanguage();

    JMenuItem addVariable = new JMenuItem(res.getString("addVariable"));

    JMenuItem addCorrelationSet = new JMenuItem(res
            .getString("addCorrelationSet"));

    /**
     * Constructor
     * @param figure the Figure object which triggered this menu
     */
    public ScopeRightMenu(Figure figure) {
        super(figure);

        addSeparator();
        add(addVariable);
        add(addCorrelationSet);

        // Both actions are built from the clicked figure, the same object the superclass stored,
        // rather than from a graph layer.
        addVariable.addActionListener(new CreateVariableAction(figure));
        addCorrelationSet
                .addActionListener(new CreatCorrelationSetAction(figure));
    }
}
