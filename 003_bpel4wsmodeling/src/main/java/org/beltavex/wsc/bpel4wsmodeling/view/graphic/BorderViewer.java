package org.beltavex.wsc.bpel4wsmodeling.view.graphic;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.StructFigure;

/**
 * used to draw the border for SequenceFigure
 * it is bound with a corresponding structfigure of a SequenceFigure
 * 
 */
public class BorderViewer implements ILineViewer
{	
	/**
	 * the structfigure of sequencefigure, which is bound with it
	 */
	StructFigure structFigure = null;
	
	/**
	 * the constructor
	 * 
	 * @param _structFigure the structfigure of sequencefigure, which is bound with it
	 */
	public BorderViewer(StructFigure _structFigure)
	{
		structFigure = _structFigure;
	}
	
	/**
	 * get the structfigure which is bound with this viewer
	 * 
	 * @return the bound structfigure of a sequencefigure
	 */
	public StructFigure getStructFigure(){
		return structFigure;
	}
	
	/**
	 * set the structfigure which is bound with this viewer
	 * 
	 * @param value a new structfigure to be bound with this viewer
	 */
	public void setStructFigure(StructFigure value){
		structFigure = value;
	}

	
	/**
	 * used to repaint the border of sequence figure:
	 * an open polyline starting at the left middle of the main figure, going out to the left
	 * side of the structure, down, across the bottom (above half of the end figure), up the
	 * right side and back to the right middle of the main figure
	 */
	public void draw(Graphics g)
	{
		//the width & height of the whole sequence-structFigure(not main-figure)
		int structWidth = structFigure.getStructWidth();
		int structHeight = structFigure.getStructHeight();
		//the width & height of the whole sequence-main-figure
		int width = structFigure.getWidth();
		int height = structFigure.getHeight();
		//the location of the main figure (x is its horizontal center, y its top)
		int xStart =  structFigure.getX();
		int yStart =  structFigure.getY();
		//join figure related data
		int endHeight = 0;
		// Without an end figure, endHeight stays 0 and the bottom edge lies at the full structure
		// height.
		if(structFigure.getEnd() != null){  //maybe null
			endHeight = structFigure.getEnd().getHeight() / 2;
		}
		
		// Six points give five segments. The top edge between points 5 and 0 is never drawn, so
		// the main figure is not crossed. Example: x=200, y=50, width 40, height 30, structWidth
		// 160, structHeight 300, endHeight 10 gives (180,65) (120,65) (120,340) (280,340) (280,65)
		// (220,65).
		Point[] points = new Point[6];
		//the first and last points locate within the rectangle of the main-figure
		points[0] = new Point(xStart - width / 2, yStart + height / 2);
		//following is the points of the border of the whole sequence-struct width width & height
		points[1] = new Point(xStart - structWidth / 2, yStart + height / 2);
		
		// The bottom edge is raised by half the end figure's height so it runs through that
		// figure's middle.
		points[2] = new Point(xStart - structWidth / 2, yStart + structHeight - endHeight);
		points[3] = new Point(xStart + structWidth / 2, yStart + structHeight - endHeight);
		
		points[4] = new Point(xStart + structWidth / 2, yStart + height / 2);
		points[5] = new Point(xStart + width / 2, yStart + height / 2);

		//paint the border using the points
		g.setColor(Color.LIGHT_GRAY);
		for( int i = 0; i < points.length - 1; i++ ){
			Point point1 = points[i];
			Point point2 =  points[i+1];
			g.drawLine(point1.x, point1.y, point2.x, point2.y);
		}
	}

}
