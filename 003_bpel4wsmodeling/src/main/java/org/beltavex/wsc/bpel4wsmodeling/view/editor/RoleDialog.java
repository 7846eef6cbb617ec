/*
 * Swing dialog that creates a new Role or edits the one passed in, naming it and binding it to a
 * WSDL port type from the project's registry. setDialog must run after construction to fill the
 * port type combo. Selecting a port type lists its operations, and selecting an operation lists
 * the registry messages that match its input and output. Text typed into the editable combos
 * instead creates new port types, operations and messages, registers them, and grows a Metaset
 * tree of element, portType, operation and inMessage/outMessage nodes held in fields. OK stores
 * the role, adding it to the project when new, then hands any such tree to the project's shared
 * ElementWriter and writes.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.editor;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.wsdl.Input;
import javax.wsdl.Message;
import javax.wsdl.Operation;
import javax.wsdl.Output;
import javax.wsdl.PortType;
import javax.xml.namespace.QName;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.plinktype.InputImpl;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.plinktype.MessageImpl;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.plinktype.OperationImpl;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.plinktype.OperationWrapper;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.plinktype.OutputImpl;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.plinktype.PortTypeImpl;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.plinktype.Role;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdlregistry.WSDLRegistryEntry;
import org.beltavex.wsc.bpel4wsmodeling.utils.ElementWriter;

public class RoleDialog extends JDialog  {
	JPanel jPanel1 = new JPanel();
	JLabel jLabelRole = new JLabel();
	JLabel jLabelPortType = new JLabel();
	JLabel jLabelOp = new JLabel();
	JLabel jLabelInput = new JLabel();
	JTextField jTextFieldRole = new JTextField();
	JLabel jLabelOutput = new JLabel();
	JButton jButtonOk = new JButton();
	JButton jButtonCancel = new JButton();
	JLabel jLabelRoleEdit = new JLabel();
	JComboBox jComboBoxPortType = new JComboBox();
	JComboBox jComboBoxOperation = new JComboBox();
	JComboBox jComboBoxInput = new JComboBox();
	JComboBox jComboBoxOutput = new JComboBox();
	ElementWriter eleWriter;
	/**
	 * Root node, built only when a port type is typed in and null otherwise; OK adds it to the
	 * writer's elements only when it is non-null.
	 */
	Metaset element = null;
	/**
	 * portType node for a typed port type, or one found in the writer's elements when an operation
	 * is typed; operation nodes attach to it.
	 */
	Metaset portTypeSS = null;
	/**
	 * operation node for the last typed operation; typed input and output message nodes attach to
	 * it only when it is non-null.
	 */
	Metaset operationSS = null;
	Metaset inMessage =new Metaset("inMessage");
	Metaset outMessage = new Metaset("outMessage");
	Project project;
	/**
	 * Role under edit; null means OK builds a new Role and adds it to the project.
	 */
	Role role = null;

	public RoleDialog(JFrame mainframe, Project project) {
		super(mainframe);
		this.project = project;
		// Reuses the project's writer, or creates and stores one, so every dialog on the same
		// project adds to one element list.
		eleWriter = this.project.getElementWriter();
		if (eleWriter == null) {
			eleWriter = new ElementWriter();
			this.project.setElementWriter(eleWriter);
		}
		
		// A failure while building the widgets is only printed; the dialog object still exists,
		// possibly with components missing.
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public RoleDialog(JFrame mainframe, Project project, Role role) {
		super(mainframe);
		this.project = project;
		this.role=role;
		eleWriter = this.project.getElementWriter();
		if (eleWriter == null) {
			eleWriter = new ElementWriter();
			this.project.setElementWriter(eleWriter);
		}
		
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		// Null layout: each component is placed by the absolute bounds set below.
		jPanel1.setLayout(null);
		jLabelRoleEdit.setText("编辑角色");
		jLabelRoleEdit.setBounds(new Rectangle(6, 9, 139, 24));
		jLabelRole.setBounds(new Rectangle(9, 52, 90, 27));
		jLabelRole.setVerticalTextPosition(SwingConstants.CENTER);
		jLabelRole.setVerticalAlignment(SwingConstants.CENTER);
		jLabelRole.setText("Role");
		jLabelPortType.setBounds(new Rectangle(8, 90, 90, 27));
		jLabelPortType.setVerticalTextPosition(SwingConstants.CENTER);
		jLabelPortType.setVerticalAlignment(SwingConstants.CENTER);
		jLabelPortType.setText("PortType");
		jLabelOp.setBounds(new Rectangle(8, 133, 90, 27));
		jLabelOp.setVerticalTextPosition(SwingConstants.CENTER);
		jLabelOp.setVerticalAlignment(SwingConstants.CENTER);
		jLabelOp.setText("Operation");
		jLabelInput.setBounds(new Rectangle(7, 181, 90, 27));
		jLabelInput.setVerticalTextPosition(SwingConstants.CENTER);
		jLabelInput.setVerticalAlignment(SwingConstants.CENTER);
		jLabelInput.setText("inputMessage");
		jLabelOutput.setText("outputMessage");
		jLabelOutput.setVerticalAlignment(SwingConstants.CENTER);
		jLabelOutput.setVerticalTextPosition(SwingConstants.CENTER);
		jLabelOutput.setBounds(new Rectangle(7, 230, 90, 27));
		jTextFieldRole.setBounds(new Rectangle(136, 49, 247, 33));
		jComboBoxPortType.setEditable(true);
		jComboBoxPortType.setBounds(new Rectangle(136, 90, 247, 36));
		// Listeners are attached before any items exist, so the first addItem in setDialog already
		// fires the port type handler, because a combo selects its first added item.
		jComboBoxPortType.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jComboBoxPortType_actionPerformed(e);
			}
		});
		jComboBoxOperation.setBounds(new Rectangle(136, 135, 246, 36));
		jComboBoxOperation.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jComboBoxOperation_actionPerformed(e);
			}
		});
		jComboBoxOperation.setEditable(true);
		jButtonOk.setBounds(new Rectangle(180, 271, 77, 24));
		jButtonOk.setText("OK");
		jButtonOk.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonOK_actionPerformed(e);
			}
		});
		jButtonCancel.setText("Cancel");
		jButtonCancel.setBounds(new Rectangle(295, 271, 77, 24));
		jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonCancel_actionPerformed(e);
			}
		});
		jComboBoxInput.setEditable(true);
		jComboBoxInput.setBounds(new Rectangle(137, 182, 244, 36));
		jComboBoxInput.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jComboBoxInput_actionPerformed(e);
			}
		});
		jComboBoxOutput.setEditable(true);
		jComboBoxOutput.setBounds(new Rectangle(137, 229, 244, 36));
		jComboBoxOutput.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jComboBoxOutput_actionPerformed(e);
			}
		});
		jPanel1.add(jLabelOutput, null);
		jPanel1.add(jButtonOk, null);
		jPanel1.add(jButtonCancel, null);
		jPanel1.add(jLabelRoleEdit, null);
		getContentPane().add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jLabelRole, null);
		jPanel1.add(jTextFieldRole, null);
		jPanel1.add(jLabelPortType, null);
		jPanel1.add(jComboBoxPortType, null);
		jPanel1.add(jLabelOp, null);
		jPanel1.add(jComboBoxOperation, null);
		jPanel1.add(jLabelInput, null);
		jPanel1.add(jComboBoxInput, null);
		jPanel1.add(jComboBoxOutput, null);
	}


	/**
	 * Fills the port type combo from the registry and, when editing, shows the role's name,
	 * selects its port type's registry entry and relists that port type's operations. Nothing else
	 * fills the port type combo, so this must be called before the dialog is used.
	 */
	public void setDialog() {
		Vector pts = project.wsdlRegistry.findPortTypes();
		for (int i = 0; i < pts.size(); i++) {
			WSDLRegistryEntry we = (WSDLRegistryEntry) pts.get(i);
			jComboBoxPortType.addItem(we);
		}
		if(role!=null)
		{
			jTextFieldRole.setText(role.getName());
			PortType portType=role.getPortType();
			// The entry is looked up by the port type's namespace and local part; selecting it
			// fires the port type handler, and the operation list is then cleared and rebuilt
			// below.
			jComboBoxPortType.setSelectedItem(project.wsdlRegistry.findPortType(portType.getQName().getNamespaceURI(),portType.getQName().getLocalPart()));
			if(portType.getOperations()!=null)
			{
				List ops=portType.getOperations();
				jComboBoxOperation.removeAllItems();
				for(int i=0;i<ops.size();i++)
				{
					Operation op=(Operation)ops.get(i);
					OperationWrapper opw=new OperationWrapper(op);
					jComboBoxOperation.addItem(opw);
				}
				return;
			}
			
		}


	}

	/**
	 * Copies the form into the edited role or a new one. The element type QName puts the role name
	 * in the partner-link namespace as its local part, e.g. name buyer gives local part buyer. A
	 * registry entry selected in the port type combo supplies its PortType directly; plain typed
	 * text is resolved first.
	 */
	public void jButtonOK_actionPerformed(ActionEvent e) {
		if(role!=null)
		{
			role.setName(jTextFieldRole.getText());
			role.setElementType(new QName("http://schemas.xmlsoap.org/ws/2003/05/partner-link/", role.getName()));
				if(jComboBoxPortType.getSelectedItem()!=null)
				{
					if(jComboBoxPortType.getSelectedItem() instanceof WSDLRegistryEntry)
					{
						WSDLRegistryEntry we = (WSDLRegistryEntry) jComboBoxPortType.getSelectedItem();
						PortType pt = (PortType) we.userObject;
						role.setPortType(pt);
	
					}
					else{
						// Typed text is looked up with an empty namespace first, as for entries
						// created when a port type is typed in this dialog, then among the listed entries.
						WSDLRegistryEntry we = project.wsdlRegistry.findPortType(
								"",
								jComboBoxPortType.getSelectedItem().toString());
						if(we==null) we=findPortTypeItem(jComboBoxPortType.getSelectedItem().toString());
						PortType pt = (PortType) we.userObject;
						role.setPortType(pt);					
					}
				}
		}
		else{
			// Create mode repeats the same steps on a fresh Role, which is then added to the
			// project.
			Role r=new Role();
			r.setName(jTextFieldRole.getText());
			r.setElementType(new QName("http://schemas.xmlsoap.org/ws/2003/05/partner-link/", r.getName()));
				if(jComboBoxPortType.getSelectedItem()!=null)
				{
					if(jComboBoxPortType.getSelectedItem() instanceof WSDLRegistryEntry)
					{
						WSDLRegistryEntry we = (WSDLRegistryEntry) jComboBoxPortType.getSelectedItem();
						PortType pt = (PortType) we.userObject;
						r.setPortType(pt);
	
					}
					else{
						WSDLRegistryEntry we = project.wsdlRegistry.findPortType(
								"",
								jComboBoxPortType.getSelectedItem().toString());
						if(we==null) we=findPortTypeItem(jComboBoxPortType.getSelectedItem().toString());
						PortType pt = (PortType) we.userObject;
						r.setPortType(pt);					
					}
				}
				project.addRole(r);
		}
		// element is non-null only after a port type was typed in this dialog; write runs either
		// way.
		if(element!=null)
		eleWriter.getElements().add(element);
		eleWriter.write();
		dispose();
	}

	void jButtonCancel_actionPerformed(ActionEvent e) {
		dispose();
	}

	/**
	 * Linear scan of the port type combo for the first registry entry whose localName equals the
	 * argument; returns null when none matches.
	 */
	private WSDLRegistryEntry findPortTypeItem(String localName) {
		for (int i = 0; i < jComboBoxPortType.getItemCount(); i++) {
			Object item = jComboBoxPortType.getItemAt(i);
			if (item instanceof WSDLRegistryEntry && ((WSDLRegistryEntry) item).localName.equals(localName)) {
				return (WSDLRegistryEntry) item;
			}
		}
		return null;
	}

	/**
	 * Relists the operations of the chosen port type. Typed text that names no listed entry
	 * becomes a new PortTypeImpl with an empty namespace, is registered and added to the combo,
	 * and starts a new element/portType node tree.
	 */
	void jComboBoxPortType_actionPerformed(ActionEvent e) {
			if (e.getSource().equals(jComboBoxPortType)) {
			  if(jComboBoxPortType.getSelectedItem()!=null){
				  jComboBoxOperation.removeAllItems();
					Object obj=jComboBoxPortType.getSelectedItem();
					if(!(obj instanceof WSDLRegistryEntry))
					{
						// Every item in this combo is a WSDLRegistryEntry, because setDialog and
						// the branch below add only registry entries. Typed text that matches an
						// existing local name selects that entry, which lists its operations.
						for (int i = 0; i < jComboBoxPortType.getItemCount(); i++) {
							WSDLRegistryEntry registryEntry = (WSDLRegistryEntry) jComboBoxPortType.getItemAt(i);
							if (registryEntry.localName.equals(jComboBoxPortType.getSelectedItem().toString())) {
								// setSelectedItem fires this handler again with the entry itself,
								// which takes the listing path below.
								jComboBoxPortType.setSelectedItem(registryEntry);
								return;
							}
						}
					// No match: the port type gets an empty namespace, e.g. typed OrderPT gives a
					// QName with namespace "" and local part OrderPT, the same key OK uses for its
					// first lookup.
					PortTypeImpl pt=new PortTypeImpl();
					pt.setQName(new QName("", jComboBoxPortType.getSelectedItem().toString()));
					WSDLRegistryEntry wre=new WSDLRegistryEntry();
					wre.sourceWSDL=null;
					wre.namespace=pt.getQName().getNamespaceURI();
					wre.localName=pt.getQName().getLocalPart();
					wre.type="porttype";
					wre.userObject=pt;
					jComboBoxPortType.addItem(wre);
					// Selecting the new entry re-enters this handler on the entry path before the
					// node tree below is built.
					jComboBoxPortType.setSelectedItem(wre);
					project.wsdlRegistry.addPortType(wre);
					Attribute portTypeNameAtt =new Attribute("name",jComboBoxPortType.getSelectedItem().toString());
					portTypeSS= new Metaset("portType");
					portTypeSS.add(portTypeNameAtt);
					// A new root replaces any earlier one, so only the latest typed port type
					// reaches the writer on OK.
					element=new Metaset("element");
					element.remove(".\\*");
					element.add(portTypeSS);
					return;
						
					}
					WSDLRegistryEntry we = (WSDLRegistryEntry) jComboBoxPortType.getSelectedItem();
					PortType pt = (PortType) we.userObject;
					// A port type whose getOperations returns null leaves the operation combo
					// empty.
					if(pt.getOperations()!=null)
					{
						List ops=pt.getOperations();
						for(int i=0;i<ops.size();i++)
						{
							Operation op=(Operation)ops.get(i);
							OperationWrapper opw=new OperationWrapper(op);
							jComboBoxOperation.addItem(opw);
						}
						return;
					}
			  }
			}
	}

	/**
	 * For a listed operation, fills the input and output combos with the registry messages whose
	 * QName equals the operation's input and output message QNames. Typed text instead creates an
	 * OperationImpl of that name on the selected port type, plus an operation node.
	 */
	void jComboBoxOperation_actionPerformed(ActionEvent e) {
			if (e.getSource().equals(jComboBoxOperation)) {
			  if(jComboBoxOperation.getSelectedItem()!=null){
					jComboBoxInput.removeAllItems();
					jComboBoxOutput.removeAllItems();
					if(jComboBoxOperation.getSelectedItem() instanceof OperationWrapper)
					{
						OperationWrapper opw=(OperationWrapper)jComboBoxOperation.getSelectedItem();
						Operation op=opw.getWrappedOperation();
						if(op!=null)
						{
							if(op.getInput()!=null)
							{
								Input input=op.getInput();
								QName in=input.getMessage().getQName();
								// Every registry message is compared against the input QName, so
								// all entries sharing that QName are listed.
								for(int i=0;i<project.wsdlRegistry.findMessages().size();i++)
								{
									WSDLRegistryEntry we=(WSDLRegistryEntry)project.wsdlRegistry.findMessages().get(i);
									Message message=(Message)we.userObject;
									QName qname=message.getQName();
									if(in.equals(qname))
									{
										jComboBoxInput.addItem(we);
									}
								}
							}
							if(op.getOutput()!=null)
							{
								Output output=op.getOutput();
								QName out=output.getMessage().getQName();
								for(int i=0;i<project.wsdlRegistry.findMessages().size();i++)
								{
									WSDLRegistryEntry we=(WSDLRegistryEntry)project.wsdlRegistry.findMessages().get(i);
									Message message=(Message)we.userObject;
									QName qname=message.getQName();
									if(out.equals(qname))
									{
										jComboBoxOutput.addItem(we);
									}
								}
								return;
							}

						}
					}else{
					// Typed operation name: the port type selection is cast to a registry entry,
					// so a listed or created port type must be selected for this path.
					OperationImpl op=new OperationImpl();
					op.setName(jComboBoxOperation.getSelectedItem().toString());
					if(jComboBoxPortType.getSelectedItem()!=null)
					{
						WSDLRegistryEntry we = (WSDLRegistryEntry) jComboBoxPortType.getSelectedItem();
						PortType pt = (PortType) we.userObject;
						pt.addOperation(op);
						OperationWrapper opw=new OperationWrapper(op);
						jComboBoxOperation.addItem(opw);
						// Selecting the wrapper re-enters this handler on the listing path,
						// refilling the message combos for the new operation.
						jComboBoxOperation.setSelectedItem(opw);
						Attribute opNameAtt =new Attribute("name",jComboBoxOperation.getSelectedItem().toString());
						operationSS= new Metaset("operation");
						operationSS.add(opNameAtt);
						// Without a portType node from this dialog, the first portType node in the
						// writer's elements whose name attribute matches the selected port type's
						// text is used, so the operation joins a tree already held by the writer.
						if(portTypeSS==null && eleWriter.getElements().filter(".\\element\\portType","name",jComboBoxPortType.getSelectedItem().toString())!=null)
						{
							portTypeSS=eleWriter.getElements().filter(".\\element\\portType","name",jComboBoxPortType.getSelectedItem().toString()).car();
						}
						// If neither source yields a node, the operation node stays detached and
						// is not written.
						if(portTypeSS!=null)
						portTypeSS.add(operationSS);

					}
			  }
			}
		}
	}

	/**
	 * Typed input message text is resolved in the registry with an empty namespace, and a new
	 * MessageImpl is registered only when none exists; the message then becomes the selected
	 * operation's input.
	 */
	void jComboBoxInput_actionPerformed(ActionEvent e) {
			if (e.getSource().equals(jComboBoxInput)) {
			  if(jComboBoxInput.getSelectedItem()!=null){
					if (!(jComboBoxInput.getSelectedItem() instanceof WSDLRegistryEntry) ) {
							WSDLRegistryEntry wre = project.wsdlRegistry.findMessage("",jComboBoxInput.getSelectedItem().toString());
							Message mesg = null;
							if(wre==null)
							{
								mesg = new MessageImpl();
								mesg.setQName(new QName("", jComboBoxInput.getSelectedItem().toString()));
								wre=new WSDLRegistryEntry();
								wre.sourceWSDL=null;
								wre.namespace=mesg.getQName().getNamespaceURI();
								wre.localName=mesg.getQName().getLocalPart();
								wre.type="message";
								wre.userObject=mesg;
								project.wsdlRegistry.addMessage(wre);
							}else{
								mesg = (Message)wre.userObject;
							}
							// Selecting the entry re-enters this handler, which then skips this
							// branch because the item is a registry entry.
							jComboBoxInput.addItem(wre);
							jComboBoxInput.setSelectedItem(wre);
							InputImpl input=new InputImpl();
							input.setMessage(mesg);
							// Requires an OperationWrapper in the operation combo. The node is written
							// only with an operationSS created by typing an operation in this dialog.
							OperationWrapper operationWrapper=(OperationWrapper)jComboBoxOperation.getSelectedItem();
							Operation op=operationWrapper.getWrappedOperation();
							op.setInput(input);
							Attribute inMessageNameAtt =new Attribute("name",jComboBoxInput.getSelectedItem().toString());
							// Each typed input message gets its own inMessage node with one
							// name attribute.
							inMessage =new Metaset("inMessage");
							inMessage.add(inMessageNameAtt);
							if(operationSS!=null)
							operationSS.add(inMessage);
							}
			  }
			}

	}

	/**
	 * Mirrors the input handler for the output combo: it looks up or registers the typed message,
	 * sets it as the operation's output and adds an outMessage node under operationSS when one
	 * exists.
	 */
	void jComboBoxOutput_actionPerformed(ActionEvent e) {
			if (e.getSource().equals(jComboBoxOutput)) {
			  if(jComboBoxOutput.getSelectedItem()!=null){
					if (!(jComboBoxOutput.getSelectedItem() instanceof WSDLRegistryEntry) ) {
							WSDLRegistryEntry wre = project.wsdlRegistry.findMessage("",jComboBoxOutput.getSelectedItem().toString());
							Message mesg = null;
							if(wre==null)
							{
								mesg = new MessageImpl();
								mesg.setQName(new QName("", jComboBoxOutput.getSelectedItem().toString()));
								wre=new WSDLRegistryEntry();
								wre.sourceWSDL=null;
								wre.namespace=mesg.getQName().getNamespaceURI();
								wre.localName=mesg.getQName().getLocalPart();
								wre.type="message";
								wre.userObject=mesg;
								project.wsdlRegistry.addMessage(wre);
							}else{
								mesg = (Message)wre.userObject;
							}
							// The entry is added even when the registry already held it, so the
							// combo can list the same message twice.
							jComboBoxOutput.addItem(wre);
							jComboBoxOutput.setSelectedItem(wre);
							OutputImpl output=new OutputImpl();
							output.setMessage(mesg);
							OperationWrapper operationWrapper=(OperationWrapper)jComboBoxOperation.getSelectedItem();
							Operation op=operationWrapper.getWrappedOperation();
							op.setOutput(output);
							Attribute outMessageNameAtt =new Attribute("name",jComboBoxOutput.getSelectedItem().toString());
							// Each typed output message gets its own outMessage node with one
							// name attribute.
							outMessage = new Metaset("outMessage");
							outMessage.add(outMessageNameAtt);
							if(operationSS!=null)
							operationSS.add(outMessage);
						}
			  }
			}
	}

}
