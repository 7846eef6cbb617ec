package org.beltavex.wsc.bpel4wsmodeling.view.graphic.rightbuttonmenu;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;

/**
 * Creates the right menu that fits a figure's type
 */
public class RightMenuFactory {
	/**
	 * 
	 * @param fig Figure
	 * @return NewRightMenu
	 */
	public static AbstractRightMenu createRightMenuByFigure(Figure fig)
	{
		
		//according the type to new the item menu
		switch (fig.getType()) {
		
		// Each per-type menu casts the figure to its own figure class, so a code must map only to
		// the menu for that figure type.
		case 4: // invoke
			return new InvokeRightMenu(fig);			
		case 5: // receive
			return new ReceiveRightMenu(fig);			
		case 6: // reply
			return new ReplyRightMenu(fig);
			
		case 7: // assign
			return new AssignRightMenu(fig);
			
			
		case 13: // switch
			return new SwitchRightMenu(fig);
			
		case 15: // pick
			return new PickRightMenu(fig);
			
		case 16: // flow
			return new FlowRightMenu(fig);
			
		case 17: // scope
			return new ScopeRightMenu(fig);
			
		case 151: // onMessage
		    return new OnMessageRightMenu(fig);
			
		// Any unmapped code, unknown ones included, gets a menu holding only the delete item.
		default:
			return new CommonRightMenu(fig);
		}
	}
}
