/*
 * Pop-up menu with edit and delete entries for one correlation attached to a reply activity's
 * figure. The constructor reads the Reply from the figure's services set and takes the BPEL
 * process from the figure's owner. A single left-button release on edit opens a CorrelationDialog
 * centred on the main frame. A single left-button release on delete removes the correlation from
 * the reply and writes the process.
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
import org.beltavex.wsc.bpel4wsmodeling.def.process.Reply;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.processassist.CorrelationDialog;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class ReplyPropertyRightMenu extends JPopupMenu {
    ResourceBundle res = ResChoose.getLanguage();
    private JMenuItem editProperty = new JMenuItem(res
            .getString("editproperty"));
    private JMenuItem delete = new JMenuItem(res
            .getString("delete"));
    MainFrame frame = MainFrame.getmainFrame();
    Correlation correlation;
    Reply reply;
    Figure figure;
    BPELProcess process;
	public ReplyPropertyRightMenu(Correlation correlation, Figure figure)
	{
		this.correlation=correlation;
		this.figure=figure;
		// The cast requires the figure's services set to be a Reply; any other type throws
		// ClassCastException while the menu is being built.
		reply=(Reply)this.figure.getServicesSet();
		process=figure.getOwner().getBPELProcess();
		add(editProperty);
		add(delete);
		editProperty.addMouseListener(new MouseAdapter(){
			public void mouseReleased(MouseEvent e){
				// Only a release of the left button with a click count of one acts, so
				// right-button and double-click releases on the item are ignored.
				if(e.getButton()==MouseEvent.BUTTON1 && e.getClickCount() == 1){
					CorrelationDialog d=new CorrelationDialog(frame,ReplyPropertyRightMenu.this.figure);
					d.setCorrelation(ReplyPropertyRightMenu.this.correlation);
                    d.setSize(new Dimension(400,350));
                    // Size is set first because the centring reads getWidth and getHeight; for
                    // example, a 1000x800 frame gives the 400x350 dialog the location (300,225).
                    d.setLocation((frame.getWidth()-d.getWidth())/2,(frame.getHeight()-d.getHeight())/2);
					d.show();
				}
			}
		});
		
		delete.addMouseListener(new MouseAdapter(){
			public void mouseReleased(MouseEvent e){
				if(e.getButton()==MouseEvent.BUTTON1 && e.getClickCount() == 1){
					reply.deleteCorrelation(ReplyPropertyRightMenu.this.correlation);
					// The process is written right after the deletion so the change is saved.
					process.write();
				}
			}
		});
	}
}
