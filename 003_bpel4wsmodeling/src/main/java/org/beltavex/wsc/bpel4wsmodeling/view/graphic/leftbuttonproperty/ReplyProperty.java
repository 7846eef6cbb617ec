/*
 * Builds the property panel for a BPEL reply activity and keeps it in step with the reply: an
 * attribute table whose value cells are edited by per-row text fields and combo boxes, and a
 * one-column table of the reply's correlation sets. The constructor reads the reply's attributes
 * into the table and wires the editors. setAttTable refills the combos from the process's partner
 * links, the project's partner link types, the WSDL registry and the figure's variables, then
 * selects the items matching the reply, with the combo listeners detached for that work. The
 * editor listeners write each choice back into the reply and call process.write(), and the partner
 * link, port type and operation combos cascade by refilling the next combo. The correlations list
 * and the correlation table rows are kept at matching indexes, so a row number can be mapped back
 * to its Correlation.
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
import javax.wsdl.Message;
import javax.wsdl.Operation;
import javax.wsdl.PortType;

import org.beltavex.metaset.utils.MetasetUtil;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Copy;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Correlation;
import org.beltavex.wsc.bpel4wsmodeling.def.process.PartnerLink;
import org.beltavex.wsc.bpel4wsmodeling.def.process.PartnerLinks;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Reply;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Variable;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.OperationWrapper;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.PartnerLinkType;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdlregistry.WSDLRegistryEntry;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.table.EachRowEditor;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.table.EachRowRenderer;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * Relies on inherited members (act, process, figure, jAttTable, defaultAttTableModel, txtname,
 * txtjoinCondition, comBoxsuppressJoinFailure), since none of them is declared here.
 */
public class ReplyProperty extends AbstractActProperty {
	ResourceBundle res = ResChoose.getLanguage();
	/**
	 * Holds the same object as act, cast to Reply in the constructor, so writes through either
	 * reference change the same activity.
	 */
	Reply reply;
	JComboBox jComboxPartnerLink;
	JComboBox jComboxPortType;
	JComboBox jComboxOperation;
	JComboBox jComboxVariable;
	JComboBox jComboxCreateInstance;
	Project project;
	MainFrame frame = MainFrame.getmainFrame();
	/**
	 * These strings are snapshots of the reply's attributes: they are filled in initAttTable and
	 * read again in setAttTable, and they are not updated when the editors write new values.
	 */
	String partnerLink = null;
	String portType = null;
	String operation = null;
	String variable = null;
	String faultName = null;
	String name = null;
	String joinCondition = null;
	String suppressJoinFailure = null;

	JTable jCorrelationTable;
	DefaultTableModel defaultCorrelationTableModel;
	/**
	 * Holds the Correlation objects in the same order as the rows of defaultCorrelationTableModel,
	 * so row i of the table is element i of this list.
	 */
	List correlations = new Vector();

	public ReplyProperty(Figure figure) {
		super(figure);
		reply = (Reply) act;
		project = frame.getProject();
		// Every cell is read-only, so correlation rows change only through initCorrelationTable,
		// addCorrelation and deleteCorrelation, which keeps rows and list aligned.
		defaultCorrelationTableModel = new DefaultTableModel() {
			public boolean isCellEditable(int a, int b) {
				return false;
			}
		};

		initAttTable();
		initCorrelationTable();

	}

	void initAttTable() {
		partnerLink = reply.getAtPartnerLinkValue();
		portType = reply.getAtPortTypeValue();
		operation = reply.getAtOperationValue();
		variable = reply.getAtVariableValue();
		faultName = reply.getAtFaultNameValue();
		name = act.getAtNameValue();
		joinCondition = act.getAtJoinConditionValue();
		suppressJoinFailure = act.getAtsuppressJoinFailureValue();
		Object[][] attVaslue = null;
		String ptValue = null;
		// A prefixed port type is shown with its namespace instead of its prefix: "ns1:OrderPT"
		// with ns1 bound to urn:x becomes "urn:x:OrderPT". lastIndexOf treats everything before
		// the last colon as the prefix, and a value with no colon is shown unchanged.
		if (portType.indexOf(":") != -1) {
			String prefix = portType.substring(0, portType.lastIndexOf(":"));
			String namespace = MetasetUtil.getActualNamespace(reply, prefix);
			String portTypeName = portType.substring(portType
					.lastIndexOf(":") + 1, portType.length());
			ptValue = namespace + ":" + portTypeName;
		} else {
			ptValue = portType;
		}
		attVaslue = new Object[][]{{"name", name},
				{"joinCondition", joinCondition},
				{"suppressJoinFailure", suppressJoinFailure},
				{"partnerLink", partnerLink}, {"portType", ptValue},
				{"operation", operation}, {"variable", variable},
				{"faultName", faultName}};
		defaultAttTableModel.setDataVector(attVaslue, new Object[]{res
				.getString("propertyname"), res.getString("propertyvalue")});
		txtname = new JTextField();
		// The name is committed only when Enter is pressed; text typed without Enter never reaches
		// the reply.
		txtname.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					act.setAtNameValue(txtname.getText());
					process.write();
				}
			}

			public void keyReleased(KeyEvent e) {

			}

			public void keyTyped(KeyEvent e) {

			}
		});
		txtjoinCondition = new JTextField();
		txtjoinCondition.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				// 判断出哪一个键被按下了
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					act.setAtJoinConditionValue(txtjoinCondition.getText());
					process.write();
				}
			}

			public void keyReleased(KeyEvent e) {

			}

			public void keyTyped(KeyEvent e) {

			}
		});
		comBoxsuppressJoinFailure = new JComboBox();
		// Writes the chosen "yes" or "no" into the reply as soon as the selection changes.
		comBoxsuppressJoinFailure.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (e.getSource().equals(comBoxsuppressJoinFailure)) {
					String suppressJoinFailure = comBoxsuppressJoinFailure
							.getSelectedItem().toString();
					act.setAtSuppressJoinFailureValue(suppressJoinFailure);
					process.write();
				}
			}
		});
		jComboxPartnerLink = new JComboBox();
		jComboxPortType = new JComboBox();
		jComboxOperation = new JComboBox();
		jComboxVariable = new JComboBox();
		// Resolves the chosen partner link's partnerLinkType, takes its partner role's port type,
		// and replaces the port type combo with that single registry entry. Clearing the combo and
		// then adding to it changes its selection, and Swing then fires the port type listener, so
		// the operation and variable combos are refilled in turn.
		jComboxPartnerLink.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (e.getSource().equals(jComboxPartnerLink)) {
					if (jComboxPartnerLink.getSelectedItem() != null) {
						String partnerLink = (String) jComboxPartnerLink
								.getSelectedItem();
						reply.setAtPartnerLinkValue(partnerLink);
						process.write();
						if (partnerLink != null && partnerLink != "") {
							PartnerLink p = ((PartnerLinks) process
									.getPartnerLinks().car())
									.getPartnerLinkByName(partnerLink);
							String partnerLinkType = p
									.getAtPartnerLinkTypeValue();
							// Only a "tns:" prefix is removed ("tns:OrderPLT" becomes "OrderPLT");
							// any other prefix is passed to getPLinkTypeByName as it stands.
							if (partnerLinkType.startsWith("tns:")) {
								partnerLinkType = partnerLinkType.substring(
										partnerLinkType.indexOf(":") + 1,
										partnerLinkType.length());
							}
							PartnerLinkType pt = MainFrame.getmainFrame()
									.getProject().getPLinkTypeByName(
											partnerLinkType);
							jComboxPortType.removeAllItems();
							PortType portType = pt.getPartnerRole()
									.getPortType();
							WSDLRegistryEntry portTypeEntry = project
									.getWSDLRegistry().findPortType(
											portType.getQName()
													.getNamespaceURI(),
											portType.getQName().getLocalPart());
							jComboxPortType.addItem(portTypeEntry);
						}
					} else {
						reply.setAtPartnerLinkValue("");
						process.write();
					}
				}
			}
		});
		// Turns the registry entry back into the process's prefixed form: namespace urn:x bound to
		// ns1 with local name OrderPT gives "ns1:OrderPT", and a namespace with no prefix gives
		// the bare local name.
		jComboxPortType.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (e.getSource().equals(jComboxPortType)) {
					if (jComboxPortType.getSelectedItem() != null) {
						WSDLRegistryEntry portTypeItem = (WSDLRegistryEntry) jComboxPortType
								.getSelectedItem();
						// 更改bpel中的PortType
						String prefix = MetasetUtil.getPrefix(process
								.getProcess(), portTypeItem.namespace);
						String portType = null;
						if (prefix == null) {
							portType = portTypeItem.localName;
						} else {
							portType = prefix + ":" + portTypeItem.localName;
						}
						reply.setAtPortTypeValue(portType);
						process.write();
						// 找出这个WSDLRegistryEntry的UserObject，即PortType，再根据PortType找它包含的Operation
						PortType pt = (PortType) portTypeItem.userObject;
						// When the entry carries no PortType, the operation combo keeps its
						// previous items.
						if (pt != null) {
							jComboxOperation.removeAllItems();
							List operations = pt.getOperations();
							for (int j = 0; j < operations.size(); j++) {
								Operation op = (Operation) operations.get(j);
								OperationWrapper operationWrapper = new OperationWrapper(
										op);
								jComboxOperation.addItem(operationWrapper);
							}
						}
					} else {
						reply.setAtPortTypeValue("");
						process.write();
					}
				}
			}
		});
		// Stores the operation name, then lists only variables whose messageType matches the
		// operation's output message. For output {urn:x}OrderResponse with urn:x bound to ns1,
		// both "OrderResponse" and "ns1:OrderResponse" match. An operation with no output lists no
		// variables.
		jComboxOperation.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (e.getSource().equals(jComboxOperation)) {
					if (jComboxOperation.getSelectedItem() != null) {
						OperationWrapper operationWrapper = (OperationWrapper) jComboxOperation
								.getSelectedItem();
						Operation operation = operationWrapper
								.getWrappedOperation();
						String operationName = operation.getName();
						reply.setAtOperationValue(operationName);
						process.write();
						if (operationWrapper != null) {
							// Clearing this combo before refilling it changes its selection, which
							// fires the variable listener below.
							jComboxVariable.removeAllItems();
							List variables = figure.getVariableList();
							for (int i = 0; i < variables.size(); i++) {
								Variable var = (Variable) variables.get(i);
								String name = var.getAtNameValue();
								// 如果messageType类型的值中不包含“：”,与operation中的输出类型（无前缀的）相同
								if (var.getAtMessageTypeValue().indexOf(":") == -1) {
									if (operation.getOutput() != null) {
										if (var.getAtMessageTypeValue()
												.equals(
														operation.getOutput()
																.getMessage()
																.getQName()
																.getLocalPart())) { // 给jComboxVariable添加元素
											jComboxVariable.addItem(name);
										}
									}
									// 如果messageType类型的值中包含“:”
								} else {
									if (operation.getOutput() != null) {
										Message message = operation
												.getOutput().getMessage();
										String prefix = MetasetUtil.getPrefix(
												process.getProcess(), message
														.getQName()
														.getNamespaceURI());
										if (var.getAtMessageTypeValue().equals(
												(prefix + ":")
														+ operation
																.getOutput()
																.getMessage()
																.getQName()
																.getLocalPart())) { // 给jComboxVariable添加元素
											jComboxVariable.addItem(name);
										}
									}
								}
							}
						}
					} else {
						reply.setAtOperationValue("");
						process.write();
					}
				}
			}
		});
		// Stores whatever variable name is selected, including after the operation listener
		// refills this combo.
		jComboxVariable.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (e.getSource().equals(jComboxVariable)) {
					String partnerLinjComboxVariablek = (String) jComboxVariable
							.getSelectedItem();
					reply.setAtVariableValue(partnerLinjComboxVariablek);
					process.write();
				}
			}
		});

		// Installs one cell editor per row of the value column; the indexes passed to setEditorAt
		// must follow the row order of attVaslue.
		EachRowRenderer renderer = new EachRowRenderer();
		EachRowEditor editor = new EachRowEditor(jAttTable);
		DefaultCellEditor editor_txtname = new DefaultCellEditor(txtname);
		DefaultCellEditor editor_txtjoinCondition = new DefaultCellEditor(
				txtjoinCondition);
		DefaultCellEditor editor_comBoxsuppressJoinFailture = new DefaultCellEditor(
				comBoxsuppressJoinFailure);
		DefaultCellEditor editor_partnerLink = new DefaultCellEditor(
				jComboxPartnerLink);
		DefaultCellEditor editor_portType = new DefaultCellEditor(jComboxPortType);
		DefaultCellEditor editor_operation = new DefaultCellEditor(jComboxOperation);
		DefaultCellEditor editor_variable = new DefaultCellEditor(jComboxVariable);
		editor.setEditorAt(0, editor_txtname);
		editor.setEditorAt(1, editor_txtjoinCondition);
		editor.setEditorAt(2, editor_comBoxsuppressJoinFailture);
		editor.setEditorAt(3, editor_partnerLink);
		editor.setEditorAt(4, editor_portType);
		editor.setEditorAt(5, editor_operation);
		editor.setEditorAt(6, editor_variable);

		// The value column is located by its translated header text, not by position.
		jAttTable.getColumn(res.getString("propertyvalue")).setCellRenderer(
				renderer);
		jAttTable.getColumn(res.getString("propertyvalue")).setCellEditor(
				editor);

	}

	/**
	 * Refreshes every combo from the current process and project and reselects the reply's values.
	 * All combo listeners are removed first and re-added at the end, because clearing, filling and
	 * selecting items would otherwise fire them and write intermediate values into the reply and
	 * the process.
	 */
	public void setAttTable() {
		List listener0s = new Vector();
		List listener1s = new Vector();
		List listener2s = new Vector();
		List listener3s = new Vector();
		List listener4s = new Vector();
		ActionListener remover;
		int size0 = comBoxsuppressJoinFailure.getActionListeners().length - 1;
		int size1 = jComboxPartnerLink.getActionListeners().length - 1;
		int size2 = jComboxPortType.getActionListeners().length - 1;
		int size3 = jComboxOperation.getActionListeners().length - 1;
		int size4 = jComboxVariable.getActionListeners().length - 1;
		// getActionListeners returns a new, shorter array after each removal, so walking from the
		// last index down keeps index i valid on every pass.
		for (int i = size0; i >= 0; i--) {
			remover = comBoxsuppressJoinFailure.getActionListeners()[i];
			listener0s.add(remover);
			comBoxsuppressJoinFailure.removeActionListener(remover);
		}

		for (int i = size1; i >= 0; i--) {
			remover = jComboxPartnerLink.getActionListeners()[i];
			listener1s.add(remover);
			jComboxPartnerLink.removeActionListener(remover);
		}
		for (int i = size2; i >= 0; i--) {
			remover = jComboxPortType.getActionListeners()[i];
			listener2s.add(remover);
			jComboxPortType.removeActionListener(remover);
		}
		for (int i = size3; i >= 0; i--) {
			remover = jComboxOperation.getActionListeners()[i];
			listener3s.add(remover);
			jComboxOperation.removeActionListener(remover);
		}
		for (int i = size4; i >= 0; i--) {
			remover = jComboxVariable.getActionListeners()[i];
			listener4s.add(remover);
			jComboxVariable.removeActionListener(remover);
		}

		jComboxPartnerLink.removeAllItems();
		jComboxPortType.removeAllItems();
		jComboxOperation.removeAllItems();
		jComboxVariable.removeAllItems();
		// The suppressJoinFailure choices are fixed to "yes" and "no"; the first item added
		// becomes the default selection.
		comBoxsuppressJoinFailure.removeAllItems();
		comBoxsuppressJoinFailure.addItem("yes");
		comBoxsuppressJoinFailure.addItem("no");

		// The combos receive the union over all partner links: every link name, the partner-role
		// port type of each, every operation of those port types and the matching variables. A
		// variable that matches more than one operation is added once per match.
		if (process.getPartnerLinks() != null && process.getPartnerLinks().getChilds().size() > 0) {
			List childList = ((PartnerLinks) process.getPartnerLinks().car())
					.getChilds();
			for (int i = 0; i < childList.size(); i++) {
				PartnerLink partnerLink = (PartnerLink) childList.get(i);
				String partnerLinkName = partnerLink.getAtNameValue();
				jComboxPartnerLink.addItem(partnerLinkName);
				String partnerLinkType;
				// Only a "tns:" prefix is removed before the lookup, the same rule as in the
				// partner link listener.
				if (partnerLink.getAtPartnerLinkTypeValue().startsWith("tns:")) {
					partnerLinkType = partnerLink.getAtPartnerLinkTypeValue()
							.substring(
									partnerLink.getAtPartnerLinkTypeValue()
											.indexOf(":") + 1,
									partnerLink.getAtPartnerLinkTypeValue()
											.length());
				} else {
					partnerLinkType = partnerLink.getAtPartnerLinkTypeValue();
				}
				PartnerLinkType pt = MainFrame.getmainFrame().getProject()
						.getPLinkTypeByName(partnerLinkType);
				PortType portType = pt.getPartnerRole().getPortType();
				WSDLRegistryEntry portTypeEntry = project.getWSDLRegistry()
						.findPortType(portType.getQName().getNamespaceURI(),
								portType.getQName().getLocalPart());
				jComboxPortType.addItem(portTypeEntry);

				List operations = portType.getOperations();
				for (int j = 0; j < operations.size(); j++) {
					Operation op = (Operation) operations.get(j);
					OperationWrapper operationWrapper = new OperationWrapper(op);
					jComboxOperation.addItem(operationWrapper);
					List variables = figure.getVariableList();
					for (int index = 0; index < variables.size(); index++) {
						Variable var = (Variable) variables.get(index);
						String name = var.getAtNameValue();
						// 若messageType类型的值中不包含“：”，与operation的输出类型（无前缀）相同
						if (var.getAtMessageTypeValue().indexOf(":") == -1
								&& op.getOutput() != null) {
							if (var.getAtMessageTypeValue().equals(
									op.getOutput().getMessage().getQName()
											.getLocalPart())) {
								jComboxVariable.addItem(name);
							}
						} else {
							// 若messageType类型的值中包含“：”，与operation的输出类型（带前缀）相同
							project.getExtWsdl().getExtWsdl();
							if (op.getOutput() != null) {
								Message message = op.getOutput().getMessage();
								String prefix = MetasetUtil.getPrefix(process
										.getProcess(), message.getQName()
										.getNamespaceURI());
								if (var.getAtMessageTypeValue()
										.equals(
												(prefix + ":")
														+ op.getOutput()
																.getMessage()
																.getQName()
																.getLocalPart())) {
									jComboxVariable.addItem(name);
								}
							}
						}
					}
				}
			}
		}

		// These fields are read again from reply here, so edits made through the combos since
		// initAttTable are shown.
		if (reply != null) {
			partnerLink = reply.getAtPartnerLinkValue();
			portType = reply.getAtPortTypeValue();
			operation = reply.getAtOperationValue();
			variable = reply.getAtVariableValue();
			name = act.getAtNameValue();
			joinCondition = act.getAtJoinConditionValue();
			suppressJoinFailure = act.getAtsuppressJoinFailureValue();
			txtname.setText(name);// bpel中的name
			txtjoinCondition.setText(joinCondition);// bpel中的joinCondition
			// If the stored value is neither "yes" nor "no", the selection stays on the first
			// item, "yes".
			for (int i = 0; i < comBoxsuppressJoinFailure.getItemCount(); i++) {
				String item = (String) comBoxsuppressJoinFailure.getItemAt(i);
				if (item.equals(suppressJoinFailure)) {
					comBoxsuppressJoinFailure.setSelectedIndex(i);
					break;
				}
			}
			// The partner link is selected by name; with no match the combo keeps the first item
			// it was given.
			if (partnerLink != null && partnerLink != "") {
				for (int i = 0; i < jComboxPartnerLink.getItemCount(); i++) {
					String item = (String) jComboxPartnerLink.getItemAt(i);
					if (partnerLink.equals(item)) {
						jComboxPartnerLink.setSelectedIndex(i);
						break;
					}
				}
			}
			// A prefixed port type is resolved to its namespace through the reply and must match
			// both namespace and local name of a registry entry: "ns1:OrderPT" matches the entry
			// urn:x / OrderPT when ns1 maps to urn:x. An unprefixed value matches on local name
			// alone.
			if (portType != null && portType != "") {
				for (int i = 0; i < jComboxPortType.getItemCount(); i++) {
					WSDLRegistryEntry item = (WSDLRegistryEntry) jComboxPortType
							.getItemAt(i);
					project.getExtWsdl().getExtWsdl();
					// 如果reply中PortType的值包含有":",则重构字符串（和WSDLRegistry中的命名空间与localName相比较）
					if (portType.indexOf(":") != -1) {
						String str1 = portType.substring(0, portType
								.lastIndexOf(":"));
						String namespace = MetasetUtil
								.getActualNamespace(reply, str1);
						String localName = portType.substring(portType
								.lastIndexOf(":") + 1, portType.length());
						if (namespace.equals(item.namespace)
								&& localName.equals(item.localName)) {
							jComboxPortType.setSelectedIndex(i);
							break;
						}
						// 如果reply中portType的值不包含有":"，则直接和WSDLRegistry中的localNane比较即可
					} else {
						if (portType.equals(item.localName)) {
							jComboxPortType.setSelectedIndex(i);
							break;
						}
					}
				}
			}
			// Operations are matched by name only, so when two port types share an operation name
			// the first one listed is selected.
			if (operation != null && operation != "") {
				for (int i = 0; i < jComboxOperation.getItemCount(); i++) {
					OperationWrapper item = ((OperationWrapper) jComboxOperation
							.getItemAt(i));
					if (item.getOperationName().equals(operation)) {
						jComboxOperation.setSelectedIndex(i);
						break;
					}
				}
			}
			// The variable is selected by exact name among the items listed above.
			if (variable != null && variable != "") {
				for (int i = 0; i < jComboxVariable.getItemCount(); i++) {
					String item = (String) jComboxVariable.getItemAt(i);
					if (item.equals(variable)) {
						jComboxVariable.setSelectedIndex(i);
						break;
					}
				}
			}
		}

		// Listeners are re-added only after all selections are set, so those selections are not
		// written back into the reply.
		for (int i = 0; i < listener0s.size(); i++) {
			ActionListener listener = (ActionListener) listener0s.get(i);
			comBoxsuppressJoinFailure.addActionListener(listener);
		}
		for (int i = 0; i < listener1s.size(); i++) {
			ActionListener listener = (ActionListener) listener1s.get(i);
			jComboxPartnerLink.addActionListener(listener);
		}
		for (int i = 0; i < listener2s.size(); i++) {
			ActionListener listener = (ActionListener) listener2s.get(i);
			jComboxPortType.addActionListener(listener);
		}
		for (int i = 0; i < listener3s.size(); i++) {
			ActionListener listener = (ActionListener) listener3s.get(i);
			jComboxOperation.addActionListener(listener);
		}
		for (int i = 0; i < listener4s.size(); i++) {
			ActionListener listener = (ActionListener) listener4s.get(i);
			jComboxVariable.addActionListener(listener);
		}
	}

	/**
	 * Starts the table empty with a single "Correlations" column, then adds one row per
	 * Correlation of the reply, showing its set attribute, and records each Correlation in
	 * correlations in the same order.
	 */
	private void initCorrelationTable() {
		Object[] column = new Object[]{"Correlations"};
		Object[][] row = new Object[][]{};
		defaultCorrelationTableModel.setDataVector(row, column);
		if (reply.getCorrelations() != null
				&& reply.getCorrelations().getChilds().size() > 0) {
			for (int j = 0; j < reply.getCorrelations().car().getChilds().size(); j++) {
				Correlation correlation = (Correlation) reply.getCorrelations()
						.car().getChilds().get(j);
				correlations.add(correlation);
				Object[] row1 = new Object[]{correlation.getAtSetValue()};
				defaultCorrelationTableModel.addRow(row1);
			}
		}
		jCorrelationTable = new JTable(defaultCorrelationTableModel);
		// A right-click looks up the Correlation at the table's selected row through the aligned
		// list and opens its context menu at the pointer; with no selected row nothing happens.
		jCorrelationTable.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getButton() == MouseEvent.BUTTON3) {
					int index = jCorrelationTable.getSelectedRow();
					if (index != -1) {
						Correlation correlation = (Correlation) correlations
								.get(index);
						new ReplyPropertyRightMenu(correlation, figure).show(
								jCorrelationTable, e.getX(), e.getY());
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
	 * A Correlation already in the list is ignored, so no duplicate row is added.
	 */
	public void addCorrelation(Correlation correlation) {
		if (!correlations.contains(correlation)) {
			correlations.add(correlation);
			Object[] row = new Object[]{correlation.getAtSetValue()};
			defaultCorrelationTableModel.addRow(row);
		}
	}

	/**
	 * The table row is removed at the list index before the list entry is removed, so the index
	 * still points at the matching row.
	 */
	public void deleteCorrelation(Correlation correlation) {
		if (correlations.contains(correlation)) {
			int index = correlations.indexOf(correlation);
			defaultCorrelationTableModel.removeRow(index);
			correlations.remove(correlation);
		}
	}

	public JTable getCorrelationTable() {
		return jCorrelationTable;
	}

	public void correlatinNameUpdate(Correlation correlation, String name) {

	}

}
