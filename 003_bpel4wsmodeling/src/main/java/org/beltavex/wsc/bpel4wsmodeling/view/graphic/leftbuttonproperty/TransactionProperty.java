/*
 * Presents a transaction activity's seven attributes in the property table and writes each edit
 * back to the activity, saving the process afterwards. The constructor casts the figure's
 * activity, fetches the project from the main frame and then runs initAttTable, which caches the
 * attribute values, fills the rows and binds a widget to each row. setAttTable detaches the three
 * combo boxes' listeners and rebuilds their choices: yes/no, begin/confirm/cancel and the figure's
 * variable names. It then loads the cached values into all widgets and only afterwards reattaches
 * the listeners. Text fields commit on Enter, and combo boxes commit on any action event.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.beltavex.wsc.bpel4wsmodeling.def.process.Copy;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Correlation;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Transaction;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Variable;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.table.EachRowEditor;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.table.EachRowRenderer;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class TransactionProperty extends AbstractActProperty{

  ResourceBundle res = ResChoose.getLanguage();
  Transaction transaction;
  JTextField jTextFieldTransactionSet;
  JComboBox jComboxAction;
  JComboBox jComboxOutVar;
  JTextField jTextFieldCor;

  /**
   * Snapshots read once in initAttTable. setAttTable redisplays these, not the activity's current
   * values.
   */
  String transactionSetName = null;
  String action = null;
  String variableOut = null;
  String coordinator = null;
  String name = null;
  String joinCondition = null;
  String suppressJoinFailure = null;
  /**
   * Field initialisers run after super(Fig) returns and before the constructor body, so frame is
   * already set when getProject is called.
   */
  MainFrame frame = MainFrame.getmainFrame();
  Project project;
  public TransactionProperty(Figure Fig) {
    super(Fig);
    // Must precede initAttTable, which reads the transaction attributes through this field. It
    // throws ClassCastException unless the figure's activity is a Transaction.
    transaction = (Transaction) act;
    project = frame.getProject();
    initAttTable();
  }

  @Override
  void initAttTable() {
    name = act.getAtNameValue();
    joinCondition = act.getAtJoinConditionValue();
    suppressJoinFailure = act.getAtsuppressJoinFailureValue();
    transactionSetName = transaction.getAtTransactionSetValue();
    action = transaction.getAtActionValue();
    variableOut = transaction.getAtOutVarValue();
    coordinator = transaction.getAtCoordinatorValue();

    // Row order fixes the editor indices below: 3 is transactionName, 4 action, 5 outputVariable
    // and 6 coordinator. The row labelled transactionName is backed by the activity's transaction
    // set attribute.
    defaultAttTableModel
        .setDataVector(new Object[][] {
                       {"name", name},
                       {"joinCondition", joinCondition},
                       {"suppressJoinFailure", suppressJoinFailure},
                       {"transactionName", transactionSetName},
                       {"action", action},
                       {"outputVariable", variableOut},
                       {"coordinator", coordinator},
                       }, new Object[] {res.getString("propertyname"),
                       res.getString("propertyvalue")});
    // The widgets are created first because the listeners and the DefaultCellEditors below both
    // refer to these fields.
    txtname = new JTextField();
    txtjoinCondition = new JTextField();
    comBoxsuppressJoinFailure = new JComboBox();
    jTextFieldTransactionSet = new JTextField();
    jComboxAction=new JComboBox();
    jComboxOutVar = new JComboBox();
    jTextFieldCor =new JTextField();


    txtname.addKeyListener(new KeyListener() {
    public void keyPressed(KeyEvent event) {
      // Only Enter commits; text left in the field without Enter never reaches the activity.
      if (event.getKeyCode() == KeyEvent.VK_ENTER) {
        act.setAtNameValue(txtname.getText());
        process.write();
      }
    }
    public void keyReleased(KeyEvent keyEvent) {
    }
    public void keyTyped(KeyEvent keyEvent) {
    }
    });

    txtjoinCondition.addKeyListener(new KeyListener(){
      public void keyPressed(KeyEvent event){
        if(event.getKeyCode() == KeyEvent.VK_ENTER){
          act.setAtJoinConditionValue(txtjoinCondition.getText());
          process.write();
        }
      }
      public void keyReleased(KeyEvent keyEvent) {
      }
      public void keyTyped(KeyEvent keyEvent) {
      }
    });

    comBoxsuppressJoinFailure.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent actionEvent) {
        if(actionEvent.getSource().equals(comBoxsuppressJoinFailure)){
          act.setAtSuppressJoinFailureValue(comBoxsuppressJoinFailure.getSelectedItem().toString());
          process.write();
        }
      }
    });

    jTextFieldTransactionSet.addKeyListener(new KeyListener(){
      public void keyPressed(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_ENTER) {
          // The transaction set field's text goes to the activity and the process is saved.
          transaction.setAtTransactionSetValue(jTextFieldTransactionSet.getText());
          process.write();
        }
      }
      public void keyReleased(KeyEvent keyEvent) {
      }
      public void keyTyped(KeyEvent keyEvent) {
      }
    });

    jComboxAction.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent actionEvent) {
        if(actionEvent.getSource().equals(jComboxAction)){
          // The chosen verb is stored as its string, for example "confirm".
          transaction.setAtActionValue(jComboxAction.getSelectedItem().toString());
          process.write();
        }
      }
    });

    jComboxOutVar.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent actionEvent) {
        if(actionEvent.getSource().equals(jComboxOutVar)){
          // Stores the chosen variable's name as the output variable.
          transaction.setAtOutVarValue(jComboxOutVar.getSelectedItem().toString());
          process.write();
        }
      }
    });

    jTextFieldCor.addKeyListener(new KeyListener(){
         public void keyPressed(KeyEvent event) {
           if (event.getKeyCode() == KeyEvent.VK_ENTER) {
             // The coordinator text is committed the same way, on Enter.
             transaction.setAtCoordinatorValue(jTextFieldCor.getText());
             process.write();
           }
         }
         public void keyReleased(KeyEvent keyEvent) {
         }
         public void keyTyped(KeyEvent keyEvent) {
         }
    });
    EachRowRenderer renderer = new EachRowRenderer();
    EachRowEditor editor = new EachRowEditor(jAttTable);
    DefaultCellEditor cellEditorname = new DefaultCellEditor(txtname);
    DefaultCellEditor cellEditorjoinCondition = new DefaultCellEditor(txtjoinCondition);
    DefaultCellEditor cellEditorsuppressJoinFailure = new DefaultCellEditor(comBoxsuppressJoinFailure);
    DefaultCellEditor cellEditorTransactionSet = new DefaultCellEditor(jTextFieldTransactionSet);
    DefaultCellEditor cellEditorAction = new DefaultCellEditor(jComboxAction);
    DefaultCellEditor cellEditorOutVar = new DefaultCellEditor(jComboxOutVar);
    DefaultCellEditor cellEditorCor =new DefaultCellEditor(jTextFieldCor);
    // Each index must match the row order in setDataVector; a mismatch would put the wrong widget
    // on a row.
    editor.setEditorAt(0, cellEditorname);
    editor.setEditorAt(1, cellEditorjoinCondition);
    editor.setEditorAt(2, cellEditorsuppressJoinFailure);
    editor.setEditorAt(3, cellEditorTransactionSet);
    editor.setEditorAt(4, cellEditorAction);
    editor.setEditorAt(5, cellEditorOutVar);
    editor.setEditorAt(6, cellEditorCor);
    // getColumn looks the column up by its header identifier, so this must be the same bundle
    // string used for the headers, or JTable throws IllegalArgumentException.
    jAttTable.getColumn(res.getString("propertyvalue")).
        setCellRenderer(renderer);
    jAttTable.getColumn(res.getString("propertyvalue")).setCellEditor(editor);
  }

  @Override
  public void setAttTable() {
    java.util.List actionListeners1 = new Vector();
    java.util.List actionListeners2 = new Vector();
    java.util.List actionListeners3 = new Vector();
    // detach the listeners so that refilling the combo boxes does not write back to the model
    int length1 = comBoxsuppressJoinFailure.getActionListeners().length - 1;
    int length2 = jComboxAction.getActionListeners().length - 1;
    int length3 = jComboxOutVar.getActionListeners().length - 1;
    for (int i = length1; i >= 0; i--) {
      ActionListener actionListener = comBoxsuppressJoinFailure.
          getActionListeners()[i];
      actionListeners1.add(actionListener);
      comBoxsuppressJoinFailure.removeActionListener(actionListener);
    }
    for (int i = length2; i >= 0; i--) {
      ActionListener actionListener = jComboxAction.
          getActionListeners()[i];
      actionListeners2.add(actionListener);
      jComboxAction.removeActionListener(actionListener);
    }
    for (int i = length3; i >= 0; i--) {
      ActionListener actionListener = jComboxOutVar.
          getActionListeners()[i];
      actionListeners3.add(actionListener);
      jComboxOutVar.removeActionListener(actionListener);
    }




    // With the listeners detached, clearing the items and adding new ones cannot write a temporary
    // selection into the activity.
    comBoxsuppressJoinFailure.removeAllItems();
    jComboxAction.removeAllItems();
    jComboxOutVar.removeAllItems();

    comBoxsuppressJoinFailure.addItem("yes");
    comBoxsuppressJoinFailure.addItem("no");

    // The action choices are fixed; a cached action of "cancel" selects index 2 below.
    jComboxAction.addItem("begin");
    jComboxAction.addItem("confirm");
    jComboxAction.addItem("cancel");
    // The output choices are the figure's variable names in list order; an empty list leaves this
    // combo with no items.
    java.util.List vList = figure.getVariableList();
    for (int i = 0; i < vList.size(); i++) {
      Variable var = (Variable) vList.get(i);
      String name = var.getAtNameValue();
      jComboxOutVar.addItem(name);
    }
    // With a null transaction only the choices are rebuilt, and the text and selections keep their
    // previous contents.
    if (transaction == null) ;
    else {
      txtname.setText(name);
      txtjoinCondition.setText(joinCondition);
         // Exact string match: "yes" selects index 0, and a value outside the list selects nothing
         // new.
         for(int i=0;i<comBoxsuppressJoinFailure.getItemCount();i++){
           String str=(String)comBoxsuppressJoinFailure.getItemAt(i);
           if(suppressJoinFailure.equals(str)){
             comBoxsuppressJoinFailure.setSelectedIndex(i);
             break;
           }
         }
           jTextFieldTransactionSet.setText(transactionSetName);
           for(int i=0;i<jComboxAction.getItemCount();i++){
              String str=(String)jComboxAction.getItemAt(i);
              if(action.equals(str)){
                jComboxAction.setSelectedIndex(i);
                break;
              }
            }
              for(int i=0;i<jComboxOutVar.getItemCount();i++){
                 String str=(String)jComboxOutVar.getItemAt(i);
                 // With variables a and b and a cached variableOut of "b", index 1 is selected.
                 // When no output variable is set, the selection stays where refilling put it.
                 if(variableOut != null && variableOut.equals(str)){
                   jComboxOutVar.setSelectedIndex(i);
                   break;
                 }
               }
                 jTextFieldCor.setText(coordinator);
               }

    // Reattaching after the selections are made means only later user choices trigger writes.
    for (int i = 0; i < actionListeners1.size(); i++) {
      ActionListener actionListener = (ActionListener) actionListeners1.get(i);
      comBoxsuppressJoinFailure.addActionListener(actionListener);
    }

    for (int i = 0; i < actionListeners2.size(); i++) {
      ActionListener actionListener = (ActionListener)actionListeners2.get(i);
      jComboxAction.addActionListener(actionListener);
    }

    for (int i = 0; i < actionListeners3.size(); i++) {
      ActionListener actionListener = (ActionListener)actionListeners3.get(i);
      jComboxOutVar.addActionListener(actionListener);
    }
  }

  /**
   * These correlation and copy callbacks do nothing, because this table has no such rows.
   */
  public void correlatinNameUpdate(Correlation cro,String name){

  }

  public void addCopy(Copy copy){
  }

  public void deleteCopy(Copy copy){
  }

  public void addCorrelation(Correlation cor) {
  }

  public void deleteCorrelation(Correlation cor){
  }

}
