/*
 * Holds the fixed text of an SVG document. head is the XML declaration with the SVG DTD, and
 * content is the root svg element. The root element defines one image per activity kind, plus
 * _completed and _running variants for Receive, Assign, Invoke and Reply. It also loads tooltip.js
 * and hooks onload, mousemove and mouseout to the Init, GetTrueCoords and ShowTooltip functions,
 * which that script is expected to provide.
 */
package org.beltavex.manage.workflow.process;

public class SvgHead {
	/**
	 * Goes before content; the newlines keep the declaration and the doctype on separate lines.
	 */
	public static final String head = "<?xml version=\"1.0\" standalone=\"no\"?>\n"+
	"<!DOCTYPE svg PUBLIC \"-//W3C//DTD SVG 20001102//EN\"\n"+
	"\"http://www.w3.org/TR/2000/CR-SVG-20001102/DTD/svg-20001102.dtd\" >\n";

	/**
	 * Every href is relative, so the jpg files and tooltip.js resolve against the URL the SVG is
	 * served from. The width and height of each image set the area its picture is drawn into.
	 */
	public static final String content = 
		"<svg xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" onload=\"Init(evt)\" onmousemove=\" GetTrueCoords(evt); ShowTooltip(evt, true)\" onmouseout=\"ShowTooltip(evt, false)\">\n"+
		"<title>graph.svg</title>\n"+
		"<desc>line graph</desc>\n"+
		"<style type=\"text/css\"></style>\n"+
		"<defs>\n"+
		"<image id=\"Sequence\" width=\"60\" height=\"37\" xlink:href=\"sequence_graph.jpg\"/>\n"+
		"<image id=\"Scope\" width=\"60\" height=\"57\" xlink:href=\"scope_graph.jpg\"/>\n"+
		"<image id=\"While\" width=\"40\" height=\"39\" xlink:href=\"while_graph.jpg\"/>\n"+
		"<image id=\"Pick\" width=\"32\" height=\"37\" xlink:href=\"pick_graph.jpg\"/>\n"+
		"<image id=\"Switch\" width=\"45\" height=\"48\" xlink:href=\"switch_graph.jpg\"/>\n"+
		"<image id=\"Flow\" width=\"35\" height=\"37\" xlink:href=\"flow_graph.jpg\"/>\n"+

		"<image id=\"Case\" width=\"60\" height=\"19\" xlink:href=\"case_graph.jpg\"/>\n"+
		"<image id=\"OtherWise\" width=\"83\" height=\"18\" xlink:href=\"otherwise_graph.jpg\"/>\n"+
		"<image id=\"OnAlarm\" width=\"77\" height=\"19\" xlink:href=\"onalarm_graph.jpg\"/>\n"+
		"<image id=\"OnMessage\" width=\"92\" height=\"18\" xlink:href=\"onmessage_graph.jpg\"/>\n"+

		"<image id=\"Transaction\" width=\"46\" height=\"39\" xlink:href=\"transaction_graph.jpg\"/>\n"+

		"<image id=\"Invoke\" width=\"46\" height=\"39\" xlink:href=\"invoke_graph.jpg\"/>\n"+
		"<image id=\"Reply\" width=\"40\" height=\"37\" xlink:href=\"reply_graph.jpg\"/>\n"+
		"<image id=\"Assign\" width=\"44\" height=\"37\" xlink:href=\"assign_graph.jpg\"/>\n"+
		"<image id=\"Receive\" width=\"51\" height=\"38\" xlink:href=\"receive_graph.jpg\"/>\n"+
		"<image id=\"Joinend\" width=\"11\" height=\"11\" xlink:href=\"joinend_graph.jpg\"/>\n"+

		"<image id=\"Terminate\" width=\"82\" height=\"58\" xlink:href=\"terminate_graph.jpg\"/>\n"+
		"<image id=\"Throw\" width=\"43\" height=\"38\" xlink:href=\"throw_graph.jpg\"/>\n"+
		"<image id=\"Wait\" width=\"35\" height=\"38\" xlink:href=\"wait_graph.jpg\"/>\n"+

		// activity images for the completed state
		"<image id=\"Receive_completed\" width=\"51\" height=\"38\" xlink:href=\"receive_graph_com.jpg\"/>\n"+
		"<image id=\"Assign_completed\" width=\"44\" height=\"37\" xlink:href=\"assign_graph_com.jpg\"/>\n"+
		"<image id=\"Invoke_completed\" width=\"46\" height=\"39\" xlink:href=\"invoke_graph_com.jpg\"/>\n"+
		"<image id=\"Reply_completed\" width=\"40\" height=\"37\" xlink:href=\"reply_graph_com.jpg\"/>\n"+

		// activity images for the running state
		"<image id=\"Receive_running\" width=\"51\" height=\"38\" xlink:href=\"receive_graph_run.jpg\"/>\n"+
		"<image id=\"Assign_running\" width=\"44\" height=\"37\" xlink:href=\"assign_graph_run.jpg\"/>\n"+
		"<image id=\"Invoke_running\" width=\"46\" height=\"39\" xlink:href=\"invoke_graph_run.jpg\"/>\n"+
		"<image id=\"Reply_running\" width=\"40\" height=\"37\" xlink:href=\"reply_graph_run.jpg\"/>\n"+
		"</defs>\n"+
		"<script type=\"text/ecmascript\" language=\"JavaScript\" xlink:href=\"tooltip.js\"/>\n"+
		"<g />\n"+
	"</svg>\n" ;
	
	
	/**
	 * Empty entry point; running it does nothing.
	 */
	public static void main(String[] args)
	{

	}
}
