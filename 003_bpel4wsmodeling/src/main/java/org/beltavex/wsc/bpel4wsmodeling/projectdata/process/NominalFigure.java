/*
 * A placeholder leaf that holds a slot inside a structure figure until a real figure replaces it.
 * replaced swaps the new figure into the parent's list and copies parent and owner to it. It then
 * adds the new activity to the parent's model and writes the process.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.process;

import org.beltavex.wsc.bpel4wsmodeling.def.process.Activity;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Case;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Flow;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OnAlarm;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OnMessage;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OtherWise;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Scope;
import org.beltavex.wsc.bpel4wsmodeling.def.process.While;

public class NominalFigure extends Figure {
	
	/**
	 * Uses the superclass no-argument constructor instead of the nominal type code.
	 */
	public NominalFigure(boolean hasMeta){
		super(); 
		this.structWidth = this.getStructWidth();
		this.structHeight = this.getStructHeight();
	}
	
	public NominalFigure(){
		super(Figure.LABLE_NOMINAL);
		this.structWidth = this.getStructWidth();
		this.structHeight = this.getStructHeight();
	}
	
	public void translate(int distX, int distY) {
		this.x += distX;
		this.y += distY;
		this.fireFigureLayoutUpated();
	}
	
	public int getStructHeight() {
		if(structHeight == 0){
			structHeight = height;
		}
		return structHeight;
	}

	public int getStructWidth() {
		if(structWidth == 0){
			structWidth = width;
		}
		return structWidth;
	}
	
	/**
	 * The slot is overwritten at this figure's own index, then removal is fired, the new figure
	 * gets parent and owner, its activity enters the parent's model, and the parent's bound is
	 * recomputed; only after that are layout and addition fired.
	 */
	public void replaced(Figure f){
		StructFigure sf = this.getParent();
		sf.figures.set(sf.figures.indexOf(this), f);
		sf.fireFigureRemoved(this);
		f.setParent(sf);
		f.setOwner(this.getOwner());
		this.addActivity(this.parent.getType(), f);
		this.parent.boundChanged();
		sf.fireFigureLayoutUpated();
		sf.fireFigureAdded(f);
	}
	
	private void addActivity(int type, Figure f){
		// Only the seven listed parent types receive the activity; for any other type nothing is
		// added, yet the process is still written.
		switch(type){
		case Figure.LABLE_WHILE:
			((While)this.parent.getServicesSet()).addActivity((Activity)f.getServicesSet());
			break;
		case Figure.LABLE_FLOW:
			((Flow)this.parent.getServicesSet()).addActivity((Activity)f.getServicesSet());
			break;
		case Figure.LABLE_SCOPE:
			((Scope)this.parent.getServicesSet()).addActivity((Activity)f.getServicesSet());
			break;
		case Figure.LABLE_CASE:
			((Case)this.parent.getServicesSet()).addActivity((Activity)f.getServicesSet());
			break;
		case Figure.LABLE_OTHERWISE:
			((OtherWise)this.parent.getServicesSet()).addActivity((Activity)f.getServicesSet());
			break;
		case Figure.LABLE_ONMESSAGE:
			((OnMessage)this.parent.getServicesSet()).addActivity((Activity)f.getServicesSet());
			break;
		case Figure.LABLE_ONALARM:
			((OnAlarm)this.parent.getServicesSet()).addActivity((Activity)f.getServicesSet());
			break;
		default:
			break;
		}		
		this.getOwner().getBPELProcess().write();
	}
	
}
