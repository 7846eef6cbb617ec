/*
 * Lays out a sequence as a vertical chain of children between its header and a join figure at the
 * bottom. It keeps one more line than children: line i enters child i from the previous element,
 * and the last line enters the join figure. addFigure inserts after a given figure, mirrors the
 * change in the Sequence model and writes the process. removeFigure drops a child with its input
 * line. Size changes go through boundChanged, which recomputes cached sizes and re-lays out
 * ancestors.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata;

import java.awt.Rectangle;
import java.util.Iterator;
import java.util.List;

import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Activity;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Sequence;

public class SequenceFigure extends StructFigure {

	public SequenceFigure(boolean vacancy) {
        	
	}
		
	public SequenceFigure(int x, int y) {
		super(x, y,18);
		init();
		this.structWidth = this.getStructWidth();
		this.structHeight = this.getStructHeight();
		this.setLayout();
	}
	
	private void init(){
		this.end = new JoinendFigure();
		end.setParent(this);
		end.setOwner(this.getOwner());
		// With no children the chain needs a single line, from the header straight to the join
		// figure.
		Line line1 = new Line();
		lines.add(line1);
	}
	
	public SequenceFigure() {
		super(18);
		init();
		this.structWidth = this.getStructWidth();
		this.structHeight = this.getStructHeight();
	}
	
	public SequenceFigure(Metaset ss, List figures) {
		super(ss);
		init(ss, figures);
	}
	
	private void init(Metaset ss, List figures){
		this.end = new JoinendFigure();
		end.setParent(this);
		end.setOwner(this.getOwner());
		for(int j = 0; j < figures.size(); j++){
			Figure f = (Figure)figures.get(j);
			f.setOwner(this.getOwner());
			f.setParent(this);
			this.figures.add(f);
		}
		// The loop runs to size() inclusive, giving child count plus one lines. setLayout reads
		// lines up to index figures.size(), so the model's child count must match the figures
		// list.
		for(int i = 0; i <= ss.getChilds().size(); i++){
			Line line = new Line();
			lines.add(line);
		}
	}
	
	/**
	 * Places the new figure right after figureBefore. A join figure means after the structure that
	 * owns it, this means at the front, and a MetaFigure means after that figure. Any other figure
	 * leaves index at -1 and nothing changes. For example, with children [A, B] and figureBefore
	 * being B's join figure, indexOf(B) = 1 gives index 2, so the figure is appended.
	 */
	public void addFigure(Figure figureBefore, Figure figure) {
		int index = -1;	
		int position = -1;	
		if (figureBefore instanceof JoinendFigure) {
			index = getFigures().indexOf(((JoinendFigure)figureBefore).getParent()) + 1;
			position = index;
		}
		else if (figureBefore.equals(this)) {
			index = 0;
			position = 0;
		}
		else if(figureBefore instanceof MetaFigure){
			index = getFigures().indexOf(figureBefore)+1;
			position = index; 
		}

		if (index != -1 ) {
			figures.add(index, figure);
			figure.setParent(this);	
			Sequence s = (Sequence)this.getServicesSet();
			// An empty model at position 0 uses addActivity instead of insertActivity.
			if(position==0&&s.getChilds().size()==0){
				s.addActivity((Activity)figure.getServicesSet());
			}else{
				s.insertActivity((Activity)figure.getServicesSet(), position);
			}
			// The process is written right after the model change, before any layout work.
			getOwner().getBPELProcess().write();
			Line line = new Line();
			// The new line is inserted at the figure's index, so line i keeps feeding child i and
			// the trailing line to the join figure stays last.
			lines.add(index, line);
			boundChanged();
			this.fireFigureAdded(figure);
			this.fireLineAdded(line);
			this.fireFigureLayoutUpated();
		}
	}
	
	public void removeFigure(Figure figure) {
		// The figure's input line leaves with it, so lines stays one longer than figures.
		Line line = figure.getInput();
		figures.remove(figure);
		lines.remove(line);
		// Recomputing bounds first means listeners see the removal after the new layout is in
		// place.
		boundChanged();
		this.fireFigureLayoutUpated();
		this.fireFigureRemoved(figure);
		this.fireLineRemoved(line);
		figure = null;
		line = null;
	}

	void draw() {

	}

	public void translate(int dx, int dy) {
		this.x += dx;
		this.y += dy;
		for (Iterator iter = figures.iterator(); iter.hasNext();) {
			Figure element = (Figure) iter.next();
			element.translate(dx, dy);
		}		
		for (Iterator iter = lines.iterator(); iter.hasNext();) {
			Line element = (Line) iter.next();
			element.translate(dx, dy);
		}		
		if (this.end != null) {
			this.end.translate(dx, dy);
		}
		this.fireFigureLayoutUpated();
	}

	protected Rectangle getStructBound() {
		return null;
	}

	public int getStructHeight() {
		if (structHeight == 0) {
			heightRecalculate();
		}
		return structHeight;
	}

	public int getStructWidth() {
		if (structWidth==0) {
			widthRecalculate();
		}
		return structWidth;
	}

	public void setLayout() {
		this.end.setX(x);
		this.end.setY(y+this.getStructHeight()-end.getHeight());
		// The first child starts one line height below the header. Each later one starts after the
		// previous child's full height plus a line. With y = 0, height 30 and LINE_HEIGHT 10, the
		// first child is at 40, and a 50-high child puts the next at 100.
		int chileFigureY = y+height+Line.LINE_HEIGHT;
		Figure figureBefore = this;
		for (int i = 0; i < figures.size(); i++) {
			Figure element = (Figure) figures.get(i);
			element.setX(x);
			element.setY(chileFigureY);
			if (element instanceof StructFigure) {
				((StructFigure) element).setLayout();
			}
			Line line = (Line)lines.get(i);
			line.reset();
			line.setSource(figureBefore);
			line.setTarget(element);	
			figureBefore = element;
			// After a nested structure, the next line starts at that structure's join figure, not
			// its header.
			if (element instanceof StructFigure && ((StructFigure) element).getEnd()!=null) {
				figureBefore = ((StructFigure) element).getEnd();
			}
			chileFigureY += element.getStructHeight() + Line.LINE_HEIGHT;
		}
		
		// The extra last line joins the final element, or the header when empty, to this
		// sequence's join figure.
		Line line = (Line)lines.get(figures.size());
		line.reset();		
		line.setSource(figureBefore);
		line.setTarget(end);	
		
	}

	public void heightRecalculate() {
		// Header, plus each child with its incoming line, plus the join figure with its incoming
		// line. Header 30, children 50 and 60, join 20 and LINE_HEIGHT 10 give 30 + 60 + 70 + 30 =
		// 190.
		structHeight = height;
		
		for (Iterator iter = figures.iterator(); iter.hasNext();) {
			Figure element = (Figure) iter.next();
			structHeight += element.getStructHeight() + Line.LINE_HEIGHT;
		}
		structHeight += end.getHeight() + Line.LINE_HEIGHT;
	}

	public void widthRecalculate() {		
		// The widest of the header and all children, plus a border on both sides.
		structWidth = width;
		
		for (Iterator iter = figures.iterator(); iter.hasNext();) {
			Figure element = (Figure) iter.next();
			structWidth = Math.max(structWidth,element.getStructWidth());
		}
		
		structWidth += StructFigure.BORDER_WIDTH * 2;	
	}
		
}
