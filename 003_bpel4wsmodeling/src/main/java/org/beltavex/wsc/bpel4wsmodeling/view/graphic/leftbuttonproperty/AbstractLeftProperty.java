/*
 * Common root of the left-button property panels: it keeps the selected Figure, the BPELProcess of
 * the figure's owner used to save changes, and a two-column attribute table whose value column
 * alone is editable; subclasses fill that table in initAttTable and refresh it in setAttTable.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.beltavex.wsc.bpel4wsmodeling.def.process.BPELProcess;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;

public abstract class AbstractLeftProperty {
	protected Figure figure;
	BPELProcess process;
	JTable jAttTable;
	DefaultTableModel defaultAttTableModel;
	
	public AbstractLeftProperty( Figure fig){
		this.figure = fig;
		this.process = fig.getOwner().getBPELProcess();
		defaultAttTableModel = new DefaultTableModel(){
	        public boolean isCellEditable(int row, int column)
            {
	            return column==1;
            }
		};
		jAttTable = new JTable(defaultAttTableModel);
	}
	abstract void initAttTable(); //抽象方法，子类需要实现
	public abstract void setAttTable();// 需要在子类实现
	
	 /**
	  * 返回本模型的属性表
	  */
    public JTable getAttTable()  
    {
        return jAttTable;
    }
}
