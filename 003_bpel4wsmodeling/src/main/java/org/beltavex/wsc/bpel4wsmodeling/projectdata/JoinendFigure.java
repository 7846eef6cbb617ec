/*
 * Join node that closes a structured figure: a plain icon with zero struct extents, so containers
 * count only its icon height.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata;

import java.awt.Rectangle;

public class JoinendFigure extends Figure {
	
	public JoinendFigure(boolean vacancy) {
		
	}

	public JoinendFigure() {
		super(LABLE_JOINEND);
	}

	void draw() {
		
	}

	/**
	 * Moves only itself, then notifies layout listeners.
	 */
	public void translate(int dx, int dy) {
		x += dx;
        y += dy;		
		fireFigureLayoutUpated();

	}
    protected Rectangle getStructBound() {
        
        return null;
    }

	public int getStructHeight() {
//		没有实际语义，返回0以方便布局
		return 0;
	}

	public int getStructWidth() {
//		没有实际语义，返回0以方便布局
		return 0;
	}
}
