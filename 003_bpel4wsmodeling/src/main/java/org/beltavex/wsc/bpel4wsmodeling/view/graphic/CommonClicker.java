package org.beltavex.wsc.bpel4wsmodeling.view.graphic;

import java.awt.event.MouseEvent;

import org.beltavex.wsc.bpel4wsmodeling.debug.engine.WSWF;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty.AbstractLeftProperty;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty.AddPropertyByType;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty.LeftPropertyFactory;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.rightbuttonmenu.RightMenuFactory;

/**
 * the common implementation of {@link AClicker}
 * 
 */
public class CommonClicker extends AClicker {
	/**
	 * used to manage properties of the clicked-figure
	 */
	AbstractLeftProperty property;

	/**
	 * the constructor
	 * 
	 * @param aViewer the FigureViewer which is bound with the corresponding
	 *                figure
	 */
	public CommonClicker(FigureViewer aViewer) {
		super(aViewer);
	}

	/**
	 * the action when a mouse left button is single clicked
	 */
	void singleClicked(MouseEvent e) {
		// create a new property for the clicked figure
		if (property == null) {
			// The property is created on the first click and reused afterwards; the null check
			// covers the factory returning null.
			property = 	LeftPropertyFactory.createLeftPropertyByFigure(myViewer.getFigure());
		}
		if (property != null) {
			property.setAttTable();
		}
		
		// Runs even when property is still null, so the frame update then receives null.
		AddPropertyByType.addPropertyToFrameByType(myViewer.getFigure(), property);
	}

	/**
	 * the action when a mouse left button is double clicked
	 */
	void doubleClicked(MouseEvent e) {
		// A double click changes debug state only while the owner is in debug, and resets the
		// breakpoint only when WSWF.setDebug reports success.
		if (myViewer.figure.getOwner().isInDebug()) {
			String id = myViewer.getFigure().getDebugId();
			if (id != null) {
				if (WSWF.setDebug(id)) {
					// the breakpoint is kept in the process file, as every edit is
					if (myViewer.getFigure().resetBreakpoint())
						myViewer.figure.getOwner().getBPELProcess().write();
				}
			}
		}
	}

	/**
	 * the action when a mouse right button is clicked
	 */
	void rightClicked(MouseEvent e) {
		RightMenuFactory.createRightMenuByFigure(
				myViewer.getFigure()).show(myViewer, e.getX(), e.getY());
	}
}
