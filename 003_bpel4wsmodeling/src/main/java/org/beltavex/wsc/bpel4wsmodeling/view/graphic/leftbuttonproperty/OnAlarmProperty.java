/*
 * Edits the for and until values of an OnAlarm figure in a two-row property table, with a text
 * field as the editor of each value cell. Pressing Enter in a field stores its text on the OnAlarm
 * and then calls process.write(). Each key release makes the other field read-only while this one
 * holds text, and editable again once it is empty. setAttTable copies the OnAlarm's current values
 * back into both fields.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.beltavex.wsc.bpel4wsmodeling.def.process.OnAlarm;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.table.EachRowEditor;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.table.EachRowRenderer;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class OnAlarmProperty extends AbstractLeftProperty{
	ResourceBundle res=ResChoose.getLanguage();
	OnAlarm label;

	JTable jTable=new JTable();

	JTextField forField=new JTextField();
	JTextField untilField=new JTextField();

	String forCondition=null;
	String untilCondition=null;

	public OnAlarmProperty(Figure fig){
		super(fig);
		label=(OnAlarm)fig.getServicesSet();
		initAttTable();
	}

	void initAttTable(){
		forCondition=label.getAtForTimesValue();
		untilCondition=label.getAtUntilValue();
		// The row order here, for at 0 and Until at 1, must match the setEditorAt indices below,
		// or each row would open the other field's editor.
		defaultAttTableModel.setDataVector(new Object[][]{{"for",forCondition}, {"Until",untilCondition}},
				new Object[]{res.getString("propertyname"),res.getString("propertyvalue")});
		
		forField.addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e){
				// Only Enter commits, so text typed and left without Enter never reaches the
				// OnAlarm or process.write().
				if(e.getKeyCode()==KeyEvent.VK_ENTER)
				{
					label.setAtForTimeValue(forField.getText());
					process.write();	
				}
			}
			public void keyReleased(KeyEvent e){
				// "for" and "until" are mutually exclusive
				if(forField.getText()!=null && !forField.getText().equals(""))
					untilField.setEditable(false);
				else
					untilField.setEditable(true);
			}
		});
		untilField.addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e){
				if(e.getKeyCode()==KeyEvent.VK_ENTER)
				{
					label.setAtUntilValue(untilField.getText());
					process.write();	
				}
			}
			public void keyReleased(KeyEvent e){
				if(untilField.getText()!=null && !untilField.getText().equals(""))
					forField.setEditable(false);
				else
					forField.setEditable(true);
			}
		});
		EachRowRenderer renderer=new EachRowRenderer();
		// EachRowEditor lets each row of the value column use its own editor, which a single
		// column-wide DefaultCellEditor could not do.
		EachRowEditor editor=new EachRowEditor(jAttTable);
		DefaultCellEditor editor1=new DefaultCellEditor(forField);
		DefaultCellEditor editor2=new DefaultCellEditor(untilField);
		
		editor.setEditorAt(0,editor1);
		editor.setEditorAt(1, editor2);
		
		jAttTable.getColumn(res.getString("propertyvalue")).setCellRenderer(renderer);
		jAttTable.getColumn(res.getString("propertyvalue")).setCellEditor(editor);

	}

	/**
	 * Fills the fields from a fresh read of the OnAlarm.
	 */
	public void setAttTable()
	{
		// A null label leaves the fields with whatever text they already hold.
		if(label!=null){
			forField.setText(label.getAtForTimesValue());
			untilField.setText(label.getAtUntilValue());
		}
	}



}
