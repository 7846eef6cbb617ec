/*
 * Extends the common delete menu with two items that append an OnMessageFigure or an OnAlarmFigure
 * branch to a PickFigure. Both listeners use the same guard. While the owner is in debug mode and
 * the pick's model is an Activity, the change is refused with an error dialog unless WSWF.inStack
 * accepts the pick's debug id. After the branch is added, debug mode triggers WSWF.replace with
 * the model and that id.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.rightbuttonmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.beltavex.wsc.bpel4wsmodeling.debug.engine.WSWF;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Activity;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.OnAlarmFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.OnMessageFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.PickFigure;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * right menu
 * 
 * 
 */
public class PickRightMenu extends AbstractRightMenu {
	
	/**
	 * resources
	 */
	ResourceBundle res = ResChoose.getLanguage();
	
	
	/**
	 * MenuItem used to add an onMessage branch
	 */
	private JMenuItem addOnMessageItem = new JMenuItem(res.getString("addOnMessage"));
	
	/**
	 * MenuItem used to add an onAlarm branch
	 */
	private JMenuItem addOnAlarmItem = new JMenuItem(res.getString("addOnAlarm"));
	
	
	/**
	 * constructor
	 * @param fig Figure
	 */
	public PickRightMenu(final Figure fig) {		
		
		// The superclass sets figure and places the delete item and separator, so the two branch
		// items follow them with no separator between them.
		super(fig);
		
		add(addOnMessageItem);
		
		add(addOnAlarmItem);	
		
		addOnMessageItem.addActionListener(new ActionListener()
				{
                    public void actionPerformed(ActionEvent e) 
                    {
                        String node=null;
                        // node is read only in this case; in debug mode without an Activity model
                        // it stays null, and replace later receives null.
                        if(figure.getOwner().isInDebug()&&(figure.getServicesSet() instanceof Activity))
                        {
                            node=((Activity)figure.getServicesSet()).getAtDebugIdValue();
                            if(!WSWF.inStack(node))
                            {
                                JOptionPane.showMessageDialog(MainFrame.getmainFrame(),res.getString("cannotAddremoveactivity"),res.getString("warning"),JOptionPane.ERROR_MESSAGE );
                                return;
                            }
                        }
                        ((PickFigure) figure).addFigure(new OnMessageFigure());
                        // Runs after addFigure so WSWF is updated once the branch is in place. The
                        // cast above throws ClassCastException if the figure is not a PickFigure.
                        if(figure.getOwner().isInDebug())
                        {
                            WSWF.replace(figure.getServicesSet(), node);
                        }
                        
                    }							
			
				});
		
		addOnAlarmItem.addActionListener(new ActionListener(){

					// Repeats the onMessage guard and replace steps, differing only in the branch
					// figure it adds.
					@Override
                    public void actionPerformed(ActionEvent e) {
                        String node=null;
                        if(figure.getOwner().isInDebug()&&(figure.getServicesSet() instanceof Activity))
                        {
                            node=((Activity)figure.getServicesSet()).getAtDebugIdValue();
                            if(!WSWF.inStack(node))
                            {
                                JOptionPane.showMessageDialog(MainFrame.getmainFrame(),res.getString("cannotAddremoveactivity"),res.getString("warning"),JOptionPane.ERROR_MESSAGE );
                                return;
                            }
                        }
						((PickFigure) figure).addFigure(new OnAlarmFigure());
						if(figure.getOwner().isInDebug())
						{
						    WSWF.replace(figure.getServicesSet(), node);
						}
					}
			
				});
	}

}
