/*
 * Builds the popup menu for one correlation on a receive figure, offering to edit the correlation
 * in a dialog or delete it. The constructor resolves the figure's Receive and owning BPELProcess
 * once. Both item listeners use these captured references. Deletion removes the correlation from
 * the receive and then calls process.write().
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
import org.beltavex.wsc.bpel4wsmodeling.def.process.Receive;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.processassist.CorrelationDialog;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class ReceivePropertyRightMenu extends JPopupMenu{
	/**
	 * res must be initialized before the menu item fields, because their labels come from it and
	 * initializers run top to bottom.
	 */
	ResourceBundle res = ResChoose.getLanguage();
	private JMenuItem editProperty = new JMenuItem(res.getString("editproperty"));
	private JMenuItem delete = new JMenuItem(res.getString("delete"));
	MainFrame frame = MainFrame.getmainFrame();
	Correlation correlation;
	Receive receive;
	Figure figure;
	BPELProcess process;
	
	public ReceivePropertyRightMenu(Correlation c,Figure f){
		this.correlation = c;
		this.figure = f;
		// The figure's services set is cast to Receive here; any other type fails with
		// ClassCastException at construction.
		this.receive = (Receive)this.figure.getServicesSet();
		this.process = this.figure.getOwner().getBPELProcess();
		this.add(editProperty);
		this.add(delete);
		editProperty.addMouseListener(new MouseAdapter(){
			public void mouseReleased(MouseEvent e) {
				// Only one left-button release triggers the edit; other buttons and multi-clicks
				// are ignored.
				if (e.getButton() == MouseEvent.BUTTON1&& e.getClickCount()==1) {
					CorrelationDialog dialog = new CorrelationDialog(frame,figure);
					dialog.setCorrelation(correlation);
					dialog.setSize(new Dimension(400,350));
					// Centres on the frame's size, for example a 1000x700 frame puts the 400x350
					// dialog at (300, 175).
					dialog.setLocation((frame.getWidth() - dialog.getWidth()) / 2,(frame.getHeight() - dialog.getHeight()) / 2);
					dialog.show();
				}
			}
		});
		delete.addMouseListener(new MouseAdapter(){
			public void mouseReleased(MouseEvent e) {
				if (e.getButton() == MouseEvent.BUTTON1&& e.getClickCount()==1) {
					// The model is changed first so the write that follows reflects the removed
					// correlation.
					receive.deleteCorrelation(correlation); 
					process.write();
				}
			}
		});
	}

}
