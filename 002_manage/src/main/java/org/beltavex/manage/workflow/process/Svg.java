/*
 * Builds the SVG markup, as a Metaset tree, for one activity figure of a BPEL process diagram. A
 * Figure constructor finds the activity kind from the figure's services set. It fixes the icon
 * size and position, then calls CreateSvg to put a use element that references the kind's icon
 * into the g group held in svgSS. Structured kinds also get a Joinend marker from addJoint and a
 * connector drawn by AddBorder through DrawLine. When a list of ActivityInfoMeta records is given,
 * CreateSvg adds the matching activity's runtime data and switches to a status icon. addFrame(Svg)
 * grows the block to hold a child and appends a sized frame reference.
 */
package org.beltavex.manage.workflow.process;

import java.awt.Point;
import java.util.ArrayList;

import org.beltavex.manage.workflow.meta.ActivityInfoMeta;
import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Assign;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Case;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Compensate;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Empty;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Flow;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Invoke;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OnAlarm;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OnMessage;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OtherWise;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Pick;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Receive;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Reply;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Scope;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Sequence;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Switch;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Terminate;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Throw;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Transaction;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Wait;
import org.beltavex.wsc.bpel4wsmodeling.def.process.While;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.StructFigure;

/**
 * Keeps one activity's geometry and its generated element group; of the constructors shown, only
 * the two Figure ones create svgSS, which every method that emits markup appends to.
 */
public class Svg extends Identifier {

	// LABLE
	public static final int LABLE_SWITCH = 13;//分支 ---直角线框图---1
	/**
	 * These codes go in the type field, CreateSvg writes them as the group's type attribute, and
	 * addFrame tests them to choose how a block grows around its children.
	 */
	public static final int LABLE_CASE = 131;//条件表达式
	public static final int LABLE_OTHERWISE = 132;//缺省情况
	public static final int LABLE_WHILE = 14;//循环 ---直角线框图---2
	public static final int LABLE_PICK = 15;// 异步Receive—响应 ---直角线框图---3
	public static final int LABLE_ONMESSAGE = 151;//异步回调
	public static final int LABLE_ONALARM = 152;//异步超时
	public static final int LABLE_FLOW = 16;// 并行 ---直角线框图---4
	public static final int LABLE_SCOPE = 17;// 容器 ---复合活动---5
	public static final int LABLE_SEQUENCE = 18;// 序列 ---复合活动---6
	/**
	 * Not stored as a type here; the constructors pass it to addJoint when they place the end
	 * marker of a structured kind.
	 */
	public static final int LABLE_JOINEND = 19;// 结束---7
	public static final int LABLE_THROW = 20;//故障---8
	public static final int LABLE_EMPTY = 21;//空活动---9	
	public static final int LABLE_WAIT = 22; //Wait
	/**
	 * Written as a type attribute by the private addFrame each time it emits a frame reference.
	 */
	public static final int LABLE_FRAME = 23; //Frame
	public static final int LABLE_COMPENSATE = 2;//补偿处理---10	
	public static final int LABLE_TERMINATE = 3;//结束---11	
	public static final int LABLE_INVOKE = 4;// 同步Invoke ---基本活动---12
	public static final int LABLE_RECEIVE = 5;// 异步Receive 同步Receive----13
	public static final int LABLE_REPLY = 6;// reply同步回复---14
	public static final int LABLE_ASSIGN = 7;//文件交换---15
	public static final int LABLE_NOMINAL = 0;//未定义---16
	/**
	 * Transaction is framed by addFrame like a container, but its constructor branch adds no
	 * Joinend marker and no border.
	 */
	public static final int LABLE_TRANSACTION = 231;//事务处理
	public static final int LABLE_TRANSACTIONEND = 232;//事务结束
	
	/**
	 * Margin added on each side when addFrame grows a block, so every use adds twice this value,
	 * 20, per child.
	 */
	public static final int LINE_HEIGHT = 10;  
    public static final int LINE_WIDTH = 10;  
    
    /**
     * Icon size, a fixed pair per activity kind set by the constructors; AddBorder draws its
     * connector at half this height.
     */
    protected int width = 0;
    protected int height = 0;
    /**
     * Size of the whole block including children; the constructors copy it from the figure and
     * addFrame then enlarges it.
     */
    protected int structWidth = 0;
    protected int structHeight = 0;
    /**
     * One of the LABLE codes; 0 (LABLE_NOMINAL) remains when no constructor branch matches.
     */
    protected int type = 0;
    protected Svg parent = null;
    private ArrayList childs = null;

    
    //属性
    protected Metaset svgSS = null;//属性集
    /**
     * Becomes the id attribute and is the key matched against the runtime records' names; while
     * empty, CreateSvg adds neither.
     */
    protected String name = "";
    /**
     * Left edge of the icon; the constructors derive it from the figure's x by subtracting half
     * the figure's width.
     */
    protected int x = 0;
    protected int y = 0;
    /**
     * Fragment id of the icon symbol, referenced as #icon, or as #icon_status once a runtime
     * record matches.
     */
    protected String icon;
    
    /**
     * Runtime records, each cast to ActivityInfoMeta in CreateSvg; it stays null with the
     * one-argument Figure constructor, so no lookup happens then.
     */
    private ArrayList al=null;

    /**
     * None of these three constructors assigns a field, so svgSS stays null and the emitting
     * methods would throw NullPointerException unless a subclass sets it first.
     */
    protected Svg() {

    }

    public Svg(int type) {

    }

    protected Svg(int x, int y, int type) {

    }
    
	
	
    /**
	 * 创建属性集
	 */
    public void CreateSvg(){
    	  // Reads x, y, icon, name and type, so callers set them all beforehand; the local x, y
    	  // and type attributes shadow the fields, which is why the fields are read through this.
    	  Metaset useSet = new  Metaset("use");
    	  Attribute x = new Attribute("x",String.valueOf(this.x));  
    	  Attribute y = new Attribute("y",String.valueOf(this.y));
    	  Attribute xlinkhref = new Attribute("xlink:href","#"+icon);
    	  // Without a name there is no id and no runtime lookup, because records are matched only
    	  // by name.
    	  if(this.name!=null&&(!this.name.equals(""))){
    		
    		  Attribute name = new Attribute("id", this.name); 
    		  useSet.add(name);
    		
    		 
        	  // Scans the list in order and stops at the first record whose name matches, so any
        	  // later records with the same name are ignored.
        	  if(al!=null)
        	  {for(int i=0;i<al.size();i++)
        	  {ActivityInfoMeta oneInfo=(ActivityInfoMeta)al.get(i);
        	   // this.name is non-null and non-empty here, so equals is safe to call on it, and a
        	   // record whose name is null simply doesn't match.
        	   if(this.name.equals(oneInfo.getName()))
        	   {
        		  Attribute beginTime=new Attribute("beginTime",oneInfo.getBeginTime());
        		  Attribute endTime=new Attribute("endTime",oneInfo.getEndTime());
        		  Attribute type=new Attribute("type",oneInfo.getType());
        		  Attribute status=new Attribute("status",oneInfo.getStatus());
        		  // Replaces the plain reference so that each status can point to its own symbol,
        		  // e.g. icon Invoke with status S gives #Invoke_S.
        		  xlinkhref = new Attribute("xlink:href","#"+icon+"_"+oneInfo.getStatus());
        		  useSet.add(beginTime);
        		  useSet.add(endTime);
        		  useSet.add(type);
        		  useSet.add(status);
        		  
        		  // txid is optional: the attribute appears only when the record carries one.
        		  if(oneInfo.getTxID()!=null){
        			  Attribute txid = new Attribute("txid",oneInfo.getTxID());
        			  useSet.add(txid);
        		  }
        		  
        		  break;
        	   }
        	  }
        	  }
          }
    	  // Position and reference come after the id and runtime attributes, so the use element's
    	  // attribute order is id, runtime data, x, y, href.
    	  useSet.add(x);
    	  useSet.add(y);
    	  useSet.add(xlinkhref);
    	  // The group gets the activity code as its type attribute before the use element is
    	  // nested inside it.
    	  this.svgSS.add(new Attribute("type", this.type + ""));
    	  this.svgSS.add(useSet);
    }
    
    /**
     * Appends a bare use element at the given point that references #icon; unlike CreateSvg it
     * adds no id, no runtime data and no type attribute.
     */
    public void addJoint(int type, String icon, int x, int y){
  	  	Metaset useSet = new  Metaset("use");
  	  	Attribute ax = new Attribute("x",String.valueOf(x));  
  	  	Attribute ay = new Attribute("y",String.valueOf(y));
	  	Attribute xlinkhref = new Attribute("xlink:href", "#"+icon);
	  	useSet.add(ax);
	  	useSet.add(ay);
	  	useSet.add(xlinkhref);
	  	this.svgSS.add(useSet);
    }
    
    /**
     * Draws an open connector from the icon's left middle out to the block's left edge, down to
     * the bottom, across, back up and in to the icon's right middle: six points, five segments.
     */
    public void AddBorder(StructFigure structFigure) {
    	// dy lifts the bottom run to the vertical center of the end marker; with no end figure the
    	// bottom run sits at y + structHeight.
    	int dy = 0;
    	if(structFigure.getEnd() != null){
    		dy = structFigure.getEnd().getHeight() / 2;
    	}
		// E.g. x=100, y=50, width=60, height=37, structWidth=200, structHeight=300, end height 20
		// (dy=10) give (100,68), (30,68), (30,340), (230,340), (230,68), (160,68); integer
		// division makes 37/2 = 18.
		Point[] points = new Point[] { new Point(x, y + height / 2),
				new Point(x + width / 2 - structWidth / 2,
						y + height / 2),
				new Point(x + width / 2 - structWidth / 2, y
						+ structHeight - dy),
				new Point(x + width / 2 + structWidth / 2, y
						+ structHeight - dy),
				new Point(x + width / 2 + structWidth / 2,
						y + height / 2),
				new Point(x + width, y + height / 2) };

		// Joins each point to the next one, so n points give n−1 lines, all appended to svgSS.
		for (int i = 0; i < points.length - 1; i++) {
			Point p1 = points[i];
			Point p2 = points[i + 1];
			DrawLine(p1.x, p1.y, p2.x, p2.y);
		}
	}
    
    /**
     * Creates the g group first because every call below appends to it; the first instanceof test
     * that matches the services set then decides the kind, so a class that passes two tests gets
     * the earlier branch.
     */
    public Svg(Figure figure) {
    	svgSS = new Metaset("g");
    	Metaset servicesSet = figure.getServicesSet();
    	// The six structured kinds cast figure to StructFigure and read its end figure, so for
    	// them the figure passed in must be a StructFigure that has an end.
    	if(servicesSet instanceof Sequence){
    		this.setType(LABLE_SEQUENCE);
    		this.setIcon("Sequence");
    		this.setWidth(60);
    		this.setHeight(37);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		// Shifts the figure's x left by half its width and keeps its y, e.g. x 200 and width
    		// 60 give 170.
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
    		// The name comes from the services set's name attribute through selector; a null
    		// result leaves name empty, because setName ignores null.
    		this.setName(servicesSet.selector(".\\", "name"));
    		// CreateSvg must come after the setters because it reads the fields they fill.
    		this.CreateSvg();
    		// The Joinend marker is placed the same way as the icon: the end figure's x minus half
    		// its width, at the end figure's y.
    		this.addJoint(LABLE_JOINEND, "Joinend", ((StructFigure)figure).getEnd().getX() - (((StructFigure)figure).getEnd().getWidth() / 2), ((StructFigure)figure).getEnd().getY());
    		// Runs last because it reads x, y, width, height and the struct sizes set above.
    		this.AddBorder((StructFigure)figure);
    	}else if(servicesSet instanceof Scope){
    		this.setType(LABLE_SCOPE);
    		this.setIcon("Scope");
    		this.setWidth(60);
    		this.setHeight(57);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
            this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    		this.addJoint(LABLE_JOINEND, "Joinend", ((StructFigure)figure).getEnd().getX() - (((StructFigure)figure).getEnd().getWidth() / 2), ((StructFigure)figure).getEnd().getY());
    		this.AddBorder((StructFigure)figure);
    	}else if(servicesSet instanceof While){
    		this.setType(LABLE_WHILE);
    		this.setIcon("While");
    		this.setWidth(40);
    		this.setHeight(39);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
            this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    		this.addJoint(LABLE_JOINEND, "Joinend", ((StructFigure)figure).getEnd().getX() - (((StructFigure)figure).getEnd().getWidth() / 2), ((StructFigure)figure).getEnd().getY());
    		this.AddBorder((StructFigure)figure);
    	}else if(servicesSet instanceof Pick){
    		this.setType(LABLE_PICK);
    		this.setIcon("Pick");
    		this.setWidth(32);
    		this.setHeight(37);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    		this.addJoint(LABLE_JOINEND, "Joinend", ((StructFigure)figure).getEnd().getX() - (((StructFigure)figure).getEnd().getWidth() / 2), ((StructFigure)figure).getEnd().getY());
    		this.AddBorder((StructFigure)figure);
    	}else if(servicesSet instanceof Switch){
    		this.setType(LABLE_SWITCH);
    		this.setIcon("Switch");
    		this.setWidth(45);
    		this.setHeight(48);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    		this.addJoint(LABLE_JOINEND, "Joinend", ((StructFigure)figure).getEnd().getX() - (((StructFigure)figure).getEnd().getWidth() / 2), ((StructFigure)figure).getEnd().getY());
    		this.AddBorder((StructFigure)figure);
    	}else if(servicesSet instanceof Flow){
    		this.setType(LABLE_FLOW);
    		this.setIcon("Flow");
    		this.setWidth(35);
    		this.setHeight(37);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    		this.addJoint(LABLE_JOINEND, "Joinend", ((StructFigure)figure).getEnd().getX() - (((StructFigure)figure).getEnd().getWidth() / 2), ((StructFigure)figure).getEnd().getY());
    		this.AddBorder((StructFigure)figure);
    	}else if(servicesSet instanceof Case){
    		// Case, OtherWise, OnAlarm and OnMessage emit only their icon, with no joint or
    		// border; addFrame still grows their struct size around a child but draws no frame for
    		// them.
    		this.setType(LABLE_CASE);
    		this.setIcon("Case");
    		this.setWidth(59);
    		this.setHeight(19);
    		this.setX(figure.getX() - figure.getWidth() / 2);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
            this.setY(figure.getY());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    	}else if(servicesSet instanceof OtherWise){
    		this.setType(LABLE_OTHERWISE);
    		this.setIcon("OtherWise");
    		this.setWidth(83);
    		this.setHeight(18);
    		this.setX(figure.getX() - figure.getWidth() / 2);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
            this.setY(figure.getY());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    	}else if(servicesSet instanceof OnAlarm){
    		this.setType(LABLE_ONALARM);
    		this.setIcon("OnAlarm");
    		this.setWidth(77);
    		this.setHeight(19);
    		this.setX(figure.getX() - figure.getWidth() / 2);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
            this.setY(figure.getY());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    	}else if(servicesSet instanceof OnMessage){
    		this.setType(LABLE_ONMESSAGE);
    		this.setIcon("OnMessage");
    		this.setWidth(92);
    		this.setHeight(18);
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
            this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    	}else if(servicesSet instanceof Transaction){
    		this.setType(LABLE_TRANSACTION);
    		this.setIcon("Transaction");
    		this.setWidth(46);
    		this.setHeight(39);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    	}else if(servicesSet instanceof Invoke){
    		this.setType(LABLE_INVOKE);
    		this.setIcon("Invoke");
    		this.setWidth(46);
    		this.setHeight(39);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    	}else if(servicesSet instanceof Receive){
    		this.setType(LABLE_RECEIVE);
    		this.setIcon("Receive");
    		this.setWidth(51);
    		this.setHeight(38);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    	}else if(servicesSet instanceof Reply){
    		this.setType(LABLE_REPLY);
    		this.setIcon("Reply");
    		this.setWidth(40);
    		this.setHeight(38);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    	}else if(servicesSet instanceof Assign){
    		this.setType(LABLE_ASSIGN);
    		this.setIcon("Assign");
    		this.setWidth(44);
    		this.setHeight(37);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    	}else if(servicesSet instanceof Empty){
    		this.setType(LABLE_EMPTY);
    		this.setIcon("Empty");
    		this.setWidth(43);
    		this.setHeight(38);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    	}else if(servicesSet instanceof Terminate){
    		this.setType(LABLE_TERMINATE);
    		this.setIcon("Terminate");
    		this.setWidth(82);
    		this.setHeight(58);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    	}else if(servicesSet instanceof Throw){
    		this.setType(LABLE_THROW);
    		this.setIcon("Throw");
    		this.setWidth(43);
    		this.setHeight(38);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    	}else if(servicesSet instanceof Wait){
    		this.setType(LABLE_WAIT);
    		this.setIcon("Wait");
    		this.setWidth(35);
    		this.setHeight(39);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    	}else if(servicesSet instanceof Compensate){
    		this.setType(LABLE_COMPENSATE);
    		this.setIcon("Compensate");
    	}
    }
    
    /**
     * Repeats the one-argument constructor branch by branch, with the same sizes and icons, so a
     * change to one mapping has to be made in both constructors.
     */
    public Svg(Figure figure,ArrayList al) {
    	// Assigned before any branch runs, because each CreateSvg call below reads al to merge
    	// runtime data; passing null gives the same output as the one-argument constructor.
    	this.al=al;
    	svgSS = new Metaset("g");
    	Metaset servicesSet = figure.getServicesSet();
    	if(servicesSet instanceof Sequence){
    		this.setType(LABLE_SEQUENCE);
    		this.setIcon("Sequence");
    		this.setWidth(60);
    		this.setHeight(37);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    		this.addJoint(LABLE_JOINEND, "Joinend", ((StructFigure)figure).getEnd().getX() - (((StructFigure)figure).getEnd().getWidth() / 2), ((StructFigure)figure).getEnd().getY());
    		this.AddBorder((StructFigure)figure);
    	}else if(servicesSet instanceof Scope){
    		this.setType(LABLE_SCOPE);
    		this.setIcon("Scope");
    		this.setWidth(60);
    		this.setHeight(57);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
            this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    		this.addJoint(LABLE_JOINEND, "Joinend", ((StructFigure)figure).getEnd().getX() - (((StructFigure)figure).getEnd().getWidth() / 2), ((StructFigure)figure).getEnd().getY());
    		this.AddBorder((StructFigure)figure);
    	}else if(servicesSet instanceof While){
    		this.setType(LABLE_WHILE);
    		this.setIcon("While");
    		this.setWidth(40);
    		this.setHeight(39);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
            this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    		this.addJoint(LABLE_JOINEND, "Joinend", ((StructFigure)figure).getEnd().getX() - (((StructFigure)figure).getEnd().getWidth() / 2), ((StructFigure)figure).getEnd().getY());
    		this.AddBorder((StructFigure)figure);
    	}else if(servicesSet instanceof Pick){
    		this.setType(LABLE_PICK);
    		this.setIcon("Pick");
    		this.setWidth(32);
    		this.setHeight(37);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    		this.addJoint(LABLE_JOINEND, "Joinend", ((StructFigure)figure).getEnd().getX() - (((StructFigure)figure).getEnd().getWidth() / 2), ((StructFigure)figure).getEnd().getY());
    		this.AddBorder((StructFigure)figure);
    	}else if(servicesSet instanceof Switch){
    		this.setType(LABLE_SWITCH);
    		this.setIcon("Switch");
    		this.setWidth(45);
    		this.setHeight(48);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    		this.addJoint(LABLE_JOINEND, "Joinend", ((StructFigure)figure).getEnd().getX() - (((StructFigure)figure).getEnd().getWidth() / 2), ((StructFigure)figure).getEnd().getY());
    		this.AddBorder((StructFigure)figure);
    	}else if(servicesSet instanceof Flow){
    		this.setType(LABLE_FLOW);
    		this.setIcon("Flow");
    		this.setWidth(35);
    		this.setHeight(37);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    		this.addJoint(LABLE_JOINEND, "Joinend", ((StructFigure)figure).getEnd().getX() - (((StructFigure)figure).getEnd().getWidth() / 2), ((StructFigure)figure).getEnd().getY());
    		this.AddBorder((StructFigure)figure);
    	}else if(servicesSet instanceof Case){
    		this.setType(LABLE_CASE);
    		this.setIcon("Case");
    		this.setWidth(59);
    		this.setHeight(19);
    		this.setX(figure.getX() - figure.getWidth() / 2);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
            this.setY(figure.getY());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    	}else if(servicesSet instanceof OtherWise){
    		this.setType(LABLE_OTHERWISE);
    		this.setIcon("OtherWise");
    		this.setWidth(83);
    		this.setHeight(18);
    		this.setX(figure.getX() - figure.getWidth() / 2);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
            this.setY(figure.getY());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    	}else if(servicesSet instanceof OnAlarm){
    		this.setType(LABLE_ONALARM);
    		this.setIcon("OnAlarm");
    		this.setWidth(77);
    		this.setHeight(19);
    		this.setX(figure.getX() - figure.getWidth() / 2);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
            this.setY(figure.getY());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    	}else if(servicesSet instanceof OnMessage){
    		this.setType(LABLE_ONMESSAGE);
    		this.setIcon("OnMessage");
    		this.setWidth(92);
    		this.setHeight(18);
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
            this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    	}else if(servicesSet instanceof Transaction){
    		this.setType(LABLE_TRANSACTION);
    		this.setIcon("Transaction");
    		this.setWidth(46);
    		this.setHeight(39);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    	}
    	
    	else if(servicesSet instanceof Invoke){
    		this.setType(LABLE_INVOKE);
    		this.setIcon("Invoke");
    		this.setWidth(46);
    		this.setHeight(39);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    	}else if(servicesSet instanceof Receive){
    		this.setType(LABLE_RECEIVE);
    		this.setIcon("Receive");
    		this.setWidth(51);
    		this.setHeight(38);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    	}else if(servicesSet instanceof Reply){
    		this.setType(LABLE_REPLY);
    		this.setIcon("Reply");
    		this.setWidth(40);
    		this.setHeight(38);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    	}else if(servicesSet instanceof Assign){
    		this.setType(LABLE_ASSIGN);
    		this.setIcon("Assign");
    		this.setWidth(44);
    		this.setHeight(37);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    	}else if(servicesSet instanceof Empty){
    		this.setType(LABLE_EMPTY);
    		this.setIcon("Empty");
    		this.setWidth(43);
    		this.setHeight(38);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    	}else if(servicesSet instanceof Terminate){
    		this.setType(LABLE_TERMINATE);
    		this.setIcon("Terminate");
    		this.setWidth(82);
    		this.setHeight(58);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    	}else if(servicesSet instanceof Throw){
    		this.setType(LABLE_THROW);
    		this.setIcon("Throw");
    		this.setWidth(43);
    		this.setHeight(38);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    	}else if(servicesSet instanceof Wait){
    		this.setType(LABLE_WAIT);
    		this.setIcon("Wait");
    		this.setWidth(35);
    		this.setHeight(39);
    		this.setStructHeight(figure.getStructHeight());
    		this.setStructWidth(figure.getStructWidth());
    		this.setX(figure.getX() - figure.getWidth() / 2);
            this.setY(figure.getY());
    		this.setName(servicesSet.selector(".\\", "name"));
    		this.CreateSvg();
    	}else if(servicesSet instanceof Compensate){
    		this.setType(LABLE_COMPENSATE);
    		this.setIcon("Compensate");
    	}
    }
    
    public Svg getParent() {
    	return parent;
    }

    public void setParent(Svg parent) {
    	this.parent = parent;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
    	return this.width;
    }
    
    public int getStructHeight() {
        return this.structHeight;
    }

    public int getStructWidth() {
    	return this.structWidth;
    }
    
    public void setStructHeight(int structHeight) {
        this.structHeight = structHeight;
    }

    public void setStructWidth(int structWidth) {
    	this.structWidth = structWidth;
    }
    
    /**
     * Seeds an empty struct size with the icon size; addFrame's side-by-side rule relies on
     * structWidth equalling width to recognise the first child.
     */
    public void setFrameSize(){
    	if(this.structWidth == 0)
    		this.structWidth = this.width;
    	if(this.structHeight == 0)
    		this.structHeight = this.height;
    }
    
    public void setHeight(int height) {
        this.height  = height;
    }

    public void setWidth(int width) {
    	this.width = width;
    }
    
    public String getName() {
    	return this.name;
    }
    
    /**
     * Null is ignored, so the previous name is kept, which is initially the empty string.
     */
    public void setName(String name) {
    	if (name != null)
    		this.name = name;
    }

    public int getX() {
    	return this.x;
    }
    
    public void setX(int x) {
    	this.x = x;
    }
    
    public int getY() {
    	return this.y;
    }
    
    public void setY(int y) {
    	this.y = y;
    }
    
    public String getIcon() {
    	return this.icon;
    }
    
    public void setIcon(String icon) {
    	this.icon = icon;
    }
    
    /**
     * Grows this block's struct size to take in one child block and, for kinds that draw a frame,
     * appends a frame reference with the new size; callers invoke it once for each child.
     */
    public void addFrame(Svg subSvg){
    	int subFrameHeight = subSvg.structHeight;
    	int subFrameWidth = subSvg.structWidth;
    	int frameHeight = this.getStructHeight();
    	int frameWidth = this.getStructWidth();
    	// Pick, Switch and Flow lay children side by side: the height becomes the tallest child
    	// plus the icon height and margins, and each child adds its width plus 20.
    	if(type == LABLE_PICK || type == LABLE_SWITCH || type == LABLE_FLOW){
    		frameHeight = Math.max(frameHeight, subFrameHeight + this.height + LINE_HEIGHT * 2);
    		// A struct width equal to the icon width marks the first child, whose width replaces
    		// it; e.g. a Flow of width 35 after setFrameSize with a child of 46 gives 66, and a
    		// second child of 46 gives 66+46+20 = 132.
    		if(frameWidth == this.width){
    			frameWidth = subFrameWidth + LINE_WIDTH * 2;
    		}else{
    			frameWidth += subFrameWidth;
    			frameWidth += LINE_WIDTH * 2;
    		}
    	}else if(type == LABLE_SEQUENCE){
    		// Sequence stacks children: each call adds the child's height plus 20, and the width
    		// becomes the wider of frame and child plus 20, e.g. 60 with a child of 46 gives 80,
    		// and another child of 46 gives 100.
    		frameWidth = Math.max(frameWidth, subFrameWidth) + LINE_WIDTH * 2;
    		frameHeight += subFrameHeight;
    		frameHeight += LINE_HEIGHT * 2;
    	}else if(type == LABLE_SCOPE || type == LABLE_WHILE || type == LABLE_CASE || type == LABLE_OTHERWISE || type == LABLE_ONALARM || type == LABLE_ONMESSAGE || type == LABLE_TRANSACTION){
    		// Single-body kinds use the same arithmetic as Sequence; any other code leaves both
    		// sizes as they were.
    		frameHeight += subFrameHeight + LINE_HEIGHT * 2;
    		frameWidth = Math.max(frameWidth, subFrameWidth) + LINE_WIDTH * 2;
    	}
    	this.setStructHeight(frameHeight);
    	this.setStructWidth(frameWidth);
    	// Only kinds with a drawn frame emit one, and each call appends a further frame reference,
    	// id and type attribute sized to the running totals.
    	if(type == LABLE_SEQUENCE || type == LABLE_SCOPE || type == LABLE_WHILE || type == LABLE_PICK || type == LABLE_SWITCH || type == LABLE_FLOW || type == LABLE_TRANSACTION)
    		this.addFrame(this.structWidth, this.structHeight, svgSS);
    }
    
    /**
     * Adds the inherited id attribute to structSvg and a LABLE_FRAME type attribute to svgSS, then
     * a use element of #frame with the given width and height; the one caller passes svgSS, so all
     * of it lands in the same group.
     */
    private void addFrame(int structWidth, int structHeight, Metaset structSvg){
    	Metaset useSet = new  Metaset("use");
	  	Attribute sid = this.getId();
	  	Attribute width = new Attribute("width", structWidth + "");  
	  	Attribute height = new Attribute("height", structHeight + "");  
	  	Attribute xlinkhref = new Attribute("xlink:href", "#frame");
	  	structSvg.add(sid);
	  	useSet.add(width);
	  	useSet.add(height);
	  	useSet.add(xlinkhref);
	  	this.svgSS.add(new Attribute("type", LABLE_FRAME + ""));
	  	structSvg.add(useSet);
    }
    
    /**
     * Appends a one-pixel black line element between the two points to the group; AddBorder calls
     * it once for each segment of the connector.
     */
    public void DrawLine(int x1,int y1,int x2,int y2){
        Metaset lineSet=new Metaset("line");
        Attribute ax1=new Attribute("x1",String.valueOf(x1));
        Attribute ay1=new Attribute("y1",String.valueOf(y1));
        Attribute ax2=new Attribute("x2",String.valueOf(x2));
        Attribute ay2=new Attribute("y2",String.valueOf(y2));
        Attribute fill=new Attribute("fill","none");
        Attribute stroke=new Attribute("stroke","rgb(0,0,0)");
        Attribute strokeWidth=new Attribute("stroke_width","1");
        lineSet.add(fill);
        lineSet.add(stroke);
        lineSet.add(strokeWidth);
        lineSet.add(ax1);
        lineSet.add(ay1);
        lineSet.add(ax2);
        lineSet.add(ay2);
        svgSS.add(lineSet);
     }
}
