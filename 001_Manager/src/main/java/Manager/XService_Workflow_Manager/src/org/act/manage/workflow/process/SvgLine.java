/*
 * Holds the two end points of a line as four integer coordinates, all starting at zero, read and
 * written through plain getters and setters, while CreateSvgLine builds an Attribute named line in
 * the SVG namespace from the metaset of svgSS.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.workflow.process;

public class SvgLine {
	private int x1 = 0;
	private int y1 = 0;
	private int x2 = 0;
	private int y2 = 0;
	
	// Creates an SVG "line" attribute in the metaset of the SVG schema.
	public void CreateSvgLine(int x1, int y1, int x2, int y2) {
		Metaset ss = (Metaset) svgSS.getMetaset();
		Attribute line = new Attribute (ss, null, "line", "http://www.w3.org/2000/svg");
	}

	public static void main(String[] args) {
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
