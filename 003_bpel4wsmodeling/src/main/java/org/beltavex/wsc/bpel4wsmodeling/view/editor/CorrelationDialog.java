/*
 * Modal dialog that lets the user pick a correlation set and an initiate flag for a correlation on
 * the activity behind a figure, plus a pattern when that activity is an invoke. The constructor
 * casts the figure's services object into one of four activity fields, chosen by the figure type.
 * jbInit then lays out the controls and adds the pattern row only for the invoke case.
 * setCorrelation fills the combo boxes from the process's correlation sets and preselects an
 * existing correlation's values; a null correlation means a new one. OK either attaches a new
 * correlation to the activity or edits the existing one in place, then writes the process and
 * closes.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.editor;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.beltavex.wsc.bpel4wsmodeling.bpeldata.BPELProcess;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Correlation;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.CorrelationSet;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.CorrelationSets;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Correlations;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Invoke;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.OnMessage;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Receive;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Reply;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Figure;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;

/**
 * 该窗口是编辑服务设置Correlation的对话框
 *
 */
public class CorrelationDialog extends JDialog {

	JPanel jPanel1 = new JPanel();
	JLabel jLabel1 = new JLabel();
	JLabel jLabelInitiate = new JLabel();
	JComboBox jComboBoxSet = new JComboBox();
	JComboBox jComboBoxInitiate= new JComboBox();
	JButton jButtonOK = new JButton();
	JButton jButtonCancel = new JButton();
	JLabel jLabelSet =new JLabel();
	/**
	 * Figure whose activity is being edited; its type picks which of the four activity fields
	 * below is filled.
	 */
	Figure figure;
	//	列出来进入后选中对象,以便后面判断
	Invoke invoke = null;
	/**
	 * At most one of invoke, receive, reply and onMessage is non-null after construction, and OK
	 * tests them in that order.
	 */
	Receive receive = null;
	Reply reply = null;
	JLabel jLabelPattern=new JLabel();
	JComboBox jComboBoxPattern=new JComboBox();
	/**
	 * Correlation being edited; null means OK builds a new one and stores it here.
	 */
	Correlation correlation = null;
	//外界借过来的进行update式更新
	BPELProcess process;
	OnMessage onMessage = null;



	public CorrelationDialog(MainFrame frame,Figure f) {
		super(frame, "设置Correlation",true);
		this.figure = f;
		// The Set box lists correlation sets from the BPEL process of the figure's owner, and OK
		// writes that same process.
		process = figure.getOwner().getBPELProcess();
		int type = figure.getType();

		// figure type codes: invoke, receive, reply, onMessage
		switch ( type ) {
		case 4:
			invoke = (Invoke)figure.getServicesSet();
			break;
		case 5:
			receive = (Receive)figure.getServicesSet();
			break;
		case 6:
			reply = (Reply)figure.getServicesSet();
			break;
		case 151:
			onMessage = (OnMessage) figure.getServicesSet();
			break;
		// Any other type leaves all four activity fields null, so OK attaches nothing and only
		// writes the process.
		default:
			break;
		}
		// Layout errors are printed and swallowed, so the dialog can still open partly built.
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private void jbInit() throws Exception {
		// With a null layout, each component is placed only by the absolute bounds set below.
		jPanel1.setLayout(null);
		jLabelInitiate.setText("Initiate");
		jLabelInitiate.setBounds(new Rectangle(31, 98, 60, 33));
		jComboBoxSet.setBounds(new Rectangle(92, 53, 266, 27));
		jComboBoxInitiate.setBounds(new Rectangle(91, 104, 266, 27));
		jButtonOK.setBounds(new Rectangle(169, 192, 76, 27));
		jButtonOK.setText("OK");
		jButtonOK.addActionListener(
		new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonOK_actionPerformed(e);
			}
		});
		jButtonCancel.setText("Cancel");
		jButtonCancel.setBounds(new Rectangle(261, 192, 77, 27));
		jButtonCancel.addActionListener(
		new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonCancel_actionPerformed(e);
			}
		});
		
		jLabelSet.setBounds(new Rectangle(29, 52, 60, 33));
		jLabelSet.setText("Set");
		jLabelPattern.setText("Pattern");
		jLabelPattern.setBounds(new Rectangle(28, 155, 52, 25));
		jComboBoxPattern.setBounds(new Rectangle(91, 152, 266, 27));
		getContentPane().add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jLabelInitiate, null);
		jPanel1.add(jComboBoxSet, null);
		jPanel1.add(jComboBoxInitiate, null);
		jPanel1.add(jLabelSet, null);
		
		// The pattern row is shown only for invoke, since only the invoke branches of OK read the
		// pattern box.
		if (invoke != null) {
			jPanel1.add(jLabelPattern, null);
			jPanel1.add(jComboBoxPattern, null);
		}
		
		jPanel1.add(jButtonOK, null);
		jPanel1.add(jButtonCancel, null);
	}
	
	
	
	/**
	 * Resets all three combo boxes before refilling them, so calling this again does not duplicate
	 * items; until it is called the boxes are empty.
	 */
	public void setCorrelation(Correlation correlation) {
		this.correlation = correlation;

		// clear content
		jComboBoxSet.removeAllItems();
		jComboBoxInitiate.removeAllItems();
		jComboBoxPattern.removeAllItems();
		
		// add correlationSets table
		if (process.getCorrelationSets() != null) {
			// Only the car() element of the process's correlation sets is read, and each of its
			// children is cast to CorrelationSet and listed by name. With no sets, the Set box
			// stays empty and its selected item is null on OK.
			CorrelationSets correlationSets = (CorrelationSets)process.getCorrelationSets().car();
			for (int i = 0; i < correlationSets.getChilds().size(); i++) {
				CorrelationSet correlationSet = (CorrelationSet)correlationSets.getChilds().get(i);
				String correlationSetName = correlationSet.getAtNameValue();
				jComboBoxSet.addItem(correlationSetName);
			}
		}
		
		// add Initiate table
		jComboBoxInitiate.addItem("yes"); //$NON-NLS-1$
		jComboBoxInitiate.addItem("no"); //$NON-NLS-1$
		
		// add pattern table
		jComboBoxPattern.addItem("in"); //$NON-NLS-1$
		jComboBoxPattern.addItem("out"); //$NON-NLS-1$
		jComboBoxPattern.addItem("out-in"); //$NON-NLS-1$		
		
		// Each box selects the item equal to the stored attribute. If a value is null or matches
		// no item, the box stays on its first item, which a combo box selects when that item is
		// added. For example, a stored initiate of "no" selects index 1.
		if (this.correlation != null) {
			for (int i = 0; i < jComboBoxSet.getItemCount(); i++) {
				String name = (String)jComboBoxSet.getItemAt(i);
				if (this.correlation.getAtSetValue() != null && this.correlation.getAtSetValue() != "" && this.correlation.getAtSetValue().equals(name)) {
					jComboBoxSet.setSelectedIndex(i);
				}
			}
			for (int j = 0; j < jComboBoxInitiate.getItemCount(); j++) {
				String name = (String)jComboBoxInitiate.getItemAt(j);
				if (this.correlation.getAtInitiateValue() != null && this.correlation.getAtInitiateValue() != "" && this.correlation.getAtInitiateValue().equals(name)) {
					jComboBoxInitiate.setSelectedIndex(j);
				}
			}
			for (int k = 0; k < jComboBoxPattern.getItemCount(); k++) {
				String name = (String)jComboBoxPattern.getItemAt(k);
				if (this.correlation.getAtPatternValue() != null && this.correlation.getAtPatternValue() != "" && this.correlation.getAtPatternValue().equals(name)) {
					jComboBoxPattern.setSelectedIndex(k);
				}
			}
		}
	}
	
	/**
	 * click OK
	 */
	void jButtonOK_actionPerformed(ActionEvent e) {
		// New correlation: the values are copied from the boxes. A Correlations container is
		// created on the activity if it has none, and the correlation is added unless the
		// container already reports it as contained.
		if (correlation == null) {
			correlation = new Correlation();
			correlation.setAtSetValue((String)jComboBoxSet.getSelectedItem());
			correlation.setAtIntiateValue((String)jComboBoxInitiate.getSelectedItem());
			Correlations correlations;
			if (invoke != null) {
				// The pattern is stored only on invoke correlations.
				correlation.setAtPatternValue((String)jComboBoxPattern.getSelectedItem());
				// A null getCorrelations() means the activity has no container yet, so
				// addCorrelations installs a fresh one; otherwise its car() is the existing
				// container.
				if (invoke.getCorrelations() == null) {
					correlations = new Correlations();
					invoke.addCorrelations(correlations);  
				}
				else {
					correlations = (Correlations)invoke.getCorrelations().car();
				}
				if (correlations.getChilds().size() > 0) {
					if (!correlations.getChilds().contains(correlation)) {
						invoke.addCorrelation(correlation);
					}
				}
				else {
					invoke.addCorrelation(correlation);
				}
			}
			else if (receive != null) {
				if (receive.getCorrelations() == null) {
					correlations = new Correlations();
					receive.addCorrelations(correlations);
				}
				else {
					correlations = (Correlations)receive.getCorrelations().car();
				}
				if (correlations.getChilds().size() > 0) {
					if (!correlations.getChilds().contains(correlation)) {
						receive.addCorrelation(correlation);
					}
				}else
					receive.addCorrelation(correlation);
			}
			else if (reply != null) {
				if (reply.getCorrelations() == null) {
					correlations = new Correlations();
					reply.addCorrelations(correlations);
				}
				else {
					correlations = (Correlations)reply.getCorrelations().car();
				}
				if (correlations.getChilds().size() > 0) {
					if (!correlations.getChilds().contains(correlation)) {
						reply.addCorrelation(correlation);
					}
				}else
					reply.addCorrelation(correlation);
			}
			else if (onMessage != null) {
				if (onMessage.getCorrelations() == null) {
					correlations = new Correlations();
					onMessage.addCorrelations(correlations);
				}
				else {
					correlations = (Correlations)onMessage.getCorrelations().car();
				}
				if (correlations.getChilds().size() > 0) {
					if (!correlations.getChilds().contains(correlation)) {
						onMessage.addCorrelation(correlation);
					}
				}else
					onMessage.addCorrelation(correlation);
			}
		}else {
			// Existing correlation: corTemp holds the chosen values only for the contains test.
			// The existing object is updated in place, so it keeps its position in its container.
			// When the container is new or empty, the existing correlation is left unchanged.
			Correlation corTemp = new Correlation();
			corTemp.setAtSetValue((String)jComboBoxSet.getSelectedItem());
			corTemp.setAtIntiateValue((String)jComboBoxInitiate.getSelectedItem());
			Correlations correlations;
			if (invoke != null) {
				// As in the new-correlation branch, the pattern applies only to invoke.
				corTemp.setAtPatternValue((String)jComboBoxPattern.getSelectedItem());
				if (invoke.getCorrelations() == null) {
					correlations = new Correlations();
					invoke.addCorrelations(correlations);
				}
				else {
					correlations = (Correlations)invoke.getCorrelations().car();
				}
				if (correlations.getChilds().size() > 0) {
					if (!correlations.getChilds().contains(corTemp)) {
						correlation.setAtSetValue((String)jComboBoxSet.getSelectedItem());
						correlation.setAtIntiateValue((String)jComboBoxInitiate.getSelectedItem());
						correlation.setAtPatternValue((String)jComboBoxPattern.getSelectedItem());
					}
				}
			}
			else if (receive != null) {
				if (receive.getCorrelations() == null) {
					correlations = new Correlations();
					receive.addCorrelations(correlations);
				}
				else {
					correlations = (Correlations)receive.getCorrelations().car();
				}
				if (correlations.getChilds().size() > 0) {
					if (!correlations.getChilds().contains(corTemp)) {
						correlation.setAtSetValue((String)jComboBoxSet.getSelectedItem());
						correlation.setAtIntiateValue((String)jComboBoxInitiate.getSelectedItem());
					}
				}
			}
			else if (reply != null) {
				if (reply.getCorrelations() == null) {
					correlations = new Correlations();
					reply.addCorrelations(correlations);
				}
				else {
					correlations = (Correlations)reply.getCorrelations().car();
				}
				if (correlations.getChilds().size() > 0) {
					if (!correlations.getChilds().contains(corTemp)) {

						correlation.setAtSetValue((String)jComboBoxSet.getSelectedItem());
						correlation.setAtIntiateValue((String)jComboBoxInitiate.getSelectedItem());
					}
				}
			}
			else if (onMessage != null) {
				if (onMessage.getCorrelations() == null) {
					correlations = new Correlations();
					onMessage.addCorrelations(correlations);
				}
				else {
					correlations = (Correlations)onMessage.getCorrelations().car();
				}
				if (correlations.getChilds().size() > 0) {
					if (!correlations.getChilds().contains(corTemp)) {

						correlation.setAtSetValue((String)jComboBoxSet.getSelectedItem());
						correlation.setAtIntiateValue((String)jComboBoxInitiate.getSelectedItem());
					}
				}
			}
		}
		// The process is written after either branch, even when no activity field matched, and
		// then the modal dialog closes.
		process.write();
		dispose();
	}
	/**
	 * click Cancel
	 */
	void jButtonCancel_actionPerformed(ActionEvent e) {
		// Cancel discards the selections; the model is not touched and nothing is written.
		dispose();
	}
}
