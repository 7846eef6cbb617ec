/*
 * Turns a process-model figure tree into nested Metaset elements. A MetaFigure becomes a single
 * Svg. A StructFigure becomes an Svg whose svgSS receives the svgSS of each child figure, built
 * recursively, and then one SvgLine group for each line that has a source. The two overloads
 * differ only in handing an ArrayList to every Svg constructor they call. A figure of any other
 * type gives null.
 */
package org.beltavex.manage.workflow.process;

import java.util.ArrayList;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Line;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.MetaFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.StructFigure;

public final class SvgFactory {
	
	// builds the svg for a figure, recursing into structured figures
	public static Svg createSvgByFigure(Figure fg){
		
		// MetaFigure is tested before StructFigure.
		if(fg instanceof MetaFigure){
			Svg metesvg = new Svg(fg);
			return metesvg;
		}else if(fg instanceof StructFigure){
			
			Svg structsvg = new Svg(fg);
			for(int i=0 ; i< ((StructFigure)fg).getFigures().size();i++){
				Figure subFigure = (Figure) ((StructFigure)fg).getFigures().get(i);
				Svg subsvg = createSvgByFigure(subFigure);
				// Children are appended first and lines after them, so in the output all lines
				// follow all child figures.
				structsvg.svgSS.add(subsvg.svgSS);
			}			
			// connecting lines
			for(int i=0 ; i< ((StructFigure)fg).getLines().size();i++){				
				Line line = (Line)((StructFigure)fg).getLines().get(i);
				// Writes the services set name and the line's point count to standard error for
				// each line.
				System.err.println((fg.getServicesSet().getName())+line.getPoints().size());
				// Lines without a source are skipped.
				if(line.getSource()!=null){
					SvgLine subsvg = new SvgLine(line);
					structsvg.svgSS.add(subsvg.svgSS);
					
				}
			}
			return structsvg;
		}else{
			// Prints a fixed message and returns null for a figure that is neither kind.
			System.out.println("\u51fa\u9519\uff1a\u4e0d\u5c5e\u4e8e\u4efb\u4f55\u4e00\u79cd\u56fe\u5143");
			return null;
		}
		
		
	}
	
	
	// same as above, passing al on to every Svg
	public static Svg createSvgByFigure(Figure fg,ArrayList al){
		
		if(fg instanceof MetaFigure){
			Svg metesvg = new Svg(fg,al);
			return metesvg;
		}else if(fg instanceof StructFigure){
			Svg structsvg = new Svg(fg,al);
			for(int i=0 ; i< ((StructFigure)fg).getFigures().size();i++){
				Figure subFigure = (Figure) ((StructFigure)fg).getFigures().get(i);
				// The same al is passed down the whole recursion, so every Svg in the tree gets
				// the same list.
				Svg subsvg = createSvgByFigure(subFigure,al);
				structsvg.svgSS.add(subsvg.svgSS);
			}			
			// connecting lines
			for(int i=0 ; i< ((StructFigure)fg).getLines().size();i++){
				
				Line line = (Line)((StructFigure)fg).getLines().get(i);
				System.err.println((fg.getServicesSet().getName())+line.getPoints().size());
				if(line.getSource()!=null){
					SvgLine subsvg = new SvgLine(line);
					structsvg.svgSS.add(subsvg.svgSS);
				}
			}
			return structsvg;
		}else{
			System.out.println("\u51fa\u9519\uff1a\u4e0d\u5c5e\u4e8e\u4efb\u4f55\u4e00\u79cd\u56fe\u5143");
			return null;
		}
		
		
	}
}
