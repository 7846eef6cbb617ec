/*
 * Builds the property editor for an OnMessage figure: a four-row attribute table (partnerLink,
 * portType, operation, variable) whose value cells are combo boxes, plus a read-only table of the
 * element's correlation sets. The combos form a cascade. A partner link resolves to its partner
 * role's port type, a port type lists its operations, and an operation lists the figure's
 * variables whose message type matches that operation's input message. Each choice is stored on
 * the OnMessage and followed by process.write(). setAttTable refills all four combos from the
 * process with their listeners detached, then reselects the values read at construction. The
 * correlation rows and the correlations list are kept index-aligned so a row number picks its
 * Correlation.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.wsdl.Definition;
import javax.wsdl.Operation;
import javax.wsdl.PortType;

import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.INoActivityChildListener;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Correlation;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OnMessage;
import org.beltavex.wsc.bpel4wsmodeling.def.process.PartnerLink;
import org.beltavex.wsc.bpel4wsmodeling.def.process.PartnerLinks;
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

public class OnMessageProperty extends AbstractLeftProperty
  implements INoActivityChildListener
{
  ResourceBundle res = ResChoose.getLanguage();
  JComboBox jComboxPartnerLink;
  JComboBox jComboxPortType;
  JComboBox jComboxOperation;
  JComboBox jComboxVariable;
  PartnerLinkType plinkType;
  OnMessage onMessage;
  Project project;
  MainFrame frame = MainFrame.getmainFrame();
  /**
   * Snapshot of the OnMessage attributes taken once in initAttTable; setAttTable reselects from
   * these values, not from a fresh read of the OnMessage.
   */
  String partnerLink = null;
  String portType = null;
  String operation = null;
  String variable = null;
  JTable jCorrelationTable;
  DefaultTableModel defaultCorrelationTableModel;
  /**
   * Holds the Correlation objects in the same order as the rows of defaultCorrelationTableModel,
   * so row i and element i are the same correlation.
   */
  List correlations = new Vector();

  public OnMessageProperty(Figure fig)
  {
    super(fig);

    this.onMessage = ((OnMessage)fig.getServicesSet());
    this.onMessage.addChildListeners(this);
    this.project = this.frame.getProject();
    initAttTable();
    // The model must exist before initCorrelationTable runs, which fills it and builds the table
    // on it; no cell is editable, so changes come only through addCorrelation, deleteCorrelation
    // and the right-click menu.
    this.defaultCorrelationTableModel = new DefaultTableModel() { 
      public boolean isCellEditable(int rowIndex, int mColIndex) {
        return false;
      } };
    initCorrelationTable();
  }

  void initAttTable()
  {
    this.partnerLink = this.onMessage.getAtPartnerLinkValue();
    this.portType = this.onMessage.getAtPortTypeValue();
    this.operation = this.onMessage.getAtOperationValue();
    this.variable = this.onMessage.getAtVariableValue();
    // Row order 0 to 3 must match the setEditorAt indices further down, so that each row gets its
    // matching combo box.
    this.defaultAttTableModel.setDataVector(new Object[][] { { "partnerLink", this.partnerLink }, { "portType", 
      this.portType }, { "operation", this.operation }, { "variable", this.variable } }, new Object[] { this.res
      .getString("propertyname"), this.res.getString("propertyvalue") });

    this.jComboxPartnerLink = new JComboBox();
    this.jComboxPortType = new JComboBox();
    this.jComboxOperation = new JComboBox();
    this.jComboxVariable = new JComboBox();

    this.jComboxPartnerLink.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        WSDLRegistryEntry registryEntry;
        if (e.getSource().equals(OnMessageProperty.this.jComboxPartnerLink)) {
          if (OnMessageProperty.this.jComboxPartnerLink.getSelectedItem() != null) {
            String plName = (String)OnMessageProperty.this.jComboxPartnerLink.getSelectedItem();

            OnMessageProperty.this.onMessage.setAtPartnerLinkValue(plName);
            OnMessageProperty.this.process.write();
            if ((plName != null) && (plName != ""))
            {
              // The partner link is looked up by name in the first element (car()) of the
              // process's partner links.
              PartnerLink onMessagePl = ((PartnerLinks)OnMessageProperty.this.process.getPartnerLinks().car())
                .getPartnerLinkByName(plName);

              String pLinkTypeValue = onMessagePl.getAtPartnerLinkTypeValue();
              // Only a "tns:" prefix is stripped before the partner link type lookup, for example
              // "tns:BuyerLT" becomes "BuyerLT"; any other prefix is passed on unchanged.
              if (pLinkTypeValue.startsWith("tns:")) {
                int pos = pLinkTypeValue.indexOf(":");
                pLinkTypeValue = pLinkTypeValue.substring(pos + 1, pLinkTypeValue.length());
              }
              PartnerLinkType plinkType = MainFrame.getmainFrame().getProject()
                .getPLinkTypeByName(pLinkTypeValue);
              // In Swing, clearing a filled combo fires its action listener with no selection, and
              // adding the first item to an empty combo selects it and fires again. That second
              // event drives the port type listener, so the operation list is refilled at once.
              OnMessageProperty.this.jComboxPortType.removeAllItems();
              PortType portType = plinkType.getPartnerRole().getPortType();
              registryEntry = OnMessageProperty.this.project.getWSDLRegistry().findPortType(portType.getQName().getNamespaceURI(), portType.getQName().getLocalPart());
              OnMessageProperty.this.jComboxPortType.addItem(registryEntry);
            }
          }
          else {
            OnMessageProperty.this.onMessage.setAtPartnerLinkValue("");
            OnMessageProperty.this.process.write();
          }
        }
      }
    });
    this.jComboxPortType.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e) {
        if (e.getSource().equals(OnMessageProperty.this.jComboxPortType)) {
          if (OnMessageProperty.this.jComboxPortType.getSelectedItem() != null) {
            WSDLRegistryEntry portType = (WSDLRegistryEntry)OnMessageProperty.this.jComboxPortType.getSelectedItem();
            // The entry's namespace URI is mapped to the prefix declared for it in the external
            // WSDL definition. For example, namespace "urn:x" with prefix "ns1" and local name
            // "Buy" gives "ns1:Buy"; with no prefix, just "Buy" is stored.
            String extfileName = portType.namespace;

            String ns = OnMessageProperty.this.project.getExtWsdl().getExtWsdl().getPrefix(extfileName);
            String portTypeName = null;
            if (ns == null)
              portTypeName = portType.localName;
            else {
              portTypeName = ns + ":" + portType.localName;
            }
            OnMessageProperty.this.onMessage.setAtPortTypeValue(portTypeName);
            OnMessageProperty.this.process.write();
            // The registry entry carries the WSDL PortType as its userObject; when it is null the
            // operation combo keeps its old items.
            PortType pt = (PortType)portType.userObject;
            if (pt != null) {
              OnMessageProperty.this.jComboxOperation.removeAllItems();
              // Each operation is wrapped in an OperationWrapper; the variable listener and
              // setAttTable read the operation back through getWrappedOperation and
              // getOperationName.
              List operationList = pt.getOperations();
              for (int i = 0; i < operationList.size(); i++) {
                Operation operation = (Operation)operationList.get(i);
                OperationWrapper operationWrapper = new OperationWrapper(operation);
                OnMessageProperty.this.jComboxOperation.addItem(operationWrapper);
              }
            }
          }
          else {
            OnMessageProperty.this.onMessage.setAtPortTypeValue("");
            OnMessageProperty.this.process.write();
          }
        }
      }
    });
    this.jComboxOperation.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e) {
        if (e.getSource().equals(OnMessageProperty.this.jComboxOperation)) {
          if (OnMessageProperty.this.jComboxOperation.getSelectedItem() != null) {
            OperationWrapper operationWrapper = (OperationWrapper)OnMessageProperty.this.jComboxOperation
              .getSelectedItem();
            Operation operation = operationWrapper.getWrappedOperation();
            String operationname = operation.getName();
            OnMessageProperty.this.onMessage.setAtOperationValue(operationname);
            OnMessageProperty.this.process.write();
            if (operationWrapper != null) {
              OnMessageProperty.this.jComboxVariable.removeAllItems();

              List correlationList = OnMessageProperty.this.figure.getVariableList();
              for (int i = 0; i < correlationList.size(); i++) {
                Variable variable = (Variable)correlationList.get(i);
                String variablename = variable.getAtNameValue();
                // A variable matches if its message type equals the input message's local name
                // when it has no colon. With a colon it must equal the prefix plus the local name.
                // For example, message {urn:x}PO with prefix "po" matches "PO" and "po:PO".
                if (variable.getAtMessageTypeValue().indexOf(":") == -1) {
                  if (variable.getAtMessageTypeValue()
                    .equals(operation.getInput().getMessage().getQName().getLocalPart()))
                  {
                    OnMessageProperty.this.jComboxVariable.addItem(variablename);
                  }
                }
                else {
                  String ns = OnMessageProperty.this.project.getExtWsdl().getExtWsdl()
                    .getPrefix(operation.getInput().getMessage().getQName().getNamespaceURI());
                  if (variable.getAtMessageTypeValue()
                    .equals(ns + ":" + operation.getInput().getMessage().getQName()
                    .getLocalPart()))
                    OnMessageProperty.this.jComboxVariable.addItem(variablename);
                }
              }
            }
          }
          else {
            OnMessageProperty.this.onMessage.setAtOperationValue("");
            OnMessageProperty.this.process.write();
          }
        }
      }
    });
    this.jComboxVariable.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e) {
        if (e.getSource().equals(OnMessageProperty.this.jComboxVariable)) {
          // After a clear the selection is null, and that null is passed to setAtVariableValue as
          // is.
          OnMessageProperty.this.onMessage.setAtVariableValue((String)OnMessageProperty.this.jComboxVariable
            .getSelectedItem());
          OnMessageProperty.this.process.write();
        }
      }
    });
    // The renderer and the per-row editor are installed on the column named by the localized
    // "propertyvalue" header, the same string used for the column identifiers in setDataVector.
    EachRowRenderer renderer = new EachRowRenderer();

    EachRowEditor editor = new EachRowEditor(this.jAttTable);
    DefaultCellEditor editor1 = new DefaultCellEditor(this.jComboxPartnerLink);
    DefaultCellEditor editor2 = new DefaultCellEditor(this.jComboxPortType);
    DefaultCellEditor editor3 = new DefaultCellEditor(this.jComboxOperation);
    DefaultCellEditor editor4 = new DefaultCellEditor(this.jComboxVariable);

    editor.setEditorAt(0, editor1);
    editor.setEditorAt(1, editor2);
    editor.setEditorAt(2, editor3);
    editor.setEditorAt(3, editor4);

    this.jAttTable.getColumn(this.res.getString("propertyvalue")).setCellRenderer(renderer);
    this.jAttTable.getColumn(this.res.getString("propertyvalue")).setCellEditor(editor);
  }

  public void setAttTable()
  {
    // listeners are detached while the combo boxes are refilled so that no writes are triggered
    List jComboxPartnerLinkListeners = new Vector();
    List jComboxPortTypeListeners = new Vector();
    List jComboxOperationListeners = new Vector();
    List jComboxVariableListeners = new Vector();

    // Every registered ActionListener is taken off, not only the one added in initAttTable. The
    // array is read again on each pass because each removal shrinks it. Counting down keeps i
    // valid: with two listeners, i=1 removes the last one, then i=0 removes the only one left.
    int iPartnerLinkListener = this.jComboxPartnerLink.getActionListeners().length - 1;
    int iPortTypeListener = this.jComboxPortType.getActionListeners().length - 1;
    int iOperationListener = this.jComboxOperation.getActionListeners().length - 1;
    int iVariableListener = this.jComboxVariable.getActionListeners().length - 1;

    for (int i = iPartnerLinkListener; i >= 0; i--) {
      ActionListener al = this.jComboxPartnerLink.getActionListeners()[i];
      jComboxPartnerLinkListeners.add(al);
      this.jComboxPartnerLink.removeActionListener(al);
    }

    for (int i = iPortTypeListener; i >= 0; i--) {
      ActionListener al = this.jComboxPortType.getActionListeners()[i];
      jComboxPortTypeListeners.add(al);
      this.jComboxPortType.removeActionListener(al);
    }

    for (int i = iOperationListener; i >= 0; i--) {
      ActionListener al = this.jComboxOperation.getActionListeners()[i];
      jComboxOperationListeners.add(al);
      this.jComboxOperation.removeActionListener(al);
    }

    for (int i = iVariableListener; i >= 0; i--) {
      ActionListener al = this.jComboxVariable.getActionListeners()[i];
      jComboxVariableListeners.add(al);
      this.jComboxVariable.removeActionListener(al);
    }

    // With no listeners attached, these clears fire no cascade and write nothing to the OnMessage.
    this.jComboxPartnerLink.removeAllItems();
    this.jComboxPortType.removeAllItems();
    this.jComboxOperation.removeAllItems();
    this.jComboxVariable.removeAllItems();

    // Fills the combos from every partner link in the process. Each link adds its port type entry,
    // every operation of that port type, and, for each operation, the matching variables. A
    // variable that matches several operations is therefore added more than once.
    if ((this.process.getPartnerLinks() != null) && (this.process.getPartnerLinks().getChilds().size() > 0))
    {
      PartnerLinks pLinks = (PartnerLinks)this.process.getPartnerLinks().car();
      List list = pLinks.getChilds();

      for (int i = 0; i < list.size(); i++) {
        PartnerLink pLink = (PartnerLink)list.get(i);
        String literName = pLink.getAtNameValue();
        this.jComboxPartnerLink.addItem(literName);
        String pLinkTypeName = null;
        // Same "tns:" handling as the partner link listener, so both paths resolve the same
        // partner link type name.
        if (pLink.getAtPartnerLinkTypeValue().startsWith("tns:")) {
          int start = pLink.getAtPartnerLinkTypeValue().indexOf(":");
          pLinkTypeName = pLink.getAtPartnerLinkTypeValue()
            .substring(start + 1, pLink.getAtPartnerLinkTypeValue().length());
        }
        else {
          pLinkTypeName = pLink.getAtPartnerLinkTypeValue();
        }
        PortType portType = MainFrame.getmainFrame().getProject().getPLinkTypeByName(pLinkTypeName).getPartnerRole()
          .getPortType();
        WSDLRegistryEntry portTypeEntry = this.project.getWSDLRegistry().findPortType(portType.getQName().getNamespaceURI(), portType.getQName()
          .getLocalPart());
        this.jComboxPortType.addItem(portTypeEntry);
        List operationList = portType.getOperations();
        for (int j = 0; j < operationList.size(); j++) {
          Operation operation = (Operation)operationList.get(j);
          OperationWrapper operationWrapper = new OperationWrapper(operation);
          this.jComboxOperation.addItem(operationWrapper);

          List variableList = this.figure.getVariableList();
          for (int k = 0; k < variableList.size(); k++) {
            Variable variable = (Variable)variableList.get(k);
            String variablename = variable.getAtNameValue();
            if (variable.getAtMessageTypeValue().indexOf(":") == -1) {
              if (variable.getAtMessageTypeValue()
                .equals(operation.getInput().getMessage().getQName().getLocalPart()))
              {
                this.jComboxVariable.addItem(variablename);
              }
            }
            else {
              String ns = this.project.getExtWsdl().getExtWsdl().getPrefix(operation.getInput().getMessage()
                .getQName().getNamespaceURI());
              if (variable.getAtMessageTypeValue()
                .equals(ns + ":" + operation.getInput().getMessage().getQName()
                .getLocalPart()))
                this.jComboxVariable.addItem(variablename);
            }
          }
        }
      }
    }
    // Each saved value is matched against the refilled items and selected with setSelectedIndex.
    // Since listeners are still detached, the selection neither writes to the OnMessage nor
    // refills the later combos; a value with no matching item leaves that combo's selection as the
    // refill left it.
    if (this.onMessage != null) {
      if ((this.partnerLink != null) && (this.partnerLink != "")) {
        for (int i = 0; i < this.jComboxPartnerLink.getItemCount(); i++)
        {
          String itemName = (String)this.jComboxPartnerLink.getItemAt(i);

          if (this.partnerLink.equals(itemName)) {
            this.jComboxPartnerLink.setSelectedIndex(i);
            break;
          }
        }
      }

      if ((this.portType != null) && (this.portType != "")) {
        for (int i = 0; i < this.jComboxPortType.getItemCount(); i++)
        {
          WSDLRegistryEntry portTypeEntry = (WSDLRegistryEntry)this.jComboxPortType.getItemAt(i);

          Definition wsdlDefinition = this.project.getExtWsdl()
            .getExtWsdl();

          // A prefixed value is split at its last colon, and the prefix is resolved to a namespace
          // URI through the external WSDL definition. For example, "ns1:Buy" with ns1 bound to
          // "urn:x" matches an entry whose namespace is "urn:x" and whose local name is "Buy". An
          // unprefixed value is compared with the local name only.
          if (this.portType.indexOf(":") != -1) {
            String parentNS = wsdlDefinition.getNamespace(this.portType.substring(0, this.portType.lastIndexOf(":")));
            String localname = this.portType.substring(this.portType.lastIndexOf(":") + 1, this.portType.length());
            if ((parentNS.equals(portTypeEntry.namespace)) && 
              (localname.equals(portTypeEntry.localName))) {
              this.jComboxPortType.setSelectedIndex(i);
              break;
            }
          }
          else if (this.portType.equals(portTypeEntry.localName)) {
            this.jComboxPortType.setSelectedIndex(i);
            break;
          }
        }

      }

      // Operations are matched by name alone, so the first wrapper with that name is selected even
      // if several port types contribute one.
      if ((this.operation != null) && (this.operation != "")) {
        for (int i = 0; i < this.jComboxOperation.getItemCount(); i++)
        {
          OperationWrapper operationWrapper = (OperationWrapper)this.jComboxOperation.getItemAt(i);
          String operationName = operationWrapper.getOperationName();
          if (operationName.equals(this.operation)) {
            this.jComboxOperation.setSelectedIndex(i);
            break;
          }
        }
      }

      if ((this.variable != null) && (this.variable != "")) {
        for (int i = 0; i < this.jComboxVariable.getItemCount(); i++)
        {
          String itemName = (String)this.jComboxVariable.getItemAt(i);

          if (itemName.equals(this.variable)) {
            this.jComboxVariable.setSelectedIndex(i);
            break;
          }
        }
      }
    }

    // Listeners go back on only after every combo is filled and selected, so later user choices
    // run the cascade again.
    for (int i = 0; i < jComboxPartnerLinkListeners.size(); i++) {
      ActionListener al = (ActionListener)jComboxPartnerLinkListeners.get(i);
      this.jComboxPartnerLink.addActionListener(al);
    }

    for (int i = 0; i < jComboxPortTypeListeners.size(); i++) {
      ActionListener al = (ActionListener)jComboxPortTypeListeners.get(i);
      this.jComboxPortType.addActionListener(al);
    }

    for (int i = 0; i < jComboxOperationListeners.size(); i++) {
      ActionListener al = (ActionListener)jComboxOperationListeners.get(i);
      this.jComboxOperation.addActionListener(al);
    }

    for (int i = 0; i < jComboxVariableListeners.size(); i++) {
      ActionListener al = (ActionListener)jComboxVariableListeners.get(i);
      this.jComboxVariable.addActionListener(al);
    }
  }

  private void initCorrelationTable()
  {
    // Resets the table to zero rows under a single "Correlations" column before filling it.
    this.defaultCorrelationTableModel.setDataVector(new Object[0][], new Object[] { "Correlations" });
    // Rows are added in the order of the correlations element's children, and each Correlation is
    // appended to the correlations list at the same time, which keeps row index and list index
    // equal.
    if (this.onMessage.getCorrelations() != null) {
      for (int i = 0; i < this.onMessage.getCorrelations().car().getChilds().size(); i++) {
        Correlation correlation = (Correlation)this.onMessage.getCorrelations().car().getChilds().get(i);
        this.correlations.add(correlation);
        Object[] rowValues = { correlation.getAtSetValue() };
        this.defaultCorrelationTableModel.addRow(rowValues);
      }
    }
    this.jCorrelationTable = new JTable(this.defaultCorrelationTableModel);
    this.jCorrelationTable.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e) {
        // Right-click opens the correlation menu for the table's current selected row; with no
        // selection (-1) nothing is shown.
        if (e.getButton() == MouseEvent.BUTTON3) {
          int index = OnMessageProperty.this.jCorrelationTable.getSelectedRow();
          if (index != -1) {
            Correlation correlation = (Correlation)OnMessageProperty.this.correlations.get(index);
            OnMessagePropertyRightMenu jMenu = new OnMessagePropertyRightMenu(correlation, OnMessageProperty.this.figure);
            jMenu.show(OnMessageProperty.this.jCorrelationTable, e.getX(), e.getY());
          }
        }
      }
    });
  }

  /**
   * The row index is taken from the list before the list entry is removed; removing first would
   * make indexOf return -1 or another element's position.
   */
  public void deleteCorrelation(Correlation correlation) {
    if (this.correlations.contains(correlation)) {
      this.defaultCorrelationTableModel.removeRow(this.correlations.indexOf(correlation));
      this.correlations.remove(correlation);
    }
  }

  public void addCorrelation(Correlation correlation) {
    // A correlation already present is ignored, so a repeat call adds no duplicate row and the
    // list stays aligned with the rows.
    if (!this.correlations.contains(correlation)) {
      this.correlations.add(correlation);
      Object[] rowValues = { correlation.getAtSetValue() };
      this.defaultCorrelationTableModel.addRow(rowValues);
    }
  }

  /**
   * Returns the table built in initCorrelationTable, which is set by the time the constructor
   * returns.
   */
  public JTable getCorrelationTable() {
    return this.jCorrelationTable;
  }
}
