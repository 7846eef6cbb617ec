/*
 * Modal Swing dialog that creates or edits a Correlation on the BPEL activity behind a diagram
 * figure: an invoke, receive, reply or onMessage element. The constructor resolves the figure's
 * activity and lays out fixed-position controls. setCorrelation must then be called to fill the
 * combo boxes from the process's correlation sets and to preselect the values of an existing
 * correlation. The OK handler either attaches a new Correlation to the activity's Correlations
 * container, creating that container if absent, or updates the correlation being edited. It then
 * writes the whole process and closes, while Cancel closes without touching the model.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.processassist;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.beltavex.wsc.bpel4wsmodeling.def.process.BPELProcess;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Correlation;
import org.beltavex.wsc.bpel4wsmodeling.def.process.CorrelationSet;
import org.beltavex.wsc.bpel4wsmodeling.def.process.CorrelationSets;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Correlations;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Invoke;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OnMessage;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Receive;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Reply;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class CorrelationDialog extends JDialog {
	
	JPanel jPanel1 = new JPanel();
	JLabel jLabel1 = new JLabel();
	JLabel jLabelInitiate = new JLabel();
	JComboBox jComboBoxSet = new JComboBox();
	JComboBox jComboBoxInitiate = new JComboBox();
	JButton jButtonOK = new JButton();
	JButton jButtonCancel = new JButton();
	JLabel jLabelSet = new JLabel();
	
	Figure figure;
	/**
	 * The constructor sets at most one of invoke, receive, reply and onMessage from the figure
	 * type, and the OK handler checks them in that order to decide where the correlation goes.
	 */
	Invoke invoke = null;
	Receive receive = null;
	Reply reply = null;
	JLabel jLabelPattern = new JLabel();
	JComboBox jComboBoxPattern = new JComboBox();
	
	/**
	 * Null means create mode; a non-null value passed to setCorrelation switches OK into edit mode
	 * on that same object.
	 */
	Correlation correlation = null;
	/**
	 * Process that owns the figure: its correlation sets feed the Set combo, and its write()
	 * persists every change.
	 */
	BPELProcess process;
	
	OnMessage onMessage = null;
	
	/**
	 * 我的项目资源辅助类
	 */
	static ResourceBundle res = ResChoose.getLanguage();
  
	public CorrelationDialog(MainFrame frame, Figure figure) {
		// Modal, so the code that opens the dialog blocks until OK or Cancel disposes it.
		super(frame, res.getString("setCorrelation"), true);
		this.figure = figure;
		this.process = this.figure.getOwner().getBPELProcess();
		// Figure types other than the four activities leave every activity field null, so OK then
		// changes nothing and only rewrites the process.
		switch (this.figure.getType()) {
		case Figure.LABLE_INVOKE: {
			this.invoke = (Invoke) this.figure.getServicesSet();
			break;
		}
		case Figure.LABLE_RECEIVE: {
			this.receive = (Receive) this.figure.getServicesSet();
			break;
		}
		case Figure.LABLE_REPLY: {
			this.reply = (Reply) this.figure.getServicesSet();
			break;
		}
		case Figure.LABLE_ONMESSAGE: {
			this.onMessage = (OnMessage) this.figure.getServicesSet();
			break;
		}
		default:
			;
		}

		// Layout failures are only printed; the dialog is still built, possibly with missing
		// controls.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		// Null layout: every control is placed by the absolute bounds set below, so moving one
		// means editing its Rectangle.
		jPanel1.setLayout(null);
		jLabelInitiate.setText("Initiate");
		jLabelInitiate.setBounds(new Rectangle(31, 98, 60, 33));
		jComboBoxSet.setBounds(new Rectangle(92, 53, 266, 27));
		jComboBoxInitiate.setBounds(new Rectangle(91, 104, 266, 27));
		jButtonOK.setBounds(new Rectangle(169, 192, 76, 27));
		jButtonOK.setText(res.getString("yes"));
		jButtonOK.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonOK_actionPerformed(e);
			}
		});
		jButtonCancel.setText(res.getString("no"));
		jButtonCancel.setBounds(new Rectangle(261, 192, 77, 27));
		jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonCancel_actionPerformed(e);
			}
		});
		jLabelSet.setBounds(new Rectangle(29, 52, 60, 33));
		jLabelSet.setText("Set");
		jLabelPattern.setText("Pattern");
		jLabelPattern.setBounds(new Rectangle(28, 155, 52, 25));
		jComboBoxPattern.setBounds(new Rectangle(91, 152, 266, 27));
		this.getContentPane().add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jLabelInitiate, null);
		jPanel1.add(jComboBoxSet, null);
		jPanel1.add(jComboBoxInitiate, null);
		jPanel1.add(jLabelSet, null);
		// The Pattern row is shown only for invoke figures, which matches the OK handler storing a
		// pattern only on invokes.
		if (invoke != null) {
			jPanel1.add(jLabelPattern, null);
			jPanel1.add(jComboBoxPattern, null);
		}
		jPanel1.add(jButtonOK, null);
		jPanel1.add(jButtonCancel, null);
	}

	/**
	 * Rebuilds all three combo boxes, so it must run after construction and before the dialog is
	 * shown; calling it again clears the earlier items.
	 */
	public void setCorrelation(Correlation correlation) {
		this.correlation = correlation;
		jComboBoxSet.removeAllItems();
		jComboBoxInitiate.removeAllItems();
		jComboBoxPattern.removeAllItems();

		// With no correlation sets in the process, the Set combo stays empty and OK stores a null
		// set name.
		if (this.process.getCorrelationSets() != null) {
			CorrelationSets correlationSets = (CorrelationSets) this.process
					.getCorrelationSets().car();
			for (int i = 0; i < correlationSets.getChilds().size(); i++) {
				String name = ((CorrelationSet) correlationSets.getChilds()
						.get(i)).getAtNameValue();
				jComboBoxSet.addItem(name);
			}
		}

		// These are fixed choices, and adding the first item to an empty combo selects it, so a
		// new correlation defaults to the first set name, yes and in.
		jComboBoxInitiate.addItem("yes");
		jComboBoxInitiate.addItem("no");

		jComboBoxPattern.addItem("in");
		jComboBoxPattern.addItem("out");
		jComboBoxPattern.addItem("out-in");

		
		//修改correlation
		if (this.correlation != null) {
			// Selects the entry equal to the stored attribute, and a stored value with no matching
			// entry leaves the first item selected; e.g. set "S1", initiate "no" and pattern "out"
			// select the index of S1, index 1 and index 1.
			for (int i = 0; i < jComboBoxSet.getItemCount(); i++) {
				String text = (String) jComboBoxSet.getItemAt(i);
				if (this.correlation.getAtSetValue() != null
						&& this.correlation.getAtSetValue() != "") {
					if (this.correlation.getAtSetValue().equals(text)) {
						jComboBoxSet.setSelectedIndex(i);
					}
				}
			}

			for (int i = 0; i < jComboBoxInitiate.getItemCount(); i++) {
				String text = (String) jComboBoxInitiate.getItemAt(i);
				if (this.correlation.getAtInitiateValue() != null
						&& this.correlation.getAtInitiateValue() != "") {
					if (this.correlation.getAtInitiateValue().equals(text)) {
						jComboBoxInitiate.setSelectedIndex(i);
					}
				}
			}

			for (int i = 0; i < jComboBoxPattern.getItemCount(); i++) {
				String text = (String) jComboBoxPattern.getItemAt(i);
				if (this.correlation.getAtPatternValue() != null
						&& this.correlation.getAtPatternValue() != "") {
					if (this.correlation.getAtPatternValue().equals(text)) {
						jComboBoxPattern.setSelectedIndex(i);
					}
				}
			}
		}
	}

	/**
	 * Create mode builds a Correlation from the current selections and attaches it, while edit
	 * mode rewrites fields of the correlation given to setCorrelation; both end by writing the
	 * process and disposing.
	 */
	void jButtonOK_actionPerformed(ActionEvent e) {
		if (this.correlation == null) {
			this.correlation = new Correlation();
			this.correlation.setAtSetValue((String) jComboBoxSet
					.getSelectedItem());
			this.correlation.setAtIntiateValue((String) jComboBoxInitiate
					.getSelectedItem());

			if (invoke != null) {
				correlation.setAtPatternValue((String) jComboBoxPattern
						.getSelectedItem());
				Correlations correlations;
				// The activity's Correlations container is created and attached on first use;
				// otherwise the existing one is taken from car().
				if (invoke.getCorrelations() == null) {
					correlations = new Correlations();
					this.invoke.addCorrelations(correlations);
				} else {
					correlations = (Correlations) this.invoke.getCorrelations()
							.car();
				}
				// Adds the new correlation when the container is empty, or when it is non-empty
				// and contains() finds no equal child; the receive, reply and onMessage branches
				// repeat this without a pattern.
				if (correlations.getChilds().size() > 0) {
					if (!correlations.getChilds().contains(this.correlation)) {
						this.invoke.addCorrelation(this.correlation);
					}
				} else {
					this.invoke.addCorrelation(this.correlation);
				}
			} else if (receive != null) {
				Correlations correlations;
				if (receive.getCorrelations() == null) {
					correlations = new Correlations();
					this.receive.addCorrelations(correlations);
				} else {
					correlations = (Correlations) this.receive.getCorrelations()
							.car();
				}
				if (correlations.getChilds().size() > 0) {
					if (!correlations.getChilds().contains(this.correlation)) {
						this.receive.addCorrelation(this.correlation);
					}
				} else {
					this.receive.addCorrelation(this.correlation);
				}

			} else if (reply != null) {
				Correlations correlations;
				if (reply.getCorrelations() == null) {
					correlations = new Correlations();
					this.reply.addCorrelations(correlations);
				} else {
					correlations = (Correlations) this.reply.getCorrelations().car();
				}
				if (correlations.getChilds().size() > 0) {
					if (!correlations.getChilds().contains(this.correlation)) {
						this.reply.addCorrelation(this.correlation);
					}
				} else {
					this.reply.addCorrelation(this.correlation);
				}

			}else if (onMessage != null) {
				Correlations correlations;
				if (onMessage.getCorrelations() == null) {
					correlations = new Correlations();
					this.onMessage.addCorrelations(correlations);
				} else {
					correlations = (Correlations) this.onMessage.getCorrelations().car();
				}
				if (correlations.getChilds().size() > 0) {
					if (!correlations.getChilds().contains(this.correlation)) {
						this.onMessage.addCorrelation(this.correlation);
					}
				} else {
					this.onMessage.addCorrelation(this.correlation);
				}

			}
		}//修改correlation
		else {
			// Edit mode: this local Correlation built from the selections serves only as the probe
			// for contains(), and the values are copied onto this.correlation only when the
			// container is non-empty and holds no equal child.
			Correlation correlation = new Correlation();
			correlation.setAtSetValue((String) jComboBoxSet.getSelectedItem());
			correlation.setAtIntiateValue((String) jComboBoxInitiate
					.getSelectedItem());
			if (invoke != null) {
				correlation.setAtPatternValue((String) jComboBoxPattern
						.getSelectedItem());
				Correlations correlations;
				if (invoke.getCorrelations() == null) {
					correlations = new Correlations();
					this.invoke.addCorrelations(correlations);
				} else {
					correlations = (Correlations) this.invoke.getCorrelations()
							.car();
				}
				// With an empty container nothing is updated; for invokes the pattern is copied
				// too, while the other activity branches below copy set and initiate only.
				if (correlations.getChilds().size() > 0) {
					if (!correlations.getChilds().contains(correlation)) {
						this.correlation.setAtSetValue((String) jComboBoxSet
								.getSelectedItem());
						this.correlation
								.setAtIntiateValue((String) jComboBoxInitiate
										.getSelectedItem());
						this.correlation.setAtPatternValue((String) jComboBoxPattern
								.getSelectedItem());

					} 
				} 
			} else if (receive != null) {
				Correlations correlations;
				if (receive.getCorrelations() == null) {
					correlations = new Correlations();
					this.receive.addCorrelations(correlations);
				} else {
					correlations = (Correlations) this.receive.getCorrelations()
							.car();
				}
				if (correlations.getChilds().size() > 0) {
					if (!correlations.getChilds().contains(correlation)) {
						this.correlation.setAtSetValue((String) jComboBoxSet
								.getSelectedItem());
						this.correlation
								.setAtIntiateValue((String) jComboBoxInitiate
										.getSelectedItem());
					}
				} 
			} else if (reply != null) {
				Correlations correlations;
				if (reply.getCorrelations() == null) {
					correlations = new Correlations();
					this.reply.addCorrelations(correlations);
				} else {
					correlations = (Correlations) this.reply.getCorrelations()
							.car();
				}
				if (correlations.getChilds().size() > 0) {
					if (!correlations.getChilds().contains(correlation)) {
						this.correlation.setAtSetValue((String) jComboBoxSet
								.getSelectedItem());
						this.correlation
								.setAtIntiateValue((String) jComboBoxInitiate
										.getSelectedItem());
					}
				} 
			} else if (onMessage != null) {
				Correlations correlations;
				if (onMessage.getCorrelations() == null) {
					correlations = new Correlations();
					this.onMessage.addCorrelations(correlations);
				} else {
					correlations = (Correlations) this.onMessage.getCorrelations()
							.car();
				}
				if (correlations.getChilds().size() > 0) {
					if (!correlations.getChilds().contains(correlation)) {
						this.correlation.setAtSetValue((String) jComboBoxSet
								.getSelectedItem());
						this.correlation
								.setAtIntiateValue((String) jComboBoxInitiate
										.getSelectedItem());
					}
				} 
			}
		}
		// Persists the whole process after either mode, even when no branch changed the model.
		process.write();
		dispose();
	}

	/**
	 * Closes without writing, so the model and any correlation passed in stay unchanged.
	 */
	void jButtonCancel_actionPerformed(ActionEvent e) {
		dispose();
	}

}
