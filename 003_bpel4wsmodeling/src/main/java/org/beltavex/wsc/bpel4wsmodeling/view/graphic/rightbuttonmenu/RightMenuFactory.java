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
		case Figure.LABLE_INVOKE:
			return new InvokeRightMenu(fig);			
		case Figure.LABLE_RECEIVE:
			return new ReceiveRightMenu(fig);			
		case Figure.LABLE_REPLY:
			return new ReplyRightMenu(fig);
			
		case Figure.LABLE_ASSIGN:
			return new AssignRightMenu(fig);
			
			
		case Figure.LABLE_SWITCH:
			return new SwitchRightMenu(fig);
			
		case Figure.LABLE_PICK:
			return new PickRightMenu(fig);
			
		case Figure.LABLE_FLOW:
			return new FlowRightMenu(fig);
			
		case Figure.LABLE_SCOPE:
			return new ScopeRightMenu(fig);
			
		case Figure.LABLE_ONMESSAGE:
		    return new OnMessageRightMenu(fig);
			
		// Any unmapped code, unknown ones included, gets a menu holding only the delete item.
		default:
			return new CommonRightMenu(fig);
		}
	}
}
