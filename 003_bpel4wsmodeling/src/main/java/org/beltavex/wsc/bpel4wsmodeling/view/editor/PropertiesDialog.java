/*
 * Shows one check box per project property and, on OK, builds a space-separated string with a
 * "props:<name>" entry for each ticked box. The caller reads that string through
 * getPropertiesValue after the dialog closes. Cancel only closes the dialog, so the value is left
 * unset.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.editor;

import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.correlation.Property;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;

public class PropertiesDialog  extends JDialog  {
    Project project;
	List propertyList;
	/**
	 * OK appends entries to selectedProperties and then copies the result into propertiesValue.
	 * propertiesValue stays null until OK is pressed.
	 */
	String selectedProperties = "";
	String propertiesValue;
	
	JButton jButtonOK = new JButton();

	JButton jButtonCancel = new JButton();
	JPanel jPanel1 = new JPanel();
	GridLayout gridLayout1 = new GridLayout();
	public PropertiesDialog(Project project, MainFrame frame) {
        super(frame);
        this.project = project;
      	propertyList = this.project.getProperties();
      	try {
        	jbInit();
      	} catch(Exception e) {
        	e.printStackTrace();
      	}
    }
    private void jbInit() throws Exception {
		// One check box is added per property, in list order. The OK handler relies on jPanel1
		// holding only these check boxes, because it casts every child to JCheckBox.
		for(int i=0;i<propertyList.size();i++){
			Property property = (Property)propertyList.get(i);
			JCheckBox cb = new JCheckBox(property.getName());
			jPanel1.add(cb);
		}
		// A null layout lets the setBounds rectangles below place the buttons and the panel at
		// fixed positions.
		getContentPane().setLayout( null );
		jButtonOK.setBounds(new Rectangle(102, 226, 71, 25));
		jButtonOK.setDebugGraphicsOptions(0);
		jButtonOK.setText("OK");
		jButtonOK.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for(int i=0;i<jPanel1.getComponentCount();i++){
					JCheckBox checkBox = (JCheckBox)jPanel1.getComponents()[i];
					// For example, ticking boxes named a and b yields "props:a props:b ", with a
					// trailing space.
					if(checkBox.isSelected()) selectedProperties += "props:"+checkBox.getText()+" ";
				}
						propertiesValue = selectedProperties;
						dispose();
			}
		});
		
		jButtonCancel.setBounds(new Rectangle(235, 226, 77, 25));
		jButtonCancel.setText("Cancel");
		jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		// The no-argument GridLayout puts all check boxes in a single row, with one column each.
		jPanel1.setLayout( gridLayout1);
		jPanel1.setBounds(new Rectangle(31, 23, 348, 192));
		getContentPane().add(jButtonCancel, null);
		getContentPane().add(jPanel1, null);
		
		getContentPane().add(jButtonOK, null);
		
		validate();
	}
	/**
	 * Returns null if the dialog was cancelled or closed without OK.
	 */
	public String getPropertiesValue() {
		return this.propertiesValue;
	}
}
