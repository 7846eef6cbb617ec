/*
 * Shows a throw activity's attributes as a two-column property table and writes edits straight
 * back to the activity. The constructor casts the figure's activity and calls initAttTable, which
 * caches five attribute values, builds the rows and binds one editor widget to each row.
 * setAttTable later refills the two combo boxes and loads the cached values into the widgets. Text
 * fields commit only when Enter is pressed, combo boxes on every action event, and each commit
 * saves the whole process with process.write().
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
import org.beltavex.wsc.bpel4wsmodeling.def.process.Throw;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Variable;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.table.EachRowEditor;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.table.EachRowRenderer;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class ThrowProperty extends AbstractActProperty {
  ResourceBundle res = ResChoose.getLanguage();
  Throw throwActivity;

  JTextField txtFaultName;

  JComboBox comBoxFaultVariable;


  /**
   * Snapshots of the activity's attributes taken in initAttTable. setAttTable shows these cached
   * strings, so edits made later through the widgets do not update them.
   */
  String name = null;

  String joinCondition = null;

  String suppressJoinFailure = null;

  String faultName = null;

  String faultVariable = null;

  public ThrowProperty(Figure Fig) {
    super(Fig);
    // The cast must come before initAttTable, which reads the fault attributes through
    // throwActivity. It throws ClassCastException unless the figure's activity is a Throw.
    throwActivity = (Throw) act;
    initAttTable();

  }

  @Override
  void initAttTable() {
    name = act.getAtNameValue();
    joinCondition = act.getAtJoinConditionValue();
    suppressJoinFailure = act.getAtsuppressJoinFailureValue();
    faultName = throwActivity.getAtFaultNameValue();
    faultVariable = throwActivity.getAtFaultVariableValue();
    // Row order here fixes the editor indices set below: row 0 is name and row 4 is faultVariable.
    // The header strings come from the resource bundle and are reused to look up the value column.
    defaultAttTableModel
        .setDataVector(new Object[][] {
                       {"name", name},
                       {"joinCondition", joinCondition},
                       {"suppressJoinFailure",suppressJoinFailure},
                       {"faultName",faultName},
                       {"faultVariable",faultVariable},
                       }, new Object[] {res.getString("propertyname"),
                       res.getString("propertyvalue")});
    txtname = new JTextField();
    txtname.addKeyListener(new KeyListener() {
      public void keyPressed(KeyEvent event) {
        // Only Enter commits, so text typed without pressing Enter stays in the widget and never
        // reaches the activity.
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
    txtjoinCondition = new JTextField();
    txtjoinCondition.addKeyListener(new KeyListener() {
      public void keyPressed(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_ENTER) {
          act.setAtJoinConditionValue(txtjoinCondition.getText());
          process.write();
        }
     }
     public void keyReleased(KeyEvent keyEvent) {
     }
     public void keyTyped(KeyEvent keyEvent) {
     }
    });
    comBoxsuppressJoinFailure=new JComboBox();
    comBoxsuppressJoinFailure.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent actionEvent) {
        // The selected item is stored as its string, so picking "no" sets the attribute text to
        // "no" and then saves the process.
        if(actionEvent.getSource().equals(comBoxsuppressJoinFailure)){
          act.setAtSuppressJoinFailureValue(comBoxsuppressJoinFailure.getSelectedItem().toString());
          process.write();
        }
      }
    });
    txtFaultName= new JTextField();
    txtFaultName.addKeyListener(new KeyListener() {
      public void keyPressed(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_ENTER) {
          throwActivity.setAtFaultNameValue(txtFaultName.getText());
          process.write();
        }
      }
      public void keyReleased(KeyEvent keyEvent) {
      }
      public void keyTyped(KeyEvent keyEvent) {
      }
    });
    comBoxFaultVariable=new JComboBox();
    comBoxFaultVariable.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent actionEvent) {
        if(actionEvent.getSource().equals(comBoxFaultVariable)){
          // Stores the chosen variable's name as the fault variable.
          throwActivity.setAtFaultVariableValue(comBoxFaultVariable.getSelectedItem().toString());
          process.write();
        }
      }
    });
    EachRowRenderer renderer = new EachRowRenderer();
    EachRowEditor editor = new EachRowEditor(jAttTable);
    DefaultCellEditor cellEditorname = new DefaultCellEditor(txtname);
    DefaultCellEditor cellEditorjoinCondition = new DefaultCellEditor(
        txtjoinCondition);
    DefaultCellEditor cellEditorsuppressJoinFailure = new DefaultCellEditor(
        comBoxsuppressJoinFailure);
    DefaultCellEditor cellEditorFautlName=new DefaultCellEditor(txtFaultName);
    DefaultCellEditor cellEditorFautlVariable=new DefaultCellEditor(comBoxFaultVariable);
    // Each index must match the row order above; swapping 3 and 4 would put the variable combo on
    // the faultName row.
    editor.setEditorAt(0, cellEditorname);
    editor.setEditorAt(1, cellEditorjoinCondition);
    editor.setEditorAt(2, cellEditorsuppressJoinFailure);
    editor.setEditorAt(3,cellEditorFautlName);
    editor.setEditorAt(4, cellEditorFautlVariable);
    // getColumn finds the column by its header identifier, so this must be the same bundle string
    // passed to setDataVector, or JTable throws IllegalArgumentException.
    jAttTable.getColumn(res.getString("propertyvalue")).
        setCellRenderer(renderer);
    jAttTable.getColumn(res.getString("propertyvalue")).setCellEditor(editor);
  }
  /**
   * These copy and correlation callbacks do nothing, because this table has no copy or correlation
   * rows.
   */
  public void addCopy(Copy copy){

  }
  public void deleteCopy(Copy copy){
  }


  @Override
  public void setAttTable() {
    List actionListeners1 = new Vector();
    List actionListeners2 = new Vector();

    // detach the listeners so that refilling the combo boxes does not write back to the model
    int length1 = comBoxsuppressJoinFailure.getActionListeners().length - 1;
    int length2 = comBoxFaultVariable.getActionListeners().length - 1;
    for (int i = length1; i >= 0; i--) {
      ActionListener actionListener = comBoxsuppressJoinFailure.
          getActionListeners()[i];
      actionListeners1.add(actionListener);
      comBoxsuppressJoinFailure.removeActionListener(actionListener);
    }

    for (int i = length2; i >= 0; i--) {
      ActionListener actionListener = comBoxFaultVariable.
          getActionListeners()[i];
      actionListeners2.add(actionListener);
      comBoxFaultVariable.removeActionListener(actionListener);
    }
    // With the listeners detached, clearing, refilling and selecting below trigger no writes. The
    // choices are yes and no, plus one name for each variable of the figure.
    comBoxsuppressJoinFailure.removeAllItems();
    comBoxFaultVariable.removeAllItems();
    comBoxsuppressJoinFailure.addItem("yes");
    comBoxsuppressJoinFailure.addItem("no");
    // Variable names are added in list order; an empty list leaves the fault variable combo with
    // no items.
    List vList = figure.getVariableList();
    for (int i = 0; i < vList.size(); i++) {
      Variable var = (Variable) vList.get(i);
      String name = var.getAtNameValue();
      comBoxFaultVariable.addItem(name);
    }
    // With a null activity only the item lists are rebuilt, and the text fields and selections
    // keep their previous contents.
    if (throwActivity == null) ;
    else {
      txtname.setText(name);
      txtjoinCondition.setText(joinCondition);
      // Matching is by exact string: a cached "no" selects index 1, while a value outside the list
      // leaves the selection where refilling put it.
      for(int i=0;i<comBoxsuppressJoinFailure.getItemCount();i++){
        String str=(String)comBoxsuppressJoinFailure.getItemAt(i);
        if(suppressJoinFailure.equals(str)){
          comBoxsuppressJoinFailure.setSelectedIndex(i);
          break;
        }
      }

      txtFaultName.setText(faultName);
      for(int i=0;i<comBoxFaultVariable.getItemCount();i++){
        String str=(String)comBoxFaultVariable.getItemAt(i);
        // If the cached name is not among the figure's current variables, no item is selected
        // here.
        if(faultVariable.equals(str)){
          comBoxFaultVariable.setSelectedIndex(i);
          break;
        }
      }
    }

    // Listeners are reattached only after every selection is made, so only later user choices
    // reach the activity.
    for (int i = 0; i < actionListeners1.size(); i++) {
      ActionListener actionListener = (ActionListener) actionListeners1.get(i);
      comBoxsuppressJoinFailure.addActionListener(actionListener);
    }

    for (int i = 0; i < actionListeners2.size(); i++) {
      ActionListener actionListener = (ActionListener) actionListeners2.get(i);
      comBoxFaultVariable.addActionListener(actionListener);
    }

  }

  public void addCorrelation(Correlation cro) {
  }

  public void deleteCorrelation(Correlation cro){
  }

  public void correlatinNameUpdate(Correlation cro,String name){

  }
}
