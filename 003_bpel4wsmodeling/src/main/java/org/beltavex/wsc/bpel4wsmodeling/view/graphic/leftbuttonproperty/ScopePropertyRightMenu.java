/*
 * Pop-up menu for one row of a scope's variables or correlation-set table. The constructor checks
 * the runtime type of the given object and wires edit and delete to match. Edit opens a
 * VariableDialog or CorrelationSetDialog centred on the main frame. Delete removes the item from
 * the Scope taken from the figure's services set.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.beltavex.wsc.bpel4wsmodeling.def.process.CorrelationSet;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Scope;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Variable;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.ScopeFigure;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.processassist.CorrelationSetDialog;
import org.beltavex.wsc.bpel4wsmodeling.view.processassist.VariableDialog;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

class ScopePropertyRightMenu extends JPopupMenu
{
	ResourceBundle res = ResChoose.getLanguage();
	private JMenuItem editProperty = new JMenuItem(res
			.getString("editproperty"));
	private JMenuItem delete = new JMenuItem(res.getString("delete"));
    ScopeFigure figure;
	Variable variable=null;
	CorrelationSet correlationSet=null;
	/** Creates a new instance of ScopePropertyRightMenu */
	public ScopePropertyRightMenu(Object o,ScopeFigure figure) {
		this.figure=figure;
		this.add(editProperty);
		this.add(delete);
		// For an object that is neither a Variable nor a CorrelationSet, both items are still
		// added but have no listeners, so choosing them does nothing.
		if(o instanceof Variable)
		{
			variable=(Variable)o;
			this.editProperty.addActionListener(new ActionListener(){

                        public void actionPerformed(ActionEvent e) {
                            VariableDialog vd=new VariableDialog(MainFrame.getmainFrame(), ScopePropertyRightMenu.this.figure, variable);
                            vd.setDialog();
                            // Centring example: a 1000x800 main frame puts the 700x260 dialog at
                            // (150,270).
                            vd.setSize(new Dimension(700,260));
                            vd.setLocation((MainFrame.getmainFrame().getWidth()-vd.getWidth())/2,(MainFrame.getmainFrame().getHeight()-vd.getHeight())/2);
                            vd.show();
                        }

                    });
			
			this.delete.addActionListener(new ActionListener(){

                        public void actionPerformed(ActionEvent e) {
                            Scope s = (Scope)ScopePropertyRightMenu.this.figure.getServicesSet();
                            // The variable is removed from the Scope model rather than from a
                            // table; the cast requires the figure's services set to be a Scope.
                            s.deleteVariable(variable);
                        }

                    });
		}
		else if(o instanceof CorrelationSet)
		{
			correlationSet=(CorrelationSet)o;
			this.editProperty.addActionListener(new ActionListener(){

                        public void actionPerformed(ActionEvent e) {
                            // Unlike the variable case, this dialog is given the menu itself
                            // rather than the figure.
                            CorrelationSetDialog cdd=new CorrelationSetDialog(MainFrame.getmainFrame(), ScopePropertyRightMenu.this, correlationSet);
                            cdd.setDialog();
                            // With the same 1000x800 frame, this 470x350 dialog is placed at
                            // (265,225).
                            cdd.setSize(new Dimension(470,350));
                            cdd.setLocation((MainFrame.getmainFrame().getWidth()-cdd.getWidth())/2,(MainFrame.getmainFrame().getHeight()-cdd.getHeight())/2);
                            cdd.show();
                        }

                    });
			
			this.delete.addActionListener(new ActionListener(){

                        public void actionPerformed(ActionEvent e) {
                            Scope s = (Scope)ScopePropertyRightMenu.this.figure.getServicesSet();
                            // As with variables, deletion goes through the Scope held by the
                            // figure.
                            s.deleteCorrelationSet(correlationSet);
                        }

                    });
		}
	}
}
