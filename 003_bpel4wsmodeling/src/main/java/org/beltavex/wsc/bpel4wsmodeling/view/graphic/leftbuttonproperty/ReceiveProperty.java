/*
 * Builds the property panel for a receive activity: an attribute table whose value cells use
 * per-row text fields and combo boxes, plus a table listing the activity's correlations.
 * Committing a value writes it into the activity and saves the process with process.write().
 * Choosing a partner link fills the port type box. Choosing a port type fills the operation box,
 * and choosing an operation fills the variable box. setAttTable refills every box and reselects
 * the stored values with listeners detached, so nothing is written back. Correlation rows and the
 * correlations list stay aligned by index.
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
import org.beltavex.wsc.bpel4wsmodeling.def.process.Correlations;
import org.beltavex.wsc.bpel4wsmodeling.def.process.PartnerLink;
import org.beltavex.wsc.bpel4wsmodeling.def.process.PartnerLinks;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Receive;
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
 * The activity comes from the inherited act field; the table model, process and figure used below
 * are inherited as well.
 */
public class ReceiveProperty extends AbstractActProperty {
	/**
	 * The value column is found by its localized "propertyvalue" header, so the header set in
	 * setDataVector and the lookups at the end of initAttTable must use the same key.
	 */
	ResourceBundle res = ResChoose.getLanguage();

	/**
	 * Set by casting act in the constructor, before initAttTable reads from it.
	 */
	Receive receive;

	JComboBox jComboxPartnerLink;

	JComboBox jComboxPortType;

	JComboBox jComboxOperation;

	JComboBox jComboxVariable;

	JComboBox jComboxCreateInstance;

	PartnerLinkType plinkType;

	Project project;


	MainFrame frame = MainFrame.getmainFrame();

	/**
	 * Attribute values are read once in initAttTable and kept here; setAttTable uses them to
	 * reselect the combo boxes and to fill the text fields.
	 */
	String partnerLink = null;

	String portType = null;

	String operation = null;

	String variable = null;
	String createInstance = null;
	String name = null;
	String joinCondition = null;
	String suppressJoinFailure=null;
	JTable jCorrelationTable;
	DefaultTableModel defaultCorrelationTableModel;
	/**
	 * Row i of the correlation table shows element i of this list, and the right-click menu relies
	 * on that to find the correlation for a row.
	 */
	List correlations = new Vector();
	/**
	 * The order matters: receive and project must be set before initAttTable reads them, and the
	 * model must exist before initCorrelationTable fills it. Correlation cells are read-only and
	 * are changed through the right-click menu.
	 */
	public ReceiveProperty(Figure figure) {
		super(figure);
		receive = (Receive) act;
		project = frame.getProject();
		this.defaultCorrelationTableModel = new DefaultTableModel() {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		this.initAttTable();
		this.initCorrelationTable();
	}

	/**
	 * Fills the eight attribute rows and builds one editor per row. The row order in setDataVector
	 * must match the setEditorAt indexes at the end.
	 */
	public void initAttTable(){
		partnerLink = receive.getAtPartnerLinkValue();
		portType = receive.getAtPortTypeValue();
		operation = receive.getAtOperationValue();
		variable = receive.getAtVariableValue();
		createInstance=receive.getAtCreateInstanceValue();
		name=act.getAtNameValue();
		joinCondition=act.getAtJoinConditionValue();
		
		suppressJoinFailure=act.getAtsuppressJoinFailureValue();
  		
  		String disPortType=null;
  		// A qualified port type is shown with its prefix resolved against the activity's namespace
  		// declarations, for example "ns1:OrderPT" with ns1 bound to U displays as "U:OrderPT". The
  		// last colon splits prefix and local part. An unqualified value is shown as it is.
  		if (portType.indexOf(":")!=-1){
  			String prefix=portType.substring(0, portType.lastIndexOf(":"));
  			String uri=MetasetUtil.getActualNamespace(receive,prefix);
  			String localPart=portType.substring(portType.lastIndexOf(":")+1, portType.length());
  			disPortType=uri+":"+localPart;
  		}
  		else{
  			disPortType=portType;
  		}
		// Row indexes 0 to 7 defined here are the same indexes passed to edr.setEditorAt below.
		defaultAttTableModel.setDataVector(new Object[][] {
				{"name", name},
				{"joinCondition", joinCondition},
				{"suppressJoinFailure", suppressJoinFailure},
				{"partnerLink", partnerLink},
				{"portType", disPortType},
				{"operation", operation},
				{"variable", variable},
				{"createInstance", createInstance}
		}, new Object[] { res.getString("propertyname"),
				res.getString("propertyvalue") });
		txtname=new JTextField();
		// The name is committed only when Enter is pressed. Typing without Enter leaves the
		// activity unchanged.
		txtname.addKeyListener(new KeyListener(){
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() ==KeyEvent.VK_ENTER) {
					act.setAtNameValue(txtname.getText());
					process.write();
				}
			}
			public void keyReleased(KeyEvent e) {
			}

			public void keyTyped(KeyEvent e) {
			}

		});
		// Same Enter-to-commit rule as the name field.
		txtjoinCondition=new JTextField();
		txtjoinCondition.addKeyListener(new KeyListener(){
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() ==KeyEvent.VK_ENTER) {
					act.setAtJoinConditionValue(txtjoinCondition.getText());
					process.write();
				}
			}
			public void keyReleased(KeyEvent e) {
			}

			public void keyTyped(KeyEvent e) {
			}

		});
		
		// Its yes and no items are added in setAttTable, not here.
		comBoxsuppressJoinFailure=new JComboBox();
		comBoxsuppressJoinFailure.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
					if(e.getSource().equals(comBoxsuppressJoinFailure)) {
					String selecteditem=comBoxsuppressJoinFailure.getSelectedItem().toString();
					act.setAtSuppressJoinFailureValue(selecteditem);
					process.write();
				}
			}

		});
		
		jComboxPartnerLink = new JComboBox();
		// When an item is selected, stores the partner link name and looks up its PartnerLink in
		// the process. It resolves the partner link type through the project and replaces the port
		// type items with the single registry entry for the partner role's port type. Emptying the
		// box gives a null selection, which stores an empty partner link.
		jComboxPartnerLink.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				if (e.getSource().equals(jComboxPartnerLink)) {
					if (jComboxPartnerLink.getSelectedItem() != null) {
						String pLink = (String) jComboxPartnerLink
								.getSelectedItem();
						receive.setAtPartnerLinkValue(pLink);
						process.write();
						if (pLink != null && pLink!="") {
							PartnerLink pLinkObject = ((PartnerLinks) process
									.getPartnerLinks().car())
									.getPartnerLinkByName(pLink);
							String plinkTypeName = pLinkObject
									.getAtPartnerLinkTypeValue();
							// Only the literal "tns:" prefix is removed, so "tns:BuyerLT" becomes
							// "BuyerLT"; other prefixes are looked up with the name unchanged.
							if (plinkTypeName.startsWith("tns:")) {
								plinkTypeName = plinkTypeName
										.substring(plinkTypeName.indexOf(":")+1,plinkTypeName.length());

							}
							PartnerLinkType pLinkType = MainFrame
									.getmainFrame().getProject()
									.getPLinkTypeByName(plinkTypeName);
							// Emptying the box and then adding the first item changes its
							// selection, which fires the port type listener below. That listener
							// writes the port type and refills the operations, so one partner link
							// choice cascades down the chain.
							jComboxPortType.removeAllItems();
							PortType ptype = pLinkType.getPartnerRole()
									.getPortType();
							
							WSDLRegistryEntry entry = project.getWSDLRegistry().findPortType(ptype.getQName()
									.getNamespaceURI(), ptype.getQName()
									.getLocalPart());
							jComboxPortType.addItem(entry);
						}

					}
					else{
						receive.setAtPartnerLinkValue("");
						process.write();
					}

				}

			}

		});
		jComboxPortType = new JComboBox();
		// Stores the port type as prefix:local, using the prefix the process declares for the
		// entry's namespace. For example, namespace U bound to ns1 with local name OrderPT gives
		// "ns1:OrderPT". If no prefix is declared, only the local name is stored. It then lists
		// every operation of the port type held in entry.userObject.
		jComboxPortType.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				if (e.getSource().equals(jComboxPortType)) {
					if (jComboxPortType.getSelectedItem() != null) {
						
							WSDLRegistryEntry entry = (WSDLRegistryEntry) jComboxPortType.getSelectedItem();
							String prefix=MetasetUtil.getPrefix(process.getProcess(),entry.namespace);
							String disType=prefix==null?entry.localName:prefix+":"+entry.localName;
							
						receive.setAtPortTypeValue(disType);
						process.write();
						PortType ptype = (PortType) entry.userObject;
						if (ptype != null) {
							jComboxOperation.removeAllItems();
							List operations = ptype.getOperations();
							for (int i = 0; i < operations.size(); i++) {
								Operation operation = (Operation) operations
										.get(i);
								OperationWrapper opWrapper = new OperationWrapper(
										operation);
								jComboxOperation.addItem(opWrapper);
							}
						}
					}
					else{
						// Reached when the box is emptied, for example by the removeAllItems call
						// in the partner link listener.
						receive.setAtPortTypeValue("");
						process.write();
					}
				}
			}

		});
		jComboxOperation = new JComboBox();
		// Stores the operation name, then refills the variable box with the figure's variables
		// whose message type matches the operation's input or output message.
		jComboxOperation.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				if (e.getSource().equals(jComboxOperation)) {
					if (jComboxOperation.getSelectedItem() != null) {
						OperationWrapper opWrapper = (OperationWrapper) jComboxOperation
								.getSelectedItem();
						Operation operation = opWrapper.getWrappedOperation();
						String name = operation.getName();
						receive.setAtOperationValue(name);
						process.write();

						if (opWrapper != null) {
							jComboxVariable.removeAllItems();
							List variableList = figure.getVariableList();
							for (int i = 0; i < variableList.size(); i++) {
								Variable variable = (Variable) variableList
										.get(i);
								String vName = variable.getAtNameValue();
								
								// Matching rule: an unqualified message type is compared with the
								// local part only. A qualified one is compared with the process's
								// prefix for the message namespace plus the local part. If input
								// message {U}PO has U bound to ns1, then "PO" and "ns1:PO" match
								// and "ns2:PO" does not.
								if(variable.getAtMessageTypeValue().indexOf(":")==-1 && operation.getInput()!=null){
									//the variable message type has no namespace
									//compare localpart
									if(variable.getAtMessageTypeValue().equals(operation.getInput().getMessage().getQName().getLocalPart())){
										jComboxVariable.addItem(vName);
									}
								}
								else if (operation.getInput()!=null){
									Message msg=operation.getInput().getMessage();
									String msgPrefix=MetasetUtil.getPrefix(process.getProcess(),msg.getQName().getNamespaceURI());
									if(variable.getAtMessageTypeValue().equals(msgPrefix+":"+operation.getInput().getMessage().getQName().getLocalPart())){
										jComboxVariable.addItem(vName);
									}
								}
								
								// Output is checked separately from input, so a variable whose
								// type matches both is added twice.
								if(variable.getAtMessageTypeValue().indexOf(":")==-1 && operation.getOutput()!=null){
									//the variable message type has no namespace
									//compare localpart
									if(variable.getAtMessageTypeValue().equals(operation.getOutput().getMessage().getQName().getLocalPart())){
										jComboxVariable.addItem(vName);
									}
								}
								else if (operation.getOutput()!=null){
									Message msg=operation.getOutput().getMessage();
									String msgPrefix=MetasetUtil.getPrefix(process.getProcess(),msg.getQName().getNamespaceURI());
									if(variable.getAtMessageTypeValue().equals(msgPrefix+":"+operation.getOutput().getMessage().getQName().getLocalPart())){
										jComboxVariable.addItem(vName);
									}
								}
								
							}
						}
					}
					else{
						receive.setAtOperationValue("");
						process.write();
					}
				}
			}

		});
		jComboxVariable = new JComboBox();
		// Passes the selected name straight to the activity with no null check. When the box is
		// emptied, the selection is null and that null is passed on.
		jComboxVariable.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				if (e.getSource().equals(jComboxVariable)) {
					String variable = (String) jComboxVariable
							.getSelectedItem();
					receive.setAtVariableValue(variable);
					process.write();
				}
			}

		});
		
		jComboxCreateInstance = new JComboBox();
		// Stores the selected item's string, which is "yes" or "no" once setAttTable has filled
		// the box.
		jComboxCreateInstance.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				if(e.getSource().equals(jComboxCreateInstance)){
					String createInstance=jComboxCreateInstance.getSelectedItem().toString();
					receive.setAtcreateInstanceValue(createInstance);
					process.write();
				}
			}
			
		});
		
		// EachRowEditor gives each row its own editor. The DefaultCellEditor wrapping each combo
		// box also registers its own action listener on that box, which setAttTable detaches and
		// restores along with the panel's listeners.
		EachRowRenderer ren = new EachRowRenderer();
		EachRowEditor edr = new EachRowEditor(jAttTable);
		DefaultCellEditor edrname=new DefaultCellEditor(txtname);
		DefaultCellEditor edrjoinCondition=new DefaultCellEditor(txtjoinCondition);
		DefaultCellEditor edrsuppressJoinFailure=new DefaultCellEditor(comBoxsuppressJoinFailure);
		DefaultCellEditor edrPartnerLink = new DefaultCellEditor(
				jComboxPartnerLink);
		DefaultCellEditor edrPortType = new DefaultCellEditor(jComboxPortType);
		DefaultCellEditor edrOperation = new DefaultCellEditor(jComboxOperation);
		DefaultCellEditor edrVariable = new DefaultCellEditor(jComboxVariable);
		DefaultCellEditor edrCreateInstance=new DefaultCellEditor(jComboxCreateInstance);
		edr.setEditorAt(0, edrname);
		edr.setEditorAt(1, edrjoinCondition);
		edr.setEditorAt(2, edrsuppressJoinFailure);
		edr.setEditorAt(3, edrPartnerLink);
		edr.setEditorAt(4, edrPortType);
		edr.setEditorAt(5, edrOperation);
		edr.setEditorAt(6, edrVariable);
		edr.setEditorAt(7, edrCreateInstance);
	
		jAttTable.getColumn(res.getString("propertyvalue")).setCellRenderer(ren);
		jAttTable.getColumn(res.getString("propertyvalue")).setCellEditor(edr);
	}
	/**
	 * Refills all six combo boxes from the current process and selects the stored attribute
	 * values. Steps run in this order: detach listeners, clear, fill, select, reattach.
	 * Reattaching last ensures only later user choices write to the activity.
	 */
	public void setAttTable(){
		List PartnerLinkListeners = new Vector();
		List PortTypeListeners = new Vector();
		List OperationListeners = new Vector();
		List VariableListeners = new Vector();
	
		List suppressJoinFailureListeners=new Vector();
		
		List CreateInstanceListeners=new Vector();

		// detach the listeners while the combo boxes are refilled, so nothing is written back
		int PartnerLinkCount = jComboxPartnerLink.getActionListeners().length - 1;
		int PortTypeCount = jComboxPortType.getActionListeners().length - 1;
		int OperationCount = jComboxOperation.getActionListeners().length - 1;
		int VariableCount = jComboxVariable.getActionListeners().length - 1;
		int suppressJoinFailureCount=comBoxsuppressJoinFailure.getActionListeners().length-1;
		int CreateInstanceCount=jComboxCreateInstance.getActionListeners().length-1;
		for(int i=suppressJoinFailureCount;i>=0;i--){
			ActionListener listener=comBoxsuppressJoinFailure.getActionListeners()[i];
			suppressJoinFailureListeners.add(listener);
			comBoxsuppressJoinFailure.removeActionListener(listener);
		}
		
		for (int i = PartnerLinkCount; i >= 0; i--) {
			ActionListener listener = jComboxPartnerLink.getActionListeners()[i];
			PartnerLinkListeners.add(listener);
			jComboxPartnerLink.removeActionListener(listener);
		}
		for (int i = PortTypeCount; i >= 0; i--) {
			ActionListener listener = jComboxPortType.getActionListeners()[i];
			PortTypeListeners.add(listener);
			jComboxPortType.removeActionListener(listener);
		}
		for (int i = OperationCount; i >= 0; i--) {
			ActionListener listener = jComboxOperation.getActionListeners()[i];
			OperationListeners.add(listener);
			jComboxOperation.removeActionListener(listener);
		}
		for (int i = VariableCount; i >= 0; i--) {
			ActionListener listener = jComboxVariable.getActionListeners()[i];
			VariableListeners.add(listener);
			jComboxVariable.removeActionListener(listener);
		}
		for(int i=CreateInstanceCount;i>=0;i--){
			ActionListener listener=jComboxCreateInstance.getActionListeners()[i];
			CreateInstanceListeners.add(listener);
			jComboxCreateInstance.removeActionListener(listener);
		}
		// With listeners detached, the selection changes caused by clearing and filling trigger no
		// writes and no cascade between boxes.
		jComboxPartnerLink.removeAllItems();
		jComboxPortType.removeAllItems();
		jComboxOperation.removeAllItems();
		jComboxVariable.removeAllItems();
		this.comBoxsuppressJoinFailure.removeAllItems();
		this.jComboxCreateInstance.removeAllItems();
		
		comBoxsuppressJoinFailure.addItem("yes");
		comBoxsuppressJoinFailure.addItem("no");
		// Options from every partner link are added together: one port type entry per partner
		// link, every operation, and the matching variables for every operation. The boxes
		// therefore are not limited to the chain of the stored partner link.
		if (process.getPartnerLinks() != null
				&& process.getPartnerLinks().getChilds().size() > 0) {
			List partnerLinks = ((PartnerLinks) process
					.getPartnerLinks().car()).getChilds();
			for (int i = 0; i < partnerLinks.size(); i++) {
				PartnerLink pLink = (PartnerLink) partnerLinks.get(i);
				String name = pLink.getAtNameValue();
				jComboxPartnerLink.addItem(name);
				String plinkTypeName=null;
				// Same "tns:" stripping as in the partner link listener.
				if(pLink.getAtPartnerLinkTypeValue().startsWith("tns:")){
					plinkTypeName=pLink.getAtPartnerLinkTypeValue().substring(
							pLink.getAtPartnerLinkTypeValue().indexOf(":")+1, pLink.getAtPartnerLinkTypeValue().length());
				}
				else{
					plinkTypeName=pLink.getAtPartnerLinkTypeValue();
				}
				PartnerLinkType pLinkType = MainFrame
						.getmainFrame().getProject().getPLinkTypeByName(plinkTypeName);
				PortType ptype = pLinkType.getPartnerRole().getPortType();
				
				WSDLRegistryEntry entry = project.getWSDLRegistry().findPortType(ptype.getQName()
						.getNamespaceURI(), ptype.getQName()
						.getLocalPart());
				jComboxPortType.addItem(entry);
				
				List operations = ptype.getOperations();
				for (int j = 0; j < operations.size(); j++) {
					Operation operation = (Operation) operations
							.get(j);
					OperationWrapper opWrapper = new OperationWrapper(
							operation);
					jComboxOperation.addItem(opWrapper);
					
					List variableList = figure.getVariableList();
					for (int k = 0; k < variableList.size(); k++) {
						Variable variable = (Variable) variableList
								.get(k);
						String vName = variable.getAtNameValue();
						
						// Same input/output matching rule as the operation listener. A variable
						// matching several operations is added once per match.
						if(variable.getAtMessageTypeValue().indexOf(":")==-1 && operation.getInput()!=null){
							//the variable message type has no namespace
							//compare localpart
							if(variable.getAtMessageTypeValue().equals(operation.getInput().getMessage().getQName().getLocalPart())){
								jComboxVariable.addItem(vName);
							}
						}
						else if (operation.getInput()!=null){
							Message msg=operation.getInput().getMessage();
							String msgPrefix=MetasetUtil.getPrefix(process.getProcess(),msg.getQName().getNamespaceURI());
							if(variable.getAtMessageTypeValue().equals(msgPrefix+":"+operation.getInput().getMessage().getQName().getLocalPart())){
								jComboxVariable.addItem(vName);
							}
						}
						
						if(variable.getAtMessageTypeValue().indexOf(":")==-1 && operation.getOutput()!=null){
							//the variable message type has no namespace
							//compare localpart
							if(variable.getAtMessageTypeValue().equals(operation.getOutput().getMessage().getQName().getLocalPart())){
								jComboxVariable.addItem(vName);
							}
						}
						else if (operation.getOutput()!=null){
							Message msg=operation.getOutput().getMessage();
							String msgPrefix=MetasetUtil.getPrefix(process.getProcess(),msg.getQName().getNamespaceURI());
							if(variable.getAtMessageTypeValue().equals(msgPrefix+":"+operation.getOutput().getMessage().getQName().getLocalPart())){
								jComboxVariable.addItem(vName);
							}
						}
						
					}
				}
			}
		}
		this.jComboxCreateInstance.addItem("yes");
		this.jComboxCreateInstance.addItem("no");
		// Each stored value selects the first item equal to it. A value with no matching item
		// leaves the box's selection as the fill left it.
		if (receive != null) {
			txtname.setText(name);
			txtjoinCondition.setText(joinCondition);
			for(int i=0;i<this.comBoxsuppressJoinFailure.getItemCount();i++){
				String Item=(String)this.comBoxsuppressJoinFailure.getItemAt(i);
				if(Item.equals(suppressJoinFailure)){
					comBoxsuppressJoinFailure.setSelectedIndex(i);
					break;
				}
			}

			if(partnerLink!=null && partnerLink!=""){
				for (int i = 0; i < jComboxPartnerLink.getItemCount(); i++) {
					String item = (String) jComboxPartnerLink.getItemAt(i);
					if (partnerLink.equals(item)) {
						jComboxPartnerLink.setSelectedIndex(i);
						break;
					}
				}
			}
			if(portType!=null && portType!=""){
				
				for (int i = 0; i < jComboxPortType.getItemCount(); i++) { 
					WSDLRegistryEntry item = (WSDLRegistryEntry) jComboxPortType.getItemAt(i);
					// A qualified stored port type is resolved to its namespace URI through the
					// activity's declarations and compared with both parts of the entry. For
					// example, "ns1:OrderPT" with ns1 bound to U matches the entry (U, OrderPT).
					// An unqualified value is compared with the local name only.
					if(portType.indexOf(":")!=-1){
						String prefix=portType.substring(0, portType.lastIndexOf(":"));
						String uri=MetasetUtil.getActualNamespace(receive,prefix);
						String localPart=portType.substring(portType.lastIndexOf(":")+1, portType.length());
						
						if(uri.equals(item.namespace) && localPart.equals(item.localName)){
							jComboxPortType.setSelectedIndex(i);
							break;
						}
					}
					else{
						if(portType.equals(item.localName)){
							jComboxPortType.setSelectedIndex(i);
							break;
						}
					}
				}
			}
			if(operation!=null && operation!=""){
				for (int i = 0; i < jComboxOperation.getItemCount(); i++) {
					OperationWrapper item = (OperationWrapper) jComboxOperation.getItemAt(i);

					// Operations are matched by name alone, so the first of several same-named
					// operations is chosen.
					if (item.getOperationName().equals(operation)) {
						jComboxOperation.setSelectedIndex(i);
						break;
					}
				}
			}
			if(variable!=null && variable!=""){
				for (int i = 0; i < jComboxVariable.getItemCount(); i++) {
					String item = (String) jComboxVariable.getItemAt(i);
					if (item.equals(variable)) {
						jComboxVariable.setSelectedIndex(i);
						break;
					}
				}
			}
			if(createInstance!=null && createInstance!=""){
				for(int i=0;i<this.jComboxCreateInstance.getItemCount();i++){
					String Item=(String) this.jComboxCreateInstance.getItemAt(i);
					if(createInstance.equals(Item)){
						jComboxCreateInstance.setSelectedIndex(i);
						break;
					}
				}
			}
		}
	
		// Listeners go back only after all selections are made, so the reselection is not saved
		// again.
		for (int i = 0; i < suppressJoinFailureListeners.size(); i++) {
			ActionListener listener = (ActionListener) suppressJoinFailureListeners.get(i);
			comBoxsuppressJoinFailure.addActionListener(listener);
		}
		for (int i = 0; i < PartnerLinkListeners.size(); i++) {
			ActionListener listener = (ActionListener) PartnerLinkListeners
					.get(i);
			jComboxPartnerLink.addActionListener(listener);
		}
		for (int i = 0; i < PortTypeListeners.size(); i++) {
			ActionListener listener = (ActionListener) PortTypeListeners.get(i);
			jComboxPortType.addActionListener(listener);
		}
		for (int i = 0; i < OperationListeners.size(); i++) {
			ActionListener listener = (ActionListener) OperationListeners
					.get(i);
			jComboxOperation.addActionListener(listener);
		}
		for (int i = 0; i < VariableListeners.size(); i++) {
			ActionListener listener = (ActionListener) VariableListeners.get(i);
			jComboxVariable.addActionListener(listener);
		}
		for (int i = 0; i < CreateInstanceListeners.size(); i++) {
			ActionListener listener = (ActionListener) CreateInstanceListeners.get(i);
			jComboxCreateInstance.addActionListener(listener);
		}
	}


	

	/**
	 * Builds a single-column table with one row per correlation, showing its set attribute in
	 * child order. Each correlation is appended to the correlations list in the same order, so row
	 * and list indexes agree from the start.
	 */
	private void initCorrelationTable() {
		

		this.defaultCorrelationTableModel.setDataVector(new Object[][] {},new Object[] { "Correlations" });
		if (receive.getCorrelations() != null) {
			Correlations cors = (Correlations) receive.getCorrelations().car();
			if (cors != null) {
				for (int i = 0; i < cors.getChilds().size(); i++) {
					Correlation correlation = (Correlation) cors.getChilds()
							.get(i);
					this.correlations.add(correlation);
					Object[] rows = { correlation.getAtSetValue() };
					this.defaultCorrelationTableModel.addRow(rows);
				}

			}
		}
		jCorrelationTable = new JTable(this.defaultCorrelationTableModel);
		jCorrelationTable.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// Only a right click opens the menu. It uses the table's current selected row
				// rather than the row under the pointer, and does nothing when no row is selected.
				if (e.getButton() == MouseEvent.BUTTON3) {
					int selectedRow = jCorrelationTable.getSelectedRow();
					if (selectedRow != -1) {
						Correlation correlation = (Correlation) correlations.get(selectedRow);
						ReceivePropertyRightMenu rightMenu = new ReceivePropertyRightMenu(correlation,figure);
						rightMenu.show(jCorrelationTable, e.getX(), e.getY());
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
	 * A correlation already in the list, compared with equals, is ignored. A new one is appended
	 * to both the list and the model so their indexes stay aligned.
	 */
	public void addCorrelation(Correlation correlation) {
		if (!correlations.contains(correlation)) {
			this.correlations.add(correlation);
			Object[] rows = { correlation.getAtSetValue() };
			this.defaultCorrelationTableModel.addRow(rows);
		}
	}

	/**
	 * The row is removed at the list index before the element leaves the list, because that index
	 * is lost afterwards. A correlation not in the list is ignored.
	 */
	public void deleteCorrelation(Correlation correlation) {
		if (correlations.contains(correlation)) {
			defaultCorrelationTableModel.removeRow(correlations.indexOf(correlation));
			correlations.remove(correlation);
		}
	}

	/**
	 * Built in the constructor, so it is present once the panel exists.
	 */
	public JTable getCorrelationTable() {
		return this.jCorrelationTable;
	}

	public void correlatinNameUpdate(Correlation correlation, String newName) {
		
	}
}
