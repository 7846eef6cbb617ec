/*
 * Shows a small language picker and then starts the main GUI. main sets the system look and feel,
 * preselects the first radio button, places the shared static dialog at fixed screen coordinates
 * and shows it. When OK is pressed, the B1 listener maps the selected radio button to a ResChoose
 * resource constant, constructs a GUI and disposes the shared dialog. The radio buttons and the
 * dialog instance are static, which lets the static main and the listener work on the same
 * widgets.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Font;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class WelcomeDlg extends JDialog {
  JPanel panel1 = new JPanel();
  static JRadioButton jRadioButton1 = new JRadioButton();
  static JRadioButton jRadioButton2 = new JRadioButton();
  JButton jButton1 = new JButton();
  /**
   * Built during class initialisation, so its constructor and jbInit run before main changes the
   * look and feel.
   */
  static WelcomeDlg Dlg = new WelcomeDlg();
  final ButtonGroup group = new ButtonGroup();
  XYLayout xYLayout1 = new XYLayout();
  JLabel jLabel1 = new JLabel();

  public WelcomeDlg(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try  {
      this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
      jbInit();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }
  /**
   * The owner is a new Frame and modal is false, so show() in main does not block.
   */
  public WelcomeDlg(){
    this(new Frame(), "Workflow Designer v2.0", false);
    
  }
  private void jbInit() throws Exception {
    // Added later at 0,0 with zero width and height under XYLayout.
    panel1.setLayout(null);
    this.getContentPane().setLayout(xYLayout1);

    jRadioButton1.setToolTipText("");
    jRadioButton1.setFont(new java.awt.Font("宋体", Font.PLAIN, 14));
    jRadioButton1.setText("简体中文");
    jRadioButton1.setBackground(SystemColor.controlLtHighlight);
    jButton1.setToolTipText("");
    jButton1.setText("OK");
    jButton1.setBackground(SystemColor.controlLtHighlight);
    jButton1.addActionListener(new B1());
    jRadioButton2.setText("English");
    jRadioButton2.setFont(new java.awt.Font("宋体", Font.PLAIN, 14));
    jRadioButton2.setBackground(SystemColor.controlLtHighlight);
    this.setResizable(false);
    this.getContentPane().setBackground(SystemColor.controlLtHighlight);
    // pack() in the constructor uses this 277x155 preferred size of the content pane.
    xYLayout1.setWidth(277);
    xYLayout1.setHeight(155);
    jLabel1.setToolTipText("");
    jLabel1.setText("Please Choose a Language:");
    jLabel1.setBackground(SystemColor.controlLtHighlight);
    jLabel1.setFont(new java.awt.Font("Lucida Bright", Font.PLAIN, 14));
    // The group makes the two buttons mutually exclusive, so at most one of the checks in B1 can
    // pass.
    group.add(jRadioButton1);
    group.add(jRadioButton2);
    this.getContentPane().add(panel1, new XYConstraints(0, 0, 0, 0));
    this.getContentPane().add(jRadioButton1, new XYConstraints(79, 55, 88, -1));
    this.getContentPane().add(jLabel1, new XYConstraints(23, 13, 202, 27));
    this.getContentPane().add(jButton1, new XYConstraints(163, 121, 68, 20));
    this.getContentPane().add(jRadioButton2, new XYConstraints(79, 83, -1, -1));
  }

  public static void main(String[] args){
    // set look & feel
    try{
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    catch (Exception e){ e.printStackTrace(System.err); }

    jRadioButton1.setSelected( true );
    // Places the dialog at fixed screen coordinates (520, 350) rather than centring it.
    Dlg.setLocation(350+170,220+130);
    Dlg.show();
  }

  /**
   * Reads the static buttons. ResChoose is updated before the GUI is constructed. If neither
   * button is selected, no language is set but the GUI is still created.
   */
  class B1 implements ActionListener{
     public void actionPerformed(ActionEvent e) {
       if(jRadioButton1.isSelected())
         ResChoose.setLanguage(ResChoose.res_cn);
       if(jRadioButton2.isSelected())
         ResChoose.setLanguage(ResChoose.res_us);
       new GUI();
       // Disposes the shared static instance, not necessarily the dialog whose button fired.
       Dlg.dispose();
     }
  }
}
