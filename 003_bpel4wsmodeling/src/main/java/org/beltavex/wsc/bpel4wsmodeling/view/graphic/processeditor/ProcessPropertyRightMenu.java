/*
 * Popup menu for one partner link, variable or correlation set row of the process property tables.
 * The constructor picks a branch by the runtime type of the given object and adds an edit item and
 * a delete item. Edit opens the matching dialog centered on the main frame; delete removes the
 * entry from the layer's BPEL process and then calls write() on the process. For any other object
 * type no items are added, so the menu is empty.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.processeditor;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.beltavex.wsc.bpel4wsmodeling.def.process.CorrelationSet;
import org.beltavex.wsc.bpel4wsmodeling.def.process.PartnerLink;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Variable;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.GraphLayer;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.processassist.CorrelationSetDialog;
import org.beltavex.wsc.bpel4wsmodeling.view.processassist.PartnerLinkDialog;
import org.beltavex.wsc.bpel4wsmodeling.view.processassist.VariableDialog;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class ProcessPropertyRightMenu extends JPopupMenu {

	ResourceBundle res = ResChoose.getLanguage();

	/**
	 * Item labels come from the localized resource bundle under the keys editproperty, editview
	 * and delete.
	 */
	private JMenuItem editProperty = new JMenuItem(res.getString("editproperty"));

	private JMenuItem modelview = new JMenuItem(res.getString("editview"));

	private JMenuItem delete = new JMenuItem(res.getString("delete"));

	/**
	 * Entry chosen in the table; its runtime type decides which of plink, variable or
	 * correlationSet is set.
	 */
	private Object obj;

	MainFrame frame = MainFrame.getmainFrame();

	GraphLayer myLayer;

	PartnerLink plink;

	Variable variable;

	CorrelationSet correlationSet;

	/**
	 * Both items are reused in every branch, and only the matching field among plink, variable and
	 * correlationSet is filled.
	 */
	public ProcessPropertyRightMenu(Object obj, GraphLayer layer) {
		this.myLayer = layer;

		this.obj = obj;

		if (this.obj instanceof PartnerLink) {
			add(editProperty);
			add(delete);
			plink = (PartnerLink) obj;

			editProperty.addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent e) {
					// Items act on mouseReleased for a single button-1 click; they have no
					// ActionListener.
					if (e.getButton() == MouseEvent.BUTTON1
							&& e.getClickCount() == 1) {
						PartnerLinkDialog plinkdialog = new PartnerLinkDialog(
								frame, myLayer, plink);
						plinkdialog.setDialog();
						plinkdialog.setSize(new Dimension(470, 350));
						// Centers the dialog on the frame: for example, a 1000x800 frame and a
						// 470x350 dialog give (265, 225), in the frame's own coordinate values.
						plinkdialog.setLocation((frame.getWidth() - plinkdialog
								.getWidth()) / 2,
								(frame.getHeight() - plinkdialog.getHeight()) / 2);

						plinkdialog.show();
					}
				}
			});

			delete.addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent e) {
					if (e.getButton() == MouseEvent.BUTTON1
							&& e.getClickCount() == 1) {

						// Removes the link from the process model first, then persists the process
						// with write().
						myLayer.getBPELProcess().deletePartnerLink(plink);
						myLayer.getBPELProcess().write();
					}
				}
			});

		} else if (this.obj instanceof Variable) {
			add(editProperty);
			add(delete);
			variable = (Variable) obj;
			
			
			editProperty.addMouseListener(new MouseAdapter(){
				public void mouseReleased(MouseEvent e) {
					if (e.getButton() == MouseEvent.BUTTON1
							&& e.getClickCount() == 1) {
						VariableDialog varDialog = new VariableDialog(
								frame, myLayer,
								variable);
						varDialog.setDialog();
						// The variable dialog is wider; in a 1000x800 frame its 700x260 size
						// places it at (150, 270).
						varDialog.setSize(new Dimension(700,
								260));
						varDialog.setLocation((frame
								.getWidth() - varDialog
								.getWidth()) / 2,
								(frame.getHeight() - varDialog
										.getHeight()) / 2);
						varDialog.show();
					}
				}
			});


			delete.addMouseListener(new MouseAdapter(){
				public void mouseReleased(MouseEvent e) {
					if (e.getButton() == MouseEvent.BUTTON1
							&& e.getClickCount() == 1) {
						// Same order as for partner links: delete from the model, then write the
						// process.
						myLayer.getBPELProcess().deleteVariable(variable);
						myLayer.getBPELProcess().write();
					}
				}
			});


		}
		else if (this.obj instanceof CorrelationSet) {
			add(editProperty);
			add(delete);
			correlationSet = (CorrelationSet) obj;				
			editProperty.addMouseListener(new MouseAdapter(){
 				public void mouseReleased(MouseEvent e) {
					if (e.getButton() == MouseEvent.BUTTON1
							&& e.getClickCount() == 1) {
						CorrelationSetDialog CSDialog = new CorrelationSetDialog(
								frame, myLayer,
								correlationSet);
						CSDialog.setDialog();
						// Same size and centering as the partner-link dialog.
						CSDialog.setSize(new Dimension(470,
								350));
						CSDialog.setLocation((frame
								.getWidth() - CSDialog
								.getWidth()) / 2,
								(frame.getHeight() - CSDialog
										.getHeight()) / 2);
						CSDialog.show();
						
					}
				}
			});
		  	delete.addMouseListener(new MouseAdapter(){
			public void mouseReleased(MouseEvent e) {
					if (e.getButton() == MouseEvent.BUTTON1
							&& e.getClickCount() == 1) {
						// Deletes the set from the process, then writes the process.
						myLayer.getBPELProcess().deleteCorrelationSet(correlationSet);
						myLayer.getBPELProcess().write();
					}
				}
			});
		}
	}
}
