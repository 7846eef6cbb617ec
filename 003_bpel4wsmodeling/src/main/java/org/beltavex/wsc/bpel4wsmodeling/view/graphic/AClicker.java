package org.beltavex.wsc.bpel4wsmodeling.view.graphic;

import java.awt.event.MouseEvent;

/**
 * the superclass for dealing with behaviors when the figure of activity is clicked,
 * which include single/double/right clicks 
 *
 */
public abstract class AClicker
{
	/**
	 * the FigureViewer which is bound with the corresponding figure
	 */
	FigureViewer myViewer;
	
	/**
	 * the constructor
	 */
	public AClicker(FigureViewer aViewer)
	{
		myViewer = aViewer;
	}
	
	/**
	 * Leaves myViewer null, so subclasses built this way cannot rely on it.
	 */
	public AClicker()
	{}
	
	/**
	 * the action when a mouse left button is single clicked
	 */
	abstract void singleClicked(MouseEvent e);

	/**
	 * the action when a mouse left button is double clicked
	 */
	abstract void doubleClicked(MouseEvent e);
	
	/**
	 * the action when a mouse right button is clicked
	 */
	abstract void rightClicked(MouseEvent e);
}
