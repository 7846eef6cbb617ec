/*
 * A structure figure with one child slot, drawn directly below itself and joined to it by the
 * first line in its line list. A NominalFigure placeholder fills the slot when there is no real
 * child. Layout, translation and structural size use only that first child and first line.
 * removeFigure and addFigure change the slot and fire figure and line events so views can follow.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.process;

import java.awt.Rectangle;
import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.Metaset;

public class OnAlarmFigure extends StructFigure {

	public OnAlarmFigure(){
		super(152);
		
		NominalFigure activity = new NominalFigure();
		this.figures.add(activity);
		activity.setParent(this);
		activity.setOwner(this.getOwner()); // set owner
		
		Line line = new Line();
		this.lines.add(line);
		
		this.structWidth = getStructWidth();
		this.structHeight = getStructHeight();
	}
	
	/**
	 * Only the first figure of the list is adopted and an empty list yields a placeholder; two
	 * lines are added here, against one in the no-argument constructor.
	 */
	public OnAlarmFigure(Metaset m, List figures){
		super(m);
		this.init(m, figures);
	}
	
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
		// Acts only when f is the sole child, and then refills the slot with a placeholder so it
		// is not left empty.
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
		// A structure child yields its end figure, so callers reach the last element of the nested
		// chain; zero or several children give null.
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
		// Own height plus the child's structural height plus one line: height 40 and a child of 60
		// give 110.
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
