package org.beltavex.wsc.bpel4wsmodeling.view.graphic;

import java.awt.event.MouseEvent;

import javax.swing.JScrollPane;

import org.beltavex.wsc.bpel4wsmodeling.view.graphic.processeditor.ProcessProperty;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.processeditor.ProcessRightMenu;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;

/**
 * Handles clicks on the graph layer viewer itself; a double click does nothing.
 */
public class GraphLayerClicker {

    /**
     * the associated graphLayerViewer
     */
    GraphLayerViewer graphLayerViewer;

    /**
     * Process right menu
     */
    ProcessRightMenu processRightMenu;

    /**
     * Process property
     */
    ProcessProperty processProperty;

    public GraphLayerClicker(GraphLayerViewer aViewer) {
        graphLayerViewer = aViewer;
    }

    /**
     * the action when a mouse left button is double clicked
     */
    void doubleClicked(MouseEvent e) {
    }

    /**
     * the action when a mouse right button is clicked
     */
    void rightClicked(MouseEvent e) {
        // Right clicks are ignored while the layer is in debug. A new menu is built on every right
        // click.
        if (!graphLayerViewer.getGraphLayer().isInDebug()) { // right click does not work when in debug
            // Creating the property here lets later left clicks reuse it.
            if (processProperty == null) {
                processProperty = new ProcessProperty(graphLayerViewer.getGraphLayer());
            }
            processRightMenu = new ProcessRightMenu(graphLayerViewer.getGraphLayer());
            processRightMenu.show(graphLayerViewer, e.getX(), e.getY());
            if (processProperty == null) {

            }
        }
    }

    /**
     * the action when a mouse left button is single clicked
     */
    void singleClicked(MouseEvent e) {
        // Each left click wraps the four tables in new scroll panes and hands them to the main
        // frame.
        JScrollPane attJPane = null, partnPane = null, varPane = null, correPane = null;
        if (processProperty == null) {
            processProperty = new ProcessProperty(graphLayerViewer.getGraphLayer());
        }
        attJPane = new JScrollPane(processProperty.getAttributeTable());
        partnPane = new JScrollPane(processProperty.getPartnerLinksTable());
        varPane = new JScrollPane(processProperty.getVariablesTable());
        correPane = new JScrollPane(processProperty.getCorrelationSetTable());

        MainFrame.getmainFrame().setProcessProperty(attJPane, partnPane, varPane, correPane);
    }

}
