/*
 * Modal dialog that creates or edits one Copy, a from/to pair, inside the Assign activity held by
 * a Figure. After construction, the caller passes setCopy an existing Copy or null. That call is
 * the only place the two variable combos are filled from the figure's variable list, and it
 * restores stored selections for an existing copy. Choosing a variable splits its messageType into
 * an optional prefix and a local name and resolves the prefix against the process. It then finds
 * the WSDL Message in the project's registry and lists its part names in the matching part combo.
 * OK builds a From, either variable/part or expression, plus a variable/part To. It then adds a
 * new non-duplicate Copy or updates the existing one, writes the process and closes.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.processassist;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.wsdl.Message;
import javax.wsdl.Part;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.utils.MetasetUtil;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Assign;
import org.beltavex.wsc.bpel4wsmodeling.def.process.BPELProcess;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Copy;
import org.beltavex.wsc.bpel4wsmodeling.def.process.From;
import org.beltavex.wsc.bpel4wsmodeling.def.process.To;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Variable;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Variables;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;

/** Dialog for adding or editing a copy (from/to) of an assign activity **/
public class AssignDialog
    extends JDialog {
	
  JPanel jPanel1 = new JPanel();

  JLabel jLabelFrom = new JLabel();
  JLabel jLabelTo = new JLabel();

  JLabel jLabelFromVar = new JLabel();
  JLabel jLabelFromPart = new JLabel();
  JLabel jLabelToVariable = new JLabel();
  JLabel jLabelToPart = new JLabel();

  JComboBox jComboBoxFromVar = new JComboBox();
  JComboBox jComboBoxFromPart = new JComboBox();
  JComboBox jComboBoxToVar = new JComboBox();
  JComboBox jComboBoxToPart = new JComboBox();

  JButton jButtonOk = new JButton();
  JButton jButtonCancel = new JButton();

  /**
   * The Assign and the process are both derived from this figure in the constructor.
   */
  Figure figure;
  Assign assign;
  BPELProcess process;
  /**
   * null means OK creates a new Copy; non-null, set by setCopy, means OK edits that copy.
   */
  Copy copy = null;
  ButtonGroup buttonGroup1 = new ButtonGroup();
  JRadioButton jRadioButtonVariable = new JRadioButton();
  JRadioButton jRadioButtonExpression = new JRadioButton();
  JTextField jTextFieldExp = new JTextField();
  JLabel jLabelFromExp = new JLabel();

  public AssignDialog( Figure figure) {
    // Modal and owned by the main frame; combo contents are left empty until setCopy runs.
    super( MainFrame.getmainFrame(), true);
    this.figure = figure;
    this.assign = (Assign) figure.getServicesSet();
    this.process = figure.getOwner().getBPELProcess();
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * jPanel1 uses a null layout, so every widget is placed by the absolute bounds set here.
   */
  private void jbInit() throws Exception {

    this.jLabelFrom.setText("From");
    this.jLabelFrom.setBounds(new Rectangle(22, 30, 43, 16));
    jPanel1.setLayout(null);
    this.jLabelTo.setBounds(new Rectangle(23, 190, 43, 16));
    this.jLabelTo.setText("To");
    this.jLabelFromVar.setText("Variable");
    this.jLabelFromVar.setBounds(new Rectangle(76, 61, 53, 16));
    this.jLabelFromPart.setBounds(new Rectangle(242, 60, 53, 16));
    this.jLabelFromPart.setText("Part");
    this.jLabelToVariable.setBounds(new Rectangle(76, 192, 53, 16));
    this.jLabelToVariable.setText("Variable");
    this.jLabelToPart.setBounds(new Rectangle(242, 192, 53, 16));
    this.jLabelToPart.setText("Part");
    this.jComboBoxFromVar.setBounds(new Rectangle(76, 76, 112, 21));
    this.jComboBoxFromVar.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jComboBoxFromVar_actionPerformed(e);
      }
    });
    this.jComboBoxFromPart.setBounds(new Rectangle(242, 74, 112, 21));
    this.jComboBoxFromPart.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jComboBoxFromPart_actionPerformed(e);
      }
    });
    this.jComboBoxToVar.setBounds(new Rectangle(76, 209, 112, 21));
    this.jComboBoxToVar.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jComboBoxToVar_actionPerformed(e);
      }
    });
    this.jComboBoxToPart.setBounds(new Rectangle(242, 208, 112, 21));
    this.jComboBoxToPart.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jComboBoxToPart_actionPerformed(e);
      }
    });
    this.jButtonOk.setBounds(new Rectangle(195, 271, 73, 20));
    this.jButtonOk.setText("OK");
    this.jButtonOk.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonOk_actionPerformed(e);
      }
    });
    this.jButtonCancel.setText("Cancel");
    this.jButtonCancel.setBounds(new Rectangle(297, 271, 77, 20));
    this.jButtonCancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonCancel_actionPerformed(e);
      }
    });
    this.jRadioButtonVariable.setText("Variable");
    this.jRadioButtonVariable.setBounds(new Rectangle(73, 28, 91, 25));
    this.jRadioButtonVariable.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jRadioButtonVariable_actionPerformed(e);
      }
    });
    // Variable mode is the default, which is why the expression field is disabled a few lines
    // below.
    this.jRadioButtonVariable.setSelected(true);
    this.jRadioButtonExpression.setBounds(new Rectangle(179, 30, 91, 25));
    this.jRadioButtonExpression.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jRadioButtonExpression_actionPerformed(e);
      }
    });
    this.jTextFieldExp.setEnabled(false);
    this.jRadioButtonExpression.setText("Expression");
    this.jTextFieldExp.setBounds(new Rectangle(74, 127, 280, 19));
    this.jLabelFromExp.setBounds(new Rectangle(74, 108, 78, 16));
    this.jLabelFromExp.setText("Expression");
    getContentPane().add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jLabelFrom, null);
    jPanel1.add(jButtonOk, null);
    jPanel1.add(jButtonCancel, null);
    jPanel1.add(jComboBoxFromVar, null);
    jPanel1.add(jComboBoxFromPart, null);
    jPanel1.add(jLabelFromVar, null);
    jPanel1.add(jLabelFromPart, null);
    jPanel1.add(jRadioButtonExpression, null);
    jPanel1.add(jRadioButtonVariable, null);
    buttonGroup1.add(jRadioButtonVariable);
    buttonGroup1.add(jRadioButtonExpression);
    jPanel1.add(jTextFieldExp, null);
    jPanel1.add(jLabelFromExp, null);
    jPanel1.add(jComboBoxToVar, null);
    jPanel1.add(jComboBoxToPart, null);
    jPanel1.add(jLabelToVariable, null);
    jPanel1.add(jLabelToPart, null);
    jPanel1.add(jLabelTo, null);
    this.setSize(new Dimension(400, 350));
    // Centres using only the main frame's size, not its location. For an 800x600 frame the dialog
    // goes to (200, 125) in screen coordinates.
    this.setLocation( (MainFrame.getmainFrame().getWidth() - this.getWidth()) / 2,
                     (MainFrame.getmainFrame().getHeight() - this.getHeight()) / 2);
  }

  void jButtonOk_actionPerformed(ActionEvent e) {
    Attribute fromVar = null;
    Attribute fromPart = null;
    Attribute fromExp = null;
    Attribute toVar = null;
    Attribute toPart = null;

    From from = new From();
    To to = new To();
    // Only one From form is built. The variable and part attributes start as "" and keep that
    // value when the combo has no selection.
    if (jRadioButtonVariable.isSelected()) {
      fromVar = new Attribute("variable", "");
      fromPart = new Attribute("part", "");
      from.addAtFromVarialbe(fromVar);
      from.addAtFromPart(fromPart);

      if (jComboBoxFromVar.getSelectedItem() != null) {
        fromVar.setValue(jComboBoxFromVar.getSelectedItem().toString());
      }
      if (jComboBoxFromPart.getSelectedItem() != null) {
        fromPart.setValue(jComboBoxFromPart.getSelectedItem().toString());
      }
    }
    else if (jRadioButtonExpression.isSelected()) {
      // The expression text is stored exactly as typed, including an empty string.
      fromExp = new Attribute("expression", "");
      from.addAtExpression(fromExp);
      if (jTextFieldExp.getText() != null) {
        fromExp.setValue(jTextFieldExp.getText());
      }
    }
    // The To side is always variable/part; there is no expression option for it.
    toVar = new Attribute("variable", "");
    toPart = new Attribute("part", "");
    to.addAtToVarialbe(toVar);
    to.addAtToPart(toPart);

    if (jComboBoxToVar.getSelectedItem() != null) {
      toVar.setValue(jComboBoxToVar.getSelectedItem().toString());
    }
    if (jComboBoxToPart.getSelectedItem() != null) {
      toPart.setValue(jComboBoxToPart.getSelectedItem().toString());
    }

    // New copy. It is compared with Copy.equals against each child of the assign, and every child
    // is cast to Copy. On a match, copy is reset to null and the method returns without writing or
    // closing, so the dialog stays open.
    if (copy == null) {
      copy = new Copy();
      copy.addFrom( from);
      copy.addTo( to);

      //判断是否添加重复的copy
      for( int i = 0; i < assign.getChilds().size(); i++)
          if( ( (Copy)assign.getChilds().get( i)).equals( copy)) {
              copy = null;
              return;
          }
      assign.addCopy( copy);
    }
    else {
      // Edit path. The new From and To go to the existing copy's addFrom/addTo, and the duplicate
      // check is not applied.
      copy.addFrom(from);
      copy.addTo(to);
    }
    // Reached only after a copy is added or edited. The process is written before the dialog
    // closes.
    process.write();
    dispose();
  }

  void jButtonCancel_actionPerformed(ActionEvent e) {
    dispose();
  }

  /**
   * Must be called before showing, since the variable combos are otherwise empty. Adding the first
   * item to an empty combo selects it and fires an action event. That runs the matching variable
   * handler and fills the part list for the first variable.
   */
  public void setCopy(Copy copy) {
    this.copy = copy;
    this.jComboBoxFromVar.removeAllItems();
    this.jComboBoxToVar.removeAllItems();
    List list = this.figure.getVariableList();
    for (int i = 0; i < list.size(); i++) {
      Variable var = (Variable) list.get(i);
      String varName = var.getAtNameValue();
      this.jComboBoxFromVar.addItem(varName);
      this.jComboBoxToVar.addItem(varName);
    }

    if (this.copy != null) {
      // Only the first From (car) of the copy is read; the same holds for To below.
      From from = (From) this.copy.getFrom().car();
      if (from.getFromVariable() != null) {
        this.jRadioButtonVariable.setSelected(true);
        this.jRadioButtonExpression.setSelected(false);
        this.jTextFieldExp.setEnabled(false);
        // Selecting the item fires the From variable handler, which already fills the part list.
        // The removeAllItems below clears it so the parts are not listed twice.
        this.jComboBoxFromVar.setSelectedItem(from.getAtFromVariableValue());
        this.jComboBoxFromPart.removeAllItems();
        String varName = (String) this.jComboBoxFromVar.getSelectedItem();
        // The variable is looked up by name in the first Variables element of the process.
        Variable var = ((Variables)process.getVariables().car()).getVariableByName( varName);
        String str = var.getAtMessageTypeValue();
        String nsUri;
        String localName;
        // Splits at the first colon. "ns1:OrderMsg" gives prefix "ns1", resolved through
        // MetasetUtil against the process element, and local name "OrderMsg". A value with no
        // colon gives namespace "" and the whole string as the local name.
        if( str.indexOf(":") != -1)
        {
          String prefix = str.substring( 0, str.indexOf( ":"));
          nsUri = MetasetUtil.getActualNamespace( process.getProcess(), prefix);
          localName = str.substring( str.indexOf( ":") + 1, str.length());
        }
        else
        {
          nsUri = "";
          localName = str;
        }
        // The registry entry's userObject is cast to a WSDL Message. Part names are added in the
        // iteration order of its parts map.
        Message msg = (Message) MainFrame.getmainFrame().getProject().getWSDLRegistry()
            .findMessage(nsUri, localName).userObject;
        if (msg.getParts() != null)
        {
            for( Iterator iter = msg.getParts().values().iterator(); iter.hasNext();)
            {
                Part part = (Part) iter.next();
                jComboBoxFromPart.addItem(part.getName());
            }
        }
        // On a non-editable combo, a stored part name that is not among the listed parts leaves
        // the current selection unchanged.
        this.jComboBoxFromPart.setSelectedItem(from.getAtFromPartValue());
      }
      else if( from.getFromExpression() != null){
        this.jRadioButtonExpression.setSelected( true);
        this.jComboBoxFromPart.setEnabled( false);
        this.jComboBoxFromVar.setEnabled( false);
        this.jTextFieldExp.setEnabled( true);
        this.jTextFieldExp.setEditable( true);
        this.jTextFieldExp.setText( from.getAtFromExpressionValue());
      }
      // The To side is restored only when it has a variable, and it goes through the same prefix
      // and lookup steps as the From side.
      To to = (To) this.copy.getTo().car();
      if (to.getToVariable() != null) {
        this.jComboBoxToVar.setSelectedItem(to.getAtToVariableValue());
        this.jComboBoxToPart.removeAllItems();
        String varName = (String) this.jComboBoxToVar.getSelectedItem();
        Variable var = ((Variables)process.getVariables().car()).getVariableByName( varName);
        String str = var.getAtMessageTypeValue();
        String nsUri;
        String localName;
        if( str.indexOf(":") != -1)
        {
          String prefix = str.substring( 0, str.indexOf( ":"));
          nsUri = MetasetUtil.getActualNamespace(process.getProcess(), prefix);
          localName = str.substring( str.indexOf( ":") + 1, str.length());
        }
        else
        {
          nsUri = "";
          localName = str;
        }
        Message msg = (Message) MainFrame.getmainFrame().getProject().getWSDLRegistry()
            .findMessage(nsUri, localName).userObject;
        if (msg.getParts() != null)
        {
            for( Iterator iter = msg.getParts().values().iterator(); iter.hasNext();)
            {
                Part part = (Part) iter.next();
                jComboBoxToPart.addItem(part.getName());
            }
        }
        this.jComboBoxToPart.setSelectedItem(to.getAtToPartValue());
      }

    }
  }

  /**
   * The source check and the null check skip events fired while items are removed. Otherwise it
   * rebuilds the From part list from the selected variable's message type, as in setCopy.
   */
  void jComboBoxFromVar_actionPerformed(ActionEvent e) {
    if( e.getSource().equals( this.jComboBoxFromVar)){
      if( this.jComboBoxFromVar.getSelectedItem() != null){
        this.jComboBoxFromPart.removeAllItems();
        //获取选择的message的part
        String varName = (String) this.jComboBoxFromVar.getSelectedItem();
        Variable var = ((Variables)process.getVariables().car()).getVariableByName( varName);
        String str = var.getAtMessageTypeValue();
        String nsUri;
        String localName;
        if( str.indexOf(":") != -1)
        {
          String prefix = str.substring( 0, str.indexOf( ":"));
          nsUri = MetasetUtil.getActualNamespace(process.getProcess(), prefix);
          localName = str.substring( str.indexOf( ":") + 1, str.length());
        }
        else
        {
          nsUri = "";
          localName = str;
        }
        Message msg = (Message) MainFrame.getmainFrame().getProject().getWSDLRegistry()
            .findMessage(nsUri, localName).userObject;
        if (msg.getParts() != null)
        {
            for( Iterator iter = msg.getParts().values().iterator(); iter.hasNext();)
            {
                Part part = (Part) iter.next();
                this.jComboBoxFromPart.addItem(part.getName());
            }
        }
      }
    }
  }

  /**
   * Same lookup as the From handler, filling the To part combo instead.
   */
  void jComboBoxToVar_actionPerformed(ActionEvent e) {
    if(e.getSource().equals(this.jComboBoxToVar)){
      if(this.jComboBoxToVar.getSelectedItem()!=null){
        this.jComboBoxToPart.removeAllItems();
        //获取选择的message的part
        String varName = (String) this.jComboBoxToVar.getSelectedItem();
        Variable var = ((Variables)process.getVariables().car()).getVariableByName( varName);
        String str = var.getAtMessageTypeValue();
        String nsUri;
        String localName;
        if( str.indexOf(":") != -1)
        {
          String prefix = str.substring( 0, str.indexOf( ":"));
          nsUri = MetasetUtil.getActualNamespace( process.getProcess(), prefix);
          localName = str.substring( str.indexOf( ":") + 1, str.length());
        }
        else
        {
          nsUri = "";
          localName = str;
        }
        Message msg = (Message) MainFrame.getmainFrame().getProject().getWSDLRegistry()
            .findMessage(nsUri, localName).userObject;
        if (msg.getParts() != null)
        {
            for( Iterator iter = msg.getParts().values().iterator(); iter.hasNext();)
            {
                Part part = (Part) iter.next();
                this.jComboBoxToPart.addItem( part.getName());
            }
        }
      }
    }
  }

  /**
   * Takes no action; the selected part is read only when OK is pressed.
   */
  void jComboBoxFromPart_actionPerformed(ActionEvent e) {
    if( e.getSource().equals( this.jComboBoxFromPart)){
      if( this.jComboBoxFromPart.getSelectedItem() != null){

      }
    }
  }

  void jComboBoxToPart_actionPerformed(ActionEvent e) {}

  /**
   * Switching back to variable mode re-enables both From combos. The expression text is kept but
   * not used by OK.
   */
  void jRadioButtonVariable_actionPerformed(ActionEvent e) {
    this.jComboBoxFromPart.setEnabled(true);
    this.jComboBoxFromVar.setEnabled(true);
    this.jTextFieldExp.setEnabled(false);
  }

  /**
   * Expression mode disables the From combos, whose selections OK then ignores.
   */
  void jRadioButtonExpression_actionPerformed(ActionEvent e) {
    this.jComboBoxFromPart.setEnabled(false);
    this.jComboBoxFromVar.setEnabled(false);
    this.jTextFieldExp.setEnabled(true);
    this.jTextFieldExp.setEditable(true);
  }
}
