/*
 * A figure with zero structural size and no bound; translate moves only its own position and fires
 * a layout update.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.process;

import java.awt.Rectangle;

public class JoinendFigure extends Figure {	
	
	/**
	 * Uses the superclass no-argument constructor rather than the typed one.
	 */
	public JoinendFigure(boolean isLine){
	}
	
	public JoinendFigure(){
		super(19);
	}
	
	public void translate(int distX, int distY){
		this.x += distX;
		this.y += distY;				
		this.fireFigureLayoutUpated();		
	}
	
	protected Rectangle getStructBound(){
		return null;
	}
	
	public int getStructHeight(){
			return 0;
	}
	
	public int getStructWidth(){
			return 0;
	}
}
