/*
 * Login window: the user enters an account and password, and the login button runs Check, which
 * compares them with a table built inside that method. On a match, Check creates a ServiceAgent,
 * passes it the account and password through its public fields, shows it and hides the shared
 * static frame. The reset button clears both inputs. main displays that static instance, which is
 * built when the class loads.
 */
package org.beltavex.wsc.bpel4wsmodeling.debug.debugclient;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * <p>Title: 服务用户</p>
 */
public class ClientFrame extends JFrame {
	JPanel contentPane;
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JPasswordField jPasswordField1 = new JPasswordField();
	JTextField jTextField1 = new JTextField();
	JButton jButton1 = new JButton();
	JButton jButton2 = new JButton();

	/**
	 * The single shared frame, built during class initialization. main shows it and Check hides
	 * it, so if a second ClientFrame ran Check it would hide this frame rather than itself.
	 */
	public static ClientFrame D2 = new ClientFrame();

	public static void main(String[] args) {
		D2.setVisible(true);
		// Calling pack after setVisible resizes the frame to its components' preferred sizes,
		// which replaces the 450 by 300 size set in jbInit.
		D2.pack();
		D2.setLocation(350, 350);
	}

	/**Construct the frame*/
	public ClientFrame() {
		// Failures in the look-and-feel setup or in jbInit are only printed, and construction
		// still finishes, possibly leaving a frame without its components.
		try {
			this.setDefaultCloseOperation(EXIT_ON_CLOSE);
			UIManager
					.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			SwingUtilities.updateComponentTreeUI(this);

			// jbInit can use res and gridBagLayout1 even though they are declared last, because
			// instance field initializers run before the constructor body.
			jbInit();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void Check() {
		// getPassword returns a char array, which is turned into a String here so it can be
		// compared with equals.
		char[] password = jPasswordField1.getPassword();
		String s = new String(password);
		String t = jTextField1.getText();

		String[][] rz = new String[3][2];
		rz[0][0] = "Tom"; //用户名
		rz[0][1] = "123"; //密   码
		rz[1][0] = "Joe";
		rz[1][1] = "123";
		rz[2][0] = "张三";
		rz[2][1] = "123";
		// The upper bound of 2 covers the three rows of rz. The loop does not stop at a match, so
		// each matching row would open its own ServiceAgent.
		for (int i = 0; i <= 2; i++) {
			if (s.equals(rz[i][1]) && t.equals(rz[i][0])) {

				ServiceAgent D3 = new ServiceAgent();
				// These fields must be set before the agent's OK button is pressed, because its
				// Transfer sends them as the account and password.
				D3.Password = s;
				D3.UserName = t;
				D3.show();
				D3.setLocation(350, 350);
				// Hides the static D2, not this; the two are the same frame when the program
				// starts through main.
				D2.setVisible(false);

			}
		}
	}

	//Component initialization
	private void jbInit() throws Exception {
		contentPane = (JPanel) getContentPane();
		contentPane.setLayout(gridBagLayout1);
		this.setSize(new Dimension(450, 300));
		this.setTitle(res.getString("CF_TSA"));
		jLabel1.setFont(new java.awt.Font("宋体-18030", java.awt.Font.PLAIN, 15));
		jLabel1.setText(res.getString("CF_Account"));
		jLabel2.setFont(new java.awt.Font("宋体", java.awt.Font.PLAIN, 15));
		jLabel2.setText(res.getString("CF_PW"));
		jPasswordField1.setToolTipText("");
		jPasswordField1.setText("");
		jTextField1.setFont(new java.awt.Font("宋体", java.awt.Font.PLAIN, 13));
		jTextField1.setText("");
		jButton1.setFont(new java.awt.Font("宋体", java.awt.Font.PLAIN, 15));
		jButton1.setText(res.getString("CF_LIN"));
		// Login runs Check on the event thread, so each click does the comparison and opens any
		// agent window before the UI responds again.
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Check();
			}
		});
		jButton2.setFont(new java.awt.Font("宋体", java.awt.Font.PLAIN, 15));
		jButton2.setText(res.getString("CF_Reset"));
		// Reset only clears the two inputs and leaves any agent window that is already open
		// untouched.
		jButton2.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jPasswordField1.setText("");
				jTextField1.setText("");
			}
		});

		contentPane.setBackground(Color.LIGHT_GRAY);
		// Grid layout: the labels are in column 0, each text field spans columns 1 and 2 with
		// weightx 1.0 so it takes the extra width, and the buttons sit in row 2 at columns 1 and
		// 2.
		contentPane.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						73, 29, 0, 0), 39, 19));
		// The ipadx values of 235 here and 234 for the password field widen both fields well
		// beyond their preferred width.
		contentPane.add(jTextField1, new GridBagConstraints(1, 0, 2, 1, 1.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(79, 0, 0, 105), 235, 6));
		contentPane.add(jPasswordField1, new GridBagConstraints(1, 1, 2, 1,
				1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(24, 0, 6, 106), 234, 3));
		contentPane.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(25,
						29, 0, 16), 23, 13));
		contentPane.add(jButton1, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(74, 42, 78, 0), 27, 5));
		contentPane.add(jButton2, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(74, 22, 78, 95), 40, 5));
	}

	
	/**
	 * Although declared last, this is assigned before the constructor body runs, and jbInit reads
	 * it for every visible string.
	 */
	private ResourceBundle res = ResChoose.getLanguage();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
}
