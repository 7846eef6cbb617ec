/*
 * Builds a modal About dialog owned by the main frame, with a picture, a bold title line, a
 * localized author line and a confirm button stacked in one grid column. The constructor runs
 * jbInit for layout and texts, then adds a window listener. Both the button's adapter and a window
 * close end in dispose. Texts come from the ResChoose bundle and the picture from ResourceManager.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.beltavex.wsc.bpel4wsmodeling.resource.ResourceManager;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class AboutDialog extends JDialog {
	ResourceBundle res = ResChoose.getLanguage();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabelPic = new JLabel();
	JButton jButton = new JButton();
	TitledBorder titledBorder1 = new TitledBorder("");
	GridBagLayout gridBagLayout1 = new GridBagLayout();

	public AboutDialog() {
		super(MainFrame.getmainFrame());
		try {
			jbInit();
		}
		catch (Exception e) {
			// Errors from jbInit are only printed. A missing bundle key, for which
			// ResourceBundle.getString throws MissingResourceException, leaves the rest of jbInit
			// undone, but the dialog is still built.
			e.printStackTrace();
		}

		addWindowListener(new WindowListener() {

			public void windowDeiconified(WindowEvent e) {
			}

			public void windowDeactivated(WindowEvent e) {
			}

			public void windowOpened(WindowEvent e) {
			}

			public void windowIconified(WindowEvent e) {
			}

			public void windowClosing(WindowEvent e) {
				dispose();
			}

			public void windowClosed(WindowEvent e) {
			}

			public void windowActivated(WindowEvent e) {
			}
		});
	}

	private void jbInit() throws Exception {
		setTitle(res.getString("aboutWSWFDesigner"));
		getContentPane().setLayout(gridBagLayout1);
		jLabel1.setFont(new java.awt.Font("Dialog", Font.BOLD | Font.ITALIC, 14));
		jLabel1.setText("Orientware Web Service Workflow Designer v2.0");
		jLabel2.setFont(new java.awt.Font("Dialog", Font.PLAIN, 13));
		jLabelPic.setText("");
		ImageIcon image = ResourceManager.getImage("about");
		jLabelPic.setIcon(image);
		// A null icon from getImage throws here and lands in the constructor's catch, skipping the
		// remaining setup.
		jLabelPic.setSize(image.getIconWidth(), image.getIconHeight());
		jButton.setBackground(SystemColor.desktop);
		jButton.setBorder(BorderFactory.createEtchedBorder());
		jButton.setDebugGraphicsOptions(-1);
		jButton.setSelected(true);
		jButton.setText(res.getString("aboutDialog_yes"));
		jButton.addActionListener(new AboutDialog_jButton_actionAdapter(this));
		getContentPane().setBackground(Color.white);
		setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
		// Because the dialog is modal, showing it blocks the caller until dispose runs.
		setModal(true);
		// Grid rows from top are 0 picture, 1 title, 2 author line and 3 button. No weights are
		// set, so insets and internal padding alone size each cell.
		getContentPane().add(jButton,
			new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(14, 154, 17, 154), 46, 4));
		getContentPane().add(jLabel2,
			new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10,
				14, 0, 28), 137, 11));
		getContentPane().add(jLabel1,
			new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6,
				14, 0, 6), 23, 14));
		getContentPane().add(jLabelPic,
			new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(41,
				60, 0, 59), 0, 0));
		jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel2.setText(res.getString("author(c)"));
		// The size is set before the location because the centering reads getWidth and getHeight.
		// A 1000x700 main frame gives (300, 200), worked out from the frame's size only, not from
		// its position on screen.
		setSize(400, 300);
		this.setLocation((MainFrame.getmainFrame().getWidth() - this.getWidth()) /
						 2,
						 (MainFrame.getmainFrame().getHeight() -
						  this.getHeight()) / 2);
	}

	public void jButton_actionPerformed(ActionEvent e) {
		this.dispose();
	}
}
