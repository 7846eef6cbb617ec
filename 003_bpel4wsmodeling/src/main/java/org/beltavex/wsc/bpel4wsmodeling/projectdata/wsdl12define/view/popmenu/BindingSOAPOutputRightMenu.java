/*
 * Builds the right-click popup menu for a tree node whose WSDL label is a BindingOutputEx. The
 * constructor wires each item to edit that label directly: one item sets its name through a
 * property editor, and a submenu attaches new soap:body or soap:header extensibility elements made
 * by the owning definition. Other labels get only the inherited remove item. The submenu is filled
 * last, by jbInit.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingOutputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SOAPBody;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SOAPHeader;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;

public class BindingSOAPOutputRightMenu extends AbstractTreeRightMenu {
	
	JMenu addExtensibilityElement = new JMenu("添加ExtensibilityElement");

	JMenuItem addSOAPBody = new JMenuItem("添加soap:body");
	
	JMenuItem addSOAPHeader = new JMenuItem("添加soap:header");

	JMenuItem setName = new JMenuItem("设置name");


	private void jbInit() throws Exception {
		addExtensibilityElement.add(addSOAPBody);
		addExtensibilityElement.add(addSOAPHeader);
	}

	public BindingSOAPOutputRightMenu(MyTreeNode treenode) {
		super(treenode);

		if (myTreeNode.getWsdlLabel() instanceof BindingOutputEx) {
			
			final BindingOutputEx bindingOutputEx = (BindingOutputEx) myTreeNode
					.getWsdlLabel();

			

			

			setName.addActionListener(new ActionListener() {
				// Read once, when the listener is built, so the editor shows the name as it was
				// when this menu was created.
				String initialV = bindingOutputEx.getName();
				
				public void actionPerformed(ActionEvent e) {
					String result = PropertyEditorFactory.showEditor("name: ",
							"设置name", initialV);

					// A null result leaves the name untouched.
					if (result != null) {
						bindingOutputEx.setName(result);
					}
				}
			});

			add(setName);
			add(addExtensibilityElement);
			
			//添加子元素
			{
				//soap:body
				addSOAPBody.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Each click makes a fresh SOAPBody through the owning definition and
						// attaches it to this output, so repeated clicks attach more elements.
						SOAPBody soapBody = bindingOutputEx.getDefinitionEx()
								.createSOAPBody();
						bindingOutputEx.addExtensibilityElement(soapBody);
					}
				});
				
				//soap:header
				addSOAPHeader.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						SOAPHeader soapHeader = bindingOutputEx.getDefinitionEx()
								.createSOAPHeader();
						bindingOutputEx.addExtensibilityElement(soapHeader);
					}
				});
			}
		}

		
		//delete
		add(removeItem);
		    
		try {
			// Filling the submenu after it was added still works, because the menu holds the same
			// JMenu object.
			jbInit();
		} catch (Exception e1) {
			// A failure is only printed; the menu is still returned and usable.
			e1.printStackTrace();
		}
	}

}
