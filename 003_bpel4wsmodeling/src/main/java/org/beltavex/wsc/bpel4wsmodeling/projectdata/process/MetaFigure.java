/*
 * A leaf figure built from a Metaset or a type code; translate moves only its own position and
 * fires a layout update.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.process;

import org.beltavex.metaset.Metaset;

public class MetaFigure extends Figure{
	
	protected MetaFigure(int type, int width, int height) {
		super(type, width, height);
	}
	
	protected MetaFigure(int type){
		super(type);
	}
	
	public MetaFigure(Metaset m){
		super(m);
	}
	
	public void translate(int distX, int distY) {
		this.x += distX;
		this.y += distY;
		this.fireFigureLayoutUpated();
	}
	
	/**
	 * A zero structural size counts as unset and falls back to the figure's own size.
	 */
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
}
