/*
 * Deletes a figure from a process diagram and its element from the BPEL model, then writes the
 * process. In debug mode it first reads the debug id of the parent's model element and refuses the
 * deletion when WSWF.inStack rejects that id. After deleting, it passes the parent element and the
 * id to WSWF.replace. A child figure is removed from its parent figure, and its element from the
 * parent element. The deletion is refused if it would leave a switch without a case, a pick
 * without an onMessage or a flow without an activity. A figure with no parent is cleared as its
 * owner's main figure, and its activity is deleted from the process.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.debug.engine.WSWF;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Activity;
import org.beltavex.wsc.bpel4wsmodeling.def.process.BPELProcess;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Case;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OnAlarm;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OnMessage;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OtherWise;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.CaseFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.FlowFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.OnMessageFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.PickFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.SwitchFigure;
import org.beltavex.wsc.bpel4wsmodeling.utils.Print;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class DelFigureAction implements ActionListener {
	ResourceBundle res = ResChoose.getLanguage();

	Figure figure;

	BPELProcess process;

	public DelFigureAction(Figure figure) {
		this.figure = figure;
		// The process is read from the figure's owner once, at construction, so the owner must be
		// non-null when the action is built.
		process = figure.getOwner().getBPELProcess();
	}

	public void actionPerformed(ActionEvent e) {
		Metaset set = null;
		Activity ac = null;
		Case cs = null;
		OtherWise ow = null;
		OnAlarm oa = null;
		OnMessage om = null;
		String value = null;
		// Only figures with a parent are checked. If the parent's element is none of the five
		// handled types, value stays null and the check passes.
		if (figure.getOwner().isInDebug() && figure.getParent() != null) {
			set = figure.getParent().getServicesSet();
			if (set instanceof Activity) {
				ac = (Activity) set;
				value = ac.getAtDebugIdValue();
			} else if (set instanceof Case) {
				cs = (Case) set;
				value = cs.getAtDebugIdValue();
			} else if (set instanceof OtherWise) {
				ow = (OtherWise) set;
				value = ow.getAtDebugIdValue();
			} else if (set instanceof OnAlarm) {
				oa = (OnAlarm) set;
				value = oa.getAtDebugIdValue();
			} else if (set instanceof OnMessage) {
				om = (OnMessage) set;
				value = om.getAtDebugIdValue();
			}
			// Deletion goes ahead only when there is no id, or when WSWF.inStack accepts the id.
			if (value != null && !WSWF.inStack(value)) {
				Print.showMessage(res
						.getString("cannotremoveactivityactivityexecuted"), Print.MESSAGE_TYPE_WARNING);
				JOptionPane.showMessageDialog(MainFrame.getmainFrame(), res
						.getString("cannotAddremoveactivity"), res
						.getString("warning"), JOptionPane.ERROR_MESSAGE);
				return;
			}
		}


		if (figure.getParent() != null) {
			if (figure instanceof CaseFigure) {
				if (figure.getParent() instanceof SwitchFigure) {
					// A count of 1 means this case is the switch's last one, so deleting it is
					// refused.
					if (((SwitchFigure) figure.getParent()).getCaseCount() == 1) {
						Print.showMessage(res
								.getString("cannotdeleteaction_switch"), Print.MESSAGE_TYPE_WARNING );
						JOptionPane.showMessageDialog(MainFrame.getmainFrame(),
								res.getString("switchiIncludeCase"));

						return;
					}
				}
			} else if (figure instanceof OnMessageFigure) {
				if (figure.getParent() instanceof PickFigure) {
					if (((PickFigure) figure.getParent()).getOnMessageCount() == 1) {
						Print.showMessage(res.getString("dele_fail_pick"), Print.MESSAGE_TYPE_WARNING);
						JOptionPane.showMessageDialog(MainFrame.getmainFrame(),
								res.getString("pickIncludeOnmessage"));

						return;
					}
				}
			}
			// Applies to every child of a flow, whatever its own type, after the case and
			// onMessage checks above.
			if (figure.getParent() instanceof FlowFigure) {
				FlowFigure ff = (FlowFigure) figure.getParent();
				if (ff.getFigures().size() == 1) {
					Print.showMessage(res.getString("deleteActivityFail"), Print.MESSAGE_TYPE_WARNING);
					JOptionPane.showMessageDialog(MainFrame.getmainFrame(), res
							.getString("flowIncludeActivity"));

					return;
				}
			}
			// The figure and the model are kept in step: the figure leaves the diagram and its
			// element leaves the parent element before the process is written.
			figure.getParent().removeFigure(figure);
			figure.getParent().getServicesSet().remove(figure.getServicesSet());
			if (figure.getOwner().isInDebug()) {
				// set and value are the ones found by the debug check above.
				WSWF.replace(set, value);
			}
			process.write();

			// Activities are reported as name(name attribute), and other elements by name alone.
			if (figure.getServicesSet() instanceof Activity) {
				ac = (Activity) figure.getServicesSet();
				Print.showMessage(res.getString("action") + ac.getName() + "("
						+ ac.getAtNameValue() + ")" + res.getString("deleted"));
			} else {
				Print.showMessage(res.getString("label")
						+ figure.getServicesSet().getName()
						+ res.getString("deleted"));
			}

		} else {
			if (figure.getOwner() != null) {
				// A figure with no parent is its owner's main figure, so the owner is left without
				// one.
				figure.getOwner().setMainFigure(null);
				// The root figure's element must be an Activity, or this cast throws
				// ClassCastException.
				process.deleteactivity((Activity) figure.getServicesSet());
				process.write();


			}
		}
	}
}
