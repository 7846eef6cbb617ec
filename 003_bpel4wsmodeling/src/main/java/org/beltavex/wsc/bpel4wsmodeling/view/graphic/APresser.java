package org.beltavex.wsc.bpel4wsmodeling.view.graphic;

/**
 * the superclass for dealing with behaviors when a mouse button is pressed,
 * which include the action with left mouse button and right mouse button
 *
 */
public abstract class APresser
{
	/**
	 * the FigureViewer which is bound with the corresponding figure
	 */
	FigureViewer myViewer;
	
	/**
	 * the constructor
	 */
	public APresser(FigureViewer aViewer)
	{
		// Every presser must be bound to a viewer; unlike AClicker, there is no constructor
		// without one.
		myViewer = aViewer;
	}
	
	/**
	 * the action when the centered (or mouse pointed) figure gets bigger
	 */
	abstract void pressCentered();
	
	/**
	 * the action when the leftmost figure gets bigger
	 */
	abstract void pressTopleft();
}
