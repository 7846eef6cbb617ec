package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.GetActiveProjectDir;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.WorkSpace;
import org.beltavex.wsc.bpel4wsmodeling.utils.Print;
import org.beltavex.wsc.bpel4wsmodeling.utils.WSFilter;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * Modal dialog that opens a project, either by picking a name already in the workspace or by
 * importing an .awp file from disk.
 */
public class OpenProjectDialog extends JDialog {

	/**
	 * Static so it can be used in the super(...) call of the constructor, where instance fields
	 * are not yet initialised.
	 */
	static ResourceBundle res = ResChoose.getLanguage();
	JRadioButton jRadioButtonInside = new JRadioButton();
	JComboBox<String> jComboBoxInside = new JComboBox<String>();
	JRadioButton jRadioButtonOutside = new JRadioButton();
	JTextField jTextFieldOutside = new JTextField();
	JButton jButtonBrowse = new JButton();
	JButton jButtonCancel = new JButton();
	JButton jButtonOk = new JButton();
	ButtonGroup buttonGroup = new ButtonGroup();

	public OpenProjectDialog() throws HeadlessException {
		super(MainFrame.getmainFrame(), res.getString("openItem"), true);
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		getContentPane().setLayout(null);
		// the layout and property of jRadioButtonInside
		jRadioButtonInside
				.setText(res.getString("chooseItemFromWorkspace"));
		jRadioButtonInside.setBounds(new Rectangle(20, 26, 145, 25));
		jRadioButtonInside
				.addActionListener(new OpenProjectDialog_jRadioButton_actionAdapter(
						this));
		// the layout and property of jRadioButtonOutside
		jRadioButtonOutside.setText(res.getString("importItem"));
		jRadioButtonOutside.setBounds(new Rectangle(20, 74, 146, 25));
		jRadioButtonOutside
				.addActionListener(new OpenProjectDialog_jRadioButton_actionAdapter(
						this));
		// place jRadioButtonInside and jRadioButtonOutside into buttonGroup
		buttonGroup.add(jRadioButtonInside);
		buttonGroup.add(jRadioButtonOutside);
		// the layout and property of jTextFieldOutside
		jTextFieldOutside.setBounds(new Rectangle(41, 108, 221, 25));
		// the layout and property of jButtonBrowse
		jButtonBrowse.setBounds(new Rectangle(261, 108, 60, 25));
		jButtonBrowse.setText(res.getString("scan"));
		jButtonBrowse
				.addActionListener(new OpenProjectDialog_jButtonBrowse_actionAdapter(
						this));
		// the layout and property of jButtonCancel
		jButtonCancel.setBounds(new Rectangle(191, 164, 60, 25));
		jButtonCancel.setText(res.getString("no"));
		jButtonCancel
				.addActionListener(new OpenProjectDialog_jButtonCancel_actionAdapter(
						this));
		// the layout and property of jButtonOk
		jButtonOk.setBounds(new Rectangle(86, 166, 60, 25));
		jButtonOk.setText(res.getString("yes"));
		jButtonOk
				.addActionListener(new OpenProjectDialog_jButtonOk_actionAdapter(
						this));
		// the layout and property of jComboBox
		jComboBoxInside.setBounds(new Rectangle(165, 27, 157, 25));
		// add all the opened project into the jComboBox
		Set<String> keys = WorkSpace.getInstance().getProjects().keySet();
		Iterator<String> iterator = keys.iterator();
		while (iterator.hasNext()) {
			jComboBoxInside.addItem(iterator.next());
		}
		// Starts with nothing selected; pressing OK without a pick opens nothing but still closes
		// the dialog.
		jComboBoxInside.setSelectedIndex(-1);
		// initialization the state of component
		jRadioButtonInside.setSelected(true);
		jRadioButtonOutside.setSelected(false);
		jComboBoxInside.setEnabled(true);
		jTextFieldOutside.setEnabled(false);
		jButtonBrowse.setEnabled(false);
		// add all the component to the contentPane of Dialog
		getContentPane().add(jRadioButtonInside);
		getContentPane().add(jRadioButtonOutside);
		getContentPane().add(jTextFieldOutside);
		getContentPane().add(jButtonBrowse);
		getContentPane().add(jButtonOk);
		getContentPane().add(jButtonCancel);
		getContentPane().add(jComboBoxInside);
		// the layout and property of the Dialog
		setSize(351, 240);
		// Centres against the owner's width and height only, not its position. For example, an
		// owner of 1024x768 and this 351x240 dialog give (337, 264).
		setLocation(this.getOwner().getWidth() / 2 - this.getWidth() / 2, this
				.getOwner().getHeight()
				/ 2 - this.getHeight() / 2);
	}

	// the event triggerd by the button of jButtonBrowse
	public void jButtonBrowse_actionPerformed(ActionEvent e) {
		WSFilter filter = new WSFilter();
		// Only .awp project files pass the filter.
		filter.addExtension("awp");
		filter.setDescription("ACT WSWorkflow Project");

		JFileChooser chooser = new JFileChooser(System.getProperty("user.dir"));
		chooser.setFileFilter(filter);
		chooser.setMultiSelectionEnabled(false);
		int i = chooser.showOpenDialog(MainFrame.getmainFrame());
		if (i == JFileChooser.APPROVE_OPTION) {
			String fileName = chooser.getSelectedFile().getAbsolutePath();
			jTextFieldOutside.setText(fileName);
		}
	}

	// the event triggered by the button of jButtonOk
	public void jButtonOk_actionPerformed(ActionEvent e) {

		// if choose from jComboBox
		if (jRadioButtonInside.isSelected()) {

			// Index -1 means no project was chosen, so nothing is opened.
			if (jComboBoxInside.getSelectedIndex() != -1) {
				// get the optional project name (User specify) and open it.
				String projectName = (String) jComboBoxInside.getSelectedItem();

				WorkSpace.getInstance().openProject(projectName, true);
			}

			// if user fill in the textField of pathName
		} else if (jRadioButtonOutside.isSelected()) {
			// get the filePath (User specify)
			String filePath = jTextFieldOutside.getText();
			// get the projectName (User specify)
			int nameStart = filePath.lastIndexOf(File.separator) + 1;
			int nameEnd = filePath.lastIndexOf('.');
			String projectName = filePath.substring(nameStart,
					nameEnd >= nameStart ? nameEnd : filePath.length());
			// open this filepath ending with .awp
			if (!filePath.equals("")) {

				// Opening a second project with a name already in the workspace is refused. The
				// warning is shown and the dialog stays open.
				if (WorkSpace.getInstance().getProjects().containsKey(
						projectName)) {
					Print.showMessage(res.getString("failure"), Print.MESSAGE_TYPE_ERROR);
					JOptionPane.showMessageDialog(null, res.getString("sameName_WithOtheProject"), res.getString("sameName_projectExist"),
							JOptionPane.WARNING_MESSAGE);
					return;
				} else {
					// Sets the active project directory to the file's parent ("/w" for
					// "/w/demo.awp") before the project is opened.
					GetActiveProjectDir.setdir(new File(filePath).getAbsoluteFile().getParent());
					WorkSpace.getInstance().openProject(filePath);
				}

			}
		}
		// Every path except the duplicate-name refusal closes the dialog.
		this.dispose();
	}

	// the event triggered by the button of jButtonCancel
	public void jButtonCancel_actionPerformed(ActionEvent e) {
		this.dispose();
	}

	// the event triggered by the radioButton
	// (jRadioButtonInside,jRadioButtonOutside)
	public void jRadioButton_actionPerformed(ActionEvent e) {
		// Keeps only the controls for the selected source enabled, so the combo box and the path
		// field are never active together.
		if (jRadioButtonInside.isSelected()) {
			jComboBoxInside.setEnabled(true);
			jTextFieldOutside.setEnabled(false);
			jButtonBrowse.setEnabled(false);
		} else if (jRadioButtonOutside.isSelected()) {
			jComboBoxInside.setEnabled(false);
			jTextFieldOutside.setEnabled(true);
			jButtonBrowse.setEnabled(true);
		}
	}
}
