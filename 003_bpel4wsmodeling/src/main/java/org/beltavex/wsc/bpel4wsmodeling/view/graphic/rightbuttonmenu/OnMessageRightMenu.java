/*
 * Adds to the common delete menu a separator and an item that opens a 700 by 260 CorrelationDialog
 * for the clicked onMessage figure.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.rightbuttonmenu;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.processassist.CorrelationDialog;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * right-Menu
 * 
 *
 */
public class OnMessageRightMenu extends AbstractRightMenu {
	
	/**
	 * language 
	 */
	ResourceBundle res = ResChoose.getLanguage();
	
	/**
	 * menu
	 */
	private JMenuItem addCorrelation = new JMenuItem(res.getString("addCorrelation"));
	
	/**
	 * constructor
	 * @param fig Figure
	 */
	public OnMessageRightMenu(final Figure fig)
	{
		super(fig);
		addSeparator();
		add(addCorrelation);
		addCorrelation.addActionListener(new ActionListener()
			{
			public void actionPerformed(ActionEvent e) {
				// The main frame is looked up at click time. The position is half the difference
				// between the frame and dialog sizes, so an 800x600 frame gives (50, 170); setSize
				// must come before that calculation.
				MainFrame mainframe = MainFrame.getmainFrame();
				CorrelationDialog d = new CorrelationDialog(mainframe, figure);
				d.setCorrelation(null);
				d.setSize(new Dimension(700, 260));

				d.setLocation((mainframe.getWidth() - d.getWidth()) / 2,
						(mainframe.getHeight() - d.getHeight()) / 2);
				d.show();				
			}
				
			});
	}
}
