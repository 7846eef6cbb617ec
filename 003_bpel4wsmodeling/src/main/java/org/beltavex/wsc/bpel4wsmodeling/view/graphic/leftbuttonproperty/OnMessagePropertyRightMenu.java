/*
 * Builds the popup menu for one correlation on an on-message figure, with one item to edit the
 * correlation in a dialog and one to remove it. The constructor resolves the figure's OnMessage
 * and owning BPELProcess once. Both item listeners then use those captured references. A removal
 * is followed by process.write().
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
import org.beltavex.wsc.bpel4wsmodeling.def.process.OnMessage;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.processassist.CorrelationDialog;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class OnMessagePropertyRightMenu extends JPopupMenu{
	/**
	 * Field initializers run in textual order, so res must stay above the two menu items, whose
	 * labels are looked up from it.
	 */
	ResourceBundle res = ResChoose.getLanguage();
	private JMenuItem editProperty = new JMenuItem(res.getString("editproperty"));
	private JMenuItem delete = new JMenuItem(res.getString("delete"));
	MainFrame frame = MainFrame.getmainFrame();
	Correlation correlation;
	OnMessage onMessage;
	Figure figure;
	BPELProcess process;
	
	public OnMessagePropertyRightMenu(Correlation c,Figure f){
		this.correlation = c;
		this.figure = f;
		// This assumes the figure's services set is an OnMessage; any other type throws
		// ClassCastException while the menu is built.
		this.onMessage = (OnMessage)this.figure.getServicesSet();
		this.process = this.figure.getOwner().getBPELProcess();
		this.add(editProperty);
		this.add(delete);
		
		editProperty.addMouseListener(new MouseAdapter(){
			public void mouseReleased(MouseEvent e) {
				// Only a single left-button release acts; right clicks and double clicks are
				// ignored.
				if (e.getButton() == MouseEvent.BUTTON1&& e.getClickCount()==1) {
					CorrelationDialog dialog = new CorrelationDialog(frame,figure);
					dialog.setCorrelation(correlation);
					dialog.setSize(new Dimension(400,350));
					// Centres the 400x350 dialog on the frame's size, for example an 800x600 frame
					// gives (200, 125).
					dialog.setLocation((frame.getWidth() - dialog.getWidth()) / 2,(frame.getHeight() - dialog.getHeight()) / 2);
					dialog.show();
				}
			}
		});
		
		delete.addMouseListener(new MouseAdapter(){
			public void mouseReleased(MouseEvent e) {
				if (e.getButton() == MouseEvent.BUTTON1&& e.getClickCount()==1) {
					// Removes the correlation from the model first, so the following write
					// includes the deletion.
					onMessage.deleteCorrelation(correlation); 
					process.write();
				}
			}
		});
	}
}
