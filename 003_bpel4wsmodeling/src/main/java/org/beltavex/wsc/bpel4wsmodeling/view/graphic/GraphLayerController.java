package org.beltavex.wsc.bpel4wsmodeling.view.graphic;

import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputListener;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.DataFactory;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.GraphLayer;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;

/**
 * the controller for graphLayerViewer, which handles the clicks on the
 * graph layer and creates its main figure on release
 * 
 */
public class GraphLayerController implements MouseInputListener {
	/**
	 * the clicker of the graph layer
	 */
	GraphLayerClicker processClicker;

	/**
	 * the graphLayerViewer which is bound with this controller
	 */
	GraphLayerViewer myViewer;

	/**
	 * the graph layer this controller controls
	 */
	GraphLayer myLayer;

	/**
	 * the constructor
	 * 
	 * @param _viewer
	 *            the graphLayerViewer which is bound with this controller
	 * @param _layer
	 *            the graph layer this controller controls
	 */
	public GraphLayerController(GraphLayerViewer _viewer, GraphLayer _layer) {
		myViewer = _viewer;
		myLayer = _layer;
		// One clicker per controller, so the clicker's cached process property lasts as long as
		// this controller.
		processClicker = new GraphLayerClicker(myViewer);
	}

	public void mouseClicked(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1
				&& e.getClickCount() == 1) { // MouseEvent.BUTTON1: left button
			processClicker.singleClicked(e);
		} else if (e.getButton() == MouseEvent.BUTTON1
				&& e.getClickCount() == 2) {
			processClicker.doubleClicked(e);
		} else if (e.getButton() == MouseEvent.BUTTON3) { // MouseEvent.BUTTON3:
															// right button
			processClicker.rightClicked(e);
		}
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	/**
	 * Presses, drags and moves are ignored on the layer.
	 */
	public void mousePressed(MouseEvent e) {
	}

	/**
	 * The figure is placed on release, so a press, drag and release also places one at the release
	 * point.
	 */
	public void mouseReleased(MouseEvent e) {
		Figure fig = null;
		// Only a layer without a main figure gets one; after that, releases here do nothing.
		if (myLayer.getMainFigure() == null) {
			// obtain the type of graphical icon to be drawn next
			int figureType = MainFrame.getmainFrame().editPane.toolBar
					.getFigureType();
			// Reading the type resets the tool bar's selection. A null figure leaves the layer
			// unchanged.
			fig = DataFactory.createFigureByType(figureType, e.getX(), e.getY()); 
			if (fig != null) {
				// the new figure at (e.getX(),e.getY()) becomes the main figure
				// of this layer
				myLayer.setMainFigure(fig);
			}
		}
	}

	public void mouseDragged(MouseEvent arg0) {
	}

	public void mouseMoved(MouseEvent arg0) {
	}

}
