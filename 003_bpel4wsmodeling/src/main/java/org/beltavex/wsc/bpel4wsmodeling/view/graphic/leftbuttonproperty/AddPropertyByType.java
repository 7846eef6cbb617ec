/*
 * Places the property tables of a selected figure into the main frame's property area.
 * addPropertyToFrameByType switches on the figure type, casts the property object to the matching
 * subclass, wraps each of its tables in a JScrollPane and passes the list to MainFrame.setProperty
 * in display order. addWSDLPropertyToFrame does the same for a WSDL property table. Each path,
 * including an unknown type, ends with a setProperty call.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import java.util.List;
import java.util.Vector;

import javax.swing.JScrollPane;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.WSDLPropertyTable;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;

public class AddPropertyByType {

	/**
	 * prop must be the subclass matching fig.getType(); a mismatch, such as an AssignProperty
	 * passed with a receive figure, throws ClassCastException at the cast.
	 */
	public static void addPropertyToFrameByType(Figure fig, AbstractLeftProperty prop) {
		List list = new Vector();
		int type = fig.getType();
		JScrollPane AttTablePanel = null;
		JScrollPane AddPropPanel = null;
		JScrollPane TargetPanel = null;
		JScrollPane VariablesPanel = null;
		JScrollPane CorrelationPanel = null;

		switch (type) {
		case Figure.LABLE_SEQUENCE:
		{
			// Single-table types pass a list holding just the attribute table pane.
			AttTablePanel = new JScrollPane(((SequenceProperty)prop).getAttTable());
			list.clear();
			list.add(AttTablePanel);
			MainFrame.getmainFrame().setProperty(list);
			break;
		}
		case Figure.LABLE_CASE:
		{
			AttTablePanel = new JScrollPane(((CaseProperty)prop).getAttTable());
			list.clear();
			list.add(AttTablePanel);
			MainFrame.getmainFrame().setProperty(list);
			break;
		}
		case Figure.LABLE_SWITCH:
		{
			AttTablePanel = new JScrollPane(((SwitchProperty)prop).getAttTable());
			list.clear();
			list.add(AttTablePanel);
			MainFrame.getmainFrame().setProperty(list);
			break;
		}
		case Figure.LABLE_WHILE:
		{
			AttTablePanel = new JScrollPane(((WhileProperty)prop).getAttTable());
			list.clear();
			list.add(AttTablePanel);
			MainFrame.getmainFrame().setProperty(list);
			break;
		}
		case Figure.LABLE_FLOW:
		{
			AttTablePanel = new JScrollPane(((FlowProperty)prop).getAttTable());
			list.clear();
			list.add(AttTablePanel);
			MainFrame.getmainFrame().setProperty(list);
			break;
		}
		case Figure.LABLE_RECEIVE:
		{
			AttTablePanel = new JScrollPane(((ReceiveProperty)prop).getAttTable());
			// Receive gets two panes: the attribute table first, then the correlation table, and
			// setProperty receives them in that order.
			CorrelationPanel = new JScrollPane(((ReceiveProperty)prop).getCorrelationTable());
			list.clear();
			list.add(AttTablePanel);
			list.add(CorrelationPanel);
			MainFrame.getmainFrame().setProperty(list);
			break;
		}
		case Figure.LABLE_EMPTY:
		{
			AttTablePanel = new JScrollPane(((EmptyProperty)prop).getAttTable());
			list.clear();
			list.add(AttTablePanel);
			MainFrame.getmainFrame().setProperty(list);
			break;
		}	
		case Figure.LABLE_WAIT:
		{
			AttTablePanel = new JScrollPane(((WaitProperty)prop).getAttTable());
			list.clear();
			list.add(AttTablePanel);
			MainFrame.getmainFrame().setProperty(list);
			break;
		}
		case Figure.LABLE_ASSIGN:
		{
			AttTablePanel = new JScrollPane(((AssignProperty)prop).getAttTable());
			// Assign's second pane wraps the table from getCopyTable, which has one row per copy.
			TargetPanel = new JScrollPane(((AssignProperty)prop).getCopyTable());
			list.clear();
			list.add(AttTablePanel);
			list.add(TargetPanel);
			MainFrame.getmainFrame().setProperty(list);
			break;
		}
		case Figure.LABLE_REPLY:
		{
			AttTablePanel = new JScrollPane(((ReplyProperty)prop).getAttTable());
			CorrelationPanel = new JScrollPane(((ReplyProperty)prop).getCorrelationTable());
			list.clear();
			list.add(AttTablePanel);
			list.add(CorrelationPanel);
			MainFrame.getmainFrame().setProperty(list);
			break;
		}
		case Figure.LABLE_THROW:
		{
			AttTablePanel = new JScrollPane(((ThrowProperty)prop).getAttTable());
			list.clear();
			list.add(AttTablePanel);
			MainFrame.getmainFrame().setProperty(list);
			break;
		}
		case Figure.LABLE_TERMINATE:
		{
			AttTablePanel = new JScrollPane(((TerminateProperty)prop).getAttTable());
			list.clear();
			list.add(AttTablePanel);
			MainFrame.getmainFrame().setProperty(list);
			break;
		}
		case Figure.LABLE_INVOKE:
		{
			AttTablePanel = new JScrollPane(((InvokeProperty)prop).getAttTable());
			// Invoke pairs its attribute table with its correlation table, in that order.
			AddPropPanel = new JScrollPane(((InvokeProperty)prop).getCorrelationTable());
			list.clear();
			list.add(AttTablePanel);
			list.add(AddPropPanel);
			MainFrame.getmainFrame().setProperty(list);
			break;
		}
		case Figure.LABLE_COMPENSATE:
		{
			AttTablePanel = new JScrollPane(((CompensateProperty)prop).getAttTable());
			list.clear();
			list.add(AttTablePanel);
			MainFrame.getmainFrame().setProperty(list);
			break;
		}
		case Figure.LABLE_SCOPE:
		{
			// Scope is the only case here with three panes: attributes, then variables, then
			// correlation sets.
			AttTablePanel = new JScrollPane(((ScopeProperty)prop).getAttTable());
			VariablesPanel = new JScrollPane(((ScopeProperty)prop).getVariablesTable());
			CorrelationPanel = new JScrollPane(((ScopeProperty)prop).getCorrelationSetTable());
			list.clear();
			list.add(AttTablePanel);
			list.add(VariablesPanel);
			list.add(CorrelationPanel);
			MainFrame.getmainFrame().setProperty(list);
			break;
		}
		case Figure.LABLE_PICK:
		{
			AttTablePanel = new JScrollPane(((PickProperty)prop).getAttTable());
			list.clear();
			list.add(AttTablePanel);
			MainFrame.getmainFrame().setProperty(list);
			break;
		}
		case Figure.LABLE_ONMESSAGE:
		{
			// OnMessage, like invoke, adds its correlation table as the second pane.
			AttTablePanel = new JScrollPane(((OnMessageProperty)prop).getAttTable());
			AddPropPanel = new JScrollPane(((OnMessageProperty)prop).getCorrelationTable());
			list.clear();
			list.add(AttTablePanel);
			list.add(AddPropPanel);
			MainFrame.getmainFrame().setProperty(list);
			break;
		}
		case Figure.LABLE_ONALARM:
		{
			AttTablePanel = new JScrollPane(((OnAlarmProperty)prop).getAttTable());
			list.clear();
			list.add(AttTablePanel);
			
			MainFrame.getmainFrame().setProperty(list);
			break;
		}
		case Figure.LABLE_TRANSACTION:
		{
			AttTablePanel = new JScrollPane(((TransactionProperty)prop).getAttTable());
			list.clear();
			list.add(AttTablePanel);
			MainFrame.getmainFrame().setProperty(list);
			break;
		}
		
		// Types without a case still reach setProperty, with an empty list.
		default:
		{
			list.clear();
			MainFrame.getmainFrame().setProperty(list);
			break;
		}
		}
		
	}


	public static void addWSDLPropertyToFrame(WSDLPropertyTable wsdlPropertyTable){
		java.util.List list = new Vector();
		list.clear();
		// The table is wrapped only when getTable returns non-null; otherwise setProperty receives
		// an empty list.
		if(wsdlPropertyTable.getTable()!=null){
			JScrollPane AttTablePanel = new JScrollPane(wsdlPropertyTable.getTable());
			list.add(AttTablePanel);
		}
		MainFrame.getmainFrame().setProperty(list);
	}
}
