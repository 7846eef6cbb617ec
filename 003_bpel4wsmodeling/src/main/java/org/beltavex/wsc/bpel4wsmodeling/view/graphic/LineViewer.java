/*
 * Draws a Line's points as joined segments with a small arrowhead at the last point.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic;

import java.awt.Graphics;
import java.awt.Point;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Line;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.StructFigure;

public class LineViewer implements ILineViewer {
	private Line line  = null ;
    public LineViewer(StructFigure fig) {
    }
    public LineViewer(Line l){
        this.line=l;
    }

    public void draw(Graphics g) {
    	  // A line of n points gives n-1 segments, and fewer than two points draws nothing.
    	  for(int i=0;i<line.getPoints().size()-1;i++){
    		  Point p1=(Point)line.getPoints().get(i);
    		  Point p2 =(Point)line.getPoints().get(i+1);
    		  g.drawLine(p1.x,p1.y,p2.x,p2.y);
    		  // On the final segment, two strokes end at the last point; for a last point of
    		  // (100,50) they start at (97,46) and (103,46), which gives an arrowhead pointing
    		  // down the screen.
    		  if(i==line.getPoints().size()-2){//add arrow
    			  g.drawLine(p2.x-3,p2.y-4,p2.x,p2.y);
    			  g.drawLine(p2.x+3,p2.y-4,p2.x,p2.y);  		  
    		  }
    	  }
    	


    }
	protected Line getLine() {
		return line;
	}
	protected void setLine(Line line) {
		this.line = line;
	}
}
