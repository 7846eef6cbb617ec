package Manager.XService_Workflow_Manager.src.org.act.manage.workflow.process;

import java.util.ArrayList;

/**
 * This class aims to generate a svg file that can display a BPEL process.
 */
public class GenerateSvg {

	/** The width of the initial picture */
  public final static int INIT_WIDTH = 1000;
  
	/** The height of the initial picture */
  public final static int INIT_HEIGHT = 700;
  
  public final static int BORDER_WIDTH = 150;
  
  public final static int BORDER_HEIGHT = 20;
	
	/** Where to save the file */
	public final static String mImageFilePath = "images\\BPELgraphics";
	
	/** 
	 * Generate the svg inputed by the input uri 
	 * 
	 * @param uri The path of the svg file
	 * */
	public String GenerateProSvg(String uri, String type){

		return "";
	}
  
  /**
   * The list argument is never read, and an empty string is always returned.
   */
  public String GenerateProSvg(String uri, String type, ArrayList al){
    String htmlstring = "";
    
    return htmlstring;
    }

	
	public static void main(String[] args)
		{
		}
	
	/** The width of the buffer */
	private int gWidth;
	/**
	 * The buffer size is stored exactly as given. No range check is made, so zero or negative
	 * widths and heights are kept.
	 */
	public int getGHeight() {
		return this.gHeight;
	}
	public void setGHeight(int height) {
		this.gHeight = height;
	}
	public int getGWidth() {
		return this.gWidth;
	}
	public void setGWidth(int width) {
		this.gWidth = width;
	}

	/** The height of the buffer */
	private int gHeight;

  
}
