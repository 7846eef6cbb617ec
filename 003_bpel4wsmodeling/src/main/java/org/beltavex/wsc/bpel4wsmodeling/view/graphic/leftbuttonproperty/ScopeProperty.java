/*
 * Property panel for a scope activity. It builds a four-row attribute table (name, joinCondition,
 * suppressJoinFailure, variableAccessSerializable), each row with its own editor, and two
 * read-only tables listing the scope's variables and correlation sets. Attribute edits go into the
 * Scope and then call process.write(). For each listed variable and correlation set the panel
 * keeps a parallel list whose indices match the table rows. It registers itself as that item's
 * property listener, and its add, delete and name-update callbacks keep the list and the rows in
 * step. A right-click on a selected row opens ScopePropertyRightMenu for the item at that index.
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

import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.ICorrelationSetPropertyListener;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.IScopeChildListener;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.IVariablePropertyListener;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Copy;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Correlation;
import org.beltavex.wsc.bpel4wsmodeling.def.process.CorrelationSet;
import org.beltavex.wsc.bpel4wsmodeling.def.process.CorrelationSets;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Scope;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Variable;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Variables;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.ScopeFigure;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.table.EachRowEditor;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.table.EachRowRenderer;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class ScopeProperty extends AbstractActProperty implements
		IScopeChildListener, IVariablePropertyListener, ICorrelationSetPropertyListener{
	ResourceBundle res = ResChoose.getLanguage();
	/**
	 * The same object as act, cast to Scope so the scope-only attribute and child lists can be
	 * read.
	 */
	Scope scopeActivity;

	JComboBox comVariableAccessSerializable;

	/**
	 * Attribute values cached once by initAttTable; setAttTable fills the text fields and chooses
	 * combo selections from these copies.
	 */
	String name = null;
	String joinCondition = null;
	String suppressJoinFailure = null;
	String variableAccessSerializable = null;

	JTable jVariablesTable;
	JTable jCorrelationSetTable;
	
	/**
	 * Row i of defaultVariablesTableModel shows variables.get(i), and the right-click handler
	 * depends on that; correlationSets pairs with its own model the same way.
	 */
	List variables= new Vector();
	List correlationSets= new Vector();

	DefaultTableModel defaultVariablesTableModel;
	DefaultTableModel defaultCorrelationSetTableModel;
	
	/** Creates a new instance of ScopeProperty */
	public ScopeProperty(Figure figure) {
		super(figure);
		// The figure's activity must be a Scope, and the cast has to happen before initAttTable,
		// which reads scopeActivity.
		scopeActivity=(Scope)this.act;
		initAttTable();
	}

	void initAttTable() {
		name = act.getAtNameValue();
		joinCondition = act.getAtJoinConditionValue();
		suppressJoinFailure = act.getAtsuppressJoinFailureValue();
		variableAccessSerializable=scopeActivity.getAtVariableAccessSerializableValue();

        comVariableAccessSerializable = new JComboBox();
        // The listener also fires on changes made in code, which is why setAttTable detaches it
        // while it refills the combo.
        comVariableAccessSerializable.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				if (e.getSource().equals(comVariableAccessSerializable)) {
					scopeActivity.setAtVariableAccessSerializableValue(comVariableAccessSerializable.getSelectedItem().toString());
                    process.write();
				}
			}});
        
        txtname=new JTextField();
        txtname.addKeyListener(new KeyListener(){

			public void keyPressed(KeyEvent e) {
				// The name is written only when Enter is pressed; typing alone leaves the Scope
				// unchanged.
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					act.setAtNameValue(txtname.getText());
                    process.write();
                }
			}

			public void keyReleased(KeyEvent e) {}

			public void keyTyped(KeyEvent e) {}
        	
        });
        

        txtjoinCondition=new JTextField();
        txtjoinCondition.addKeyListener(new KeyListener(){

			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					act.setAtJoinConditionValue(txtjoinCondition.getText());
                    process.write();
                }
			}

			public void keyReleased(KeyEvent e) {}

			public void keyTyped(KeyEvent e) {}
        	
        });


        comBoxsuppressJoinFailure = new JComboBox();
        comBoxsuppressJoinFailure.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                if (e.getSource().equals(comBoxsuppressJoinFailure)) {
                    act.setAtSuppressJoinFailureValue(comBoxsuppressJoinFailure.getSelectedItem().toString());
                    process.write();
                }
            }
        });

        // Row order here must match the editor indices 0 to 3 given to erEditor below, or a row
        // would get the wrong editor.
        defaultAttTableModel.setDataVector(
        		new Object[][]{
        				{"name", name},
						{"joinCondition", joinCondition}, 
						{"suppressJoinFailure", suppressJoinFailure}, 
						{"variableAccessSerializable",variableAccessSerializable}}, 
						new Object[]{ res
										.getString("propertyname"),
										res.getString("propertyvalue")});
        
		//Set up the editor for values column.
		EachRowRenderer erRenderer = new EachRowRenderer();
		// EachRowEditor lets each row of the value column use a different editor, so text rows and
		// yes/no rows can share one column.
		EachRowEditor erEditor = new EachRowEditor(jAttTable);
		
		DefaultCellEditor nameEditor=new DefaultCellEditor(txtname);
		DefaultCellEditor joinConditionEditor=new DefaultCellEditor(txtjoinCondition);
		DefaultCellEditor suppressJoinFailureEditor=new DefaultCellEditor(comBoxsuppressJoinFailure);
		DefaultCellEditor variableAccessSerializableEditor=new DefaultCellEditor(comVariableAccessSerializable);
		
		erEditor.setEditorAt(0, nameEditor);
		erEditor.setEditorAt(1, joinConditionEditor);
		erEditor.setEditorAt(2, suppressJoinFailureEditor);
		erEditor.setEditorAt(3, variableAccessSerializableEditor);
		
		// The column is found by its localized header, so this key must be the same one used for
		// the header in setDataVector above.
		this.jAttTable.getColumn(res.getString("propertyvalue")).setCellRenderer(erRenderer);
		this.jAttTable.getColumn(res.getString("propertyvalue")).setCellEditor(erEditor);
		
		// Both list tables refuse in-place edits; changes go through the right-click menu instead.
		defaultVariablesTableModel=new DefaultTableModel() {
            public boolean isCellEditable(int row,int column){return false;}
        };
        
        defaultCorrelationSetTableModel=new DefaultTableModel() {
            public boolean isCellEditable(int row,int column){return false;}
        };
		
		// The two models must exist before this call, because addVariable and addCorrelationSet
		// append rows to them.
		initVariablesTable();
		initCorrelationSetTable();
    }
	
	private void initVariablesTable()
	{
        int i;
        // The model is reset to zero rows with a single "Variables" column before the scope's
        // variables are loaded.
        defaultVariablesTableModel.setDataVector(new Object[][]{},new Object[]{"Variables"});
        if(scopeActivity.getVariables()!=null)
        {
        	// Only the Variables object returned by car() is read, and each of its children is
        	// added in order, so rows follow child order.
        	Variables vs=(Variables)(scopeActivity.getVariables().car());
            for(i=0;i<vs.getChilds().size();i++)
			{
				addVariable((Variable)vs.getChilds().get(i));
			}
        }
        this.jVariablesTable =new JTable(defaultVariablesTableModel);
        this.jVariablesTable.addMouseListener(new MouseAdapter(){
        	public void mouseClicked(MouseEvent e){
        		// A right-click uses the current selection, not the row under the pointer; when
        		// nothing is selected (-1) no menu appears.
        		if(e.getButton()==MouseEvent.BUTTON3 ){
        			int rownum=ScopeProperty.this.jVariablesTable.getSelectedRow();
        			if(rownum!=-1)
        			{
        				// The row number works as a list index because addVariable and
        				// deleteVariable change the list and the model together.
        				Variable v=(Variable)variables.get(rownum);
        				ScopePropertyRightMenu m=new ScopePropertyRightMenu(v,(ScopeFigure)figure);
        		
        				m.show(ScopeProperty.this.jVariablesTable,e.getX(),e.getY());
        				
        			}
        		}
        	}
        });
	}	

	private void initCorrelationSetTable()
		{
	        int i;
	        // Same steps as the variables table: clear the model, load the children of the first
	        // CorrelationSets, then attach the right-click menu.
	        defaultCorrelationSetTableModel.setDataVector(new Object[][]{},new Object[]{"CorrelationSets"});
	        if(scopeActivity.getCorrelationSets()!=null)
	        {
	        	CorrelationSets cs=(CorrelationSets)(scopeActivity.getCorrelationSets().car());
	            for(i=0;i<cs.getChilds().size();i++)
				{
					addCorrelationSet((CorrelationSet)cs.getChilds().get(i));
				}
	        }
	        this.jCorrelationSetTable =new JTable(defaultCorrelationSetTableModel);
	        this.jCorrelationSetTable.addMouseListener(new MouseAdapter(){
	        	public void mouseClicked(MouseEvent e){
	        		if(e.getButton()==MouseEvent.BUTTON3 ){
	        			int rownum=ScopeProperty.this.jCorrelationSetTable.getSelectedRow();
	        			if(rownum!=-1)
	        			{
	        				CorrelationSet cs=(CorrelationSet)correlationSets.get(rownum);
	        				ScopePropertyRightMenu m=new ScopePropertyRightMenu(cs,(ScopeFigure)figure);
	        		
	        				m.show(ScopeProperty.this.jCorrelationSetTable,e.getX(),e.getY());
	        				
	        			}
	        		}
	        	}
	        });
		}	
	
	public void addCopy(Copy copy) {
	}

	public void deleteCopy(Copy copy) {
	}

	/**
	 * Fills both combos with yes/no and selects the cached values without writing anything back to
	 * the scope.
	 */
	public void setAttTable() {
        List suppressJoinFailures = new Vector();
        List variableAccesses = new Vector();

        int io = this.comBoxsuppressJoinFailure.getActionListeners().length - 1;
        int ia = this.comVariableAccessSerializable.getActionListeners().length - 1;
        ActionListener action;

        // Every listener is detached, last index first, so removeAllItems, addItem and
        // setSelectedIndex below cannot fire actionPerformed and call process.write().
        for (int i = io; i >= 0; i--) {
            action = this.comBoxsuppressJoinFailure.getActionListeners()[i];
            suppressJoinFailures.add(action);
            this.comBoxsuppressJoinFailure.removeActionListener(action);
        }

        for (int i = ia; i >= 0; i--) {
            action = this.comVariableAccessSerializable.getActionListeners()[i];
            variableAccesses.add(action);
            this.comVariableAccessSerializable.removeActionListener(action);
        }

        this.comBoxsuppressJoinFailure.removeAllItems();
        this.comVariableAccessSerializable.removeAllItems();

        // The first item added to an empty combo becomes selected, so a cached value that is
        // neither "yes" nor "no" leaves "yes" showing.
        this.comBoxsuppressJoinFailure.addItem("yes");
        this.comBoxsuppressJoinFailure.addItem("no");

        this.comVariableAccessSerializable.addItem("yes");
        this.comVariableAccessSerializable.addItem("no");

        if(this.scopeActivity!=null)
        {
            this.txtname.setText(name);
            this.txtjoinCondition.setText(joinCondition);
            for (int j = 0; j < this.comBoxsuppressJoinFailure.getItemCount();
                    j++) {
                String i = (String) this.comBoxsuppressJoinFailure.getItemAt(j);

                // The selection is chosen by exact string match; for example, a cached "no"
                // selects index 1 and stops the loop.
                if (suppressJoinFailure.equals(i)) {
                    this.comBoxsuppressJoinFailure.setSelectedIndex(j);

                    break;
                }
            }

            for (int j = 0;
                    j < this.comVariableAccessSerializable.getItemCount(); j++) {
                String i = (String) this.comVariableAccessSerializable.getItemAt(j);

                if (variableAccessSerializable.equals(i)) {
                    this.comVariableAccessSerializable.setSelectedIndex(j);

                    break;
                }
            }
        }

        // The saved listeners are attached again only after selection is done, so later user
        // choices write to the scope once more.
        for (int i = 0; i < suppressJoinFailures.size(); i++) {
        	ActionListener a = (ActionListener) suppressJoinFailures.get(i);
            comBoxsuppressJoinFailure.addActionListener(a);
        }

        for (int i = 0; i < variableAccesses.size(); i++) {
        	ActionListener a = (ActionListener) variableAccesses.get(i);
            this.comVariableAccessSerializable.addActionListener(a);
        }
	}

	/**
	 * A variable already listed is ignored. Otherwise the list entry and the table row are
	 * appended together to keep the index match, and the panel registers to receive name changes
	 * through varNameUpdate.
	 */
	public void addVariable(Variable variable) {
		if(variables.contains(variable)==false)
		{
			variables.add(variable);
			Object variableValues[]={variable.getAtNameValue()};
			defaultVariablesTableModel.addRow(variableValues);
			variable.addPropertyListeners(this);
		}
	}

	/**
	 * The row index is taken from the list before the list entry is removed; reversing these steps
	 * would remove the wrong row or none.
	 */
	public void deleteVariable(Variable variable) {
		if(variables.contains(variable) )
		{
			variable.removePropertyListner(this);
			defaultVariablesTableModel.removeRow(variables.indexOf(variable));
			variables.remove(variable);
		}
	}

	/**
	 * Replaces only the displayed name in the matching row; variables not shown here are ignored.
	 */
	public void varNameUpdate(Variable variable, String value) {
		if(variables.contains(variable) )
		{
			defaultVariablesTableModel.setValueAt(value ,variables.indexOf(variable),0);
		}
	}
	
	/**
	 * Same rules as addVariable: no duplicates, list and row appended together, and the panel
	 * registers for correlationSetNameUpdate.
	 */
	public void addCorrelationSet(CorrelationSet correlationSet) {
		if(correlationSets.contains(correlationSet)==false)
		{
			correlationSets.add(correlationSet);
			Object correlationSetValues[]={correlationSet.getAtNameValue()};
			defaultCorrelationSetTableModel.addRow(correlationSetValues);
			correlationSet.addPropertyListeners(this);
		}
	}

	/**
	 * indexOf must run before remove, for the same reason as in deleteVariable.
	 */
	public void deleteCorrelationSet(CorrelationSet correlationSet) {
		if(correlationSets.contains(correlationSet) )
		{
			correlationSet.removePropertyListner(this);
			defaultCorrelationSetTableModel.removeRow(correlationSets.indexOf(correlationSet));
			correlationSets.remove(correlationSet);
		}
	}

	/**
	 * Updates the displayed name in the row that matches this correlation set, if it is listed.
	 */
	public void correlationSetNameUpdate(CorrelationSet correlationSet,
			String value) {
		if(correlationSets.contains(correlationSet) )
		{
			defaultCorrelationSetTableModel.setValueAt(value ,correlationSets.indexOf(correlationSet),0);
		}
	}	
	
	public void addCorrelation(Correlation correlation)
	{}
	public void deleteCorrelation(Correlation correlation)
	{}
	public void correlatinNameUpdate(Correlation correlation,String value)
	{}
	/**
	 * The tables are created in the constructor, so they are non-null once construction finishes.
	 */
	public JTable getVariablesTable()
	{
		return jVariablesTable;
	}
	public JTable getCorrelationSetTable()
	{
		return jCorrelationSetTable;
	}
}
