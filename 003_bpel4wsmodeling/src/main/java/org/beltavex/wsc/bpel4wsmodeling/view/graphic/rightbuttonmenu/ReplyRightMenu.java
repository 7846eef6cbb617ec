/*
 * Extends the common delete menu with a separator and an item that opens a 700 by 260
 * CorrelationDialog for the clicked reply figure, owned by the main frame.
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
 * Right menu of Reply
 */
public class ReplyRightMenu extends AbstractRightMenu {

	ResourceBundle res = ResChoose.getLanguage();
	
	/**
	 * Menu item used to edit Correlation
	 */
	private JMenuItem addCorrelation = new JMenuItem(res
			.getString("addCorrelation"));

	/**
	 * Captured at construction; the listener uses it both as the dialog owner and in the placement
	 * arithmetic.
	 */
	MainFrame mainframe = MainFrame.getmainFrame();

	/**
	 * constructor
	 * @param fig Figure
	 */
	public ReplyRightMenu(final Figure fig) {

		super(fig);
		figure = fig;
		addSeparator();
		add(addCorrelation);
		addCorrelation.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CorrelationDialog d = new CorrelationDialog(mainframe, figure);
				d.setCorrelation(null);
				d.setSize(new Dimension(700, 260));

				// x and y are half the size differences, so a 900x700 frame gives (100, 220).
				d.setLocation((mainframe.getWidth() - d.getWidth()) / 2,
						(mainframe.getHeight() - d.getHeight()) / 2);
				d.show();

			}

		});
	}
}
