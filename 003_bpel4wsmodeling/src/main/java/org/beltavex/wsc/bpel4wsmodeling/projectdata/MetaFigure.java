/*
 * Concrete Figure that forwards its constructors to Figure and moves as a single box. Its
 * structure height and width default to its own height and width the first time they are read
 * while still zero.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata;

import org.beltavex.metaset.Metaset;

public class MetaFigure extends Figure {

	public MetaFigure(boolean vacancy) {
		super();
	}
	public MetaFigure() {
		super();
	}

	public MetaFigure(int x, int y, int type) {
		super(x, y, type);
	}

	public MetaFigure(int type) {
		super(type);
	}

	public MetaFigure(Metaset ss) {
		super(ss);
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
}
