/*
 * Modal dialog that collects a new project's name, description and parent directory, and refuses a
 * name that is already in the WorkSpace project map or already present as a folder under the
 * chosen directory. jbInit wires the buttons through small inner adapter classes, each of which
 * forwards its ActionEvent to a package-private handler on the dialog. On success the OK handler
 * copies the field texts into private fields and clears bCanceled before disposing. The caller
 * shows the dialog, which blocks because it is modal, and afterwards reads isUserCanceled and the
 * three getters.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.editor;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.WorkSpace;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;

public class NewProjectDialog extends JDialog {
	JPanel panel1 = new JPanel();

	JLabel jLabelProject = new JLabel();

	JTextField jTxtName = new JTextField();

	JLabel jLabelProjectDes = new JLabel();

	JTextArea jTextAreaProjectDes = new JTextArea();

	JLabel jLabelPath = new JLabel();

	JTextField jTxtPath = new JTextField();

	JButton jBtnPath = new JButton();

	JButton btnOk = new JButton();

	JButton btnCancel = new JButton();

	/**
	 * Starts true, so any way of leaving other than a successful OK, including the title-bar
	 * close, reads as cancelled.
	 */
	public boolean bCanceled = true;

	/**
	 * name, projectMemo and filePath stay null until OK succeeds, and name and filePath also stay
	 * null if their fields were empty.
	 */
	private String name = null;

	private String projectMemo = null;

	private String filePath = null;

	private MainFrame frame_;

	public String filename;

	/**
	 * Passing true makes the dialog modal, so setVisible(true) blocks the caller until a handler
	 * calls dispose.
	 */
	public NewProjectDialog(MainFrame frame, String title) {
		super(frame, title, true);
		frame_ = frame;
		try {
			jbInit();
			pack();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		// With null layouts, each component is placed only by its setBounds rectangle.
		panel1.setLayout(null);
		this.getContentPane().setLayout(null);
		panel1.setBounds(new Rectangle(2, 1, 400, 244));
		jLabelProject.setText("工程名称");
		jLabelProject.setBounds(new Rectangle(22, 26, 54, 21));
		jTxtName.setBounds(new Rectangle(96, 25, 272, 24));
		jTxtName.setText("untitled");
		jLabelProjectDes.setText("工程描述");
		jLabelProjectDes.setBounds(new Rectangle(22, 66, 53, 18));
		jTextAreaProjectDes.setBorder(BorderFactory.createLoweredBevelBorder());
		// btnOk_actionPerformed compares against this placeholder text verbatim, so both strings
		// must change together.
		jTextAreaProjectDes.setText("*请认真填写工程描述*");
		jTextAreaProjectDes.setBounds(new Rectangle(94, 65, 271, 37));
		jTxtPath.setBounds(new Rectangle(94, 65, 271, 37));
		jLabelPath.setText("工程位置");
		jLabelPath.setBounds(new Rectangle(23, 127, 65, 22));
		jTxtPath.setBounds(new Rectangle(94, 126, 233, 27));
		jTxtPath.addActionListener(new NewProjectDialog_txtFilePath_actionAdapter(this));
		jBtnPath.setBounds(new Rectangle(333, 125, 59, 30));
		jBtnPath.setText("浏览");
		jBtnPath.addActionListener(new NewProjectDialog_btnPath_actionAdapter(this));
		btnOk.setBounds(new Rectangle(68, 194, 82, 28));
		btnOk.setText("确定");
		btnOk.addActionListener(new NewProjectDialog_btnOk_actionAdapter(this));
		btnCancel.setBounds(new Rectangle(249, 195, 82, 29));
		btnCancel.setText("取消");
		btnCancel.addActionListener(new NewProjectDialog_btnCancel_actionAdapter(this));
		panel1.add(jLabelProject, null);
		panel1.add(jTxtName, null);
		panel1.add(jLabelProjectDes, null);
		panel1.add(jTextAreaProjectDes, null);
		panel1.add(jLabelPath, null);
		panel1.add(jTxtPath, null);
		panel1.add(jBtnPath, null);
		panel1.add(btnOk, null);
		panel1.add(btnCancel, null);
		this.getContentPane().add(panel1, null);
	}

	public boolean isUserCanceled() {
		return bCanceled;
	}

	public String getProjectName() {
		return name;
	}

	public String getProjectDescription() {
		return projectMemo;
	}

	public String getProjectRootPath() {
		return filePath;
	}

	void txtFilePath_actionPerformed(ActionEvent e) {
	}

	/**
	 * The name is checked against the workspace map and against the disk before it is accepted.
	 * For example, path "/ws" and name "demo" test the key "demo" and the folder "/ws/demo", and
	 * if either exists a warning is shown and the dialog stays open.
	 */
	void btnOk_actionPerformed(ActionEvent e) {
		if (WorkSpace.getInstance().getProjects().containsKey(jTxtName.getText())
			|| new File(jTxtPath.getText() + File.separator + jTxtName.getText()).exists()) {
			JOptionPane.showMessageDialog(this, "工程已经存在，请重新创建！", "工程已经存在", JOptionPane.WARNING_MESSAGE);
		} else {
			bCanceled = false;
			if (jTxtName.getText() != null && jTxtName.getText().length() != 0) {
				name = jTxtName.getText();
			}
			// An empty description and the untouched placeholder both become the empty string, so
			// projectMemo is never null after OK.
			if (jTextAreaProjectDes.getText() != null && jTextAreaProjectDes.getText().length() != 0
				&& !jTextAreaProjectDes.getText().equals("*请认真填写工程描述*")) {
				projectMemo = jTextAreaProjectDes.getText();
			} else
				projectMemo = "";
			if (jTxtPath.getText() != null && jTxtPath.getText().length() != 0)
				filePath = jTxtPath.getText();
			dispose();
		}
	}

	void btnCancel_actionPerformed(ActionEvent e) {
		bCanceled = true;
		dispose();
	}

	/**
	 * Opens a directory-only chooser at the working directory. The absolute path replaces the
	 * location field only when the chooser is approved, so cancelling leaves the field unchanged.
	 */
	void btnPath_actionPerformed(ActionEvent e) {
		String projectDir = null;
		if (projectDir == null) {
			JFileChooser fileChooser = new JFileChooser(System.getProperty("user.dir"));
			fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

			int state = fileChooser.showOpenDialog(MainFrame.getmainFrame());
			if (state == JFileChooser.APPROVE_OPTION) {
				jTxtPath.setText(fileChooser.getSelectedFile().getAbsolutePath());
			}
		}
	}

	/**
	 * Each inner adapter only forwards its event to the matching handler. Because these member
	 * classes are in scope, jbInit resolves to them rather than to any top-level class of the same
	 * name in the package.
	 */
	class NewProjectDialog_txtFilePath_actionAdapter implements ActionListener {
		NewProjectDialog adaptee;

		NewProjectDialog_txtFilePath_actionAdapter(NewProjectDialog adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.txtFilePath_actionPerformed(e);
		}
	}

	class NewProjectDialog_btnOk_actionAdapter implements ActionListener {
		NewProjectDialog adaptee;

		NewProjectDialog_btnOk_actionAdapter(NewProjectDialog adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.btnOk_actionPerformed(e);
		}
	}

	class NewProjectDialog_btnCancel_actionAdapter implements ActionListener {
		NewProjectDialog adaptee;

		NewProjectDialog_btnCancel_actionAdapter(NewProjectDialog adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.btnCancel_actionPerformed(e);
		}
	}

	class NewProjectDialog_btnPath_actionAdapter implements ActionListener {
		NewProjectDialog adaptee;

		NewProjectDialog_btnPath_actionAdapter(NewProjectDialog adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.btnPath_actionPerformed(e);
		}
	}
}
