/*
 * Holds a connector as an ordered list of AWT points between a source and a target Figure.
 * setSource keeps its point at the head of the list and setTarget keeps its point at the tail, and
 * each also registers the line on that figure as output or input. reset empties the list, so the
 * next setSource and setTarget calls append fresh endpoints instead of overwriting old ones.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata;

import java.awt.Point;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class Line {
	public static int LINE_HEIGHT = 10;
	Figure source = null, target = null;
	List points = null;
	protected Line() {
		points = new Vector();
	}

	public Figure getSource() {
		return source;
	}

	public void setSource(Figure source) {
		if (this.source == null) {
			// The source point is the figure's bottom-left corner: a source at (10,20) with height
			// 30 gives (10,50).
			points.add(0, new Point(source.getX(), source.getY()
					+ source.getHeight()));
		} else {
			points.set(0, new Point(source.getX(), source.getY()
					+ source.getHeight()));
		}
		this.source = source;
		source.setOutput(this);
	}

	public Figure getTarget() {
		return target;
	}

	public void setTarget(Figure target) {
		if (this.target == null) {
			points.add(new Point(target.getX(), target.getY()));
		} else {
			points.set(points.size() - 1, new Point(target.getX(), target.getY()));
		}
		this.target = target;
		target.setInput(this);
	}

	public List getPoints() {
		return points;
	}

	public int getHeight() {
		return LINE_HEIGHT;
	}

	public void translate(int dx, int dy) {
		Iterator iter = points.iterator();
		while (iter.hasNext()) {
			Point element = (Point) iter.next();
			element.translate(dx, dy);
		}
	}

	/**
	 * Needs at least two points; with exactly two, this and translateTarget each move the whole
	 * line.
	 */
	public void translateSource(int dx, int dy) {
		((Point) points.get(0)).translate(dx, dy);
		((Point) points.get(1)).translate(dx, dy);
	}

	public void translateTarget(int dx, int dy) {
		((Point) points.get(points.size() - 2)).translate(dx, dy);
		((Point) points.get(points.size() - 1)).translate(dx, dy);
	}

	public void reset() {
		points.clear();
		source = null;
		target = null;
	}

}
