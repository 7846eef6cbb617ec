package org.beltavex.wsc.bpel4wsmodeling.projectdata;

import java.awt.Rectangle;
import java.util.List;

import org.beltavex.metaset.Metaset;

public class CaseFigure extends StructFigure {
	/**
	 * Creates no child figure and no line; the flag is not read.
	 */
	protected CaseFigure(boolean vacancy) {
    }

	/**
	 * Creates a case figure holding a placeholder child figure.
	 */
	public CaseFigure() {
        // 131 is the Case type code, matching DataFactory.createServicesSetByType.
        super(131);
        NominalFigure nominalFigure = new NominalFigure();
        figures.add(nominalFigure);
        nominalFigure.setParent(this);
        nominalFigure.setOwner(getOwner());
        Line line1 = new Line();
        lines.add(line1);
        // Caches the sizes now. A cached value of 0 means "not yet computed".
        structWidth = getStructWidth();
        structHeight = getStructHeight();
    }
    
	public CaseFigure(int x,int y){
		super(131);
		NominalFigure nominalFigure = new NominalFigure();
		figures.add(nominalFigure);
		nominalFigure.setParent(this);
		nominalFigure.setOwner(getOwner());
		Line line1 = new Line();
		lines.add(line1);
		structWidth = getStructWidth();
		structHeight = getStructHeight();
		this.x = x;
		this.y = y;
		setLayout();
	}
	
	/**
	 * Creates a case figure for a metaset.
	 * 
	 * @param ss
	 *                the metaset of the case
	 * @param figures
	 *                the child figures; the first one becomes the child
	 */
	public CaseFigure(Metaset ss, List figures) {
		super(ss);
		init(ss,figures);
    }
    
	private void init(Metaset ss, List figures) {
		if (figures.size() > 0) {
			// Only the first figure in the list becomes the child; the rest are ignored. An empty
			// list gets a placeholder child instead.
			Figure f = (Figure) figures.get(0);
			this.figures.add(f);
			f.setParent(this);
			f.setOwner(getOwner());
		} else {
			NominalFigure nominalFigure = new NominalFigure();
			this.figures.add(nominalFigure);
			nominalFigure.setParent(this);
			nominalFigure.setOwner(getOwner());
		}

		Line line1 = new Line();
		lines.add(line1);

		Line line2 = new Line();
		lines.add(line2);
	}
    /**
	 * Returns the single child figure, or the end figure of a structured child.
	 * 
	 * @return the child figure, or null if there is not exactly one
	 */
	public Figure getSoleChildFigure() {
		if (figures == null || figures.size() != 1) {
			return null;
		}
		Figure figure = (Figure) figures.get(0);
		if (figure instanceof StructFigure) {
			return ((StructFigure) figure).getEnd();
		} else {
			return figure;
		}
	}
    
	/**
	 * Removes the sole child figure and puts a placeholder figure in its place.
	 * 
	 * @param figure
	 */
	public void removeFigure(Figure figure) {
		// Acts only when figure is the one and only child. Otherwise nothing changes and no event
		// fires.
		if (figures.size() != 1 || !figures.get(0).equals(figure)) {
				return;
		}
		// The removal event fires while the list is empty, before the placeholder is added. The
		// placeholder takes its owner and parent from the removed figure.
		figures.clear();
		fireFigureRemoved(figure);
		NominalFigure nominalFigure = new NominalFigure();
		nominalFigure.setOwner(figure.getOwner());
		nominalFigure.setParent(figure.getParent());
		figures.add(nominalFigure);
		boundChanged();
		fireFigureLayoutUpated();
		fireFigureAdded(nominalFigure);
	}

    void draw(){}
	/**
	 * Moves the figure.
	 * 
	 * @param dx
	 *                horizontal offset
	 * @param dy
	 *                vertical offset
	 */
	public void translate(int dx, int dy) {

		x += dx;
		y += dy;
		
		// Only the child and the first line move with this figure.
		if (!figures.isEmpty()) {
			((Figure) figures.get(0)).translate(dx, dy);
			((Line) lines.get(0)).translate(dx, dy);
		}
		fireFigureLayoutUpated();
	}
	
	protected Rectangle getStructBound(){return null;}
	/**
	 * Places the child figure below this figure and connects them with a line.
	 */
	public void setLayout() {
		if (figures.isEmpty() || lines.isEmpty()) {
			return;
		}
		Figure figure = (Figure) figures.get(0);
		Line line = (Line) lines.get(0);
		line.reset();	

		figure.setX(x);
		// Places the child one LINE_HEIGHT below this figure's bottom edge. For example, y 100 and
		// height 40 put it at 140 + LINE_HEIGHT.
		figure.setY(y + height + Line.LINE_HEIGHT);

		if (figure instanceof StructFigure) {
			((StructFigure) figure).setLayout();
		}
		
		line.setSource(this);
		line.setTarget(figure);
	}
	
	/**
	 * Returns the height of the whole structure.
	 * 
	 * @return structHeight
	 */
	public int getStructHeight() {
		// Because 0 also means "not computed", a structure that really is 0 high is recomputed on
		// every call.
		if (structHeight == 0) {
			heightRecalculate();
		}
		return structHeight;
	}

	/**
	 * Recalculates the height of the whole structure.
	 */
	public void heightRecalculate() {
		structHeight = height;
		if (!figures.isEmpty() && !lines.isEmpty()) {
			// For example, own height 40 and a child structure of 100 give 140 + LINE_HEIGHT.
			structHeight += ((Figure) figures.get(0)).getStructHeight()
					+ Line.LINE_HEIGHT;
		}
	}
	
	/**
	 * Returns the width of the whole structure.
	 * 
	 * @return int structWidth
	 */
	public int getStructWidth() {
		if (structWidth == 0) {
			widthRecalculate();
		}
		return structWidth;
	}

	/**
	 * Recalculates the width of the whole structure.
	 */
	public void widthRecalculate() {
		structWidth = width;
		if (!figures.isEmpty()) {
			
			// For example, own width 60 and a child structure 150 wide give 150. A wider own width
			// wins instead.
			structWidth = Math.max(((Figure) figures.get(0)).getStructWidth(),
					structWidth);
		}
	}
}
