package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;

/**
 * Maps a figure's numeric type code to its left-button property panel.
 */
public class LeftPropertyFactory {

	public static AbstractLeftProperty createLeftPropertyByFigure(Figure figure) {

		AbstractLeftProperty rightPanel = null;

		// Only the listed codes produce a panel. Any other code returns null, so callers must
		// handle null.
		switch (figure.getType()) {
		// assign
		case 7:
			// Each panel constructor reads the figure at once, so a code must match the figure's
			// actual kind. For example, CaseProperty casts the services set to Case.
			rightPanel = new AssignProperty(figure);
			break;
		// invoke
		case 4:
			rightPanel = new InvokeProperty(figure);
			break;
		// receive
		case 5:
			rightPanel = new ReceiveProperty(figure);
			break;
		// reply
		case 6:
			rightPanel = new ReplyProperty(figure);
			break;
		// wait
		case 22:
			rightPanel = new WaitProperty(figure);
			break;
		// Compensate
		case 2:
			rightPanel = new CompensateProperty(figure);
			break;
		// Throw
		case 20:
			rightPanel = new ThrowProperty(figure);
			break;
		// terminate
		case 3:
			rightPanel = new TerminateProperty(figure);
			break;
		// Empty
		case 21:
			rightPanel = new EmptyProperty(figure);
			break;
		// sequence
		case 18:
			rightPanel = new SequenceProperty(figure);
			break;
		// switch
		case 13:
			rightPanel = new SwitchProperty(figure);
			break;
		// case
		case 131:
			rightPanel = new CaseProperty(figure);
			break;
		// while
		case 14:
			rightPanel = new WhileProperty(figure);
			break;

		// pick
		case 15:
			rightPanel = new PickProperty(figure);
			break;
		// onMessage
		case 151:
			rightPanel = new OnMessageProperty(figure);
			break;
		// onAlarm
		case 152:
			rightPanel = new OnAlarmProperty(figure);
			break;
		// flow
		case 16:
			rightPanel = new FlowProperty(figure);
			break;

		// scope
		case 17:
			rightPanel = new ScopeProperty(figure);
			break;
		// transaction
		case 231:
			rightPanel = new TransactionProperty(figure);
			break;

		}

		return rightPanel;

	}
}
