/*
 * A connector between two figures that keeps the source's anchor as its first point and the
 * target's anchor as its last; setting either end also links the line into that figure.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.process;

import java.awt.Point;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class Line{
	static public int LINE_HEIGHT = 10;
	
	Figure source = null;
	Figure target = null;
	List points = new Vector();
	
	protected Line(){}

	/**
	 * @return Returns the source.
	 */
	public Figure getSource() {
		return source;
	}

	/**
	 * @param source The source to set.
	 */
	public void setSource(Figure source) {
		// A first call inserts at index 0 and later calls overwrite that slot; e.g. a source at
		// (100, 50) with height 30 gives the point (100, 80).
		if(this.source == null){
			points.add(0, new Point(source.getX(), source.getY() + source.getHeight()));
		}else {
			points.set(0, new Point(source.getX(), source.getY() + source.getHeight()));
		}
		this.source = source;
		source.setOutput(this);
	}

	/**
	 * @return Returns the target.
	 */
	public Figure getTarget() {
		return target;
	}

	/**
	 * @param target The target to set.
	 */
	public void setTarget(Figure target) {
		// Appends on the first call and otherwise overwrites the last point, so the target anchor
		// stays last.
		if(this.target == null){
			points.add(new Point(target.getX(), target.getY()));
		} else {
			points.set(points.size() - 1, new Point(target.getX(), target.getY()));
		}
		this.target = target;
		target.setInput(this);
	}

	/**
	 * @return Returns the points.
	 */
	public List getPoints() {
		return points;
	}
	
	

	public void translate(int distX, int distY){
		for(Iterator it = this.points.iterator(); it.hasNext();){
			Point pt = (Point)it.next();
			pt.translate(distX, distY);
		}
	}

	/**
	 * After clearing, the next setSource and setTarget append fresh points again.
	 */
	protected void reset(){
		this.points.clear();
		this.source = null;
		this.target = null;
	}
	
}
