/*
 * Asks for a watch target while debugging: a variable name typed in a text field and one of its
 * message parts picked from a combo box. Pressing Enter in the field fills the combo. It finds
 * that variable among the current stop figure's variables and looks up its message type in the
 * active project's WSDL registry. OK stores both choices and Cancel clears them. Callers read them
 * through getVName and getPName after the modal dialog closes.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.wsdl.Message;
import javax.wsdl.Part;

import org.beltavex.metaset.utils.MetasetUtil;
import org.beltavex.wsc.bpel4wsmodeling.debug.operate.DebugOp;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Variable;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.WorkSpace;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

class AddWatchDialog extends JDialog {
	/**
	 * Both stay null until Enter or OK sets them, and Cancel resets them to null. Closing by the
	 * window frame leaves whatever Enter last stored.
	 */
	String vName = null;
	String pName = null;
	/**
	 * Captured once at construction, so a later change of the active project is not seen by this
	 * dialog.
	 */
	Project project = WorkSpace.getInstance().getActiveProject();
	JLabel jLabelPName = new JLabel();
	JLabel jLabelVName = new JLabel();
	JTextField jTextFieldVName = new JTextField();
	JComboBox jComboBoxPName = new JComboBox();
	JButton jButtonC = new JButton();
	JButton jButtonOk = new JButton();
	GridBagLayout gridBagLayout1 = new GridBagLayout();

	public AddWatchDialog() throws HeadlessException {
		// The second argument makes it modal, so showing it blocks until a button disposes it.
		super(MainFrame.getmainFrame(), true);
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		getContentPane().setLayout(gridBagLayout1);
		ResourceBundle language = ResChoose.getLanguage();
		jLabelPName.setText("Part Name:");
		jLabelVName.setText("Variable Name:");
		jTextFieldVName.setText("");
		jTextFieldVName.addActionListener(new
										  AddWatchDialog_jTextFieldVName_actionAdapter(this));
		jButtonC.setText(language.getString("no"));
		jButtonC.addActionListener(new AddWatchDialog_jButtonC_actionAdapter(this));
		jButtonOk.setSelectedIcon(null);
		jButtonOk.setText(language.getString("yes"));
		jButtonOk.addActionListener(new AddWatchDialog_jButtonOk_actionAdapter(this));
		getContentPane().add(jLabelVName,
						 new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
												, GridBagConstraints.WEST,
											  GridBagConstraints.NONE, new Insets(
												   15, 19, 0, 0), 17, 6));
		this.setModal(true);
		getContentPane().add(jLabelPName,
						 new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
						  , GridBagConstraints.WEST, GridBagConstraints.NONE,
												new Insets(9, 19, 0, 0), 41, 6));
		getContentPane().add(jComboBoxPName,
						 new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0
												, GridBagConstraints.CENTER,
											GridBagConstraints.HORIZONTAL, new Insets(
												   8, 0, 0, 28), 82, 3));
		getContentPane().add(jButtonOk,
						 new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
												, GridBagConstraints.CENTER,
											  GridBagConstraints.NONE, new Insets(
												   11, 42, 32, 0), 8, 0));
		this.getContentPane().add(jButtonC,
							  new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
						  , GridBagConstraints.CENTER, GridBagConstraints.NONE,
												new Insets(12, 26, 32, 52), 8, 0));
		getContentPane().add(jTextFieldVName,
						 new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
												, GridBagConstraints.WEST,
											   GridBagConstraints.HORIZONTAL, new Insets(
											   15, 0, 0, 28), 96, 2));
		this.setSize(290, 170);
		this.setTitle(language.getString("addWatch"));
		this.setLocation(MainFrame.getmainFrame().getWidth() / 2 -
						 this.getWidth() / 2,
						 MainFrame.getmainFrame().getHeight() / 2 -
						 this.getHeight() / 2);
	}

	public String getPName() {
		return pName;
	}

	public String getVName() {
		return vName;
	}

	public void jButtonC_actionPerformed(ActionEvent e) {
		vName=null;
		pName=null;
		this.dispose();
	}

	/**
	 * Only vName is stored here. The combo is emptied first and stays empty when no stop figure is
	 * set or no variable has the typed name.
	 */
	public void jTextFieldVName_actionPerformed(ActionEvent e) {
		vName = jTextFieldVName.getText();
		jComboBoxPName.removeAllItems();
		List comps=new Vector();
		if(DebugOp.getInstance().getStopFigure()!=null){
			comps.addAll(DebugOp.getInstance().getStopFigure().getVariableList());
			for(Iterator i=comps.iterator();i.hasNext();){
				Variable var=(Variable)i.next();
				if(var.getAtNameValue().equals(vName)){
					// Splits the message type at its first colon: "tns:Order" gives prefix "tns"
					// and name "Order". "Order" has no colon, so prefix stays null and -1 plus one
					// makes substring(0) return the whole string.
					String prefix=null;
					if(var.getAtMessageTypeValue().indexOf(':')!=-1)
						prefix=var.getAtMessageTypeValue().substring(0,var.getAtMessageTypeValue().indexOf(':'));
					String name=var.getAtMessageTypeValue().substring(var.getAtMessageTypeValue().indexOf(':')+1);
					// The prefix is resolved against the process's namespace declarations. The
					// namespace and name together pick the WSDL message whose part names become
					// the choices.
					String ns=MetasetUtil.getActualNamespace(project.getProcess().getProcess(),prefix);
					Message msg=(Message)project.getWSDLRegistry().findMessage(ns,name).userObject;
					for(Iterator it=msg.getOrderedParts(null).iterator();it.hasNext();){
						Part part=(Part)it.next();
						jComboBoxPName.addItem(part.getName());
					}
					// Only the first variable with the typed name is used.
					break;
				}

			}
		}
	}

	/**
	 * The field is read again, so text edited after the last Enter is still returned, while the
	 * part choices may belong to the earlier name. pName is null when the combo is empty or has no
	 * selection.
	 */
	public void jButtonOk_actionPerformed(ActionEvent e) {
		vName = jTextFieldVName.getText();
		pName = (String)jComboBoxPName.getSelectedItem();
		this.dispose();
	}

	/**
	 * Each of the three inner adapters forwards an action event to the matching handler of the
	 * dialog it was built with.
	 */
	class AddWatchDialog_jButtonC_actionAdapter implements
		java.awt.event.ActionListener {
		private AddWatchDialog adaptee;

		AddWatchDialog_jButtonC_actionAdapter(AddWatchDialog adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButtonC_actionPerformed(e);
		}
	}

	class AddWatchDialog_jTextFieldVName_actionAdapter implements
		java.awt.event.ActionListener {
		private AddWatchDialog adaptee;

		AddWatchDialog_jTextFieldVName_actionAdapter(AddWatchDialog adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jTextFieldVName_actionPerformed(e);
		}
	}

	class AddWatchDialog_jButtonOk_actionAdapter implements
		java.awt.event.ActionListener {
		private AddWatchDialog adaptee;

		AddWatchDialog_jButtonOk_actionAdapter(AddWatchDialog adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButtonOk_actionPerformed(e);
		}
	}
}
