/*
 * Lays out a switch as branches side by side: case figures first and an optional otherwise figure
 * last, all between the header and a join figure. Lines come in pairs per branch at indices 2i and
 * 2i+1. The first runs from the switch to branch i with two bends, and the second runs from the
 * branch's sole child to the join figure. Adding or removing a branch updates the figures, the
 * lines, the Switch model (followed by a process write) and listeners, then calls boundChanged.
 * Sizes are cached and recomputed lazily as in the other structures.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Case;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.OtherWise;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Switch;

public class SwitchFigure extends StructFigure {

	/**
	 * Holds only case figures. figures also holds the otherwise figure, kept at the end.
	 */
	private List cases = new Vector();
	private OtherwiseFigure otherwise;
	
	/**
	 * Sets nothing up: lists stay empty and end stays null.
	 */
	protected SwitchFigure(boolean vacancy){}

	public SwitchFigure(int x, int y) {
		super(x, y,13);
		init();
		this.structWidth = this.getStructWidth();
		this.structHeight = this.getStructHeight();
		this.setLayout();
	}

	public SwitchFigure() {
		super(13);
		init();
		this.structWidth = this.getStructWidth();
		this.structHeight = this.getStructHeight();
	}
	
	/**
	 * A new switch starts with one case and an otherwise, each linked into both the model and the
	 * figures. That gives two branches, so four lines.
	 */
	private void init(){	

		CaseFigure caseFigure1 = new CaseFigure();
		otherwise = new OtherwiseFigure();
		Case case1 = new Case();
		OtherWise others = new OtherWise();
		caseFigure1.setServicesSet(case1);
		otherwise.setServicesSet(others);
		
		Switch switchClause = (Switch)this.getServicesSet();
		switchClause.addCase(case1);
		switchClause.addOtherWise(others);
		
		this.figures.add(caseFigure1);
		this.cases.add(caseFigure1);
		caseFigure1.setParent(this);
		caseFigure1.setOwner(this.getOwner());
		
		this.figures.add(otherwise);
		otherwise.setParent(this);
		
		this.end = new JoinendFigure();
		end.setParent(this);
		end.setOwner(this.getOwner());

 		Line line11 = new Line();
		Line line12 = new Line();
		Line line21 = new Line();
		Line line22 = new Line();

		this.lines.add(line11);		
		this.lines.add(line12);	
		this.lines.add(line21);		
		this.lines.add(line22);	
	}

	public SwitchFigure(Metaset ss, List figures, List cases, List otherwises) {
		super(ss);
		init(ss, figures, cases, otherwises);
	}
	
	private void init(Metaset ss, List figures, List cases, List otherwises) {
		this.end = new JoinendFigure();
		end.setParent(this);
		end.setOwner(this.getOwner());
		
		// Each case brings its own pair of lines, keeping the 2i / 2i+1 pairing with figure order.
		for(int i = 0; i < cases.size(); i++){
			CaseFigure caseFigure = (CaseFigure)cases.get(i);
			caseFigure.setParent(this);
			caseFigure.setOwner(this.getOwner());
			this.figures.add(caseFigure);
			this.cases.add(caseFigure);
			
			Line line11 = new Line();
			Line line12 = new Line();
			this.lines.add(line11);		
			this.lines.add(line12);			
		}
		
		// Only the first otherwise is used. Without one, the switch has no otherwise branch and no
		// lines for it.
		if(otherwises.size()>0){
			otherwise = (OtherwiseFigure)otherwises.get(0);
			this.figures.add(otherwise);
			otherwise.setParent(this);
			otherwise.setOwner(this.getOwner());
			
			Line line21 = new Line();
			Line line22 = new Line();
	 		this.lines.add(line21);		
			this.lines.add(line22);	
		}

	}

	public int getCaseCount() {
		return cases.size();
	}

	public int getOtherwiseCount() {
		return (otherwise == null ? 0 : 1);
	}
	
	/**
	 * Figures other than cases and otherwise are ignored.
	 */
	public void addFigure(Figure figure) {
		if (figure instanceof CaseFigure) {
			addCaseFigure((CaseFigure)figure);
		}
		else if(figure instanceof OtherwiseFigure){
			addOtherwiseFigure((OtherwiseFigure)figure);
		}
	}

	public void addCaseFigure(CaseFigure caseFigure) {
		// New cases go to the front of figures, cases and the model alike.
		figures.add(0, caseFigure);
		cases.add(0, caseFigure);
		caseFigure.setParent(this);
		caseFigure.setOwner(this.getOwner());

		this.getServicesSet().insert(caseFigure.getServicesSet(), 0);
		caseFigure.getServicesSet().setFather(this.getServicesSet());
		this.getOwner().getBPELProcess().write();
		
		Line line1 = new Line();
		Line line2 = new Line();
		// The lines go in at 0 and 1 so every later branch's pair shifts by two and stays aligned
		// with its figure index.
		lines.add(0, line1);
		lines.add(1, line2);

		this.boundChanged();
		this.fireFigureAdded(caseFigure);
		this.fireLineAdded(line1);
		this.fireLineAdded(line2);
		this.fireFigureLayoutUpated();
	}
	
	private void removeCaseFigure(CaseFigure caseFigure) {
		if (this.cases != null) {
			this.figures.remove(caseFigure);
			this.cases.remove(caseFigure);
			this.getServicesSet().remove(caseFigure.getServicesSet());
			this.getOwner().getBPELProcess().write();
			
			// The pair is found from the case's input line and the output of its sole child, not
			// by index.
			Line line1 = caseFigure.getInput();
			Line line2 = caseFigure.getSoleChildFigure().getOutput();
			lines.remove(line1);
			lines.remove(line2);
			
			boundChanged();
			this.fireFigureLayoutUpated();
			this.fireFigureRemoved(caseFigure);
			this.fireLineRemoved(line1);
			this.fireLineRemoved(line2);
			caseFigure = null;
			line1 = null;
			line2 = null;
		}
	}

	public void addOtherwiseFigure(OtherwiseFigure otherwiseFigure) {
		// Only one otherwise is allowed. A second call is ignored while one is present.
		if (otherwise == null) {
			setStructWidth(this.structWidth + otherwiseFigure.getStructWidth() + StructFigure.HORIZONTAL_INTERVAL);
			otherwise = otherwiseFigure;
			this.figures.add(otherwise);
			otherwise.setParent(this);
			otherwise.setOwner(this.getOwner());
			
		
			this.getServicesSet().add(otherwise.getServicesSet());
			otherwise.getServicesSet().setFather(this.getServicesSet());
			this.getOwner().getBPELProcess().write();
			
			Line line1 = new Line();
			Line line2 = new Line();
			// Appended, matching the otherwise figure's place at the end of figures.
			lines.add(line1);
			lines.add(line2);

			this.boundChanged();
			this.fireFigureAdded(otherwiseFigure);
			this.fireLineAdded(line1);
			this.fireLineAdded(line2);
			this.fireFigureLayoutUpated();
		}
	}
	
	private void removeOtherwiseFigure(OtherwiseFigure otherwiseFigure) {
		// Acts only on the current otherwise figure.
		if (otherwise != null && otherwise.equals(otherwiseFigure)) {
			lines.remove(otherwise.getInput());
			lines.remove(otherwise.getOutput());
			figures.remove(otherwise);
			this.getServicesSet().remove(otherwise.getServicesSet());
			this.getOwner().getBPELProcess().write();
			otherwise = null;
			
			Line line1 = otherwiseFigure.getInput();
			Line line2 = otherwiseFigure.getSoleChildFigure().getOutput();
			lines.remove(line1);
			lines.remove(line2);
			
			boundChanged();
			this.fireFigureLayoutUpated();
			this.fireFigureRemoved(otherwiseFigure);
			this.fireLineRemoved(line1);
			this.fireLineRemoved(line2);
			line1 = null;
			line2 = null;
		}
	}
	
	public void removeFigure(Figure figure) {
		if(figure instanceof CaseFigure){
			removeCaseFigure((CaseFigure)figure);
		}
		else if(figure instanceof OtherwiseFigure){
			removeOtherwiseFigure((OtherwiseFigure)figure);
		}
	}

	void draw() {

	}
	
	/**
	 * Moves the header, every branch, every line and the join figure by the same offset.
	 */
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

		if (structWidth == 0) {
			widthRecalculate();
		}
		return structWidth;
	}

	public void setLayout() {
		this.end.setX(x);
		this.end.setY(y + this.getStructHeight() - end.height);
		
		// x is the horizontal centre of the switch, so branches start at its left edge plus the
		// border. With x = 200, structWidth 230 and border 5, the left edge is 90. A 100-wide
		// branch is centred at 140, and the next starts at 90 + 100 + 10 = 200.
		int childFigureX = x - getStructWidth() / 2
				+ StructFigure.BORDER_WIDTH;
		// Branches sit two line heights below the header, leaving room for the bend in each
		// incoming line.
		int childFigureY = y + getHeight() + Line.LINE_HEIGHT * 2;
		for (int i = 0; i < figures.size(); i++) {
			Figure figure = (Figure) figures.get(i);
			figure.setX(childFigureX + figure.getStructWidth() / 2);
			figure.setY(childFigureY);
			if (figure instanceof StructFigure) {
				((StructFigure) figure).setLayout();
			}
			childFigureX += figure.getStructWidth()
					+ StructFigure.HORIZONTAL_INTERVAL;

			Line line1 = (Line) lines.get(i * 2);
			line1.reset();
			
			line1.setSource(this);
			line1.setTarget(figure);
			
			// Inserts a bend one line height below the switch and one above the branch, so the
			// line runs down, across, then down.
			Point sPoint1 = (Point)line1.getPoints().get(0);
			Point tPoint1 = (Point)line1.getPoints().get(line1.getPoints().size()-1);
			line1.getPoints().add(1, new Point(sPoint1.x, sPoint1.y + Line.LINE_HEIGHT));
			line1.getPoints().add(2, new Point(tPoint1.x, tPoint1.y - Line.LINE_HEIGHT));
			
			Line line2 = (Line) lines.get(i * 2 + 1);
			line2.reset();
			
			if (figure instanceof CaseFigure) {
				line2.setSource(((CaseFigure) figure).getSoleChildFigure());
			}else  if(figure instanceof OtherwiseFigure) {
				line2
						.setSource(((OtherwiseFigure) figure)
								.getSoleChildFigure());
			}
			
			line2.setTarget(end);
			
			Point sPoint2 = (Point)line2.getPoints().get(0);
			Point tPoint2 = (Point)line2.getPoints().get(line2.getPoints().size()-1);
			// Both bends sit one line height above the join figure, so the line drops from the
			// branch's child and then runs across to the join figure.
			line2.getPoints().add(1, new Point(sPoint2.x, tPoint2.y - Line.LINE_HEIGHT));
			line2.getPoints().add(2, new Point(tPoint2.x, tPoint2.y - Line.LINE_HEIGHT));
		}
	}

	public void heightRecalculate() {
		// The tallest branch, plus the header, the join figure and four line heights. Branches 80
		// and 120, header 30, join 20 and LINE_HEIGHT 10 give 120 + 30 + 20 + 40 = 210.
		structHeight = 0;
		for (Iterator iter = figures.iterator(); iter.hasNext();) {
			Figure figure = (Figure) iter.next();
			if (this.structHeight < figure.getStructHeight()) {
				this.structHeight = figure.getStructHeight();
			}
		}
		this.structHeight += this.height + end.getHeight()+ Line.LINE_HEIGHT * 4;
	}

	public void widthRecalculate() {
		// The gaps between branches plus all branch widths, at least the header width, plus the
		// borders. Branches 100 and 90 give 10 + 190 = 200, then 210. With no branches the start
		// is -10, so the max with width takes over.
		this.structWidth = (figures.size() - 1)	* StructFigure.HORIZONTAL_INTERVAL;
		
		for (Iterator iter = figures.iterator(); iter.hasNext();) {
			Figure figure = (Figure) iter.next();
			structWidth += figure.getStructWidth();
		}	
		structWidth = Math.max(structWidth,width);
		structWidth += StructFigure.BORDER_WIDTH * 2;		
	}	
}
