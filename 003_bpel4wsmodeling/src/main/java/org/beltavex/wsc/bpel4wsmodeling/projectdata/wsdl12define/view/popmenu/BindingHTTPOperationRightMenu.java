/*
 * Builds the popup for a tree node whose label is a BindingOperationEx. The choose-operation item
 * lists the operations of the parent binding's port type as "name(input,output)" strings. It
 * parses the chosen string back into three parts, binds the matching operation and renames the
 * binding operation. Other items add an http:operation element, a binding input or output copied
 * from the bound operation, or an unlinked binding fault. For any other label type only the
 * inherited delete item is shown.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingFaultEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingInputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingOperationEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingOutputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.InputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.OperationEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.OutputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.PortTypeEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.WSDLLabel;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * 
 * <p>
 * Title: BindingHTTPOperation按钮菜单
 * </p>
 * 
 * <p>
 * Description: BindingHTTPOperation按钮菜单
 * 
 * </p>
 * 
 */

public class BindingHTTPOperationRightMenu extends AbstractTreeRightMenu {
    /**
     * A separate bundle for this class, since the base class keeps its own private.
     */
    private ResourceBundle res = ResChoose.getLanguage();

    JMenuItem setName = new JMenuItem(res.getString("BHTTPOPRM_ChooseOper"));//选择Operation
    JMenuItem addOutput = new JMenuItem(res.getString("BHTTPOPRM_AOutput"));//添加输出端


    JMenuItem addInput = new JMenuItem(res.getString("BHTTPOPRM_AInput"));//添加输入端
    JMenuItem addFault = new JMenuItem(res.getString("BHTTPOPRM_AFault"));//添加错误

    JMenu addExtensibilityElement = new JMenu(res.getString("BHTTPOPRM_AExtensibilityElement"));//添加ExtensibilityElement

    JMenuItem addHTTPOperation = new JMenuItem(res.getString("BHTTPOPRM_AHttpOperation"));//添加http:操作


    /**
     * Fills the extension submenu, which holds only the http:operation item.
     */
    private void jbInit() throws Exception {

        addExtensibilityElement.add(addHTTPOperation);


    }

    /**
     * 构造BindingHTTPOperationRightMenu对象，并用选择该类的树结点初始化树结点myTreeNode。
     * 
     * @param myTreeNode
     *            当前需要处理的树结点
     */
    public BindingHTTPOperationRightMenu(final MyTreeNode myTreeNode) {
        super(myTreeNode);

        if (myTreeNode.getWsdlLabel() instanceof BindingOperationEx) {
            final BindingOperationEx bindingOperationEx = (BindingOperationEx) myTreeNode
                    .getWsdlLabel(); // 当前的Label


            // The parent node is expected to carry a BindingEx; its port type supplies the
            // operations to choose from.
            final BindingEx bindingEx = (BindingEx) ((MyTreeNode) myTreeNode
                    .getParent()).getWsdlLabel(); // 从上一级节点中获取Label
            setName.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    // Read on each click, so the editor always starts from the current name.
                    String initialV=bindingOperationEx.getName();
                    List tInterfaceInitial = new Vector();
                    // Each operation becomes one entry of the form
                    // name(inputMessage,outputMessage). A missing input or output leaves its slot
                    // empty. For example, an operation getQuote with input message string "in" and
                    // no output becomes "getQuote(in,)".
                    Iterator it = bindingEx.getPortType().getOperations()
                            .iterator(); // 获取WebService下绑定的接口Interface
                    while (it.hasNext()) {
                        OperationEx localOperation = (OperationEx) it.next();
                        String nameFull = localOperation.getName() + "(";
                        if (localOperation.getInput() != null
                                && localOperation.getInput().getMessage() != null)
                            nameFull += localOperation.getDefinitionEx()
                                    .QNameToString(
                                            localOperation.getInput().getMessage()
                                                    .getQName());
                        nameFull += ",";
                        if (localOperation.getOutput() != null
                                && localOperation.getOutput().getMessage() != null)
                            nameFull += localOperation.getDefinitionEx()
                                    .QNameToString(
                                            localOperation.getOutput().getMessage()
                                                    .getQName());
                        nameFull += ")";
                        tInterfaceInitial.add(nameFull);
                    }

                    String newName = PropertyEditorFactory.showEditor("name: ",
                            "设置name", initialV, tInterfaceInitial);
                    // A null from the editor is treated as a cancel, and nothing changes.
                    if (newName == null)
                        return;
                    // Parsing works on the first '(', ',' and ')', which matches the format built
                    // above. For "getQuote(in,)" this gives the operation name "getQuote" and the
                    // input "in".
                    String operationName = newName.substring(0, newName
                            .indexOf('('));
                    String inputMessageName = null;
                    // Adjacent delimiters mean an empty slot, which becomes null. In
                    // "getQuote(in,)" the ',' directly precedes ')', so outputMessageName stays
                    // null.
                    if (newName.indexOf('(') + 1 != newName.indexOf(','))
                        inputMessageName = newName.substring(
                                newName.indexOf('(') + 1, newName.indexOf(','));
                    String outputMessageName = null;
                    if (newName.indexOf(',') + 1 != newName.indexOf(')'))
                        outputMessageName = newName.substring(
                                newName.indexOf(',') + 1, newName.indexOf(')'));
                    // The operation is looked up by name plus both message strings, so overloaded
                    // operations that share a name can be told apart.
                    bindingOperationEx.setOperation(((PortTypeEx) bindingEx
                            .getPortType()).getOperation(operationName,
                            inputMessageName, outputMessageName));
                    // Renamed after setOperation, so the label's name follows the operation that
                    // was chosen.
                    bindingOperationEx.reName(operationName);
                }
            });

            add(addExtensibilityElement);
            addHTTPOperation.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {

                    // The label is read from the node at click time, and the element is added only
                    // if it is still a BindingOperationEx.
                    WSDLLabel wsdlLabel = myTreeNode.getWsdlLabel();
                    if(wsdlLabel instanceof BindingOperationEx) {
                        BindingOperationEx bindingOperationEx = (BindingOperationEx)wsdlLabel;
                        bindingOperationEx.addExtensibilityElement(bindingOperationEx.getDefinitionEx().createHTTPOperation());
                    }


                }

            });
            addOutput.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    BindingOutputEx bindingOutput = 
                        (BindingOutputEx) bindingOperationEx.getDefinitionEx().createBindingOutput();
 
                    // The new binding output is attached only when an operation is bound and has
                    // an output. Otherwise the created object is dropped and nothing is added.
                    if (bindingOperationEx.getOperation() != null
                            && bindingOperationEx.getOperation().getOutput() != null) {
 
                        bindingOutput.setOutputEx((OutputEx) bindingOperationEx
                                .getOperation().getOutput());
                        bindingOperationEx.addBindingOutput(bindingOutput);
                    }

                }
            });
            addInput.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {

                    BindingInputEx bindingInput = (BindingInputEx) bindingOperationEx
                            .getDefinitionEx().createBindingInput();

                    // The same rule as for outputs applies: with no bound operation or no
                    // operation input, nothing is added.
                    if (bindingOperationEx.getOperation() != null
                            && bindingOperationEx.getOperation().getInput() != null) {
                        bindingInput.setInputEx((InputEx) bindingOperationEx
                                .getOperation().getInput());
                        bindingOperationEx.addBindingInput(bindingInput);
                    }

                }

            });
            addFault.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {

                    WSDLLabel wsdlLabel = myTreeNode.getWsdlLabel();
                    if(wsdlLabel instanceof BindingOperationEx) {
                        BindingOperationEx bindingOperationEx = (BindingOperationEx)wsdlLabel;
                        // The fault is added without a FaultEx link. BindingHTTPFaultRightMenu
                        // sets that link when a binding fault's name is set.
                        BindingFaultEx bindingFault = (BindingFaultEx) bindingOperationEx
                            .getDefinitionEx().createBindingFault();
                        bindingOperationEx.addBindingFault(bindingFault);
                    }


                }

            });
            
            // Menu order: extension submenu, operation choice, input, output, fault, then delete.
            add(setName);
            add(addInput);
            add(addOutput);
            
            add(addFault);
        }
        // Added on every path, so delete comes last even when the label check fails.
        add(removeItem);
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
