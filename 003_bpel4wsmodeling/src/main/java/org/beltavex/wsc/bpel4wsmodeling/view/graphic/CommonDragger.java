package org.beltavex.wsc.bpel4wsmodeling.view.graphic;

import java.awt.event.MouseEvent;

/**
 * the common implementation of {@link ADragger}
 * 
 */
public class CommonDragger extends ADragger {
	/**
	 * the constructor
	 * 
	 * @param aViewer the FigureViewer which is bound with the corresponding
	 *                figure
	 */
	public CommonDragger(FigureViewer aViewer) {
		super(aViewer);
	}

	/**
	 * the method defines the action when the activity figure is inside of the
	 * dragging frame, and used when the activity is moved to the dragging frame
	 */
	public void dragInside(MouseEvent e) {
		// lastX and lastY are set on press and not updated here, so dx and dy are always measured
		// from the press point.
		int dx, dy;
		dx = e.getX() - lastX;
		dy = e.getY() - lastY;
		myViewer.getFigure().translate(dx, dy);
	}

}
