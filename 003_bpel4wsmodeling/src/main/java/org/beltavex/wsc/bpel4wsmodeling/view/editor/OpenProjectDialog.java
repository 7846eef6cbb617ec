/*
 * Modal dialog, owned by the main frame, that opens a project in one of two ways: by picking a
 * name already registered in the WorkSpace, or by importing an .awp file from elsewhere on disk.
 * Two radio buttons in one ButtonGroup choose the mode, and jRadioButton_actionPerformed enables
 * only the controls of that mode. On OK, the workspace mode passes the selected name to
 * WorkSpace.openProject. The import mode derives a project name from the file path, rejects a name
 * already in the workspace, records the file's directory through GetActiveProjectDir and then
 * opens the file.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.editor;

import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.WorkSpace;
import org.beltavex.wsc.bpel4wsmodeling.utils.GetActiveProjectDir;
import org.beltavex.wsc.bpel4wsmodeling.utils.WSFilter;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;

public class OpenProjectDialog extends JDialog
{
	/**
	 * The owner comes from MainFrame.getmainFrame(), and jbInit later reads the owner's size, so
	 * that frame must exist before this dialog is built.
	 */
	public OpenProjectDialog() throws HeadlessException
	{
		super(MainFrame.getmainFrame(), "打开项目", true);
		try
		{
			jbInit();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	private void jbInit() throws Exception
	{
		this.getContentPane().setLayout(null);
		jRadioButtonInside.setText("选择工作区中的项目");
		jRadioButtonInside.setBounds(new Rectangle(20, 26, 145, 25));
		jRadioButtonInside.addActionListener(new OpenProjectDialog_jRadioButton_actionAdapter(this));
		jRadioButtonOutside.setText("导入工作区外的项目");
		jRadioButtonOutside.setBounds(new Rectangle(20, 74, 146, 25));
		jRadioButtonOutside.addActionListener(new OpenProjectDialog_jRadioButton_actionAdapter(this));
		buttonGroup.add(jRadioButtonInside);
		buttonGroup.add(jRadioButtonOutside);
		jTextFieldOutside.setBounds(new Rectangle(41, 108, 221, 25));
		jButtonBrowse.setBounds(new Rectangle(261, 108, 60, 25));
		jButtonBrowse.setText("浏览");
		jButtonBrowse.addActionListener(new OpenProjectDialog_jButtonBrowse_actionAdapter(this));
		jButtonCancel.setBounds(new Rectangle(191, 164, 60, 25));
		jButtonCancel.setText("取消");
		jButtonCancel.addActionListener(new OpenProjectDialog_jButtonCancel_actionAdapter(this));
		jButtonOk.setBounds(new Rectangle(86, 166, 60, 25));
		jButtonOk.setText("确定");
		jButtonOk.addActionListener(new OpenProjectDialog_jButtonOk_actionAdapter(this));

		jComboBoxInside.setBounds(new Rectangle(165, 27, 157, 25));
		Iterator iter = WorkSpace.getInstance().getProjects().keySet().iterator();
		while (iter.hasNext())
		{
			String projectName = (String) iter.next();
			jComboBoxInside.addItem(projectName);
		}
		// Index -1 leaves the combo box with no selection, so OK in this mode opens nothing until
		// the user picks a project.
		jComboBoxInside.setSelectedIndex(-1);
		jRadioButtonInside.setSelected(true);
		jRadioButtonOutside.setSelected(false);
		jComboBoxInside.setEnabled(true);
		jTextFieldOutside.setEnabled(false);
		jButtonBrowse.setEnabled(false);
		getContentPane().add(jRadioButtonInside);
		getContentPane().add(jRadioButtonOutside);
		getContentPane().add(jTextFieldOutside);
		getContentPane().add(jButtonBrowse);
		getContentPane().add(jButtonOk);
		getContentPane().add(jButtonCancel);
		getContentPane().add(jComboBoxInside);
		
		// The size must be set first because the location below uses getWidth and getHeight. With
		// an 800x600 owner the dialog goes to (400-175, 300-120) = (225, 180).
		this.setSize(351, 240);
		this
				.setLocation(this.getOwner().getWidth() / 2 - this.getWidth() / 2, this.getOwner().getHeight() / 2
						- this.getHeight() / 2);
	}

	JRadioButton jRadioButtonInside = new JRadioButton();
	JComboBox<String> jComboBoxInside = new JComboBox<String>();
	JRadioButton jRadioButtonOutside = new JRadioButton();
	JTextField jTextFieldOutside = new JTextField();
	JButton jButtonBrowse = new JButton();
	JButton jButtonCancel = new JButton();
	JButton jButtonOk = new JButton();
	ButtonGroup buttonGroup = new ButtonGroup();

	/**
	 * The chooser filters for the awp extension and allows a single file, and only an approved
	 * choice writes its absolute path into the text field.
	 */
	public void jButtonBrowse_actionPerformed(ActionEvent e)
	{
		WSFilter filter = new WSFilter();
		filter.addExtension("awp");
		filter.setDescription("ACT WSWorkflow Project");
		JFileChooser fileChooser = new JFileChooser(System.getProperty("user.dir"));
		fileChooser.setFileFilter(filter);
		fileChooser.setMultiSelectionEnabled(false);
		int state = fileChooser.showOpenDialog(MainFrame.getmainFrame());
		if (state == JFileChooser.APPROVE_OPTION)
		{
			File file = fileChooser.getSelectedFile();
			System.out.println("file:" + file);
			String projectRealName = file.getAbsolutePath();
			jTextFieldOutside.setText(projectRealName);
		}
	}

	public void jButtonOk_actionPerformed(ActionEvent e)
	{

		if (jRadioButtonInside.isSelected())
		{
			// With no selection the dialog simply closes without opening anything.
			if (jComboBoxInside.getSelectedIndex() != -1)
			{
				String projectName = (String) jComboBoxInside.getSelectedItem();
				WorkSpace.getInstance().openProject(projectName, true);
			}
		}
		else if (jRadioButtonOutside.isSelected())
		{
			String projectRealName = jTextFieldOutside.getText();
			// Empty text skips the import but still reaches dispose below.
			if(projectRealName.length() != 0)
			{
				// The project name is the text between the last separator and the last dot (or the
				// end when the file name has no dot), so "C:\p\demo.awp" gives "demo".
				int nameStart = projectRealName.lastIndexOf(File.separator) + 1;
				int nameEnd = projectRealName.lastIndexOf('.');
				String projectName = projectRealName.substring(nameStart,
						nameEnd >= nameStart ? nameEnd : projectRealName.length());
				//判断同名工程是否存在;
				if(WorkSpace.getInstance().getProjects().containsKey(projectName))
				{
					JOptionPane.showMessageDialog(null,"与工作区中其它工程同名，请重新导入！","同名工程已经存在",JOptionPane.WARNING_MESSAGE);
				    // Returning here skips dispose, so the dialog stays open for another choice.
				    return ;
				}
				// The directory is the text before the last separator, so "/p/demo.awp" gives
				// "/p". A bare "demo.awp" falls back to the parent of its absolute file.
				int position = projectRealName.lastIndexOf(File.separator);
				String projectDir = position >= 0 ? projectRealName.substring(0, position)
						: new File(projectRealName).getAbsoluteFile().getParent();
				System.out.println("kai:" + projectDir);
				GetActiveProjectDir.setdir(projectDir);
			WorkSpace.getInstance().openProject(projectRealName);
			}
		}
		dispose();

	}

	public void jButtonCancel_actionPerformed(ActionEvent e)
	{
		dispose();
	}

	/**
	 * Enables the combo box for the workspace mode, and the text field and browse button for the
	 * import mode, so only one mode's controls are usable at a time.
	 */
	public void jRadioButton_actionPerformed(ActionEvent e)
	{
		if (jRadioButtonInside.isSelected())
		{
			jComboBoxInside.setEnabled(true);
			jTextFieldOutside.setEnabled(false);
			jButtonBrowse.setEnabled(false);
		}
		else if (jRadioButtonOutside.isSelected())
		{
			jComboBoxInside.setEnabled(false);
			jTextFieldOutside.setEnabled(true);
			jButtonBrowse.setEnabled(true);
		}
	}
}
