/*
 * A structure figure holding a single child slot beneath itself, with a NominalFigure standing in
 * when nothing real is there. The first line of its list links it to that child. Only the first
 * child and first line take part in layout, translation and structural sizing. removeFigure and
 * addFigure fire figure and line events as they change the slot.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.process;

import java.awt.Rectangle;
import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.Metaset;

public class OnMessageFigure extends StructFigure { 

	/**
	 * Builds the figure with no child and no line, the state in which addFigure takes effect.
	 */
	public OnMessageFigure(boolean withoutDataFlow){
		super();
	}
	
	public OnMessageFigure(){
		super(151);
		
		NominalFigure activity = new NominalFigure();
		this.figures.add(activity);
		activity.setParent(this);
		activity.setOwner(this.getOwner()); // set owner
		
		Line line = new Line();
		this.lines.add(line);
		
		this.structWidth = getStructWidth();
		this.structHeight = getStructHeight();
	}
	
	public OnMessageFigure(Metaset m, List figures){
		super(m);
		this.init(m, figures);
	}
	
	/**
	 * Adopts just the first figure of the list and falls back to a placeholder on an empty list;
	 * adds two lines where the no-argument constructor adds one.
	 */
	private void init(Metaset m, List figures){		
		if(figures.size() > 0){
			Figure f = (Figure)figures.get(0);
			this.figures.add(f);
			f.setParent(this);
			f.setOwner(this.getOwner());
		} else {
			NominalFigure activity = new NominalFigure();
			this.figures.add(activity);
			activity.setParent(this);
			activity.setOwner(this.getOwner());
		}
		
		Line line = new Line();
		this.lines.add(line);
		
		Line line1 = new Line();
		this.lines.add(line1);
	}
	
	public void removeFigure(Figure f){
		// When f is the only child it is swapped for a placeholder whose parent and owner come
		// from f; any other f is ignored.
		if(this.figures.size() == 1 && this.figures.get(0).equals(f)){
			this.figures.clear();
			fireFigureRemoved(f);
			NominalFigure nf = new NominalFigure();
			nf.setOwner(f.getOwner());
			nf.setParent(f.getParent());
			this.figures.add(nf);
			this.boundChanged();
			this.fireFigureLayoutUpated();
			this.fireFigureAdded(nf);
		}
	}
	
	public void translate(int distX, int distY){
		this.x += distX;
		this.y += distY;
		
		if(!this.figures.isEmpty()){
			((Figure)this.figures.get(0)).translate(distX, distY);
						
			((Line)this.lines.get(0)).translate(distX, distY);
		}

		this.fireFigureLayoutUpated();		
	}
	
	protected Figure getSoleChildFigure(){
		if(this.figures != null){ 
			if(this.figures.size() == 1){
				Figure f = (Figure)this.figures.get(0);
				if(f instanceof StructFigure){
					return ((StructFigure)f).getEnd();
				} else {
					return f;
				}
			}
		}
		return null;
	}
	
	protected Rectangle getStructBound(){
		return null;
	}
	
	
	public int getStructHeight(){
		if(this.structHeight == 0){
			heightRecalculate();
		}
		return this.structHeight;
	}
	
	public int getStructWidth(){
		if(this.structWidth == 0){
			widthRecalculate();
		}
		return this.structWidth;
	}
	
	public void setLayout(){
		if(!this.figures.isEmpty() && !this.lines.isEmpty()){			
			Figure f = (Figure)this.figures.get(0);
			Line ln = (Line)this.lines.get(0);			
			// clear the coordinates first
			ln.reset();				
			f.setX(this.x);
			f.setY(this.y + this.height + Line.LINE_HEIGHT);
			if(f instanceof StructFigure){
				((StructFigure)f).setLayout();
			}
			ln.setSource(this);
			ln.setTarget(f);
		}
	}
	
	public void heightRecalculate(){		
		// E.g. own height 40 and a child of structural height 60 give 40 + 60 + 10 = 110.
		this.structHeight = this.height;
		if(!this.figures.isEmpty() && !this.lines.isEmpty()){			
			this.structHeight += ((Figure)this.figures.get(0)).getStructHeight() + Line.LINE_HEIGHT;
		}
	}
	
	public void widthRecalculate(){
		this.structWidth = this.width;
		// one or no figure can be contained. 
		if(!this.figures.isEmpty()){		
			this.structWidth = Math.max(((Figure)this.figures.get(0)).getStructWidth(),
				this.structWidth);
		}
	}
	
	public List getFirstChilds(){
		List firstChilds = new Vector();
		
		if(this.figures.size() == 1 && !(this.figures.get(0) instanceof NominalFigure)){
			firstChilds.add(this.figures.get(0));			
		}
		return firstChilds;
	}

	public void addFigure(Figure f) {
		// Runs only with no child: the outgoing line is moved to start at f, and a new line joins
		// this figure to f.
		if(this.figures.isEmpty()){
			this.getOutput().setSource(f);
		
			Line l = new Line();			
			l.setSource(this);
			l.setTarget(f);
			f.setParent(this);
			f.setOwner(this.getOwner());
			
			this.figures.add(f);
			this.lines.add(l);
			
			this.fireFigureAdded(f);
			this.fireLineAdded(l);
		}
		
	}
	
}
