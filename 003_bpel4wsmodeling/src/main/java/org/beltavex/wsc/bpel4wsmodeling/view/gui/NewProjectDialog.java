/*
 * Shows a modal form that collects a new project's name, description and parent directory, and
 * keeps the answers for the caller to read after it closes. jbInit places every widget by absolute
 * coordinates and wires each button to a handler through the small inner adapter classes. OK
 * rejects a name that is already in the workspace or already exists as a folder under the chosen
 * directory. Otherwise it copies the fields into name, projectMemo and filePath, clears bCanceled
 * and disposes. The caller should check isUserCanceled before using the getters, because they
 * return null if OK never succeeded.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ResourceBundle;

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
import org.beltavex.wsc.bpel4wsmodeling.utils.Print;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * 新建工程对话框
 */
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
	// 用户是否取消自己的操作，这个成员很重要。
	public boolean bCanceled = true; // 默认取消了。

	/**
	 * Set only by a successful OK. name and filePath stay null when their field was left empty,
	 * while projectMemo is at worst an empty string.
	 */
	private String name = null;
	private String projectMemo = null;
	private String filePath = null;
	private MainFrame frame_ = null;


	/**
	 * Construct the dialog,
	 * @param frame_(parent frame)
	 * @param title(dialog title)
	 */
	public NewProjectDialog(MainFrame frame_, String title) {
		// Passing true makes the dialog modal, so showing it blocks the caller until the OK or
		// Cancel handler calls dispose.
		super(frame_, title, true);
		this.frame_ = frame_;

		// The res bundle is declared at the bottom of the class, but all field initializers run
		// before this constructor body, so jbInit can already read it.
		try {
			jbInit();
			pack();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/*
	 * Component initialization
	 */
	private void jbInit() throws Exception {
		// With null layouts each component is placed only by its setBounds rectangle, so moving
		// one means editing these coordinates by hand.
		panel1.setLayout(null);
		this.getContentPane().setLayout(null);
		panel1.setBounds(new Rectangle(2,1,400,244));
		
		//工程名字
		jLabelProject.setText(res.getString("projectName"));
		jLabelProject.setBounds(new Rectangle(22, 26, 54, 21));
		jTxtName.setBounds(new Rectangle(96, 25, 272, 24));
		jTxtName.setText("untitled");
		//工程描述
		jLabelProjectDes.setText(res.getString("projectDescription"));
		jLabelProjectDes.setBounds(new Rectangle(22, 66, 53, 18));
		jTextAreaProjectDes.setBorder(BorderFactory.createLoweredBevelBorder());
		// The area starts out holding a prompt string from the bundle; btnOk_actionPerformed
		// compares against the same key so that an untouched prompt counts as no description.
		jTextAreaProjectDes.setText(res.getString("write_projectDescription"));
		jTextAreaProjectDes.setBounds(new Rectangle(94, 65, 271, 37));
		jTxtPath.setBounds(new Rectangle(94, 65, 271, 37));
		//位置
		jLabelPath.setText(res.getString("projectLocatian"));
		jLabelPath.setBounds(new Rectangle(23, 127, 65, 22));
		jTxtPath.setBounds(new Rectangle(94, 126, 233, 27));
		jTxtPath.addActionListener(new NewProjectDialog_txtFilePath_actionAdapter(this));
		jBtnPath.setBounds(new Rectangle(333, 125, 59, 30));
		jBtnPath.setText(res.getString("scan"));
		jBtnPath.addActionListener(new NewProjectDialog_btnPath_actionAdapter(this));
		//确定取消按钮
		btnOk.setBounds(new Rectangle(68, 194, 82, 28));
		btnOk.setText(res.getString("newProjectDialog_yes"));
		btnOk.addActionListener(new NewProjectDialog_btnOk_actionAdapter(this));
		btnCancel.setBounds(new Rectangle(249, 195, 82, 29));
		btnCancel.setText(res.getString("newProjectDialog_no"));
		btnCancel.addActionListener(new NewProjectDialog_btnCancel_actionAdapter(this));
		// 加入第一层中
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

	/**
	 * 取得用户是否取消了自己的操作，即是否要创建新工程。
	 */
	public boolean isUserCanceled() {
		return bCanceled;
	}

	/**
	 * 取用户选择或输入的工程名。
	 */
	public String getProjectName() {
		return name;
	}

	/**
	 * 取用户选择或输入的工程描述信息。
	 */
	public String getProjectDescription() {
		return projectMemo;
	}

	/**
	 * 取用户选择或输入的工程目录（全路径）
	 */
	public String getProjectRootPath() {
		return filePath;
	}

	void txtFilePath_actionPerformed(ActionEvent e) {

	}

	/**
	 * Runs on OK. The existence check joins path and name with the platform separator: path
	 * /home/u and name demo tests /home/u/demo, and an empty path on a Unix-like system tests
	 * /demo. On failure it reports the error, shows a warning and returns with the dialog still
	 * open and bCanceled unchanged.
	 */
	void btnOk_actionPerformed(ActionEvent e) {

			//如果已经有这个项目存在,或者已经有这个目录存在,那么不能创建.
		if((WorkSpace.getInstance().getProjects().containsKey(jTxtName.getText()))||
				(new File(jTxtPath.getText()+File.separator+jTxtName.getText()).exists())){
			Print.showMessage(res.getString("failure"), Print.MESSAGE_TYPE_ERROR);
			JOptionPane.showMessageDialog(this, res.getString("project_exist_createAgain"), res.getString("project_exist"),
					JOptionPane.WARNING_MESSAGE);
			return;
		}else{
			// Cleared before the fields are copied, so isUserCanceled turns false only once the
			// name has passed both duplicate checks.
			bCanceled = false;
		}

		if (jTxtName.getText() != null && jTxtName.getText().length() != 0){
			name = jTxtName.getText();
		}

		if (jTextAreaProjectDes.getText() != null
				&& jTextAreaProjectDes.getText().length() != 0 &&
				!jTextAreaProjectDes.getText().equals(res.getString("write_projectDescription"))
) {
			projectMemo = jTextAreaProjectDes.getText();
		}
		else {
			// An empty area or the untouched prompt both give an empty description rather than
			// null.
			projectMemo = "";
		}

		if (jTxtPath.getText() != null && jTxtPath.getText().length() != 0){
			filePath = jTxtPath.getText();
		}

		// Disposing ends the modal wait, so the caller can now read the getters.
		this.dispose();
	}

	void btnCancel_actionPerformed(ActionEvent e) {
		// Set to true again here so that leaving through Cancel always reports a cancellation.
		bCanceled = true;
		this.dispose();
	}

	/**
	 * Opens a directory-only chooser rooted at the working directory. Only an approved selection
	 * replaces the path field, written as an absolute path, so cancelling the chooser keeps
	 * whatever was typed.
	 */
	void btnPath_actionPerformed(ActionEvent e) {
		JFileChooser dlg = null;

		if (dlg == null) {
			dlg = new JFileChooser(System.getProperty("user.dir"));
		}

		dlg.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

		int iRet = dlg.showOpenDialog(MainFrame.getmainFrame());

		if (iRet == JFileChooser.APPROVE_OPTION) {
			jTxtPath.setText(dlg.getSelectedFile().getAbsolutePath());
		}
	}

	/**
	 * Each inner adapter keeps the dialog and forwards its event to one package-private handler,
	 * which keeps listener plumbing out of jbInit.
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
	public String filename;

	ResourceBundle res = ResChoose.getLanguage();
}
