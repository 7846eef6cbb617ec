/*
 * Shared base for activity property panels: it takes the Activity behind a Figure, builds
 * read-only one-column Source and Target tables, and registers itself as a property and child
 * listener on that activity so model changes flow back into the view. The update callbacks push
 * new name, joinCondition and suppressJoinFailure values into editor widgets that the constructor
 * here does not create; AssignProperty creates them in its initAttTable. The add and delete
 * callbacks keep each table row aligned with the list entry at the same index.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.IActivityChildListener;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.IActivityPropertyListener;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Activity;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Source;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Target;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;

public abstract class AbstractActProperty extends AbstractLeftProperty 	implements		
																	IActivityPropertyListener,IActivityChildListener
{
	/**
	 * Row i of this model shows sour.get(i); addSource and deleteSource change both together so
	 * the indexes stay matched.
	 */
	DefaultTableModel   defaultSourceTableModel;
	DefaultTableModel   defaultTargetTableModel;
	Activity act;
	JComboBox  comBoxsuppressJoinFailure;
	JTextField  txtname ;
	JTextField  txtjoinCondition ;
	
	JTable jSourceTable;
	JTable jTargetTable;
	/**
	 * Parallel to defaultSourceTableModel, and target is parallel to defaultTargetTableModel in
	 * the same way.
	 */
	List <Source> sour = new Vector<Source>(); //记录子图形对应的source
	List <Target> target = new Vector<Target>();
	
	public AbstractActProperty(Figure fig) {
		super(fig);
		// The figure's services set is cast to Activity, so a figure carrying any other object
		// fails here with ClassCastException.
		act = (Activity)fig.getServicesSet();
		//dataSource
		defaultSourceTableModel = new DefaultTableModel(){
			public boolean isCellEditable(int row, int column)
	       {
                 return false;
	       }
		};
		defaultTargetTableModel = new DefaultTableModel(){
			public boolean isCellEditable(int row, int column)
	       {
                 return false;
	       }
		};
		// initSourceTable and initTargetTable reset their models to empty with setDataVector, so
		// they run before listener registration; otherwise rows added by early callbacks would be
		// wiped while the lists kept them.
		initSourceTable();
		initTargetTable();
		// From here the activity can call back into this object; this runs inside the base
		// constructor, before any subclass field initialisers have run.
		act.addPropertyListeners(this);
		act.addChildListeners(this);
	}
	
	private void jbInit()  {
		//name编辑窗口
		 txtname = new JTextField();
		 txtname.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				if(e.getKeyCode()==KeyEvent.VK_ENTER)
				{
					act.setAtNameValue(txtname.getText());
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
						if (e.getSource().equals(comBoxsuppressJoinFailure)) {
							act.setAtSuppressJoinFailureValue(
									comBoxsuppressJoinFailure.getSelectedItem().toString());
							process.write();
						}
					}
				});	
	    }//end of jbInit
	
	public abstract void setAttTable();// 需要在子类实现
		
	public void initSourceTable()
	{
		 // An empty row array empties the model and sets the single column header "Source".
		 defaultSourceTableModel.setDataVector(new Object [][]{},
			                               new Object []{"Source"});
		 jSourceTable=new JTable(defaultSourceTableModel);
		 jSourceTable.addMouseListener(new MouseAdapter(){
		public void mouseClicked(MouseEvent e) {
		// Only a right click (BUTTON3) with a selected row reaches the lookup, and the row index
		// works on sour because both are kept in step.
		if(e.getButton()==MouseEvent.BUTTON3)
		{
			int intSelectedRow=jSourceTable.getSelectedRow();
			if(intSelectedRow!=-1)
			{
				Source aSource= sour.get(intSelectedRow);
			  }
		    }
		}
		 });
	}
	
	public void initTargetTable()
		{
			defaultTargetTableModel.setDataVector(new Object [][]{},
				                               new Object []{"Target"});
			jTargetTable=new JTable(defaultTargetTableModel);
			
			jTargetTable.addMouseListener(new MouseAdapter(){
			public void mouseClicked(MouseEvent e) {
			if(e.getButton()==e.BUTTON3)
		{
			int intSelectedRow=jTargetTable.getSelectedRow();
			if(intSelectedRow!=-1)
			{
			}
		   }
		     }
		});
		}


	
	public void nameUpdate(String strName) {
		txtname.setText(strName);
	}
	
	public void joinConditionUpdate(String strJoinCondition)
	{
		txtjoinCondition.setText(strJoinCondition);
	}

	public void suppressJoinFailureUpdate(String suppressJoinFailure)
	{
		
		// The loop does not stop at a match, so with duplicate items the last equal one is
		// selected; with no match the selection stays as it was.
		for(int i=0; i< comBoxsuppressJoinFailure.getItemCount();i++)
			{
				if(comBoxsuppressJoinFailure.getItemAt(i).equals(suppressJoinFailure))
				{
					comBoxsuppressJoinFailure.setSelectedIndex(i);
				}
			}
	}

	/**
	* 在target表中添加或删除Target
	*/
	public void addTarget(Target aTarget) {
		// A target already present, by equals, adds no second row.
		if (!target.contains(aTarget)) {
			target.add(aTarget);
			Object[] column = { aTarget.getAtLinkNameValue() };
			defaultTargetTableModel.addRow(column);
		}
	}

	public void deleteTartget(Target aTarget) {
		if (target.contains(aTarget)) {
			// The row is removed using the list index before target.remove, because afterwards
			// indexOf could no longer find it.
			defaultTargetTableModel.removeRow(target.indexOf(aTarget));
			target.remove(aTarget);
		}
	}
	
	/**
	* 在source表中添加或删除Source
	*/
	public void addSource(Source aSource) {
		// A source already present, by equals, adds no second row.
		if (!sour.contains(aSource)) {
			sour.add(aSource);
			Object[] column = { aSource.getAtlinkNameValue() };
			defaultSourceTableModel.addRow(column);
		}
	}

	public void deleteSource(Source aSource) {
		if (sour.contains(aSource)) {
			// The row index is taken from sour before the entry is removed, for the same reason as
			// in deleteTartget.
			defaultSourceTableModel.removeRow(sour.indexOf(aSource));
			sour.remove(aSource);
		}
	}
}//end of AbstractActProperty
