/*
 * Property panel for an assign activity: the attribute table shows name, joinCondition and
 * suppressJoinFailure with a per-row editor, and a one-column table lists the activity's copies.
 * Edits committed with Enter, or a combo selection, are written to the activity and then saved
 * through process.write(). The copies list and the copy table model stay index-aligned so a
 * right-clicked row maps to its Copy, which opens AssignPropertyRightMenu. setAttTable reloads the
 * combo box and shows the values read during construction.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.beltavex.wsc.bpel4wsmodeling.def.process.Assign;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Copy;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Correlation;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.table.EachRowEditor;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.table.EachRowRenderer;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class AssignProperty extends AbstractActProperty {
	ResourceBundle res = ResChoose.getLanguage();
	Assign assign;
	/**
	 * Parallel to defaultCopyTableModel: row i stands for copies.get(i).
	 */
	List copies = new Vector(); //记录子图形copy
	JTable jCopyTable;
	DefaultTableModel defaultCopyTableModel;
	/**
	 * These three hold a snapshot taken in initAttTable; setAttTable displays them, not whatever
	 * the activity holds later.
	 */
	String name=null;
	String joinCondition=null;
	String suppressJoinFailure =null;
	

	public AssignProperty(Figure fig) {
		super(fig);
		// act was set by the super constructor; the cast fails if the figure's activity is not an
		// Assign.
		assign = (Assign)act;
		defaultCopyTableModel = new DefaultTableModel() {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		// initAttTable has to run before setAttTable, since it creates txtname, txtjoinCondition
		// and the combo box that setAttTable fills.
		initAttTable();
		initCopyTable();		
	}

	
	void initAttTable() {
		name=act.getAtNameValue();
		joinCondition=act.getAtJoinConditionValue();
		suppressJoinFailure = act.getAtsuppressJoinFailureValue();	
		// Rows sit at fixed indexes, 0 name, 1 joinCondition and 2 suppressJoinFailure, and the
		// setEditorAt calls below rely on this order.
		defaultAttTableModel.setDataVector(new Object[][] {
				{ "name", name},
				{ "joinCondition", joinCondition},
				{ "suppressJoinFailure", suppressJoinFailure}},
				new Object[] { res.getString("propertyname"), res.getString("propertyvalue") });       
		//name编辑窗口
		 txtname = new JTextField();
		 txtname.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				// The name reaches the activity only when Enter is pressed, followed by a save;
				// typing without Enter leaves the activity unchanged.
				if(e.getKeyCode()==KeyEvent.VK_ENTER)
				{
					act.setAtNameValue(txtname.getText());
					process.write();
				}
			}

			public void keyReleased(KeyEvent e) {
				
			}

			public void keyTyped(KeyEvent e) {
				
			}
		   });
		//joinCondition编辑窗口
		 txtjoinCondition = new JTextField();
		 txtjoinCondition.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				if(e.getKeyCode()==KeyEvent.VK_ENTER) 
				{
					act.setAtJoinConditionValue(txtjoinCondition.getText());
					process.write();
				}					
			}
			public void keyReleased(KeyEvent e) {
				
			}
			public void keyTyped(KeyEvent e) {
				
			}
		   });
		 //suppressJoinFaiure编辑窗口
		 comBoxsuppressJoinFailure = new JComboBox();
		 comBoxsuppressJoinFailure.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Each selection change writes the chosen item's text to the activity and
					// saves the process.
					if (e.getSource().equals(comBoxsuppressJoinFailure)) {
						act.setAtSuppressJoinFailureValue(
								comBoxsuppressJoinFailure.getSelectedItem().toString());
						process.write();
					}
				}
			});
			  
			EachRowRenderer renderer = new EachRowRenderer();
			// EachRowEditor picks the editor by row, so row 0 edits through txtname, row 1 through
			// txtjoinCondition and row 2 through the combo box.
			EachRowEditor editor = new EachRowEditor(jAttTable);
			DefaultCellEditor nameEditor = new DefaultCellEditor(txtname);
			DefaultCellEditor joinConditionEditor = new DefaultCellEditor(txtjoinCondition);
			DefaultCellEditor suppressJoinFailureEditor = new DefaultCellEditor(comBoxsuppressJoinFailure);
			
			editor.setEditorAt(0,nameEditor); 
			editor.setEditorAt(1,joinConditionEditor);
			editor.setEditorAt(2,suppressJoinFailureEditor);
			
			// The column is found by its localized header, so this lookup and the header given to
			// setDataVector must use the same propertyvalue key.
			jAttTable.getColumn(res.getString("propertyvalue")).setCellRenderer(renderer);
			jAttTable.getColumn(res.getString("propertyvalue")).setCellEditor(editor);
	}
	
	
	/**
	 * 初始化表Copy
	 */
	void initCopyTable() {
		defaultCopyTableModel.setDataVector(new Object[][] {},
				new Object[] { "Copies" });
		// A null copies element leaves the table empty; otherwise one "copy" row is added per
		// child in child order, so three children give rows 0 to 2 matching copies 0 to 2.
		if(assign.getCopies()!=null){
			for(int i=0;i<assign.getCopies().getChilds().size();i++) {
				Copy aCopy=(Copy)assign.getCopies().getChilds().get(i);
				copies.add(aCopy);
				Object[] column = { "copy" };
				defaultCopyTableModel.addRow(column);
			 }
		}
			jCopyTable= new JTable(defaultCopyTableModel);
			jCopyTable.addMouseListener(new MouseAdapter(){
			public void mouseClicked(MouseEvent e) {
				if(e.getButton()==MouseEvent.BUTTON3)	{
					// rowAtPoint takes the row under the cursor and selects it, so the menu acts
					// on the clicked row even when another row was selected.
					int intSelectedRow=jCopyTable.rowAtPoint(e.getPoint());
				    if(intSelectedRow!=-1)
				    {
				    	jCopyTable.setRowSelectionInterval(intSelectedRow, intSelectedRow);
				    	Copy aCopy=(Copy)copies.get(intSelectedRow);
				    	AssignPropertyRightMenu popup = new AssignPropertyRightMenu(aCopy, figure);
				    	popup.show(jCopyTable, e.getX(), e.getY());
				    }
				}// end of if			
			}
			 });//end of addMouseListener		
	}

	/**
	 * 在table中添加和删除Copy
	 */
	public void addCopy(Copy aCopy) {
	    // A copy already listed, by equals, adds no row.
	    if (!copies.contains(aCopy)) {
			   copies.add(aCopy);
		       Object[] column = { "copy" };
		       defaultCopyTableModel.addRow(column);
	      }
	 }
	public void deleteCopy(Copy aCopy) {
		if (copies.contains(aCopy)) {
			// The row index is read from copies before the entry is removed, since indexOf fails
			// afterwards.
			defaultCopyTableModel.removeRow(copies.indexOf(aCopy));
			copies.remove(aCopy);
		}
	}

	/**
	* 返回Copy属性表
	*/
	
	public JTable getCopyTable() {
		return jCopyTable;
	}
	
	/**
	 * These correlation callbacks have empty bodies; this panel builds no correlation table.
	 */
	public void correlatinNameUpdate(Correlation co, String name){}
	
	public void addCorrelation(Correlation aCorrelation){}
	public void deleteCorrelation(Correlation co){}

	public void setAttTable(){
		List aL =new Vector();
    	// Listeners are detached, walking from the last one, because removeAllItems and addItem
    	// change the selection and would fire actionPerformed, writing to the activity and saving
    	// the process.
    	for(int i=comBoxsuppressJoinFailure.getActionListeners().length-1;i>=0;i--){
    		ActionListener a = comBoxsuppressJoinFailure.getActionListeners()[i];
    		aL.add(a);
    		comBoxsuppressJoinFailure.removeActionListener(a);
    	}
    	comBoxsuppressJoinFailure.removeAllItems();	
        // Adding "yes" to the empty combo also selects it, so "yes" stays selected when the stored
        // value matches no item.
        comBoxsuppressJoinFailure.addItem("yes");
        comBoxsuppressJoinFailure.addItem("no");
		if (assign != null) {
			//重画属性窗口
			txtname.setText(name);
			txtjoinCondition.setText(joinCondition);
			for(int i=0; i< comBoxsuppressJoinFailure.getItemCount();i++){
				String item = (String)comBoxsuppressJoinFailure.getItemAt(i);
				if(suppressJoinFailure.equals(item)){
					comBoxsuppressJoinFailure.setSelectedIndex(i);
					break;
				}
			}
		}
		// The saved listeners are re-attached only after the selection is set, so this refresh
		// itself causes no write.
		for(int i=0;i<aL.size();i++){
    		ActionListener a = (ActionListener)aL.get(i);
    		comBoxsuppressJoinFailure.addActionListener(a);	
    	}
	}
}// end of AssignProperty
