/*
 * Leaf figure that fills a slot in a StructFigure until replaced swaps in a real figure. The swap
 * keeps the list position, passes parent and owner on, adds the new figure's activity to the
 * parent's services-set container, writes the owner's BPEL process, and fires removed, layout and
 * added events.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata;

import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Activity;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Case;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Flow;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.OnAlarm;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.OnMessage;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.OtherWise;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Scope;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.While;

public class NominalFigure extends Figure {
	public NominalFigure(boolean vacancy) {
		super();
		// Sizes are cached here, so a later width or height change does not reach structWidth or
		// structHeight while they are nonzero.
		this.structWidth=getStructWidth();
		this.structHeight=getStructHeight();
	}
	public NominalFigure() {
		super(0);
		this.structWidth=getStructWidth();
		this.structHeight=getStructHeight();
	}
	void draw() {
	}

	public void translate(int dx, int dy) {
		x += dx;
		y += dy;
		fireFigureLayoutUpated();
	}

	public int getStructHeight() {
		if (structHeight == 0)
			structHeight = height;
		return structHeight;
	}

	public int getStructWidth() {
		if (structWidth == 0)
			structWidth = width;
		return structWidth;
	}

	public void replaced(Figure newFigure) {
		StructFigure parent = getParent();
		// Setting at the same index keeps sibling order, so the new figure takes this one's place
		// in the layout.
		parent.figures.set(parent.figures.indexOf(this), newFigure);
		parent.fireFigureRemoved(this);
		newFigure.setParent(parent);
		newFigure.setOwner(getOwner());
		// Uses this figure's parent field, which still names the old parent because only the new
		// figure was re-parented.
		this.addActivity(this.parent.getType(),newFigure);
		this.parent.boundChanged();
		parent.fireFigureLayoutUpated();
		parent.fireFigureAdded(newFigure);
	}
	public void addActivity(int type,Figure figure) {
		// The parent's type code picks which container class its services set is cast to; an
		// unmatched code adds nothing but the process is still written.
		switch (type) {
		case 14:
			While w =(While) parent.getServicesSet();
			w.addActivity((Activity) figure.getServicesSet());
			break;
		case 16:
			Flow f =(Flow) parent.getServicesSet();
			f.addActivity((Activity) figure.getServicesSet());
			break;
		case 17:
			Scope s =(Scope) parent.getServicesSet();
			s.addActivity((Activity) figure.getServicesSet());
			break;
		case 131:
			Case c =(Case) parent.getServicesSet();
			c.addActivity((Activity) figure.getServicesSet());
			break;
		case 132:
			OtherWise o =(OtherWise) parent.getServicesSet();
			o.addActivity((Activity) figure.getServicesSet());
			break;
		case 151:
			OnMessage m =(OnMessage) parent.getServicesSet();
			m.addActivity((Activity) figure.getServicesSet());
			break;
		case 152:
			OnAlarm a =(OnAlarm) parent.getServicesSet();
			a.addActivity((Activity) figure.getServicesSet());
			break;
		}
		this.getOwner().getBPELProcess().write();
	}



}
