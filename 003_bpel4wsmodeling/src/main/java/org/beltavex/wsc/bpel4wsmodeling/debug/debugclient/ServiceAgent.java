/*
 * Booking form shown after login, with three tabs that each hold two labels and two editable combo
 * boxes filled with preset entries. The OK button runs Transfer, which reads all six combos plus
 * the UserName and Password fields and passes the eight values to clientTest.sendAgentMessage as
 * one SOAP request. Cancel only hides the window. UserName and Password must be filled in by the
 * caller before OK is pressed.
 */
package org.beltavex.wsc.bpel4wsmodeling.debug.debugclient;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;

import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * <p>Title: 服务用户</p>
 */
public class ServiceAgent extends JFrame
{
  
  /**
   * Set by ClientFrame after a match. If either is still null when OK is pressed, sendAgentMessage
   * fails on new String(null), and Transfer only prints that failure.
   */
  public String UserName;
  public String Password; 
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JPanel jPanel1 = new JPanel();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JComboBox jComboBox1 = new JComboBox();
  JComboBox jComboBox2 = new JComboBox();
  JPanel jPanel2 = new JPanel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JComboBox jComboBox3 = new JComboBox();
  JComboBox jComboBox4 = new JComboBox();
  JPanel jPanel3 = new JPanel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JComboBox jComboBox5 = new JComboBox();
  JComboBox jComboBox6 = new JComboBox();
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
 
/**
 * Construct the frame
 */
public ServiceAgent(){
// A failure in jbInit is printed, and construction still finishes with a partly built frame.
try  {
jbInit();
} catch(Exception e) {
e.printStackTrace();
}
}

public void Transfer()       //将界面选择的值传给SOAP消息发送程序client1。
{
  // Each combo gets entries in jbInit and starts with its first entry selected, but because the
  // combos are editable, the value may be text the user typed; it is cast to String and passed on
  // as it is.
  String resHotelName = (String)jComboBox3.getSelectedItem();    
  String resFlight=(String)jComboBox1.getSelectedItem();       
  String resMeetingPlace=(String)jComboBox5.getSelectedItem();  
  String resOrgRoom = (String)jComboBox6.getSelectedItem();    
  String resAccount = UserName;               
  String resPasswd = Password;                   
  String resSeat = (String)jComboBox2.getSelectedItem();      
  String resHotelRoom = (String)jComboBox4.getSelectedItem();   
  // A new clientTest is created on every click. The arguments below follow sendAgentMessage's
  // parameter order, which differs from the order the values were read in: seat comes first, and
  // the meeting place comes before the password.
  clientTest client1=new clientTest();     
                                          
  try 
  {
 client1.sendAgentMessage(resSeat,resMeetingPlace,resPasswd,resHotelName,resAccount,resFlight,resHotelRoom,resOrgRoom);
  } catch (Exception ex) 
  {
 // Any SOAP or argument failure is only printed to the console. The form stays open and the user
 // is not told.
 ex.printStackTrace();
  }
}   
//初始化组件功能
/**
 * Component initialization
 */
private void jbInit() throws Exception
{
this.setSize(new Dimension(447, 376));
this.setTitle(res.getString("SA_ReserveService"));
this.getContentPane().setLayout(gridBagLayout1);
// Each tab panel uses a null layout, so every label and combo needs explicit bounds. The same
// rectangles repeat across the three panels because each panel has its own coordinate space.
jPanel1.setLayout(null);
jLabel1.setFont(new java.awt.Font("宋体", java.awt.Font.PLAIN, 15));
jLabel1.setText(res.getString("SA_SF"));
jLabel1.setBounds(new Rectangle(23, 37, 73, 32));
jLabel2.setFont(new java.awt.Font("宋体", java.awt.Font.PLAIN, 15));
jLabel2.setText(res.getString("SA_SeatNum"));
jLabel2.setBounds(new Rectangle(22, 115, 59, 36));
// Each combo sits to the right of its label, with row one near y 42 and row two near y 122,
// matching the label rectangles.
jComboBox1.setBounds(new Rectangle(107, 42, 249, 20));
jComboBox2.setBounds(new Rectangle(109, 122, 243, 20));
jLabel3.setFont(new java.awt.Font("宋体", java.awt.Font.PLAIN, 15));
jLabel3.setText(res.getString("SA_HotelName"));
jLabel3.setBounds(new Rectangle(23, 37, 73, 32));
jPanel2.setLayout(null);
jLabel4.setFont(new java.awt.Font("宋体", java.awt.Font.PLAIN, 15));
jLabel4.setText(res.getString("SA_RoomNumber"));
jLabel4.setBounds(new Rectangle(22, 115, 59, 36));
jComboBox3.setBounds(new Rectangle(107, 42, 249, 20));
jComboBox4.setBounds(new Rectangle(109, 122, 243, 20));
jLabel5.setFont(new java.awt.Font("宋体", java.awt.Font.PLAIN, 15));
jLabel5.setText(res.getString("SA_MeetingPlace"));
jLabel5.setBounds(new Rectangle(23, 37, 73, 32));
jPanel3.setLayout(null);
jLabel6.setFont(new java.awt.Font("宋体", java.awt.Font.PLAIN, 15));
jLabel6.setText(res.getString("SA_AN"));
jLabel6.setBounds(new Rectangle(22, 115, 59, 36));
jComboBox5.setBounds(new Rectangle(107, 42, 249, 20));
jComboBox6.setBounds(new Rectangle(109, 122, 243, 20));
jButton1.setBackground(SystemColor.text);
jButton1.setFont(new java.awt.Font("Dotum", java.awt.Font.PLAIN, 11));
jButton1.setText("   OK   ");
jButton2.setBackground(SystemColor.text);
jButton2.setFont(new java.awt.Font("Dotum", java.awt.Font.PLAIN, 11));
jButton2.setText("Cancel");
jPanel1.setBackground(UIManager.getColor("TextField.inactiveBackground"));
jTabbedPane1.setBackground(SystemColor.control);
// Tabs appear in the order they are added, so the first tab holds jComboBox1 and jComboBox2, which
// Transfer sends as flight and seat.
jTabbedPane1.add(jPanel1, res.getString("SA_RAT"));
jPanel1.add(jLabel1, null);
jPanel1.add(jLabel2, null);
jPanel1.add(jComboBox1, null);
jPanel1.add(jComboBox2, null);
jComboBox1.addItem("CZ3735/6");
jComboBox1.addItem("CZ3736/6");
jComboBox1.addItem("CZ3736/5 ");
// Being editable, this combo accepts values that are not in its list, and Transfer sends whatever
// text is selected or typed.
jComboBox1.setEditable(true);
jComboBox2.addItem("by717_1");
jComboBox2.addItem("by717_2");
jComboBox2.addItem("by717_3");
jComboBox2.setEditable(true);
jTabbedPane1.add(jPanel2, res.getString("SA_ReserveHotel"));
jPanel2.add(jLabel3, null);
jPanel2.add(jLabel4, null);
jPanel2.add(jComboBox3, null);
jPanel2.add(jComboBox4, null);
jComboBox3.addItem(res.getString("SA_BJHotel"));
jComboBox3.addItem(res.getString("SA_NJJ"));
jComboBox3.addItem(res.getString("SA_XED"));
jComboBox3.setEditable(true);
jComboBox4.addItem("601");
jComboBox4.addItem("801");
jComboBox4.addItem("901");
jComboBox4.setEditable(true);
jTabbedPane1.add(jPanel3, res.getString("SA_ReserveMP"));
jPanel3.add(jLabel5, null);
jPanel3.add(jLabel6, null);
jPanel3.add(jComboBox5, null);
jPanel3.add(jComboBox6, null);
// The tabbed pane spans both columns of row 0 and fills all extra space through weights of 1.0 and
// BOTH. Internal padding of 372 by 210 enlarges its minimum size.
this.getContentPane().add(jTabbedPane1, new GridBagConstraints(0, 0, 2, 1, 1.0, 1.0
,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(9, 7, 0, 12), 372, 210));
// Cancel is in column 1 and OK in column 0 of row 1, both anchored SOUTHWEST. Cancel's left inset
// of -5 and ipady of -1 shift it slightly left and make it slightly shorter.
this.getContentPane().add(jButton2, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(52, -5, 42, 84), 117, -1));
this.getContentPane().add(jButton1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(53, 171, 41, 29), 12, 0));
// These two combos are filled after the layout is set, which is harmless because the frame is not
// visible until its caller shows it.
jComboBox5.addItem(res.getString("SA_RX"));
jComboBox5.addItem(res.getString("SA_YF"));
jComboBox5.addItem(res.getString("SA_HT"));
jComboBox5.setEditable(true);
jComboBox6.addItem("101");
jComboBox6.addItem("102");
jComboBox6.addItem("103");
jComboBox6.setEditable(true);

// OK runs Transfer on the event thread, so the window does not repaint until the SOAP call returns
// or fails.
jButton1.addActionListener(new java.awt.event.ActionListener() 
{
  public void actionPerformed(ActionEvent e) 
  {
	Transfer();
  }
});
jButton2.addActionListener(new java.awt.event.ActionListener() 
{
  public void actionPerformed(ActionEvent e) 
  {
	
	// Cancel hides the window without disposing of it, and it does not bring back the login frame
	// that Check hid.
	setVisible(false);
	
  }
}  );
}
 /**
  * Assigned by the field initializer before the constructor body runs, so jbInit can read it even
  * though it is declared last.
  */
 private ResourceBundle res = ResChoose.getLanguage();
}
