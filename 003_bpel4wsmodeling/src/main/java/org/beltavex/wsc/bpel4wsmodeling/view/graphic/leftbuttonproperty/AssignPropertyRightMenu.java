/*
 * Right-click menu for one row of an assign's copy table. Edit opens an AssignDialog for the
 * figure with that copy preset; delete removes the copy from the Assign and saves the process.
 * Both items react to a single left-button release.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.beltavex.wsc.bpel4wsmodeling.def.process.Assign;
import org.beltavex.wsc.bpel4wsmodeling.def.process.BPELProcess;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Copy;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.processassist.AssignDialog;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class AssignPropertyRightMenu extends JPopupMenu {

	ResourceBundle res = ResChoose.getLanguage();

	private JMenuItem editProperty = new JMenuItem(res
			.getString("editproperty"));

	private JMenuItem delete = new JMenuItem(res.getString("delete"));

	MainFrame frame = MainFrame.getmainFrame();

	Copy copy;

	Figure figure;

	Assign assign;

	BPELProcess process;

	public AssignPropertyRightMenu(Copy copy, Figure figure) {
		this.copy = copy;
		this.figure = figure;
		// The figure's services set is cast to Assign, the same object AssignProperty works on.
		this.assign = (Assign) this.figure.getServicesSet();
		process = figure.getOwner().getBPELProcess();

		add(editProperty);
		add(delete);

		this.editProperty.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				// The items react through mouseReleased with button 1 and a click count of 1, not
				// through an ActionListener.
				if (e.getButton() == MouseEvent.BUTTON1
						&& e.getClickCount() == 1) {
					AssignDialog dialog = new AssignDialog(AssignPropertyRightMenu.this.figure);
					dialog.setCopy(AssignPropertyRightMenu.this.copy);
					dialog.show();
				}
			}
		});

		this.delete.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				if (e.getButton() == MouseEvent.BUTTON1
						&& e.getClickCount() == 1) {
					// The copy is removed from the assign model first, and process.write() then
					// saves the change.
					assign.detelteCopy(AssignPropertyRightMenu.this.copy);
					process.write();
				}
			}
		});

	}
}
