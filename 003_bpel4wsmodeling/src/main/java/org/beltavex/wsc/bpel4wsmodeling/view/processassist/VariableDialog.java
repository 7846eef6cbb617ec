/*
 * Shows a modal dialog that creates or edits a BPEL variable, giving it a name and a WSDL message
 * type picked from the project's WSDL registry. The constructor takes the owner object and decides
 * whether the variable lives in the process (a GraphLayer) or in a scope (a Figure), then lays out
 * the widgets. setDialog fills the message list with every registered message and preselects the
 * edited variable's values. Choosing a WSDL refills the message list, and OK writes the name and
 * the prefixed message type into the process or scope.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.processassist;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.wsdl.Message;

import org.beltavex.metaset.utils.MetasetUtil;
import org.beltavex.wsc.bpel4wsmodeling.def.process.BPELProcess;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Scope;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Variable;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Variables;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.GraphLayer;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdlregistry.ImportedWSDL;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdlregistry.WSDLRegistry;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdlregistry.WSDLRegistryEntry;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * This is the variable setting data dialog.
 */
public class VariableDialog extends JDialog {
	private JPanel jPanelVariable = new JPanel();
	private JLabel jLabelName = new JLabel();
	private JTextField txtName = new JTextField();
	private JLabel jLabelMessageType = new JLabel();
	/**
	 * Holds WSDLRegistryEntry items; jButtonOK_actionPerformed casts the selection back to that
	 * type and reads its userObject as a javax.wsdl Message.
	 */
	private JComboBox comboMessageType = new JComboBox();
	private JButton jButtonOK = new JButton();
	private JButton jButtonCancel = new JButton();
	private MainFrame frame;

	JLabel jLabel3 = new JLabel();

	/**
	 * Its first item is the localized "all WSDL" string and the rest are the project's imports, so
	 * code that reads it tests the selection's type.
	 */
	JComboBox comboWSDL = new JComboBox();

	/**
	 * Null means OK creates a new variable; otherwise OK edits this one in place.
	 */
	private Variable variable;
	/**
	 * The first Variables element of the process or scope, used only for the duplicate-name check
	 * on OK.
	 */
	private Variables variables;
	private GraphLayer mylayer;

	private Figure figure;
	/**
	 * At most one of process and scope is set by the constructor, and that choice picks the branch
	 * taken on OK.
	 */
	private BPELProcess process;

	private Scope scope;
	Project project;

	@SuppressWarnings("unchecked")
	private Vector messages;

	/**
	 * Loaded once when the class is initialised, so a later ResChoose.setLanguage call does not
	 * change this dialog's texts.
	 */
	static ResourceBundle res = ResChoose.getLanguage();

	/**
	 * Construtor
	 * 
	 * @param frame
	 * @param owner
	 * @param variable
	 */
	public VariableDialog(MainFrame frame, Object owner, Variable variable) {
		super(frame, res.getString("setVariable"), true);
		this.frame = frame;
		this.project = this.frame.getProject();

		this.variable = variable;

		// An owner of any other type leaves both process and scope null, so OK then saves nothing
		// and only closes the dialog.
		if (owner instanceof GraphLayer) {
			mylayer = (GraphLayer) owner;
			process = mylayer.getBPELProcess();
			if (process.getVariables() != null)
				variables = (Variables) process.getVariables().car();
		} else if (owner instanceof Figure) {
			figure = (Figure) owner;
			scope = (Scope) figure.getServicesSet();
			if (scope.getVariables() != null)
				variables = (Variables) scope.getVariables().car();
		}

		try {
			jbInit();
			pack();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * UI generator
	 * 
	 * @throws Exception
	 */
	private void jbInit() throws Exception {
		jPanelVariable.setLayout(null);

		jLabelName.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		jLabelName.setText(res.getString("variableName"));
		jLabelName.setBounds(new Rectangle(14, 15, 84, 28));
		txtName.setBounds(new Rectangle(90, 16, 567, 26));

		jLabel3.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		jLabel3.setText("WSDL");
		jLabel3.setBounds(new Rectangle(14, 48, 87, 26));
		comboWSDL.setBounds(new Rectangle(16, 77, 643, 27));

		jLabelMessageType.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		jLabelMessageType.setText(res.getString("messageType"));
		jLabelMessageType.setBounds(new Rectangle(14, 109, 78, 21));
		comboMessageType.setBounds(new Rectangle(13, 134, 647, 30));

		// Adds the import objects themselves, so the combo shows whatever their toString returns.
		Iterator ite = frame.getProject().imports.values().iterator();
		comboWSDL.addItem(res.getString("allwsdl"));
		while (ite.hasNext()) {			
			comboWSDL.addItem(ite.next());
		}

		// Selected before the listener is attached, so this does not trigger a refill; the message
		// list stays empty until setDialog or a user choice fills it.
		comboWSDL.setSelectedItem(res.getString("allwsdl"));
		comboWSDL.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				comboMessageType_actionPerformed(e);
			}
		});

		jButtonOK.setBounds(new Rectangle(241, 188, 83, 25));
		jButtonOK.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 14));
		jButtonOK.setText(res.getString("VariableDialog_yes"));
		jButtonOK.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonOK_actionPerformed(e);
			}
		});

		jButtonCancel.setBounds(new Rectangle(384, 187, 84, 26));
		jButtonCancel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 14));
		jButtonCancel.setText(res.getString("VariableDialog_cancel"));
		jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonCancel_actionPerformed(e);
			}
		});

		getContentPane().add(jPanelVariable);

		jPanelVariable.add(jLabelName, null);
		jPanelVariable.add(txtName, null);

		jPanelVariable.add(jLabel3, null);
		jPanelVariable.add(comboWSDL, null);
		jPanelVariable.add(comboMessageType, null);
		jPanelVariable.add(jLabelMessageType, null);
		jPanelVariable.add(jButtonCancel, null);
		jPanelVariable.add(jButtonOK, null);
	}

	/**
	 * Fill the message type ComboBox according to the currently chosen WSDL
	 * 
	 * @param e
	 */
	public void comboMessageType_actionPerformed(ActionEvent e) {
		// Clears first so that switching WSDLs replaces the list instead of appending to it.
		comboMessageType.removeAllItems();

		WSDLRegistry registry = project.getWSDLRegistry();

		List messagesList = null;
		if(comboWSDL.getSelectedIndex() != -1){
			// Any selection that is not an ImportedWSDL, which is only the leading "all" string,
			// lists the messages of all registered WSDLs.
			if(comboWSDL.getSelectedItem() instanceof ImportedWSDL) {
				messagesList = registry.findMessages((ImportedWSDL)comboWSDL.getSelectedItem());
			}
			else {
				messagesList = registry.findMessages();
			}
			for (int i = 0; i < messagesList.size(); i++) {
				WSDLRegistryEntry e1 = (WSDLRegistryEntry) messagesList.get(i);
				comboMessageType.addItem(e1);
			}
		}
	}

	/**
	 * List the messages of all registered WSDLs and show the current variable
	 */
	public void setDialog() {
		// The constructor does not call this; the list is empty and no value is preselected until
		// it runs.
		comboMessageType.removeAllItems();

		WSDLRegistry registry = project.getWSDLRegistry();

		List messagesList = registry.findMessages();
		for (int i = 0; i < messagesList.size(); i++) {
			WSDLRegistryEntry e1 = (WSDLRegistryEntry) messagesList.get(i);
			comboMessageType.addItem(e1);
		}

		if (variable != null) {
			txtName.setText(variable.getAtNameValue());

			for (int i = 0; i < comboMessageType.getItemCount(); i++) {
				WSDLRegistryEntry entry = (WSDLRegistryEntry) comboMessageType
						.getItemAt(i);
				// A qualified type such as "tns:OrderMsg" splits at the last colon into prefix
				// "tns" and local name "OrderMsg"; the prefix is resolved against the variable's
				// own namespace declarations before both parts are compared.
				if (variable.getAtMessageTypeValue().indexOf(":") != -1) {
					String namespace = MetasetUtil.getActualNamespace(variable,
							variable.getAtMessageTypeValue().substring(0,
									variable.getAtMessageTypeValue()
											.lastIndexOf(":")));
					String localName = variable.getAtMessageTypeValue()
							.substring(
									variable.getAtMessageTypeValue()
											.lastIndexOf(":") + 1,
									variable.getAtMessageTypeValue().length());
					if (namespace.equals(entry.namespace)
							&& localName.equals(entry.localName)) {
						// The loop does not stop here, so if several entries match, the last one
						// stays selected.
						comboMessageType.setSelectedIndex(i);
					}
				} else {
					// An unqualified type matches on the local name alone, whatever namespace the
					// entry has.
					if (variable.getAtMessageTypeValue().equals(
							entry.localName)) {
						comboMessageType.setSelectedIndex(i);
					}
				}
			}
		}
	}

	/**
	 * Click ‘OK’ button and then variable configuration is done
	 * 
	 * @param e
	 */
	void jButtonOK_actionPerformed(ActionEvent e) {

		// Gives the duplicate check an empty list when the owner had no variables yet.
		if (variables == null) {
			variables = new Variables();
		}

		String strName = txtName.getText();

		WSDLRegistryEntry messageType1 = (WSDLRegistryEntry) comboMessageType
				.getSelectedItem();
		// With no message type chosen the dialog stays open and nothing changes.
		if (messageType1 == null)
			return;
		Message m = (Message) messageType1.userObject;

		String mess = null;
		if (process != null) {
			Variable newVariable = null;
			Variable v = new Variable();

			// Reuses the prefix the process already declares for the message's namespace; with
			// none, the type is written unqualified, e.g. "OrderMsg" rather than "tns:OrderMsg".
			String prefix = MetasetUtil.getPrefix(process.getProcess(), m
					.getQName().getNamespaceURI());
			if (prefix == null)
				mess = m.getQName().getLocalPart();
			else
				mess = prefix + ":" + m.getQName().getLocalPart();

			v.setAtNameValue(strName);
			v.setAtMessageTypeValue(mess);

			if (this.variable == null) {
				this.variable = new Variable();

				boolean isHasVariables = false;
				// Stops at the first existing variable whose name equals the typed name.
				for (int i = 0; i < variables.getChilds().size(); i++) {
					if (((Variable) variables.getChilds().get(i))
							.getAtNameValue().equals(v.getAtNameValue())) {
						isHasVariables = true;
					}
					if (isHasVariables == true) {
						break;
					}
				}

				// A new variable is added only when its name is unused; otherwise nothing is added
				// to the process.
				if (isHasVariables == false) {
					this.variable = v;
					process.addVariable(this.variable);
				}
			} else {
				boolean isHasVariables = false;
				for (int i = 0; i < variables.getChilds().size(); i++) {
					if (((Variable) variables.getChilds().get(i))
							.getAtNameValue().equals(v.getAtNameValue())) {
						isHasVariables = true;
					}
					if (isHasVariables == true) {
						break;
					}
				}

				// Renaming is skipped when any variable, including the edited one, already has the
				// typed name, but the message type is always updated.
				if (isHasVariables == false) {
					this.variable.setAtNameValue(strName);
				}
				this.variable.setAtMessageTypeValue(mess);

			}
			// Persists the process after the in-memory change.
			process.write();
		} else if (scope != null) {
			Variable newVariable = null;
			Variable v = new Variable();

			String prefix = null;
			// The prefix is looked up in the process that owns the figure, since a scope holds no
			// namespace declarations of its own here.
			if (figure != null)
				prefix = MetasetUtil.getPrefix(figure.getOwner()
						.getBPELProcess().getProcess(), m.getQName()
						.getNamespaceURI());
			if (prefix == null)
				mess = m.getQName().getLocalPart();
			else
				mess = prefix + ":" + m.getQName().getLocalPart();

			v.setAtNameValue(strName);
			v.setAtMessageTypeValue(mess);

			if (this.variable == null) {
				this.variable = new Variable();

				boolean isHasVariables = false;
				for (int i = 0; i < variables.getChilds().size(); i++) {
					if (((Variable) variables.getChilds().get(i))
							.getAtNameValue().equals(v.getAtNameValue())) {
						isHasVariables = true;
					}
					if (isHasVariables == true) {
						break;
					}
				}

				if (isHasVariables == false) {
					this.variable = v;
					scope.addVariable(this.variable);
				}
			} else {
				boolean isHasVariables = false;
				for (int i = 0; i < variables.getChilds().size(); i++) {
					if (((Variable) variables.getChilds().get(i))
							.getAtNameValue().equals(v.getAtNameValue())) {
						isHasVariables = true;
					}
					if (isHasVariables == true) {
						break;
					}
				}

				if (isHasVariables == false) {
					this.variable.setAtNameValue(strName);
				}
				this.variable.setAtMessageTypeValue(mess);

			}
			// The scope case saves through the figure's owning process.
			if (figure != null)
				figure.getOwner().getBPELProcess().write();
		}

		// Reached after either branch or when neither branch applies, and never after the early
		// return above.
		dispose();
	}

	/**
	 * Click ‘Cancel’ button
	 * 
	 * @param e
	 */
	void jButtonCancel_actionPerformed(ActionEvent e) {
		dispose();
	}
}
