/*
 * Modal dialog that creates or edits a named correlation set with a single properties string, on
 * either the whole process or a scope. The constructor takes its container from the passed object:
 * a GraphLayer gives the process, and a Figure gives the scope behind it. In each case the
 * existing CorrelationSets element is loaded if present. setDialog fills the name field and table
 * from the set being edited, Edit fetches a new properties string from PropertiesDialog, and
 * updateTable keeps the table at zero or one row. OK adds a new set only if its name is not
 * already taken, or overwrites the edited set, then writes the project's process.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.editor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.beltavex.wsc.bpel4wsmodeling.bpeldata.BPELProcess;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.CorrelationSet;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.CorrelationSets;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Scope;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Figure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.GraphLayer;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;

/**
 * 该窗口是编辑Correlation Sets的对话框
 * 
 */
public class CorrelationSetDialog extends JDialog  {

	JPanel jPanel1 = new JPanel();
	JLabel jLabelName = new JLabel();
	JTextField jTextFieldName = new JTextField();
	ButtonGroup buttonGroup1 = new ButtonGroup();
	JLabel jLabelProperties = new JLabel();
	JButton jButtonOK = new JButton();
	JButton jButtonCancel = new JButton();
	JButton jButtonEdit = new JButton();
	Project project;
	MainFrame frame;
	/**
	 * Properties string shown in the table and saved on OK; setDialog or Edit sets it, and it
	 * stays null until then.
	 */
	String propertiesValue = null;
	DefaultTableModel defaultPropertiesValueTableModel ;
	/**
	 * The constructor sets exactly one of process and scope, or neither if obj is some other type.
	 */
	BPELProcess process = null;
	Scope scope = null;
	CorrelationSet correlationSet = null;
	/**
	 * Existing container, used only for the duplicate-name check; it stays null when the owner has
	 * none.
	 */
	CorrelationSets correlationSets = null;
	JScrollPane jScrollPaneTable = new JScrollPane();
	JTable jTableProperties = new JTable();
	

	public CorrelationSetDialog(MainFrame frame, Object obj,CorrelationSet correlationSet) {
		super(frame, "相关集",true);
		this.frame = frame;
		this.project = frame.getProject();
		//correlationSets
		if (obj instanceof GraphLayer) {
			process = ((GraphLayer)obj).getBPELProcess();
			if (process.getCorrelationSets() != null) {
				correlationSets = (CorrelationSets)process.getCorrelationSets().car();
			}
		}
		else if (obj instanceof Figure) {
			// The figure's services object is cast to Scope, so a figure with any other services
			// object throws ClassCastException here.
			scope = (Scope)((Figure)obj).getServicesSet();
			if (scope.getCorrelationSets() != null) {
				correlationSets = (CorrelationSets)scope.getCorrelationSets().car();
			}
		}
		this.correlationSet = correlationSet;
		// Table cells are read-only, so the properties change only through Edit.
		defaultPropertiesValueTableModel  = new DefaultTableModel() {
			public boolean isCellEditable(int row, int column)
			{
				return false;
			}
		};
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}

	}

	private void jbInit() throws Exception {
		jLabelName.setText("name");
		jLabelName.setBounds(new Rectangle(31, 29, 53, 27));
		jPanel1.setLayout(null);
		jTextFieldName.setBounds(new Rectangle(82, 27, 281, 30));
		jLabelProperties.setText("properties"); //$NON-NLS-1$
		jLabelProperties.setBounds(new Rectangle(29, 66, 91, 32));
		jButtonOK.setBounds(new Rectangle(174, 264, 78, 26));
		jButtonOK.setText("OK");
		jButtonOK.addActionListener(
				new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						jButtonOK_actionPerformed(e);
					}
				});
		jButtonCancel.setText("Cancel");
		jButtonCancel.setBounds(new Rectangle(280, 263, 82, 26));
		jButtonCancel.addActionListener(
				new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						jButtonCancel_actionPerformed(e);
					}
				});

		jButtonEdit.setText("Edit");
		jButtonEdit.setBounds(new Rectangle(282, 72, 79, 26));
		jButtonEdit.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonEdit_actionPerformed(e);
			}
		});
		
		jScrollPaneTable.setBounds(new Rectangle(29, 102, 335, 156));
		// The table has one column and no rows until updateTable adds the properties string.
		defaultPropertiesValueTableModel.setDataVector(new Object [][]{},new Object []{"Properties" });
		jTableProperties.setModel(defaultPropertiesValueTableModel);
		
		getContentPane().add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jLabelName, null);
		jPanel1.add(jTextFieldName, null);
		jPanel1.add(jLabelProperties, null);
		jPanel1.add(jButtonEdit, null);
		jPanel1.add(jScrollPaneTable, null);
		jPanel1.add(jButtonOK, null);
		jPanel1.add(jButtonCancel, null);
		jScrollPaneTable.getViewport().add(jTableProperties, null);
		this.getClass();

	}
	
	/**
	 * 设置编辑对话框
	 *
	 */
	public void setDialog() {
		// With no set given, the fields stay empty and OK creates a new set.
		if (correlationSet != null) {
			jTextFieldName.setText(correlationSet.getAtNameValue());
			propertiesValue = correlationSet.getAtPropertiesValue();
			updateTable(correlationSet.getAtPropertiesValue());
		}
	}
	/**
	 * 编辑相关集的properties
	 * @param e
	 */
	public void jButtonEdit_actionPerformed(ActionEvent e) {
		// The modal show below blocks until PropertiesDialog closes, so its value is read only
		// after the user finishes there.
		PropertiesDialog pd = new PropertiesDialog(project,frame);
		//		the dialog is modal
		pd.setModal(true);
		pd.setSize(new Dimension(440, 300));
		// Centering uses only the frame's size. For example, a frame 840 wide gives x = (840 -
		// 440) / 2 = 200.
		pd.setLocation((frame.getWidth() - pd.getWidth()) / 2, (frame.getHeight() - pd.getHeight()) / 2);
		pd.show();
		// Whatever PropertiesDialog returns replaces the current value, including null or empty,
		// which clears the table.
		propertiesValue = pd.getPropertiesValue();
		updateTable(propertiesValue);
	}
	/**
	 * 
	 * 更新Table
	 */
	public void updateTable(String s) {
		// The table holds at most one row: any old row is removed first, then a non-empty string
		// is added; null or empty leaves the table empty.
		if (s!= null && !"".equals(s)) { //$NON-NLS-1$ //$NON-NLS-2$
			if (defaultPropertiesValueTableModel.getRowCount() > 0) {
				defaultPropertiesValueTableModel.removeRow(0);
			}
			Object[] data = {s};
			defaultPropertiesValueTableModel.addRow(data);
		}else {
			if (defaultPropertiesValueTableModel.getRowCount() > 0) {
				defaultPropertiesValueTableModel.removeRow(0);
			}
		}
	}

	/**
	 * click OK
	 */
	public void jButtonOK_actionPerformed(ActionEvent e) {
		// A fresh, empty container makes the duplicate scan below find nothing; it is not attached
		// to the process or the scope.
		if (correlationSets == null) {
			correlationSets = new CorrelationSets();
		}
		CorrelationSet tempSet = new CorrelationSet();
		tempSet.setAtNameValue(jTextFieldName.getText());
		tempSet.setAtPropertiesValue(propertiesValue);
		
		// New set: the typed name is compared with each existing set name. On a match nothing is
		// added; otherwise the set goes to the process, or to the scope when there is no process.
		if (correlationSet == null) {
			correlationSet = new CorrelationSet();
			boolean flag = false;
			for (int i = 0; i < correlationSets.getChilds().size(); i++) {
				CorrelationSet cs = (CorrelationSet)correlationSets.getChilds().get(i);
				// The comparison is exact and case-sensitive, so "Order" and "order" count as
				// different names.
				if (cs.getAtNameValue().equals(tempSet.getAtNameValue())) {
					flag = true;
					break;
				}
			}
			if (!flag) {
				correlationSet.setAtNameValue(tempSet.getAtNameValue());
				correlationSet.setAtPropertiesValue(tempSet.getAtPropertiesValue());
				if (process != null) {
					process.addCorrelationSet(correlationSet);
				}
				else if (scope != null) {
					scope.addCorrelationSet(correlationSet);
				}
			}
		}else {
			// Editing changes the passed set in place, with no duplicate-name check.
			correlationSet.setAtNameValue(tempSet.getAtNameValue());
			correlationSet.setAtPropertiesValue(tempSet.getAtPropertiesValue());
		}
		// The project's process is written even when a duplicate name blocked the add, and then
		// the dialog closes.
		project.getProcess().write();
		dispose();
	}

	/**
	 * click Cancel 
	 */
	public void jButtonCancel_actionPerformed(ActionEvent e) {
		dispose();
	}

}
