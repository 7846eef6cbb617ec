/*
 * Modal dialog that creates or edits a named CorrelationSet with a properties value, owned either
 * by the process of a graph layer or by the scope behind a figure. The constructor picks the owner
 * from the object's type and caches its CorrelationSets, and setDialog loads an existing set into
 * the name field and table. Edit obtains the properties string from a PropertiesDialog and shows
 * it as the table's single row. OK adds a new set to its owner only if no sibling has the same
 * name, or rewrites the edited set in place, then writes the project's process.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.processassist;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.beltavex.wsc.bpel4wsmodeling.def.process.BPELProcess;
import org.beltavex.wsc.bpel4wsmodeling.def.process.CorrelationSet;
import org.beltavex.wsc.bpel4wsmodeling.def.process.CorrelationSets;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Scope;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.GraphLayer;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * < correlationSets> <correlationSet/> ... </ correlationSets>
 */
public class CorrelationSetDialog extends JDialog {
	
	/**
	 * 我的项目资源辅助类
	 */
	static ResourceBundle res = ResChoose.getLanguage();
	
	JPanel jPanel1 = new JPanel();
	JLabel jLabelName = new JLabel();
	JTextField jTextFieldName = new JTextField();
	ButtonGroup buttonGroup1 = new ButtonGroup();
	JLabel jLabelProperties = new JLabel();
	JButton jButtonOK = new JButton();
	JButton jButtonCancel = new JButton();
	JButton jButtonEdit = new JButton();

	/**
	 * Kept to open PropertiesDialog and to write the project's process on OK.
	 */
	Project project;
	MainFrame frame;

	/**
	 * Properties string that OK stores; it comes from setDialog or from the last Edit, and it may
	 * be null.
	 */
	String propertiesValue = null;
	DefaultTableModel defaultPropertiesValueTableModel;

	/**
	 * The constructor sets at most one of process and scope, and that field decides where a new
	 * set is added.
	 */
	BPELProcess process = null;
	Scope scope = null;

	CorrelationSet correlationSet = null;
	CorrelationSets correlationSets = null;

	JScrollPane jScrollPaneTable = new JScrollPane();
	JTable jTableProperties = new JTable();
	

	public CorrelationSetDialog(MainFrame frame, Object object,
			CorrelationSet correlationset) {
		super(frame, res.getString("correlationSet"), true);
		this.frame = frame;
		this.project = frame.getProject();

		// Any other object type leaves process, scope and correlationSets null, so a new set is
		// not attached anywhere.
		if (object instanceof GraphLayer) {
			this.process = ((GraphLayer) object).getBPELProcess();
			if (this.process.getCorrelationSets() != null) {
				this.correlationSets = (CorrelationSets) this.process
						.getCorrelationSets().car();
			}
		} else if (object instanceof Figure) {
			this.scope = (Scope) ((Figure) object).getServicesSet();
			if (this.scope.getCorrelationSets() != null) {
				this.correlationSets = (CorrelationSets) this.scope
						.getCorrelationSets().car();
			}
		}
		this.correlationSet = correlationset;

		// Rows change only through updateTable, never through the user.
		this.defaultPropertiesValueTableModel = new DefaultTableModel() {
			/**
			 *不允许在table上修改
			 */
			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		jLabelName.setText("name");
		jLabelName.setBounds(new Rectangle(31, 29, 53, 27));
		jPanel1.setLayout(null);
		jTextFieldName.setBounds(new Rectangle(82, 27, 281, 30));
		jLabelProperties.setText("properties");
		jLabelProperties.setBounds(new Rectangle(29, 66, 91, 32));
		jButtonOK.setBounds(new Rectangle(174, 264, 78, 26));
		jButtonOK.setText(res.getString("yes"));
		jButtonOK.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonOK_actionPerformed(e);
			}
		});
		jButtonCancel.setText(res.getString("no"));
		jButtonCancel.setBounds(new Rectangle(280, 263, 82, 26));
		jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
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
		// Single column with no rows until setDialog or Edit supplies a value.
		this.defaultPropertiesValueTableModel.setDataVector(new Object[][] {},
				new Object[] { "Properties" });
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
		if(this.correlationSet != null){
		}
	}

	/**
	 * Must be called after construction to show an existing set; for a new set it does nothing.
	 */
	public void setDialog() {
		if (this.correlationSet != null) {
			jTextFieldName.setText(this.correlationSet.getAtNameValue());
			this.propertiesValue = this.correlationSet.getAtPropertiesValue();
			updateTable(this.correlationSet.getAtPropertiesValue());
		}
	}

	public void jButtonEdit_actionPerformed(ActionEvent e) {
		// Modal, so show() blocks until the properties dialog closes and its value can be read
		// back.
		PropertiesDialog pd = new PropertiesDialog(project, frame);
		pd.setModal(true);
		pd.setSize(new Dimension(440, 300));
		// Centres using only the frame's size, e.g. a 1000 by 700 frame puts the 440 by 300 dialog
		// at (280, 200).
		pd.setLocation((frame.getWidth() - pd.getWidth()) / 2, (frame
				.getHeight() - pd.getHeight()) / 2);
		pd.show();
		// Replaces any earlier value, including with null when the properties dialog gives none,
		// which clears the table.
		this.propertiesValue = pd.getPropertiesValue();
		updateTable(this.propertiesValue);
	}

	/**
	 * Keeps at most one row: a non-empty value replaces row 0, and a null or empty value removes
	 * it.
	 */
	public void updateTable(String value) {
		if (value != null && !"".equals(value)) {
			if (this.defaultPropertiesValueTableModel.getRowCount() > 0) {
				this.defaultPropertiesValueTableModel.removeRow(0);
			}
			Object[] objs = new Object[] { value };
			this.defaultPropertiesValueTableModel.addRow(objs);
		} else {
			if (this.defaultPropertiesValueTableModel.getRowCount() > 0) {
				this.defaultPropertiesValueTableModel.removeRow(0);
			}
		}
	}

	public void jButtonOK_actionPerformed(ActionEvent e) {
		// A missing container is created only so that the duplicate scan below finds no children;
		// it is not attached to any owner here.
		if ( this.correlationSets == null) {
			this.correlationSets = new CorrelationSets();
		}
		// Temporary set holding the entered name and properties, which are copied onto the real
		// set below.
		CorrelationSet correlationset = new CorrelationSet();
		correlationset.setAtNameValue(jTextFieldName.getText());
		correlationset.setAtPropertiesValue(this.propertiesValue);

		if (this.correlationSet == null) { //新建
			this.correlationSet = new CorrelationSet();
			boolean canAdd = false;
			// canAdd becomes true as soon as a child with the same name is found, e.g. an existing
			// "S1" and a typed "S1" skip the add.
			for (int i = 0; i < this.correlationSets.getChilds().size(); i++) {
				if (((CorrelationSet) this.correlationSets.getChilds().get(i))
						.getAtNameValue().equals(correlationset.getAtNameValue())) {
					canAdd = true;
					break;
				}
			}

			//仅当不存在同名correlationSet时才添加correlationSet
			if (!canAdd) { 
				this.correlationSet.setAtNameValue(correlationset.getAtNameValue());
				this.correlationSet.setAtPropertiesValue(correlationset
						.getAtPropertiesValue());
				// A process owner takes priority, and the scope is used only for dialogs opened
				// from a figure.
				if (this.process != null) {
					this.process.addCorrelationSet(this.correlationSet);
				} else if (this.scope != null) {
					this.scope.addCorrelationSet(this.correlationSet);
				}

			} 
		} else { //修改当前工作correlationSet
			// Edit mode renames and updates the set in place without a duplicate-name check.
			this.correlationSet.setAtNameValue(correlationset.getAtNameValue());
			this.correlationSet.setAtPropertiesValue(correlationset
					.getAtPropertiesValue());
		}

		// Writes through the project's process in both modes, then closes.
		this.project.getProcess().write();
		dispose();
	}

	/**
	 * Closes without writing, so the text field and table values are discarded.
	 */
	public void jButtonCancel_actionPerformed(ActionEvent e) {

		dispose();
	}

}
