/*
 * Shows and edits the attributes of a Wait activity in a two-column property table with five rows:
 * name, joinCondition, suppressJoinFailure, for and until. initAttTable copies the activity's
 * current values into fields and loads them into the table model. It then builds one editor per
 * row; the text editors write back to the activity and call process.write() on Enter, and the
 * combo does so on a selection change. setAttTable later pushes the stored copies into those
 * editors while the combo's listeners are detached, so it relies on initAttTable having created
 * the components first.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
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
import org.beltavex.wsc.bpel4wsmodeling.def.process.Wait;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.table.EachRowEditor;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.table.EachRowRenderer;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class WaitProperty extends AbstractActProperty {

    /**
     * The "propertyname" and "propertyvalue" strings serve both as column headers and as the key
     * for finding the value column, so both lookups must use the same bundle.
     */
    ResourceBundle res = ResChoose.getLanguage();

    Wait waitActivity;

    JTextField txtForTime;

    JTextField txtUntil;

    /**
     * These hold copies of the activity's attributes taken in initAttTable, and setAttTable fills
     * the editors from them rather than from the activity, so a value committed later shows up
     * only after initAttTable runs again.
     */
    String name = null;

    String joinCondition = null;

    String suppressJoinFailure = null;

    String forTime = null;

    String until = null;

    /**
     * Takes the WAIT activity of the given figure and initializes the
     * attribute table with its values through <code>initAttTable()</code>.
     * 
     * @param f The Figure of current attribute table.
     */
    public WaitProperty(Figure f) {
        super(f);
        // The cast needs the figure's activity to be a Wait; any other type throws
        // ClassCastException here.
        waitActivity = (Wait) act;
        // This runs after the cast because the for and until listeners built in initAttTable write
        // through waitActivity.
        initAttTable();
    }

    /**
     * This method will initialize the attribute table for the activity, render
     * it, and set the activity value for each field in the table.
     */
    @Override
    void initAttTable() {
        name = act.getAtNameValue();
        joinCondition = act.getAtJoinConditionValue();
        suppressJoinFailure = act.getAtsuppressJoinFailureValue();
        forTime = waitActivity.getAtForTimeValue();
        until = waitActivity.getAtUntilValue();

        // Row order fixes the indices passed to editor.setEditorAt below: row 3 is "for" and row 4
        // is "until", so adding or moving a row means changing its editor index too.
        defaultAttTableModel.setDataVector(new Object[][]{
                    {"name", this.name},
                    {"joinCondition", this.joinCondition},
                    {"suppressJoinFailure", this.suppressJoinFailure},
                    {"for", this.forTime},
                    {"until", this.until}
                },
                new Object[]{res.getString("propertyname"), res.getString("propertyvalue")});

        txtForTime = new JTextField();
        txtForTime.addKeyListener(new KeyAdapter() {

            /**
             * Set the WAIT activity's "for" value according to the field value;
             * "until" is only editable while "for" is empty.
             */
            @Override
            public void keyPressed(KeyEvent e) {
                // Only Enter commits, so text typed without pressing Enter never reaches the
                // activity or the saved process.
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    waitActivity.setAtForTimeValue(txtForTime.getText());
                    process.write();
                    // For example, entering "PT5M" locks the until field, and clearing the text
                    // and pressing Enter unlocks it; txtUntil is created further down, but this
                    // runs only on a key press, after initAttTable has finished.
                    if (null != txtForTime.getText() && !txtForTime.getText().equals("")) {
                        txtUntil.setEditable(false);
                    } else {
                        txtUntil.setEditable(true);
                    }
                }
            }
        });

        txtUntil = new JTextField();
        txtUntil.addKeyListener(new KeyAdapter() {

            /**
             * Set the WAIT activity's "until" value according to the field value;
             * "for" is only editable while "until" is empty.
             */
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    waitActivity.setAtUntilValue(txtUntil.getText());
                    process.write();
                    if (null != txtUntil.getText() && !txtUntil.getText().equals("")) {
                        txtForTime.setEditable(false);
                    } else {
                        txtForTime.setEditable(true);
                    }
                }
            }
        });

        // txtname and txtjoinCondition are not declared in this class, and each call replaces them
        // along with their listeners.
        txtname = new JTextField();
        txtname.addKeyListener(new KeyListener() {

            /**
             * Set the Activity's name according to the field value.
             */
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    act.setAtNameValue(txtname.getText());
                    process.write();
                }
            }

            public void keyReleased(KeyEvent e) {
            }

            public void keyTyped(KeyEvent e) {
            }
        });

        txtjoinCondition = new JTextField();
        txtjoinCondition.addKeyListener(new KeyListener() {

            /**
             * Set the Activity's joinCondition according to the field value.
             */
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    act.setAtJoinConditionValue(txtjoinCondition.getText());
                    process.write();
                }
            }

            public void keyReleased(KeyEvent e) {
            }

            public void keyTyped(KeyEvent e) {
            }
        });

        comBoxsuppressJoinFailure = new JComboBox<String>();
        // Any selection change fires this, including one made from code, which is why setAttTable
        // detaches it while refilling the items.
        comBoxsuppressJoinFailure.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                if (e.getSource().equals(comBoxsuppressJoinFailure)) {
                    act.setAtSuppressJoinFailureValue(comBoxsuppressJoinFailure.getSelectedItem().toString());
                    process.write();
                }
            }
        });

        EachRowRenderer renderer = new EachRowRenderer();
        EachRowEditor editor = new EachRowEditor(jAttTable);

        // Each DefaultCellEditor wraps one component, and the index given to setEditorAt must
        // equal that attribute's row in the data vector above.
        DefaultCellEditor checkEditor = new DefaultCellEditor(txtname);
        DefaultCellEditor checkEditor1 = new DefaultCellEditor(txtjoinCondition);
        DefaultCellEditor checkEditor2 = new DefaultCellEditor(
                comBoxsuppressJoinFailure);
        DefaultCellEditor checkEditor3 = new DefaultCellEditor(txtForTime);
        DefaultCellEditor checkEditor4 = new DefaultCellEditor(txtUntil);
        editor.setEditorAt(0, checkEditor);
        editor.setEditorAt(1, checkEditor1);
        editor.setEditorAt(2, checkEditor2);
        editor.setEditorAt(3, checkEditor3);
        editor.setEditorAt(4, checkEditor4);

        jAttTable.getColumn(res.getString("propertyvalue")).setCellRenderer(
                renderer);
        jAttTable.getColumn(res.getString("propertyvalue")).setCellEditor(editor);
    }

    /**
     * This table has no copy or correlation rows, so these callbacks are empty.
     */
    public void addCopy(Copy copy) {
    }

    public void deleteCopy(Copy copy) {
    }

    public void addCorrelation(Correlation correlation) {
    }

    public void deleteCorrelation(Correlation correlation) {
    }

    public void correlatinNameUpdate(Correlation correlation, String newName) {
    }

    /**
     * Set the value for the attribute table.
     */
    @Override
    public void setAttTable() {
        // The listeners come off first because removeAllItems, addItem and setSelectedIndex change
        // the selection and would otherwise fire actionPerformed, writing into the activity and
        // saving the process during a mere refresh.
        List<ActionListener> tempComboBoxActionListener = new Vector<ActionListener>();
        // getActionListeners is fetched again on each pass, and since i counts down from the
        // original last index, it always points at the current last element of the shrinking
        // array.
        for (int i = comBoxsuppressJoinFailure.getActionListeners().length - 1; i >= 0; i--) {
            ActionListener actionListenerTemp = comBoxsuppressJoinFailure.getActionListeners()[i];
            tempComboBoxActionListener.add(actionListenerTemp);
            comBoxsuppressJoinFailure.removeActionListener(actionListenerTemp);
        }

        comBoxsuppressJoinFailure.removeAllItems();
        comBoxsuppressJoinFailure.addItem("yes");
        comBoxsuppressJoinFailure.addItem("no");

        // This is null only if act was null when the constructor cast it.
        if (null != waitActivity) {
            txtname.setText(name);
            txtjoinCondition.setText(joinCondition);

            // A stored "no" matches index 1 and gets selected, while a value matching neither item
            // sets no index, so the combo keeps the selection left by addItem.
            for (int i = 0; i < comBoxsuppressJoinFailure.getItemCount(); i++) {
                String item = (String) comBoxsuppressJoinFailure.getItemAt(i);
                if (suppressJoinFailure.equals(item)) {
                    comBoxsuppressJoinFailure.setSelectedIndex(i);
                    break;
                }
            }
            txtForTime.setText(forTime);
            txtUntil.setText(until);
        }

        // The saved listeners are reattached only after every value is set, so later user
        // selections are written back again.
        for (int j = 0; j < tempComboBoxActionListener.size(); j++) {
            ActionListener actionListener = tempComboBoxActionListener.get(j);
            comBoxsuppressJoinFailure.addActionListener(actionListener);
        }
    }
}
