/*
 * Builds the right-click popup menu for a tree node labelled with a BindingEx. Every action works
 * on that BindingEx through its owning definition: rename via an input dialog, attach a new
 * soap:binding, append a new binding operation, and choose the port type from the definition's
 * port types. Non-binding nodes get only the inherited remove item. Items appear in the order they
 * are added: the ExtensibilityElement submenu, type, operation, rename, then remove.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingOperationEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.PortTypeEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SOAPBinding;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.PaneHolder;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;

public class BindingSOAPRightMenu extends AbstractTreeRightMenu {

	JMenuItem setType = new JMenuItem("设置type");
	
	JMenuItem addOperation = new JMenuItem("添加operation");
	JMenu addExtensibilityElement = new JMenu("添加ExtensibilityElement");
	
	JMenuItem addSOAPBinding = new JMenuItem("添加soap:binding");
	
	private void jbInit() throws Exception {
		addExtensibilityElement.add(addSOAPBinding);
	}

	public BindingSOAPRightMenu(MyTreeNode treenode) {
		super(treenode);

		if (myTreeNode.getWsdlLabel() instanceof BindingEx) {
			final BindingEx bindingEx = (BindingEx) myTreeNode.getWsdlLabel();
			renameItem.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The dialog is parented on the shared PaneHolder instance; JOptionPane
					// returns null on cancel, which skips the rename.
					String newName = JOptionPane.showInputDialog(PaneHolder
							.getInstance(), "新的名字", "重命名",
							JOptionPane.QUESTION_MESSAGE);
					if (newName != null) {
						bindingEx.reName(newName);
					}
				}
			});
			
			//添加子元素
			add(addExtensibilityElement);
			{
				//添加soap:binding
				addSOAPBinding.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						SOAPBinding soapBinding = bindingEx.getDefinitionEx().createSOAPBinding();
						bindingEx.addExtensibilityElement(soapBinding);
					}
				});
			}
			
			//add operation
			addOperation.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The definition creates the operation and this binding appends it; the cast
					// assumes the created object is a BindingOperationEx.
					BindingOperationEx bindingOperationEx = (BindingOperationEx) bindingEx
							.getDefinitionEx().createBindingOperation();
					bindingEx.addBindingOperation(bindingOperationEx);
				}
			});

			//设置type
			setType.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Stays null when no port type is set yet, so the editor opens without a
					// preset.
					String initialV = null;
					if (bindingEx.getPortType() != null) {
						// The current value is shown as a qualified-name string built by the
						// definition.
						initialV = bindingEx.getDefinitionEx().QNameToString(
								bindingEx.getPortType().getQName());
					}

					// 备选项
					List options = new Vector();
					// The choices are the names of all port types in the definition, in the map's
					// iteration order.
					Iterator iter = bindingEx.getDefinitionEx().getPortTypes()
							.values().iterator();
					while (iter.hasNext()) {
						PortTypeEx element = (PortTypeEx) iter.next();
						options.add(element.getName());
					}

					String type = PropertyEditorFactory.showEditor("type: ",
							"设置type", initialV, options);
					if (type != null) {
						// The chosen text is turned back into a QName and looked up in the
						// definition, and whatever that lookup returns becomes the port type.
						bindingEx.setPortType(bindingEx.getDefinitionEx()
								.getPortType(
										bindingEx.getDefinitionEx().StringToQName(
												type)));
					}
				}
			});

			add(setType);
			
			//add operation
			add(addOperation);

			add(renameItem);

		}

		//delete
		add(removeItem);
		    
		try {
			// Fills the submenu after construction; errors are only printed.
			jbInit();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

}
