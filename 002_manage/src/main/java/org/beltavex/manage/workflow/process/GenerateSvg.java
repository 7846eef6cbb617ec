/*
 * Turns a workflow's BPEL definition, fetched from the workflow engine, into an SVG drawing
 * written to disk. Each GenerateProSvg call follows the same path: fetch the BPEL text, parse it
 * into a Metaset, wrap it in a BPELProcess, build a Figure from the top activity, lay it out and
 * draw it through SvgFactory. It then parses a fixed SVG skeleton into a second Metaset, attaches
 * the canvas size and the drawn elements, serializes it, prepends an XML declaration and DOCTYPE,
 * and writes a file named after the current millisecond. The overload that takes a list passes
 * that list to SvgFactory and also appends a tooltip group. Both record the canvas size in
 * gWidth/gHeight for the getters and return null after printing any exception.
 */
package org.beltavex.manage.workflow.process;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.beltavex.manage.util.CallWfEngine;
import org.beltavex.manage.util.Utils;
import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.metaset.MetasetParser;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Activity;
import org.beltavex.wsc.bpel4wsmodeling.def.process.BPELProcess;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.StructFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.ProcessReader;

/**
 * Generates SVG files for workflow processes
 */
public class GenerateSvg{

  public static final int INIT_WIDTH = 1000;
  public static final int INIT_HEIGHT = 700;
  public static final int BORDER_WIDTH= 150;
  public static final int BORDER_HEIGHT= 20;
  /**
   * This is relative to Utils.mACTAdminRoot, so the written files land in images/BPELgraphics under
   * that root.
   */
  public static final String mImageFilePath = "images" + File.separator + "BPELgraphics";
  
  /**
   * Canvas size from the most recent GenerateProSvg call whose figure was non-null; it keeps its
   * previous value (0 at first) when the figure is null, and one instance holds only the last
   * call's size.
   */
  private int gWidth=0;
  private int gHeight=0;
  
  
 /**
  * Fetches the BPEL document of the workflow from the engine at uri,
  * builds the process figure from it, lays it out and draws it as SVG
  * into a new file under the admin root.
  * @param uri
  * @param type  workflowTest11
  * @return svg file name
  */
 public String GenerateProSvg(String uri, String type){
   try{
     long start, end;
     // start is set only once, so every later timing line prints the time elapsed since the fetch
     // began, cumulative rather than per stage.
     start = System.currentTimeMillis( );
     CallWfEngine callWf=new CallWfEngine(uri);
     // A null result makes bpelFile.getBytes() throw a NullPointerException, which the catch below
     // turns into a null return.
     String bpelFile=callWf.getBpel(type);
     end = System.currentTimeMillis( );
     System.out.println("Tasks invoke Time:"+(end-start)+" milliseconds\n");
     // getBytes() encodes with the platform default charset, and the parser reads those bytes
     // back.
     InputStream inputStream = new ByteArrayInputStream(bpelFile.getBytes());
     Metaset metaset = MetasetParser.getInstance().parse( inputStream );
     end = System.currentTimeMillis( );
     System.out.println("Tasks creat metaset Time:"+(end-start)+" milliseconds\n");
     
     
     BPELProcess bp= new BPELProcess(metaset);
     Activity topAct=bp.getActivity( );
       
       /************************************
        * activity-to-svgElement transformation 
        ************************************/
     Figure figure=ProcessReader.createFigureByServicesSet(topAct);
     Svg svg= new Svg();
     int width=0, height=0;
     if (figure!=null){
        // The canvas is the structure size plus 300 in width and 40 in height. For example, a
        // 400x600 structure gives a 700x640 canvas with the root centred at x=350 and placed at
        // y=20, which is half of the extra 40.
        width=figure.getStructWidth()+300;
        height=figure.getStructHeight()+40;
        gHeight=height;
        gWidth=width;
        figure.setX(width/2);
        figure.setY(20);
        // Only a StructFigure is laid out and drawn; any other figure kind still sets the canvas
        // size but leaves svg empty.
        if (figure instanceof StructFigure){
           StructFigure sf=(StructFigure)figure;
           // The order here is position the root, then lay out, then draw, so the drawing reads a
           // figure that is already laid out.
           sf.setLayout();
           svg=SvgFactory.createSvgByFigure(sf);
        }
     }//if
     end = System.currentTimeMillis( );
     System.out.println("Tasks draw Time:"+(end-start)+" milliseconds\n");
     //svg skeleton with the image definitions used by the drawn elements
     String svgFileContent="<svg xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" "
     	+"onload=\"Init(evt)\" onmousemove=\" GetTrueCoords(evt); ShowTooltip(evt, true)\" onmouseout=\"ShowTooltip(evt, false)\">\n"
     	+"<title>graph.svg</title>\n"
     	+"<desc>line graph</desc>\n"
     	+"<style type=\"text/css\"></style>\n"
     	+"<defs>\n"
     	+"<image id=\"Sequence\" width=\"60\" height=\"37\" xlink:href=\"sequence_graph.jpg\"/>\n"
     	+"<image id=\"Scope\" width=\"60\" height=\"57\" xlink:href=\"scope_graph.jpg\"/>\n"
     	+"<image id=\"While\" width=\"40\" height=\"39\" xlink:href=\"while_graph.jpg\"/>\n"
		+"<image id=\"Pick\" width=\"32\" height=\"37\" xlink:href=\"pick_graph.jpg\"/>\n"
		+"<image id=\"Switch\" width=\"45\" height=\"48\" xlink:href=\"switch_graph.jpg\"/>\n"
		+"<image id=\"Flow\" width=\"35\" height=\"37\" xlink:href=\"flow_graph.jpg\"/>\n"
		+"<image id=\"Case\" width=\"60\" height=\"19\" xlink:href=\"case_graph.jpg\"/>\n"
		+"<image id=\"OtherWise\" width=\"83\" height=\"18\" xlink:href=\"otherwise_graph.jpg\"/>\n"
		+"<image id=\"OnAlarm\" width=\"77\" height=\"19\" xlink:href=\"onalarm_graph.jpg\"/>\n"
		+"<image id=\"OnMessage\" width=\"92\" height=\"18\" xlink:href=\"onmessage_graph.jpg\"/>\n"
		+"<image id=\"Transaction\" width=\"46\" height=\"39\" xlink:href=\"transaction_graph.jpg\"/>\n"
		+"<image id=\"Invoke\" width=\"46\" height=\"39\" xlink:href=\"invoke_graph.jpg\"/>\n"
		+"<image id=\"Reply\" width=\"40\" height=\"37\" xlink:href=\"reply_graph.jpg\"/>\n"
		+"<image id=\"Assign\" width=\"44\" height=\"37\" xlink:href=\"assign_graph.jpg\"/>\n"
		+"<image id=\"Receive\" width=\"51\" height=\"38\" xlink:href=\"receive_graph.jpg\"/>\n"
		+"<image id=\"Joinend\" width=\"11\" height=\"11\" xlink:href=\"joinend_graph.jpg\"/>\n"
		+"<image id=\"Terminate\" width=\"82\" height=\"58\" xlink:href=\"terminate_graph.jpg\"/>\n"
		+"<image id=\"Throw\" width=\"43\" height=\"38\" xlink:href=\"throw_graph.jpg\"/>\n"
		+"<image id=\"Wait\" width=\"35\" height=\"38\" xlink:href=\"wait_graph.jpg\"/>\n"
		+"<image id=\"Receive_completed\" width=\"51\" height=\"38\" xlink:href=\"receive_graph_com.jpg\"/>\n"
		+"<image id=\"Assign_completed\" width=\"44\" height=\"37\" xlink:href=\"assign_graph_com.jpg\"/>\n"
		+"<image id=\"Invoke_completed\" width=\"46\" height=\"39\" xlink:href=\"invoke_graph_com.jpg\"/>\n"
		+"<image id=\"Reply_completed\" width=\"40\" height=\"37\" xlink:href=\"reply_graph_com.jpg\"/>\n"
		+"<image id=\"Receive_running\" width=\"51\" height=\"38\" xlink:href=\"receive_graph_run.jpg\"/>\n"
		+"<image id=\"Assign_running\" width=\"44\" height=\"37\" xlink:href=\"assign_graph_run.jpg\"/>\n"
		+"<image id=\"Invoke_running\" width=\"46\" height=\"39\" xlink:href=\"invoke_graph_run.jpg\"/>\n"
		+"<image id=\"Reply_running\" width=\"40\" height=\"37\" xlink:href=\"reply_graph_run.jpg\"/>\n"
		+"</defs>\n"
		+"<script type=\"text/ecmascript\" language=\"JavaScript\" xlink:href=\"tooltip.js\"/>\n"
		+"<g />\n"
		+"</svg>\n";
     // The skeleton is parsed into a Metaset so the size attributes and the drawn elements can be
     // added to its root as tree nodes instead of being spliced in as text.
     inputStream=new ByteArrayInputStream( svgFileContent.getBytes() );
     Metaset SvgFile=MetasetParser.getInstance().parse(inputStream);
     
     end = System.currentTimeMillis( );
     System.out.println("Tasks creatmetaset Time:"+(end-start)+" milliseconds\n");
     //add some important attributes: showWidth & ShowHeight
     Attribute awidth=new Attribute("width",String.valueOf(width));
     Attribute aheight=new Attribute("height",String.valueOf(height));
     // The root svg element in the skeleton has no width or height; they are added here and are
     // "0" when no figure was built.
     SvgFile.add(awidth);
     SvgFile.add(aheight);
     // svg.svgSS holds the drawn elements; it comes from the factory, or is the empty default when
     // nothing was drawn.
     SvgFile.add(svg.svgSS);
     
     // The serialized document is printed to standard output before the header is added.
     String embedSvg=SvgFile.toXML();
     System.out.println(embedSvg);
     // The XML declaration and SVG DOCTYPE are prepended as plain text in front of the serialized
     // root.
     embedSvg="<?xml version=\"1.0\" standalone=\"no\"?>\n"
		+"<!DOCTYPE svg PUBLIC \"-//W3C//DTD SVG 20001102//EN\"\n"
		+"\"http://www.w3.org/TR/2000/CR-SVG-20001102/DTD/svg-20001102.dtd\" >\n"
		+embedSvg;
      // The target directory is the admin root plus images/BPELgraphics. It is not created here,
      // so if it is missing FileOutputStream throws and the method returns null.
      String dir=Utils.mACTAdminRoot+File.separator+mImageFilePath;
      System.out.println(dir);
      
      //file name is the current time in milliseconds
      Long time = new Long(System.currentTimeMillis());
      // The name is the millisecond timestamp plus ".svg"; two calls in the same millisecond
      // produce the same name, and the second file replaces the first.
      String fileName= time.toString()+".svg";
      dir=dir+File.separator+fileName;
      File file=new File(dir);
      
      FileOutputStream fos=new FileOutputStream(file);
      FilterOutputStream output= new FilterOutputStream(fos);
      // The bytes are written in the platform default charset; closing the FilterOutputStream also
      // closes the underlying FileOutputStream.
      output.write(embedSvg.getBytes());
      output.close();
     
     // Only the bare file name is returned, not the full path, so the caller must resolve it
     // against the image directory.
     return fileName;
   }catch(Exception e){
     
     // A failure in fetching, parsing, drawing or writing ends up here, and the caller sees only
     // null.
     e.printStackTrace( );
     return null;
   }
   
 }
 /**
  * Like GenerateProSvg(String, String), but draws the figure with the
  * given list and adds a tooltip element to the SVG.
  * @param uri
  * @param type  workflowTest11
  * @param al
  * @return svg file name
  */
 public String GenerateProSvg(String uri, String type, ArrayList al){
   // The pipeline is the same as in the two-argument version; it differs only in passing al to the
   // drawing step and in adding the tooltip group.
   try{
     long start, end;
     start = System.currentTimeMillis( );
     CallWfEngine callWf=new CallWfEngine(uri);
     String bpelFile=callWf.getBpel(type);
     end = System.currentTimeMillis( );
     System.out.println("Tasks invoke Time:"+(end-start)+" milliseconds\n");
     InputStream inputStream = new ByteArrayInputStream(bpelFile.getBytes());
     Metaset metaset = MetasetParser.getInstance().parse( inputStream );
     end = System.currentTimeMillis( );
     System.out.println("Tasks creat metaset Time:"+(end-start)+" milliseconds\n");
     
     
     BPELProcess bp= new BPELProcess(metaset);
     Activity topAct=bp.getActivity( );
       
       /************************************
        * activity-to-svgElement transformation 
        ************************************/
     Figure figure=ProcessReader.createFigureByServicesSet(topAct);
     Svg svg= new Svg();
     int width=0, height=0;
     if (figure!=null){
    	width=figure.getStructWidth()+300;
        height=figure.getStructHeight()+40;
        // The canvas size is recorded the same way as in the other overload: structure width plus
        // 300, height plus 40.
        gHeight=height;
        gWidth=width;
     
		figure.setX(width/2);
		figure.setY(20);

        if (figure instanceof StructFigure){
           StructFigure sf=(StructFigure)figure;
           sf.setLayout();
           // al is handed to SvgFactory unchanged; this method does not inspect its elements.
           svg=SvgFactory.createSvgByFigure(sf, al);
        }
     }//if
     end = System.currentTimeMillis( );
     System.out.println("Tasks draw Time:"+(end-start)+" milliseconds\n");
     //svg skeleton with the image definitions used by the drawn elements
     String svgFileContent="<svg xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" "
     	+"onload=\"Init(evt)\" onmousemove=\" GetTrueCoords(evt); ShowTooltip(evt, true)\" onmouseout=\"ShowTooltip(evt, false)\">\n"
     	+"<title>graph.svg</title>\n"
     	+"<desc>line graph</desc>\n"
     	+"<style type=\"text/css\"></style>\n"
     	+"<defs>\n"
     	+"<image id=\"Sequence\" width=\"60\" height=\"37\" xlink:href=\"sequence_graph.jpg\"/>\n"
     	+"<image id=\"Scope\" width=\"60\" height=\"57\" xlink:href=\"scope_graph.jpg\"/>\n"
     	+"<image id=\"While\" width=\"40\" height=\"39\" xlink:href=\"while_graph.jpg\"/>\n"
		+"<image id=\"Pick\" width=\"32\" height=\"37\" xlink:href=\"pick_graph.jpg\"/>\n"
		+"<image id=\"Switch\" width=\"45\" height=\"48\" xlink:href=\"switch_graph.jpg\"/>\n"
		+"<image id=\"Flow\" width=\"35\" height=\"37\" xlink:href=\"flow_graph.jpg\"/>\n"
		+"<image id=\"Case\" width=\"60\" height=\"19\" xlink:href=\"case_graph.jpg\"/>\n"
		+"<image id=\"OtherWise\" width=\"83\" height=\"18\" xlink:href=\"otherwise_graph.jpg\"/>\n"
		+"<image id=\"OnAlarm\" width=\"77\" height=\"19\" xlink:href=\"onalarm_graph.jpg\"/>\n"
		+"<image id=\"OnMessage\" width=\"92\" height=\"18\" xlink:href=\"onmessage_graph.jpg\"/>\n"
		+"<image id=\"Transaction\" width=\"46\" height=\"39\" xlink:href=\"transaction_graph.jpg\"/>\n"
		+"<image id=\"Invoke\" width=\"46\" height=\"39\" xlink:href=\"invoke_graph.jpg\"/>\n"
		+"<image id=\"Reply\" width=\"40\" height=\"37\" xlink:href=\"reply_graph.jpg\"/>\n"
		+"<image id=\"Assign\" width=\"44\" height=\"37\" xlink:href=\"assign_graph.jpg\"/>\n"
		+"<image id=\"Receive\" width=\"51\" height=\"38\" xlink:href=\"receive_graph.jpg\"/>\n"
		+"<image id=\"Joinend\" width=\"11\" height=\"11\" xlink:href=\"joinend_graph.jpg\"/>\n"
		+"<image id=\"Terminate\" width=\"82\" height=\"58\" xlink:href=\"terminate_graph.jpg\"/>\n"
		+"<image id=\"Throw\" width=\"43\" height=\"38\" xlink:href=\"throw_graph.jpg\"/>\n"
		+"<image id=\"Wait\" width=\"35\" height=\"38\" xlink:href=\"wait_graph.jpg\"/>\n"
		+"<image id=\"Receive_completed\" width=\"51\" height=\"38\" xlink:href=\"receive_graph_com.jpg\"/>\n"
		+"<image id=\"Assign_completed\" width=\"44\" height=\"37\" xlink:href=\"assign_graph_com.jpg\"/>\n"
		+"<image id=\"Invoke_completed\" width=\"46\" height=\"39\" xlink:href=\"invoke_graph_com.jpg\"/>\n"
		+"<image id=\"Reply_completed\" width=\"40\" height=\"37\" xlink:href=\"reply_graph_com.jpg\"/>\n"
		+"<image id=\"Receive_running\" width=\"51\" height=\"38\" xlink:href=\"receive_graph_run.jpg\"/>\n"
		+"<image id=\"Assign_running\" width=\"44\" height=\"37\" xlink:href=\"assign_graph_run.jpg\"/>\n"
		+"<image id=\"Invoke_running\" width=\"46\" height=\"39\" xlink:href=\"invoke_graph_run.jpg\"/>\n"
		+"<image id=\"Reply_running\" width=\"40\" height=\"37\" xlink:href=\"reply_graph_run.jpg\"/>\n"
		+"</defs>\n"
		+"<script type=\"text/ecmascript\" language=\"JavaScript\" xlink:href=\"tooltip.js\"/>\n"
		+"<g />\n"
		+"</svg>\n";
     inputStream=new ByteArrayInputStream( svgFileContent.getBytes() );
     Metaset SvgFile=MetasetParser.getInstance().parse(inputStream);
     
     end = System.currentTimeMillis( );
     System.out.println("Tasks creatmetaset Time:"+(end-start)+" milliseconds\n");
     //add some important attributes: showWidth & ShowHeight
     Attribute awidth=new Attribute("width",String.valueOf(width));
     Attribute aheight=new Attribute("height",String.valueOf(height));
     SvgFile.add(awidth);
     SvgFile.add(aheight);
     // The drawn elements are added before the tooltip so the tooltip group follows them in
     // document order and SVG paints it on top of the graph.
     SvgFile.add(svg.svgSS);
     
     //tooltip element filled in by tooltip.js
     String toolTip=
     "<g id='ToolTip' opacity='0.8' display='none' pointer-events='none'>\n"
     +"<rect id='tipbox' x='0' y='5' width='88' height='20' rx='2' ry='2' fill='white' stroke='black'/>\n"
	 +"<text id='tipText' x='5' y='20' font-family='Arial' font-size='12'>\n"
	 +"<tspan id='tipTitle' x='5' font-weight='bold'>null</tspan>\n"
	 +"<tspan id='tipType' x='5' dy='1.2em' fill='blue'>null</tspan>\n"
	 +"<tspan id='tipBeginTime' x='5' dy='1.2em' fill='blue'>null</tspan>\n"
	 +"<tspan id='tipEndTime' x='5' dy='1.2em' fill='blue'>null</tspan>\n"
	 +"<tspan id='tipStatus' x='5' dy='1.2em' fill='blue'>null</tspan>\n"
	 +"<tspan id='tipTxid' x='5' dy='1.2em' fill='blue'>null</tspan>\n"
	 +"</text>\n"
	 +"</g>";
     
     // The tooltip markup is parsed into its own Metaset and attached as a child of the root. It
     // starts with display='none' and stays hidden until the root's mouse handlers call
     // ShowTooltip.
     inputStream =new ByteArrayInputStream(toolTip.getBytes());
     Metaset toolTipMetaset=MetasetParser.getInstance().parse(inputStream);
     
     SvgFile.add(toolTipMetaset);
     
     
     String embedSvg=SvgFile.toXML();
     
     embedSvg="<?xml version=\"1.0\" standalone=\"no\"?>\n"
		+"<!DOCTYPE svg PUBLIC \"-//W3C//DTD SVG 20001102//EN\"\n"
		+"\"http://www.w3.org/TR/2000/CR-SVG-20001102/DTD/svg-20001102.dtd\" >\n"
		+embedSvg;
     
     
     // Unlike the other overload, this one prints the document after the XML header has been
     // prepended.
     System.out.println(embedSvg);
    
      String dir=Utils.mACTAdminRoot+File.separator+mImageFilePath;
      System.out.println(dir);
      
      //file name is the current time in milliseconds
      Long time = new Long(System.currentTimeMillis());
      // The file is named the same way as in the other overload, so two files generated in the
      // same millisecond collide.
      String fileName= time.toString()+".svg";
      dir=dir+File.separator+fileName;
      File file=new File(dir);
      
      FileOutputStream fos=new FileOutputStream(file);
      FilterOutputStream output= new FilterOutputStream(fos);
      output.write(embedSvg.getBytes());
      output.close();
     
     // Only the bare file name is returned; the file sits under Utils.mACTAdminRoot in
     // images/BPELgraphics.
     return fileName;
   }catch(Exception e){
     
     e.printStackTrace( );
     return null;
   }
   
 }
 /**
  * Runs the two-argument version once against a local engine address, discards the returned file
  * name and prints the total elapsed time.
  */
 public static void main(String[] args){
    long start;
    long end;
    start = System.currentTimeMillis( );
    GenerateSvg gs=new GenerateSvg();
    gs.GenerateProSvg("http://127.0.0.1:8091/SystemInfo","workflowTest11");
     
    end = System.currentTimeMillis( );
    System.out.println("Tasks Time:"+(end-start)+" milliseconds\n");
    
 }
/**
 * Returns the canvas height from the last generation with a non-null figure.
 */
public int getGHeight() {
	return gHeight;
}
/**
 * Changes only the stored value; a file that has already been written is not affected.
 */
public void setGHeight(int height) {
	gHeight = height;
}
/**
 * Returns the canvas width from the last generation with a non-null figure, which is the structure
 * width plus 300.
 */
public int getGWidth() {
	return gWidth;
}
public void setGWidth(int width) {
	gWidth = width;
}

}
