package org.beltavex.wsc.bpel4wsmodeling.view.graphic;

import java.awt.event.MouseEvent;

/**
 * the superclass for dealing with behaviors when a mouse button is released,
 * which include releasing left/right mouse button 
 *
 */
public abstract class AReleaser
{
	/**
	 * the FigureViewer which is bound with the corresponding figure
	 */
	FigureViewer myViewer;
	
	/**
	 * the constructor
	 */
	public AReleaser(FigureViewer aViewer)
	{
		// FigureController picks the subclass by the kind of figure; this only stores the viewer.
		myViewer = aViewer;
	}
	
	/**
	 * the action when a mouse button is released
	 */
	abstract void releasedAction(MouseEvent e);
}
