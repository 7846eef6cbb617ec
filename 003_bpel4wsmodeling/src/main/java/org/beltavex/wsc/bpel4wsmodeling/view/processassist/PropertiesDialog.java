/*
 * Lets the user tick any of the project's properties and, on OK, joins the ticked names into one
 * space-separated string with a props: prefix on each, read back through getPropertiesValue. One
 * checkbox is made per property in the project's list order. The panel holds only these
 * checkboxes, which the OK handler relies on when it casts each child.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.processassist;

import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.Property;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class PropertiesDialog extends JDialog {
  static ResourceBundle res = ResChoose.getLanguage();
  Project project;
  List propertyList;
  /**
   * propertiesValue stays null until OK is pressed, so Cancel or closing the window leaves
   * getPropertiesValue returning null.
   */
  String s = "",propertiesValue;
  JButton jButtonOK = new JButton();
  JButton jButtonCancel = new JButton();
  JPanel jPanel1 = new JPanel();
  GridLayout gridLayout1 = new GridLayout();

  public PropertiesDialog(Project project,MainFrame mainFrame) {
    super(mainFrame);
    this.project = project;
    propertyList = this.project.getProperties();
    // A failure in jbInit is printed and the dialog is left partly built.
    try {
      jbInit();
    }
    catch (Exception e) {

      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception {
  	JCheckBox jcb ;
  	for(int i=0;i<propertyList.size();i++){
  		Property p = (Property)propertyList.get(i);
  		jcb = new JCheckBox(p.getName());
  		jPanel1.add(jcb);
  	}
    // With a null layout, every component is placed by its explicit bounds.
    getContentPane().setLayout(null);
    jButtonOK.setBounds(new Rectangle(102, 226, 71, 25));
    jButtonOK.setDebugGraphicsOptions(0);
    jButtonOK.setText(res.getString("yes"));
    jButtonOK.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
      	int count = 0;
      	for(int i=0;i<jPanel1.getComponentCount();i++){
      		JCheckBox jcbn = (JCheckBox)jPanel1.getComponents()[i];
      		if(jcbn.isSelected()){
      			count++;
      			// The first pick gets no leading space; ticking A and C gives "props:A props:C",
      			// and ticking none gives an empty string.
      			if(count == 1){
      				s += "props:"+jcbn.getText();
      			}else{
      				s = s + " " + "props:"+jcbn.getText();
      			}
      		}
      	}	
      	propertiesValue = s;
        dispose();
      }
    });
    jButtonCancel.setBounds(new Rectangle(235, 226, 77, 25));
    jButtonCancel.setText(res.getString("no"));
    jButtonCancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dispose();
      }
    });
    // The default GridLayout puts all checkboxes in one row, one column each, squeezed into the
    // 348-pixel-wide panel.
    jPanel1.setLayout(gridLayout1);
    jPanel1.setBounds(new Rectangle(31, 23, 348, 192));
    this.getContentPane().add(jButtonCancel, null);
    this.getContentPane().add(jPanel1, null);
    this.getContentPane().add(jButtonOK, null);
    this.validate();
  }
	public String getPropertiesValue() {
		return propertiesValue;
	}
}
