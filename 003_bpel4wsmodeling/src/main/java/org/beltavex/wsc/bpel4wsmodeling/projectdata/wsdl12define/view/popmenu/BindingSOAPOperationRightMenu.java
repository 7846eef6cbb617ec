/*
 * Builds the right-click popup for a binding-operation tree node. It lets the user bind the node
 * to one of the port type's operations, add binding input, output and fault children, and add a
 * SOAPOperation extensibility element. Operations are shown and chosen as strings of the form
 * name(inputMessage,outputMessage), built by opToString and parsed back in the same listener, so
 * the two sides must stay in step. The parent node's label is cast to BindingEx at construction,
 * and its port type supplies the operation list. Input and output are added only once the binding
 * operation refers to an operation that defines them.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SOAPOperation;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class BindingSOAPOperationRightMenu extends AbstractTreeRightMenu {
    private ResourceBundle res=ResChoose.getLanguage();
    JMenuItem setName = new JMenuItem(res.getString("BSOAPOPRM_ChooseOperation"));
    JMenuItem addOutput = new JMenuItem(res.getString("BSOAPOPRM_AOutput"));
    JMenuItem addInput = new JMenuItem(res.getString("BSOAPOPRM_AInput"));
    JMenuItem addFault = new JMenuItem(res.getString("BSOAPOPRM_AFault"));
    JMenu addExtensibilityElement = new JMenu(res.getString("BSOAPOPRM_AExtensibilityElement"));
    JMenuItem addSOAPOperation = new JMenuItem(res.getString("BSOAPOPRM_AOperation"));


    private void jbInit() throws Exception {
       addExtensibilityElement.add(addSOAPOperation);
    }

    public BindingSOAPOperationRightMenu(MyTreeNode treeNode) {
        super(treeNode);
        if (treeNode.getWsdlLabel() instanceof BindingOperationEx) {
            final BindingOperationEx bindingOperationEx = (BindingOperationEx) treeNode.getWsdlLabel();
            // The parent node must hold a BindingEx, or this cast throws ClassCastException while
            // the popup is being built.
            final BindingEx bindingEx=(BindingEx)((MyTreeNode)treeNode.getParent()).getWsdlLabel();
            setName.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    // opToString returns null when no operation is bound yet, so the editor then
                    // opens with no current value.
                    String currentName=opToString((OperationEx)bindingOperationEx.getOperation());
                    List menuV=new Vector();
                    // The port type's operations are read on each click, so the list reflects them
                    // as they are at that moment.
                    for(OperationEx oper:(List<OperationEx>)bindingEx.getPortType().getOperations()){
                        menuV.add(opToString(oper));
                    }

                    String newName = PropertyEditorFactory.
                                  showEditor("name: ",
                                             "设置name", currentName,menuV);
                    if (newName != null) {
                        // entries have the form "operation(input,output)"
                        String operationName=newName.substring(0,newName.indexOf('('));
                        String inputName=null;
                        if (newName.indexOf('(')+1!=newName.indexOf(','))
                            inputName=newName.substring(newName.indexOf('(')+1,newName.indexOf(','));
                        String outputName=null;
                        if (newName.indexOf(',')+1!=newName.indexOf(')'))
                            outputName=newName.substring(newName.indexOf(',')+1,newName.indexOf(')'));

                        // The operation is looked up on the binding's port type by the parsed name
                        // and message strings, and whatever that lookup returns becomes the bound
                        // operation.
                        bindingOperationEx.setOperation(((PortTypeEx)bindingEx.getPortType()).
                                                        getOperation(operationName, inputName,
                                outputName));

                        // The binding operation is then renamed to the bare operation name,
                        // without the message part.
                        bindingOperationEx.reName(operationName);
                    }

                }
                // A missing input or output, or one without a message, leaves its slot empty; for
                // example, an operation "notify" whose input message formats as "Note" and which
                // has no output gives "notify(Note,)".
                private String opToString(OperationEx oe){
                    if (oe==null) return null;
                    String operString=oe.getName()+"(";
                    if (oe.getInput()!=null&&oe.getInput().getMessage()!=null)
                      operString+=oe.getDefinitionEx().QNameToString(oe.getInput().getMessage().getQName());
                    operString+=",";
                    if (oe.getOutput()!=null&&oe.getOutput().getMessage()!=null)
                      operString+=oe.getDefinitionEx().QNameToString(oe.getOutput().getMessage().getQName());
                    operString+=")";
                    return operString;
                }

            });
            this.add(addExtensibilityElement);
            addSOAPOperation.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    SOAPOperation sop=bindingOperationEx.getDefinitionEx().createSOAPOperation();
                    bindingOperationEx.addExtensibilityElement(sop);
                }
            });
            addOutput.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The output object is created before the check, but it is attached only when
                    // the bound operation has an output, which setOutputEx then links to it.
                    BindingOutputEx bo=(BindingOutputEx)bindingOperationEx.getDefinitionEx().createBindingOutput();
                    if((bindingOperationEx.getOperation()!=null)&&(
                       ((OperationEx)bindingOperationEx.getOperation()).getOutput()!=null)){
                       bo.setOutputEx((OutputEx)((OperationEx)bindingOperationEx.getOperation()).getOutput());
                       bindingOperationEx.addBindingOutput(bo);
                    }
                }
            });
            addInput.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                  // Unlike addOutput, nothing is created here unless the bound operation exists
                  // and defines an input.
                  if((bindingOperationEx.getOperation()!=null)&&(
                     ((OperationEx)bindingOperationEx.getOperation()).getInput()!=null)){
                  BindingInputEx bo=(BindingInputEx)bindingOperationEx.getDefinitionEx().createBindingInput();
                     bo.setInputEx((InputEx)((OperationEx)bindingOperationEx.getOperation()).getInput());
                     bindingOperationEx.addBindingInput(bo);
                  }
                }
            });
            addFault.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Faults are added unconditionally and without a link; the fault's own menu
                    // links it to an operation fault when its name is set.
                    BindingFaultEx bo=(BindingFaultEx)bindingOperationEx.getDefinitionEx().createBindingFault();

                    bindingOperationEx.addBindingFault(bo);

                }
            });
            // These come after the extensibility submenu, so the popup reads: submenu, choose
            // operation, add input, add output, add fault, remove.
            this.add(setName);
            this.add(addInput);
            this.add(addOutput);
            this.add(addFault);

        }
        this.add(removeItem);
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
