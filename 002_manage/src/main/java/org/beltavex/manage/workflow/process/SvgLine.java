/*
 * Draws a polyline with an arrow head as an SVG g element. The constructor adds one black line
 * element, 2 wide, for each pair of consecutive points of a model Line. It then adds two short
 * strokes that end at the last point. SvgFactory appends the resulting svgSS to the group of the
 * enclosing structured figure.
 */
package org.beltavex.manage.workflow.process;

import java.awt.Point;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Line;

public class SvgLine {
	private int x1=0;
	private int y1=0;
	private int x2=0;
	private int y2=0;
	
	public Metaset svgSS = null;
	
	/**
	 * A line with fewer than two points gives an empty group, because the loop bound is size minus
	 * one.
	 */
	public SvgLine(Line line)
	{
		svgSS = new Metaset("g");
		// one segment between each pair of consecutive points
		for(int i=0;i<line.getPoints().size()-1;i++){
			Point p1 = (Point)line.getPoints().get(i);
			Point p2 = (Point)line.getPoints().get(i+1);
			
			CreateSvgLine(p1.x, p1.y,p2.x,p2.y);
			
			// arrow head at the last point
			if(i==line.getPoints().size()-2){
				CreateSvgLine(p2.x-3, p2.y-4,p2.x,p2.y);
				CreateSvgLine(p2.x+3, p2.y-4,p2.x,p2.y);
			}
		}
	}

	// adds one svg line element to the group
	public void CreateSvgLine(int x1 ,int y1, int x2, int y2)
	{
		Metaset svgSS = new Metaset("line");
		Attribute ax1 = new Attribute("x1",String.valueOf(x1));
		Attribute ay1 = new Attribute("y1",String.valueOf(y1));
		Attribute ax2 = new Attribute("x2",String.valueOf(x2));
		Attribute ay2 = new Attribute("y2",String.valueOf(y2));
		Attribute fill = new Attribute("fill","none");
		Attribute stroke = new Attribute("stroke","rgb(0,0,0)");
		Attribute strokeWidth = new Attribute("stroke-width","2");
		svgSS.add(fill);
		svgSS.add(stroke);
		svgSS.add(strokeWidth);
		svgSS.add(ax1);
		svgSS.add(ay1);
		svgSS.add(ax2);
		svgSS.add(ay2);
		
		this.svgSS.add(svgSS);
	}
	
	
	/**
	 * Empty entry point; running it does nothing.
	 */
	public static void main(String[] args)
	{

	}
	public int getX1() {
		return x1;
	}
	public void setX1(int x1) {
		this.x1 = x1;
	}
	public int getX2() {
		return x2;
	}
	public void setX2(int x2) {
		this.x2 = x2;
	}
	public int getY1() {
		return y1;
	}
	public void setY1(int y1) {
		this.y1 = y1;
	}
	public int getY2() {
		return y2;
	}
	public void setY2(int y2) {
		this.y2 = y2;
	}
}
