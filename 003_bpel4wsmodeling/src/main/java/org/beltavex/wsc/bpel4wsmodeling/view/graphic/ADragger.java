package org.beltavex.wsc.bpel4wsmodeling.view.graphic;

import java.awt.event.MouseEvent;

/**
 * the superclass for dealing with behaviors when the figure of activity is dragged
 *
 */
public abstract class ADragger
{
	/**
	 * the FigureViewer which is bound with the corresponding figure
	 */
	FigureViewer myViewer;
	
	/**
	 * Mouse position at the last press, relative to the viewer that received the event; drags are
	 * measured from here.
	 */
	int lastX;
	int lastY;
	
	/**
	 * the constructor
	 */
	public ADragger(FigureViewer aViewer)
	{
		myViewer = aViewer;
	}
	
	/**
	 * Leaves myViewer null.
	 */
	public ADragger()
	{}
	
	/**
	 * the method defines the action when the activity figure is inside of the dragging frame,
	 * and used when the activity is moved to the dragging frame
	 */
	public abstract void dragInside(MouseEvent e);
	
	/**
	 * set the last position of the dragged component
	 */
	public void setLastLocation(int x, int y)
	{
		lastX = x;
		lastY = y;
	}
}
