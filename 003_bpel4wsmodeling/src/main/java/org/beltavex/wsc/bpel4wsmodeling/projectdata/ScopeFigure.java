/*
 * Draws a scope as a container with one child slot: its header, one child below it, and a join
 * figure at the bottom, linked by two lines (scope to child, and child or child's end to the join
 * figure). An empty slot holds a NominalFigure placeholder, and removing the last real child puts
 * a new placeholder back. Sizes are cached in structWidth and structHeight and are computed lazily
 * on first read. setLayout then places the join figure and the child from those sizes.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata;

import java.awt.Rectangle;
import java.util.List;

import org.beltavex.metaset.Metaset;

public class ScopeFigure extends StructFigure {

	public ScopeFigure(boolean vacancy) {
        	
	}
	
	public ScopeFigure() {
		super(17);
		init();
		// init must run before these reads because heightRecalculate dereferences end and reads
		// figures. A zero field makes the getter compute and cache the value.
		this.structWidth = this.getStructWidth();
		this.structHeight = this.getStructHeight();
	}
	
	private void init(){
		this.end = new JoinendFigure();
		end.setParent(this);
		end.setOwner(this.getOwner());
		NominalFigure nominalFigure = new NominalFigure();
		figures.add(nominalFigure);
		nominalFigure.setParent(this);
		nominalFigure.setOwner(this.getOwner());
		Line line1 = new Line();
		lines.add(line1);
		Line line2 = new Line();
		lines.add(line2);
	}

	public ScopeFigure(int x, int y) {
		super(x, y,17);
		init();
		this.structWidth = this.getStructWidth();
		this.structHeight = this.getStructHeight();
		// Only this constructor lays out, because only it receives a position.
		this.setLayout();
	}
	
	public ScopeFigure(Metaset ss, List figures) {
		super(ss);
		init(ss, figures);
	}
	
	private void init(Metaset ss, List figures){
		this.end = new JoinendFigure();
		end.setParent(this);
		end.setOwner(this.getOwner());
		// Only the first supplied figure becomes the child. An empty list falls back to a
		// placeholder, so the slot is never left empty.
		if(figures.size()>0){
			Figure f = (Figure)figures.get(0);
			this.figures.add(f);
			f.setParent(this);
			f.setOwner(this.getOwner());
		}else{
			NominalFigure nominalFigure = new NominalFigure();
			this.figures.add(nominalFigure);
			nominalFigure.setParent(this);
			nominalFigure.setOwner(this.getOwner());
		}
		
		Line line1 = new Line();
		lines.add(line1);
		Line line2 = new Line();
		lines.add(line2);
	}
	
	void draw() {

	}

	public void removeFigure(Figure figure) {
		// Acts only when the figure is the sole child. Any other figure is ignored. The
		// placeholder copies owner and parent from the removed figure.
		if (figures.size() == 1 && figures.get(0).equals(figure)) {
			figures.clear();
			this.fireFigureRemoved(figure);
			NominalFigure nominalFigure = new NominalFigure();
			nominalFigure.setOwner(figure.getOwner());
			nominalFigure.setParent(figure.getParent());
			figures.add(nominalFigure);
			// Sizes are recomputed and ancestors re-laid out before listeners hear of the layout
			// change and the new placeholder.
			boundChanged();
			this.fireFigureLayoutUpated();
			this.fireFigureAdded(nominalFigure);
		}
	}

	public void translate(int dx, int dy) {
		this.x += dx;
		this.y += dy;
		// The child and its two lines are moved only when a child exists. The join figure is moved
		// on its own.
		if (!figures.isEmpty()) {
			((Figure) figures.get(0)).translate(dx, dy);
			((Line) lines.get(0)).translate(dx, dy);
			((Line) lines.get(1)).translate(dx, dy);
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
		// Zero means "not yet computed". Later changes go through boundChanged, which recalculates
		// directly.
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
		// Puts the join figure flush with the bottom of the whole structure: y plus total height
		// minus its own height.
		this.end.setY(y+ this.getStructHeight()-end.getHeight());
		if (!figures.isEmpty() && !lines.isEmpty()) {
			Figure figure = (Figure) figures.get(0);
			Line line1 = (Line) lines.get(0);
			Line line2 = (Line) lines.get(1);
			
			line1.reset();
			line2.reset();
			
			figure.setX(x);
			// The child sits one line height below the header. It is positioned before its own
			// setLayout so nested figures use the new coordinates.
			figure.setY(y + height+Line.LINE_HEIGHT);
			if (figure instanceof StructFigure) {
				((StructFigure) figure).setLayout();
			}
			line1.setSource(this);
			line1.setTarget(figure);

			// A nested structure connects from its join figure, so line2 leaves from the bottom of
			// that block instead of its header.
			if (figure instanceof StructFigure && ((StructFigure) figure).getEnd()!=null) {
				line2.setSource(((StructFigure) figure).getEnd());
			}
			else {
				line2.setSource(figure);
			}

			line2.setTarget(end);
		}
	}

	public void heightRecalculate() {
		// Header height, plus the child's full height and two connector lines, plus the join
		// figure. With height 30, child 100, join 20 and LINE_HEIGHT 10, the result is 170.
		structHeight = height;
		
		if(!figures.isEmpty() && !lines.isEmpty()){
			structHeight += ((Figure)figures.get(0)).getStructHeight() + Line.LINE_HEIGHT * 2;
		}
		structHeight += end.getHeight();
	}

	public void widthRecalculate() {		
		// The wider of header and child, plus a border on each side. A header of 40 and a child of
		// 100 give 100 + 2*5 = 110.
		structWidth = width;
		
		if(!figures.isEmpty()){
			structWidth = Math.max(((Figure)figures.get(0)).getStructWidth(),structWidth);
		}
		
		structWidth += StructFigure.BORDER_WIDTH * 2;		
	}
	
}
