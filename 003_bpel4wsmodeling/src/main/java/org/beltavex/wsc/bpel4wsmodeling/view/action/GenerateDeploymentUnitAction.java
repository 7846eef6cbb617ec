/*
 * Packages the project's process as a .bar archive under the active project's output/bar folder.
 * actionPerformed builds output/bar/<process name>/META-INF and copies the wsdl and bpel files
 * from imports and output/bpel into it. It then renames userDefined.wsdl after the process.
 * generateBarFile zips the <process name> folder into <process name>.bar next to it, and
 * removeRubbish deletes the folder. Exceptions in these steps are printed as stack traces, not
 * shown to the user.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.zip.ZipOutputStream;

import javax.swing.JOptionPane;

import org.beltavex.wsc.bpel4wsmodeling.def.process.BPELProcess;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.GetActiveProjectDir;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.utils.CommonUtils;
import org.beltavex.wsc.bpel4wsmodeling.utils.Print;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class GenerateDeploymentUnitAction implements ActionListener {
	Project project;

	ResourceBundle res = ResChoose.getLanguage();

	BPELProcess process;

	public GenerateDeploymentUnitAction(Project project) {
		this.project = project;
		process = this.project.getProcess();
	}

	public void actionPerformed(ActionEvent e) {
		// The process of the moment: a new project has none until its model is first opened.
		process = this.project.getProcess();
		if (process == null)
			return;
		// The process name sets three paths: for a process named Order, the staging folder is
		// output/bar/Order/META-INF, the archive is output/bar/Order.bar and the renamed file is
		// Order.wsdl.
		String processname = process.getAtNameValue();
		String acPrDir = GetActiveProjectDir.getactiveprodir();

		String dir = acPrDir + File.separator + "output" + File.separator
				+ "bar";
		File bardir = new File(dir);
		if (bardir.exists())
			bardir.delete();
		// mkdirs also creates output if it does not exist yet.
		bardir.mkdirs();

		String dir2 = dir + File.separator + processname;
		File barfile = new File(dir2);
		barfile.mkdir();

		String importsdir = acPrDir + File.separator + "imports"
				+ File.separator;
		String bpeldir = acPrDir + File.separator + "output" + File.separator
				+ "bpel" + File.separator;
		try {

			String copydir1 = dir2 + File.separator + "META-INF"
					+ File.separator;
			File copydir = new File(copydir1);
			copydir.mkdirs();

			List<String> extensions = new Vector<String>();
			extensions.add("wsdl");
			extensions.add("bpel");

			// Both copies target the same META-INF folder: imports first, then output/bpel.
			CommonUtils.copyDirectorySpecFiles(importsdir, copydir1, extensions,
					false);
			CommonUtils.copyDirectorySpecFiles(bpeldir, copydir1, extensions,
					false);

			// listFiles is called again on each pass. The loop stops at the first
			// userDefined.wsdl; copydir1 ends with a separator, so the renamed file stays in
			// META-INF.
			for (int j = 0; j < copydir.listFiles().length; j++) {
				File file = copydir.listFiles()[j];
				if (file.getName().equals("userDefined.wsdl")) {
					file.renameTo(new File(copydir1 + processname + ".wsdl"));
					break;
				}

			}

			// The archive must be built before removeRubbish deletes the folder it reads from.
			generateBarFile(processname, dir);
			removeRubbish(dir2 + File.separator);

			JOptionPane.showMessageDialog(MainFrame.getmainFrame(), res
					.getString("underTheDirectory")
					+ dir + res.getString("executableArchiveCreated")
					+ processname + ".bar", res.getString("prompt"),
					JOptionPane.PLAIN_MESSAGE);

			Print.showMessage(res.getString("executableArchive") + processname
					+ res.getString("barCreated"));

		} catch (Exception e1) {
			e1.printStackTrace();
		}

	}

	private void generateBarFile(String filename, String baseDir) {

		// The archive sits next to the staging folder, for example output/bar/Order.bar beside
		// output/bar/Order.
		String barPath = baseDir + File.separator + filename + ".bar";
		FileOutputStream fos1 = null;
		try {
			fos1 = new FileOutputStream(barPath);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}

		String dir = baseDir + File.separator + filename + File.separator;
		String bardir = baseDir + File.separator + filename;
		ZipOutputStream zos = new ZipOutputStream(fos1);
		try {
			// Entries come from the staging folder. The finally block closes the zip stream
			// whether or not adding succeeds, and that also closes the underlying file stream.
			CommonUtils.addFile2Zip(zos, dir, bardir, "bar");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				zos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Deletes the staging folder, so output/bar keeps the .bar file.
	 */
	private void removeRubbish(String path) {
		CommonUtils.deleteDirectory(path);

	}

}
