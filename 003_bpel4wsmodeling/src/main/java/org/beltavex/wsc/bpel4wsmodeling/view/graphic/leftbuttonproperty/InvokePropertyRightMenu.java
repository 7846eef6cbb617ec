/*
 * Popup menu for one correlation of an invoke figure, offering an edit item and a delete item. The
 * constructor reads the Invoke model object and its BPEL process from the figure, then adds both
 * items and gives each a mouse-release handler. Edit opens a correlation dialog centered on the
 * main frame. Delete removes the correlation from the invoke and writes the process.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.beltavex.wsc.bpel4wsmodeling.def.process.BPELProcess;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Correlation;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Invoke;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.processassist.CorrelationDialog;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class InvokePropertyRightMenu extends JPopupMenu {

	/**
	 * This field must stay declared above the menu item fields: instance initializers run in
	 * textual order, and those items read their labels from this bundle.
	 */
	ResourceBundle res = ResChoose.getLanguage();

	public InvokePropertyRightMenu(Correlation corre, Figure inv) {
		correlation = corre;
		creatingFigure = inv;
		// The figure's services object must be an Invoke for this cast to succeed.
		invoke = (Invoke)this.creatingFigure.getServicesSet();
		process = creatingFigure.getOwner().getBPELProcess();
		// The item fields are set by their initializers before this constructor body runs, so they
		// already exist here.
		this.add(editProperty);
		this.add(delete);

		editProperty.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseReleased(MouseEvent e) {
				// Reacts only to a single left-button release on the item.
				if (e.getButton() == e.BUTTON1 && e.getClickCount() == 1) {
					CorrelationDialog correlationdialog = new CorrelationDialog(
							frame,
							creatingFigure);
					correlationdialog.setCorrelation(correlation);
					// The size must be set before the location, because the position uses the
					// dialog's width and height. For example, a 1000x800 frame at (0, 0) gives (300, 225).
					correlationdialog.setSize(new Dimension(400, 350));
					// center the dialog on the main frame
					correlationdialog
					.setLocation(
							frame.getX() + (frame.getWidth() - correlationdialog
									.getWidth()) / 2,
									frame.getY() + (frame.getHeight() - correlationdialog
											.getHeight()) / 2);
					correlationdialog.show();

				}
			}
		});
		delete.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseReleased(MouseEvent e) {
				if (e.getButton() == e.BUTTON1 && e.getClickCount() == 1) {
					// Deletes at once, with no confirmation step.
					invoke.deleteCorrelation(correlation);
					process.write();
				}
			}
		});
	}

	// edit correlation property
	private JMenuItem editProperty = new JMenuItem(res
			.getString("editproperty"));

	// delete
	private JMenuItem delete = new JMenuItem(res.getString("delete"));

	/**
	 * Taken when the menu is built; the edit dialog uses it as owner and for centering.
	 */
	MainFrame frame = MainFrame.getmainFrame();
	Correlation correlation;
	Invoke invoke;
	Figure creatingFigure;
	BPELProcess process;
}
