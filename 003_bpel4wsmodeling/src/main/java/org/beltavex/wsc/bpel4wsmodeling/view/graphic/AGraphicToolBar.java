package org.beltavex.wsc.bpel4wsmodeling.view.graphic;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JToolBar;

/**
 * the abstract tool bar holding the figure buttons
 *
 */
public abstract class AGraphicToolBar extends JToolBar
{
	/**
	 * the button group for grouping the toggle buttons 
	 */
	ButtonGroup buttonGroup = null;
	
	/**
	 * all the graphical figure buttons
	 */
	MyToggledButton toggleButtons[] = null;
	
	/**
	 * the types of the figures, one per button
	 */
	int types[] = null;
	
	/**
	 * the classes of the figures, one per button
	 */
	Class classes[] = null;

	/**
	 * the images of the buttons
	 */
	ImageIcon[] imageIcons = null;
	
	/**
	 * the ToolTip texts of the buttons
	 */
	String[] toolTips = null;

	
	/**
	 * true if the pushed button stays selected after its type is taken;
	 * false, otherwise, the first button is selected again
	 */
	boolean doublePressed = false;
	
	/**
	 * the constructor
	 */
	public AGraphicToolBar(int orientation)
	{
		super(orientation);
	}

	public AGraphicToolBar() {
		
	}
	
	/**
	 * get the type of the pushed in figure
	 * if more than one button is pushed in, choose the first one
	 */
	protected int getFigureType()
	{
		// Returns the type of the first selected button, or 0 when none is selected. toggleButtons
		// and types must be set and of equal length.
		int result;
		for(int i=0;i<toggleButtons.length;i++)
		{
			if(toggleButtons[i].isSelected())
			{
				result = types[i];
				// Reading a type resets the selection, so a chosen figure type is used once unless
				// doublePressed is true.
				reset(); //select the first button again
				return result;
			}
		}
		
		return 0;
	}
	
	/**
	 * keep the structure of the buttons right
	 * typically, the first button is on, the others are off, if doublePressed is false
	 */
	private void reset()
	{
		if(doublePressed == false){
			//set the first button on
			toggleButtons[0].setSelected(true);
		}
	}
}
