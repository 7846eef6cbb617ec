/*
 * Base for container figures: it holds child figures, the connecting lines, a join figure that
 * closes the structure, and lifecycle listeners. Subclasses decide how children and lines pair up.
 * They must supply setLayout and the two recalculate methods. boundChanged ties them together,
 * recomputing cached sizes and passing the change up the parent chain until some ancestor's size
 * stays the same.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata;

import java.awt.Rectangle;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.listener.IFigureLifeCircleListener;

public abstract class StructFigure extends Figure {
	
	protected List figures = new Vector();	
	
	protected List lines = new Vector();

	protected JoinendFigure end = null;

	/**
	 * Padding added on each side when subclasses compute structWidth.
	 */
	public static int BORDER_WIDTH  = 5;
	
	/**
	 * Gap between side-by-side children, as used by SwitchFigure.
	 */
	public static int HORIZONTAL_INTERVAL = 10;
	
	/**
	 * Registration order is notification order. addListener keeps out duplicates.
	 */
	protected List figureLifeCircleListeners = new Vector();
	
	protected StructFigure() {
		super();
	}
	
	protected StructFigure(int type){
		super(type);
	}

	public StructFigure(int x, int y, int type) {
		super(x,y, type);
	}
	
	public StructFigure(Metaset ss){
		super(ss);
	}

	public void addFigure(Figure figure) {
		if (figures.size() == 1 && figures.get(0) instanceof NominalFigure) {
		}
		
		// Only the first child is wired here: the existing output line now leaves from the child,
		// and a new line joins this figure to it. When children exist the call does nothing.
		if (figures.isEmpty()) {
			getOutput().setSource(figure);
			Line line = new Line();
			line.setSource(this);
			line.setTarget(figure);
			figure.setParent(this);
			figure.setOwner(getOwner());
			figures.add(figure);
			lines.add(line);
			this.fireFigureAdded(figure);
			this.fireLineAdded(line);
		}
	}
	
	public void removeFigure(Figure figure) {
		
	}
	
	//事件监听===========================================================================
	
	public void addListener(IFigureLifeCircleListener l){
		if(!figureLifeCircleListeners.contains(l)){
			figureLifeCircleListeners.add(l);
		}
	}
	
	public void removeListener(IFigureLifeCircleListener l){
		if(figureLifeCircleListeners.contains(l)){
			figureLifeCircleListeners.remove(l);
		}
	}
	
	protected void fireFigureAdded(Figure figure){
		// The listener list is a Vector iterated with a fail-fast iterator, so listeners must not
		// add or remove listeners while being notified.
		for (Iterator iter = figureLifeCircleListeners.iterator(); iter.hasNext();) {
			IFigureLifeCircleListener l = (IFigureLifeCircleListener) iter.next();
			l.figureAdded(figure);
		}
	}
	
	protected void fireFigureRemoved(Figure figure){
		for (Iterator iter = figureLifeCircleListeners.iterator(); iter.hasNext();) {
			IFigureLifeCircleListener l = (IFigureLifeCircleListener) iter.next();
			l.figureRemoved(figure);
		}
	}
	
	protected void fireLineAdded(Line line){
		for (Iterator iter = figureLifeCircleListeners.iterator(); iter.hasNext();) {
			IFigureLifeCircleListener l = (IFigureLifeCircleListener) iter.next();
			l.lineAdded(line);
		}
	}
	
	protected void fireLineRemoved(Line line){
		for (Iterator iter = figureLifeCircleListeners.iterator(); iter.hasNext();) {
			IFigureLifeCircleListener l = (IFigureLifeCircleListener) iter.next();
			l.lineRemoved(line);
		}
	}

	public JoinendFigure getEnd() {
		return end;
	}

	protected abstract Rectangle getStructBound();

	public List getFigures() {
		return figures;
	}

	public List getLines() {
		return lines;
	}

	public abstract void setLayout();

	/**
	 * Returns whether the size changed, with width computed before height. If nothing changed, the
	 * caller must handle layout. A root figure lays itself out and asks its owner to re-lay out.
	 * Otherwise the parent rechecks its own size: if the parent grew, its own call handles layout
	 * further up, and if not, the parent only re-lays out its children here.
	 */
	public boolean boundChanged() {
		int oldWidth = this.structWidth;
		int oldHeight = this.structHeight;
		widthRecalculate();
		heightRecalculate();
		if(structHeight == oldHeight && structWidth == oldWidth){
			return false;
		}
		else{
			if(this.parent == null){					
				this.setLayout();
				getOwner().setLayout();
			}
			else if(!this.parent.boundChanged()){
				this.parent.setLayout();
			}
			return true;
		}
	}

	public abstract void heightRecalculate();

	public abstract void widthRecalculate();
	
}
