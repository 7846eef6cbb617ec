/*
 * Chooses the left-side property panel for a figure by switching on figure.getType(), with one
 * panel class for each listed type. Each panel's constructor reads the figure's model and fills
 * its table, so the panel returned is already populated. A type with no matching case leaves the
 * result null, so callers must check for null.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;

public class LeftPropertyFactory {

	public static AbstractLeftProperty createLeftPropertyByFigure(Figure figure) {

		AbstractLeftProperty rightPanel = null;

		// Each case label must be a compile-time constant on Figure, and no two may share a value,
		// or the switch does not compile.
		switch (figure.getType()) {
		// assign
		case Figure.LABLE_ASSIGN:
			rightPanel = new AssignProperty(figure);
			break;
		// invoke
		case Figure.LABLE_INVOKE:
			rightPanel = new InvokeProperty(figure);
			break;
		// receive
		case Figure.LABLE_RECEIVE:
			rightPanel = new ReceiveProperty(figure);
			break;
		// reply
		case Figure.LABLE_REPLY:
			rightPanel = new ReplyProperty(figure);
			break;
		// wait
		case Figure.LABLE_WAIT:
			rightPanel = new WaitProperty(figure);
			break;
		// Compensate
		case Figure.LABLE_COMPENSATE:
			rightPanel = new CompensateProperty(figure);
			break;
		// Throw
		case Figure.LABLE_THROW:
			rightPanel = new ThrowProperty(figure);
			break;
		// terminate
		case Figure.LABLE_TERMINATE:
			rightPanel = new TerminateProperty(figure);
			break;
		// Empty
		case Figure.LABLE_EMPTY:
			rightPanel = new EmptyProperty(figure);
			break;
		// sequence
		case Figure.LABLE_SEQUENCE:
			rightPanel = new SequenceProperty(figure);
			break;
		// switch
		case Figure.LABLE_SWITCH:
			rightPanel = new SwitchProperty(figure);
			break;
		// case
		case Figure.LABLE_CASE:
			rightPanel = new CaseProperty(figure);
			break;
		// while
		case Figure.LABLE_WHILE:
			rightPanel = new WhileProperty(figure);
			break;

		// pick
		case Figure.LABLE_PICK:
			rightPanel = new PickProperty(figure);
			break;
		// onMessage
		case Figure.LABLE_ONMESSAGE:
			rightPanel = new OnMessageProperty(figure);
			break;
		// onAlarm
		case Figure.LABLE_ONALARM:
			rightPanel = new OnAlarmProperty(figure);
			break;
		// flow
		case Figure.LABLE_FLOW:
			rightPanel = new FlowProperty(figure);
			break;

		// scope
		case Figure.LABLE_SCOPE:
			rightPanel = new ScopeProperty(figure);
			break;
		// transaction
		case Figure.LABLE_TRANSACTION:
			rightPanel = new TransactionProperty(figure);
			break;

		}

		// Null when the type matched none of the cases above.
		return rightPanel;

	}
}
