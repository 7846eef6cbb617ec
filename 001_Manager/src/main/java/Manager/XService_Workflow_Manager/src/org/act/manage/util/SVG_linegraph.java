/*
 * Draws a chart of a list of strings as one SVG document and writes it to example.svg under SVG/
 * through FileHandler. Each string is wrapped, together with its index, in an fn object, and its
 * getTitle and getY_value calls supply the label text and the height step. For each entry the loop
 * appends a squashed label, an open polyline outline, a rotated numbered label and the value as
 * text; every entry after the first also gets a tiny asterisk. Positions come from the entry
 * index, the entry count and top_str.length(), which is 28.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.util;

import java.io.IOException;

public class SVG_linegraph {
	public SVG_linegraph()	{}

	public static void main(String args[])
	{
		String data[]=new String[]{"aa","bb","c","d","dd","ee","f","g","h"};
		renderSVGLineGraph(data);
	}

	public static void renderSVGLineGraph(String[] valuesToPlot){
		fn[] functions = new fn[valuesToPlot.length];
		for(int t=0;t<valuesToPlot.length; t++)
		{	functions[t]=new fn(t,valuesToPlot[t]);}
    	String m;
    		String  top_str=";font-weight:bold;font-size:";
    		String m_str="font-size:";
    		String k_width="font-size:";

    	m = 
    		"<svg xmlns=\"http://www.w3.org/2000/svg\""+
    		 " xmlns:xlink=\"http://www.w3.org/1999/xlink\""+
						" xmlns:ev=\"http://www.w3.org/2001/xml-events\""+
						" version=\"1.1\" baseProfile=\"full\""+
						" width=\"100%\" height=\"100%\">"+		
						"<g id=\"LINE\" layout=\"Point_coord\">"+
						"<style>"+
						"#layoutText{fill:black;"+
						m_str+
						"}"+
						"#contour {fill:none;stroke:black;stroke-linecap:round;stroke-linejoin:round}"+
						"#title {fill:blue;"+
						top_str+
						"}"+
						"#line {fill:blue;stroke-width:"+
						"0"+
						";fill-opacity:1;stroke:black}"+
						"#pointText{fill:black;"+
						m_str+
						"}"+
						"#value{fill:green;"+
						 k_width+
						"}"+
						"</style>"+
						"<text font-family=\"sans-serif\" id=\"title1\" x=\"140\" y=\"35\">Completion time for each activity in this workflow instance</text>";
		// range is never changed, so the loop covers every entry.
		boolean range=true;
		// one bar per value, each with its title, rotated label and value
		for(int level=0;level<functions.length&&range;level++)
		{
				// Bars sit 56 units apart, starting at x 98, and the green channel grows by 45 per
				// entry, so entry 2 is drawn in rgb(0,170,0).
				m=m+"<text id=\"pointText"+level+"\" x=\""+((2+top_str.length()-2)+70+level*((top_str.length()-2)+30))+"\" y=\""+((2+top_str.length()-6)+110)+"\""+
					" fill="+"\"rgb(0,"+(80+level*45)+",0)\"" +
					" transform=\"translate(10,10) scale(1,0.2)\"" +
					">"+functions[level].getTitle()+"</text>";	
    		
				// bar height is the value scaled into 21 steps
				int miny=(3+top_str.length()-2)+120-10;
				// The drawable range runs from y 139 to 171 plus 30 for each entry after the
				// first; with nine entries that end is 411, a span of 272.
				int y=(4+top_str.length())+(functions.length-1)*30+miny;
				// Integer arithmetic places the band between steps v and v+1 of 21. With a span of
				// 272 and v at 0, the band runs from y 139 to 151. Larger values sit lower, since
				// SVG y grows downward.
				int temp_y=miny+(y-miny)*(functions[level].getY_value()+1)/21;
				y=miny+(y-miny)*(functions[level].getY_value())/21;
				// The four points trace the left side, lower edge and right side of a band 23
				// units wide; the polyline is not closed and its fill is transparent.
				m=m+"<polyline id=\"pointText"+level+"\" points=\""+
				((2+top_str.length()-2)+70+level*((top_str.length()-2)+30))+","+y+
				" "+
                ((2+top_str.length()-2)+70+level*((top_str.length()-2)+30))+","+temp_y+
				" "+
                ((2+top_str.length()-2)+93+level*((top_str.length()-2)+30))+","+temp_y+
                " "+
                ((2+top_str.length()-2)+93+level*((top_str.length()-2)+30))+","+y+
                "\" fill-rule=\"evenodd\" fill=\"rgb(0,"+
        		(80+level*45)+",0)\" stroke=\"green\" stroke-width=\"5\" fill-opacity=\"0\" 	 stroke-opacity=\"1\"></polyline>";

			m=m+"<text font-family=\"sans-serif\" id=\"pointText"+level+"\" x=\""+((2+top_str.length()-2)+70+level*((top_str.length()-2)+30))+"\" fill="+"\"rgb(0,"+(80+level*45)+",0)\" y=\""+(((2+top_str.length()-2)+35+120+(functions.length-1)*45)-40)+"\""+
					" transform=\"rotate(270,"+(((2+top_str.length()-2)+70+level*((top_str.length()-2)+35)))+","+(((2+top_str.length()-2)+35+120+(functions.length-1)*45)+80)+")\" font-size=\"10px\">"+
					"["+(level+1)+"]:"+functions[level].getTitle()+"</text>";
				int miny_=(3+top_str.length()-2)+120-10;
				int y_=(4+top_str.length())+(functions.length-1)*30+miny_;
				y_=miny_+(y_-miny_)*(functions[level].getY_value())/21;
				// The value text sits 13 units above the band's top edge, at the same step as y.
				m=m+"<text font-family=\"sans-serif\" fill="+"\"rgb(0,"+(80+level*45)+",0)\" x=\""+
				((4+top_str.length()-2)+85+level*((top_str.length()-2)+30))+"\" y=\""+(y_-13)+"\" font-size=\"12px\" >"+functions[level].getY_value()+"</text>";
			if(level>0)
				m=m+"<text font-family=\"sans-serif\" id=\"pointText"+level+"\" x=\""+((4+top_str.length()-2)+35+20+level*((top_str.length()-2)+30))+"\" y=\""+(((2+top_str.length()-2)+35+120+(functions.length-1)*30)+10)+"\" fill-rule=\"evenodd\" fill=\"red\" stroke=\"green\" transform=\"scale(.1)\">*</text>";
		}
			
        	m = m + "</g></svg>";
    	
    	try {
    			// An IOException is rethrown unchecked, so callers learn the file was not written.
    			new FileHandler().createFile("SVG/", "example.svg", m);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
    }

}
