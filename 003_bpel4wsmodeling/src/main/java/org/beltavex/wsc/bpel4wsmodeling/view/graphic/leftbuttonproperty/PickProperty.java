/*
 * Shows and edits the four attributes of a Pick activity (name, joinCondition,
 * suppressJoinFailure, createInstance) as rows of the inherited two-column property table. The
 * constructor reads the values once into fields and gives each row its own editor. Each editor
 * writes its value back to the activity and calls process.write(), either on Enter or on a combo
 * selection. setAttTable loads the editors from the cached fields, unhooking the combo listeners
 * while it does so. The correlation and copy callbacks have empty bodies here.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.beltavex.wsc.bpel4wsmodeling.def.process.Copy;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Correlation;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Pick;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.table.EachRowEditor;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.table.EachRowRenderer;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class PickProperty extends AbstractActProperty {
	ResourceBundle res = ResChoose.getLanguage();
	Pick pickActivity;
	JComboBox combCreateInstance;
	
	/**
	 * These four fields are a snapshot taken in initAttTable; setAttTable shows them rather than
	 * re-reading the activity, so they keep the values read at construction.
	 */
	String createInstance = null;
	String name = null;
	String joinCondition = null;
	String suppressJoinFailure = null;
	
	public PickProperty(Figure f) {
		super(f);
		// pickActivity has to be assigned before initAttTable, which reads createInstance from it
		// and captures it in the createInstance listener.
		pickActivity = (Pick) act;
		initAttTable();	
	}
	
	void initAttTable(){
		
		this.name = act.getAtNameValue();
		this.joinCondition = act.getAtJoinConditionValue();
		this.suppressJoinFailure = act.getAtsuppressJoinFailureValue();
		this.createInstance = pickActivity.getAtCreateInstanceValue();
		//Attribute Vector
		Object[][] data = {{"name",this.name},{"joinCondition",this.joinCondition},
							{"suppressJoinFailure",this.suppressJoinFailure},
							{"createInstance",this.createInstance}
		};
		Object[] tmpColumn = {res.getString("propertyname"), res.getString("propertyvalue")};
		this.defaultAttTableModel.setDataVector(data, tmpColumn);
		this.txtname = new JTextField();
		// Name changes reach the activity only when Enter is pressed; plain typing does not touch
		// the model.
		txtname.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				if(e.getKeyCode()==KeyEvent.VK_ENTER){
					act.setAtNameValue(txtname.getText());
					process.write();
				}
			}
			public void keyReleased(KeyEvent arg0) {
			}
			public void keyTyped(KeyEvent arg0) {
			}	
		});
		this.txtjoinCondition = new JTextField();
		txtjoinCondition.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				if(e.getKeyCode()==KeyEvent.VK_ENTER){
					act.setAtJoinConditionValue(txtjoinCondition.getText());
					process.write();
				}
			}
			public void keyReleased(KeyEvent arg0) {
			}
			public void keyTyped(KeyEvent arg0) {
			}	
		});
		this.comBoxsuppressJoinFailure = new JComboBox();
		comBoxsuppressJoinFailure.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				// Every selection change, including a programmatic one, fires this listener, which
				// is why setAttTable detaches it before filling the combo.
				if(e.getSource().equals(comBoxsuppressJoinFailure)){
					act.setAtSuppressJoinFailureValue(comBoxsuppressJoinFailure.getSelectedItem().toString());
					process.write();
				}
			}
		});
		this.combCreateInstance = new JComboBox();
		combCreateInstance.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				if(e.getSource().equals(combCreateInstance)){
					pickActivity.setAtCreateInstanceValue(combCreateInstance.getSelectedItem().toString());
					process.write();
				}
			}

		});
		
		EachRowRenderer rowRenderer = new EachRowRenderer();
		// A single column editor that delegates per row lets rows 0 and 1 use text fields while
		// rows 2 and 3 use yes/no combo boxes.
		EachRowEditor rowEditor = new EachRowEditor(jAttTable);
		DefaultCellEditor cell0 = new DefaultCellEditor(txtname);
		DefaultCellEditor cell1 = new DefaultCellEditor(txtjoinCondition);
		DefaultCellEditor cell2 = new DefaultCellEditor(comBoxsuppressJoinFailure);
		DefaultCellEditor cell3 = new DefaultCellEditor(combCreateInstance);
		rowEditor.setEditorAt(0, cell0);
		rowEditor.setEditorAt(1, cell1);
		rowEditor.setEditorAt(2, cell2);
		rowEditor.setEditorAt(3, cell3);
		// The column is found by its localized header, the same string used in tmpColumn, so both
		// lookups must use the same key.
		jAttTable.getColumn(res.getString("propertyvalue")).setCellRenderer(rowRenderer);
		jAttTable.getColumn(res.getString("propertyvalue")).setCellEditor(rowEditor);	
		
	}
	public void addCorrelation(Correlation c) {
		
	}
	public void addCopy(Copy c) {
		
	}
	public void correlatinNameUpdate(Correlation c, String oldname) {
		
	}
	public void deleteCopy(Copy c) {
		
	}
	public void deleteCorrelation(Correlation c) {
		
	}
	
    public void setAttTable(){
    	// detach listeners so filling the combo boxes does not write back to the process
    	List l1 = new Vector();
    	List l2 = new Vector();
    	// Walks from the last listener to the first, collecting and removing each one; l1
    	// therefore ends in reverse registration order, and the re-add loop below keeps that
    	// order.
    	int ll1=this.comBoxsuppressJoinFailure.getActionListeners().length;
		for(int i=ll1-1;i>=0;i--){
			ActionListener a = this.comBoxsuppressJoinFailure.getActionListeners()[i];
			l1.add(a);
			this.comBoxsuppressJoinFailure.removeActionListener(a);
		}
		int ll2=this.combCreateInstance.getActionListeners().length;
		for(int i=ll2-1;i>=0;i--){
			ActionListener a = this.combCreateInstance.getActionListeners()[i];
			l2.add(a);
			this.combCreateInstance.removeActionListener(a);
		}
    	// Clearing before adding means repeated calls leave exactly two items, "yes" and "no",
    	// instead of accumulating duplicates.
    	this.comBoxsuppressJoinFailure.removeAllItems();
    	this.combCreateInstance.removeAllItems();
    	comBoxsuppressJoinFailure.addItem("yes");
    	comBoxsuppressJoinFailure.addItem("no");
    	combCreateInstance.addItem("yes");
    	combCreateInstance.addItem("no");
    	if(pickActivity!=null){
	    	txtname.setText(this.name);
	    	txtjoinCondition.setText(this.joinCondition);
	    	// The first item added to an empty combo becomes selected, so a value that matches
	    	// neither item leaves "yes" shown.
	    	for(int i=0;i<this.comBoxsuppressJoinFailure.getItemCount();i++){
	    		String suppress = (String)this.comBoxsuppressJoinFailure.getItemAt(i);
	    		if (this.suppressJoinFailure.equals(suppress)){
	    			this.comBoxsuppressJoinFailure.setSelectedIndex(i);
	    			break;
	    		}
	    	}
	    	// A null createInstance skips the matching loop, leaving the combo on its default
	    	// first item.
	    	if (this.createInstance==null||this.createInstance=="");
	    		else{
	    			for(int i=0;i<this.combCreateInstance.getItemCount();i++){
	    				String create = (String)this.combCreateInstance.getItemAt(i);
			        	if (this.createInstance.equals(create)){
			        			this.combCreateInstance.setSelectedIndex(i);
			        			break;
			    		}
	    				
		    		}
	    		}
    	}
    	// Listeners are reattached only after all values are set, so later user selections write
    	// to the process again.
    	for(int i=0;i<l1.size();i++){
    		ActionListener a = (ActionListener)l1.get(i);
    		this.comBoxsuppressJoinFailure.addActionListener(a);
    	}
		for(int i=0;i<l2.size();i++){
    		ActionListener a = (ActionListener)l2.get(i);
    		this.combCreateInstance.addActionListener(a);
    	}
    }
	
	
}
