/*
 * Base for the nodes drawn on the process canvas. Each node has an integer type code. The
 * constructors turn that code into four icons from ResourceManager (normal, debug, stop and
 * stop-debug), take the node's size from the normal icon, and pair the node with a Metaset model
 * object. That object is either made by DataFactory from the type or passed in and mapped back to
 * a type. Registered IFigureUpdatedListeners hear of layout and debug-state changes, and helpers
 * walk the parent chain to find the nearest scope, visible variables and correlation sets, and the
 * figure that runs next.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.process;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;

import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Activity;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Case;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OnAlarm;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OnMessage;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OtherWise;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Scope;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.listener.IFigureUpdatedListener;
import org.beltavex.wsc.bpel4wsmodeling.resource.ResourceManager;

public abstract class Figure {

	/**
	 * Type codes; CASE and OTHERWISE (131, 132) extend SWITCH's 13 by one digit, as ONMESSAGE and
	 * ONALARM (151, 152) extend PICK's 15.
	 */
	public static final int LABLE_NOMINAL = 0;

	public static final int LABLE_COMPENSATE = 2;
	public static final int LABLE_TERMINATE = 3;
	public static final int LABLE_INVOKE = 4;
	public static final int LABLE_RECEIVE = 5;
	public static final int LABLE_REPLY = 6;
	public static final int LABLE_ASSIGN = 7;

	public static final int LABLE_SWITCH = 13;
	public static final int LABLE_CASE = 131;
	public static final int LABLE_OTHERWISE = 132;
	public static final int LABLE_WHILE = 14;
	public static final int LABLE_PICK = 15;
	public static final int LABLE_ONMESSAGE = 151;
	public static final int LABLE_ONALARM = 152;
	public static final int LABLE_FLOW = 16;
	public static final int LABLE_SCOPE = 17;
	public static final int LABLE_SEQUENCE = 18;
	public static final int LABLE_JOINEND = 19;
	public static final int LABLE_THROW = 20;
	public static final int LABLE_EMPTY = 21;
	public static final int LABLE_WAIT = 22;
	public static final int LABLE_TRANSACTION = 231;
	

	/**
	 * Icons for the four display states, filled by the type-based lookups during construction;
	 * each is null when its lookup has no branch for the type.
	 */
	protected ImageIcon image = null;
	protected ImageIcon debugImage = null;
	protected ImageIcon stopImage = null;
	protected ImageIcon stopDebugImage = null;

	/**
	 * Listeners told of layout and debug-state changes, called in the order they were added;
	 * addLayoutListeners keeps each listener at most once.
	 */
	protected List layoutListeners = new Vector();
	protected int x = 0,y = 0;
	protected int width = 0,height = 0;
	/**
	 * Size of the node with everything it contains; FlowFigure treats 0 as not yet computed and
	 * fills it lazily.
	 */
	protected int structWidth = 0,structHeight = 0;
    protected int type = 0;
	protected boolean debugged = false;

    protected Line input = null;
	protected Line output = null;
	protected StructFigure parent = null;
	protected GraphLayer owner = null;
	/**
	 * Changed only through setStopped, so every change reaches the debug-state listeners.
	 */
	private boolean isStopped = false;
	/**
	 * Model object behind this node; getDebugId and resetBreakpoint branch on its runtime class.
	 */
	protected Metaset ss = null;
	
	/**
	 * 根据图元的类型构造图元的Image
	 * 
	 * @param type 图元的类型
	 * @return  
	 */
	private ImageIcon getImageByType(int type) {
		// Compares the code against each constant in turn and returns the matching icon; codes
		// with no branch, such as LABLE_COMPENSATE (2), give null.
		if (type == Figure.LABLE_NOMINAL) {
			return ResourceManager.getGraphicImage("nominal");
		} else if (type == Figure.LABLE_TERMINATE) {
			return ResourceManager.getGraphicImage("terminate");
		} else if (type == Figure.LABLE_INVOKE) {
			return ResourceManager.getGraphicImage("invoke");
		} else if (type == Figure.LABLE_RECEIVE) {
			return ResourceManager.getGraphicImage("receive");
		} else if (type == Figure.LABLE_REPLY) {
			return ResourceManager.getGraphicImage("reply");
		} else if (type == Figure.LABLE_ASSIGN) {
			return ResourceManager.getGraphicImage("assign");
		} 
		else if (type == Figure.LABLE_SWITCH) {
			return ResourceManager.getGraphicImage("switch");
		} else if (type == Figure.LABLE_CASE) {
			return ResourceManager.getGraphicImage("case");
		} else if (type == Figure.LABLE_OTHERWISE) {
			return ResourceManager.getGraphicImage("otherwise");
		} else if (type == Figure.LABLE_WHILE) {
			return ResourceManager.getGraphicImage("while");
		} else if (type == Figure.LABLE_PICK) {
			return ResourceManager.getGraphicImage("pick");
		} else if (type == Figure.LABLE_ONMESSAGE) {
			return ResourceManager.getGraphicImage("onmessage");
		} else if (type == Figure.LABLE_ONALARM) {
			return ResourceManager.getGraphicImage("onalarm");
		} else if (type == Figure.LABLE_FLOW) {
			return ResourceManager.getGraphicImage("flow");
		} else if (type == Figure.LABLE_SCOPE) {
			return ResourceManager.getGraphicImage("scope");
		} else if (type == Figure.LABLE_SEQUENCE) {
			return ResourceManager.getGraphicImage("sequence");
		} else if (type == Figure.LABLE_JOINEND) {
			return ResourceManager.getGraphicImage("joinend");
		} else if (type == Figure.LABLE_THROW) {
			return ResourceManager.getGraphicImage("throw");
		} else if (type == Figure.LABLE_EMPTY) {
			return ResourceManager.getGraphicImage("empty");
		} else if (type == Figure.LABLE_WAIT) {
			return ResourceManager.getGraphicImage("wait");
		} else if (type == Figure.LABLE_TRANSACTION) {
			return ResourceManager.getGraphicImage("transaction");
		} 
		else {
			return null;
		} 

	}
	
	/**
	 * 根据图元的类型构造图元的DebugImage
	 * 
	 * @param type 图元的类型
	 * @return
	 */
	private ImageIcon getDebugImageByType(int type) {
		// Same pattern with keys prefixed "debug."; NOMINAL, CASE, OTHERWISE, ONMESSAGE, ONALARM
		// and JOINEND have no branch here and give null.
		if (type == Figure.LABLE_TERMINATE) {
			return ResourceManager.getGraphicImage("debug.terminate");
		} else if (type == Figure.LABLE_INVOKE) {
			return ResourceManager.getGraphicImage("debug.invoke");
		} else if (type == Figure.LABLE_RECEIVE) {
			return ResourceManager.getGraphicImage("debug.receive");
		} else if (type == Figure.LABLE_REPLY) {
			return ResourceManager.getGraphicImage("debug.reply");
		} else if (type == Figure.LABLE_ASSIGN) {
			return ResourceManager.getGraphicImage("debug.assign");
		} 
		else if (type == Figure.LABLE_SWITCH) {
			return ResourceManager.getGraphicImage("debug.switch");
		} 
		else if (type == Figure.LABLE_WHILE) {
			return ResourceManager.getGraphicImage("debug.while");
		} else if (type == Figure.LABLE_PICK) {
			return ResourceManager.getGraphicImage("debug.pick");
		} else if (type == Figure.LABLE_FLOW) {
			return ResourceManager.getGraphicImage("debug.flow");
		} else if (type == Figure.LABLE_SCOPE) {
			return ResourceManager.getGraphicImage("debug.scope");
		} else if (type == Figure.LABLE_SEQUENCE) {
			return ResourceManager.getGraphicImage("debug.sequence");
		} 
		else if (type == Figure.LABLE_THROW) {
			return ResourceManager.getGraphicImage("debug.throw");
		} else if (type == Figure.LABLE_EMPTY) {
			return ResourceManager.getGraphicImage("debug.empty");
		} else if (type == Figure.LABLE_WAIT) {
			return ResourceManager.getGraphicImage("debug.wait");
		} else if (type == Figure.LABLE_TRANSACTION) {
			return ResourceManager.getGraphicImage("debug.transaction");
		} 
		else {
			return null;
		} 
	}
	
	/**
	 * 根据图元的类型构造图元的StopImage
	 * 
	 * @param type 图元的类型
	 * @return
	 */
	private ImageIcon getStopImageByType(int type) {
		// Keys prefixed "stop."; unlike the debug lookup this covers CASE, OTHERWISE, ONMESSAGE
		// and ONALARM, but NOMINAL and JOINEND still give null.
		if (type == Figure.LABLE_TERMINATE) {
			return ResourceManager.getGraphicImage("stop.terminate");
		} else if (type == Figure.LABLE_INVOKE) {
			return ResourceManager.getGraphicImage("stop.invoke");
		} else if (type == Figure.LABLE_RECEIVE) {
			return ResourceManager.getGraphicImage("stop.receive");
		} else if (type == Figure.LABLE_REPLY) {
			return ResourceManager.getGraphicImage("stop.reply");
		} else if (type == Figure.LABLE_ASSIGN) {
			return ResourceManager.getGraphicImage("stop.assign");
		} 
		else if (type == Figure.LABLE_SWITCH) {
			return ResourceManager.getGraphicImage("stop.switch");
		} else if (type == Figure.LABLE_CASE) {
			return ResourceManager.getGraphicImage("stop.case");
		} else if (type == Figure.LABLE_OTHERWISE) {
			return ResourceManager.getGraphicImage("stop.otherwise");
		} else if (type == Figure.LABLE_WHILE) {
			return ResourceManager.getGraphicImage("stop.while");
		} else if (type == Figure.LABLE_PICK) {
			return ResourceManager.getGraphicImage("stop.pick");
		} else if (type == Figure.LABLE_ONMESSAGE) {
			return ResourceManager.getGraphicImage("stop.onmessage");
		} else if (type == Figure.LABLE_ONALARM) {
			return ResourceManager.getGraphicImage("stop.onalarm");
		} else if (type == Figure.LABLE_FLOW) {
			return ResourceManager.getGraphicImage("stop.flow");
		} else if (type == Figure.LABLE_SCOPE) {
			return ResourceManager.getGraphicImage("stop.scope");
		} else if (type == Figure.LABLE_SEQUENCE) {
			return ResourceManager.getGraphicImage("stop.sequence");
		}
		else if (type == Figure.LABLE_THROW) {
			return ResourceManager.getGraphicImage("stop.throw");
		} else if (type == Figure.LABLE_EMPTY) {
			return ResourceManager.getGraphicImage("stop.empty");
		} else if (type == Figure.LABLE_WAIT) {
			return ResourceManager.getGraphicImage("stop.wait");
		}else if (type == Figure.LABLE_TRANSACTION) {
			return ResourceManager.getGraphicImage("stop.transaction");
		} 
		else {
			return null;
		} 

	}
	
	/**
	 * 根据图元的类型构造图元的StopDebugImage
	 * 
	 * @param type 图元的类型
	 * @return
	 */
	private ImageIcon getStopDebugImageByType(int type) {
		// Keys prefixed "stopdebug.", covering the same codes as the debug lookup.
		if (type == Figure.LABLE_TERMINATE) {
			return ResourceManager.getGraphicImage("stopdebug.terminate");
		} else if (type == Figure.LABLE_INVOKE) {
			return ResourceManager.getGraphicImage("stopdebug.invoke");
		} else if (type == Figure.LABLE_RECEIVE) {
			return ResourceManager.getGraphicImage("stopdebug.receive");
		} else if (type == Figure.LABLE_REPLY) {
			return ResourceManager.getGraphicImage("stopdebug.reply");
		} else if (type == Figure.LABLE_ASSIGN) {
			return ResourceManager.getGraphicImage("stopdebug.assign");
		} 
		else if (type == Figure.LABLE_SWITCH) {
			return ResourceManager.getGraphicImage("stopdebug.switch");
		} 
		else if (type == Figure.LABLE_WHILE) {
			return ResourceManager.getGraphicImage("stopdebug.while");
		} else if (type == Figure.LABLE_PICK) {
			return ResourceManager.getGraphicImage("stopdebug.pick");
		} else if (type == Figure.LABLE_FLOW) {
			return ResourceManager.getGraphicImage("stopdebug.flow");
		} else if (type == Figure.LABLE_SCOPE) {
			return ResourceManager.getGraphicImage("stopdebug.scope");
		} else if (type == Figure.LABLE_SEQUENCE) {
			return ResourceManager.getGraphicImage("stopdebug.sequence");
		} 
		else if (type == Figure.LABLE_THROW) {
			return ResourceManager.getGraphicImage("stopdebug.throw");
		} else if (type == Figure.LABLE_EMPTY) {
			return ResourceManager.getGraphicImage("stopdebug.empty");
		} else if (type == Figure.LABLE_WAIT) {
			return ResourceManager.getGraphicImage("stopdebug.wait");
		} else if (type == Figure.LABLE_TRANSACTION) {
			return ResourceManager.getGraphicImage("stopdebug.transaction");
		} 
		else {
			return null;
		} 
	}
	
	/**默认构造函数*/
	protected Figure(){}
	
	/**
	 * 根据图元类型构造函数
	 * 
	 * @param type 图元的类型
	 */
	protected Figure(int type){
		Metaset m = null;
	    // The model object is made from the argument, not the field, which is only assigned on the
	    // next line.
	    setServicesSet(DataFactory.createServicesSetByType(type));
        this.type = type;
		// Each lookup reads getType(), so the type field must be assigned before these four lines.
		this.image = getImageByType(this.getType());
		this.debugImage = getDebugImageByType(this.getType());
		this.stopImage = getStopImageByType(this.getType());
		this.stopDebugImage = getStopDebugImageByType(this.getType());

		// Size comes from the normal icon, so the type must be one getImageByType maps; for any
		// other code image is null and this line throws NullPointerException.
		this.width = image.getIconWidth();
		this.height = image.getIconHeight();
	}
	
	/**
	 * 根据图元在画布上的位置和类型构造函数
	 * 
	 * @param int x,y,type
	 */
	protected Figure(int x,int y,int type){
		Metaset m = null;
		// Same steps as the type-only constructor, with the position stored before the icons are
		// looked up.
		setServicesSet(DataFactory.createServicesSetByType(type));
		this.x = x;
		this.y = y;
		this.type = type;
		
		this.image = getImageByType(this.getType());
		this.debugImage = getDebugImageByType(this.getType());
		this.stopImage = getStopImageByType(this.getType());
		this.stopDebugImage = getStopDebugImageByType(this.getType());
		this.width = image.getIconWidth();
		this.height = image.getIconHeight();
	}
    
    /**
    * 根据服务引擎Metaset构造函数
    * 
    * @param m metaset
    */
    protected Figure(Metaset m){
      // Here the type is derived from the given model object first, because the icon lookups below
      // depend on it; the object itself is stored last.
      this.type = DataFactory.getTypeByServicessSet(m);
      this.image = getImageByType(this.getType());
      this.debugImage = getDebugImageByType(this.getType());
      this.stopImage = getStopImageByType(this.getType());
      this.stopDebugImage = getStopDebugImageByType(this.getType());
      this.width = image.getIconWidth();
      this.height  = image.getIconHeight();
      this.setServicesSet(m);
      
    }
	
	/**
	 * 移动图元
	 * @param dx,dy 位移量
     */
	public abstract void translate(int dx,int dy);
	
	/**
	 * 增加图元变化监听器
	 * @param l 图元变化监听器
	 */
	public void addLayoutListeners(IFigureUpdatedListener l){
		// The contains check keeps one entry per listener, so a listener added twice is still
		// notified only once per event.
		if (!this.layoutListeners.contains(l)){
			this.layoutListeners.add(l);
		}
	}
	
	/**
	 * 删除图元变化监听器
	 * @param l 图元变化监听器
	 */
	public void removeLayoutListeners(IFigureUpdatedListener l){
		// List.remove drops only the first match; since adding refuses duplicates, that detaches
		// the listener fully.
		if (this.layoutListeners.contains(l)){
			this.layoutListeners.remove(l);
		}
	}
	/**
	 * 获取图元的输入线
	 * @return Line
	 */
	public Line getInput() {
		return this.input;
	}
	
	/**
	 * 设置图元的输入线
	 * 
	 * @param input 输入线
	 */
	public void setInput(Line input) {
		this.input = input;
	}
	
	/**
	 * 获取图元的输出线
	 * 
     * @return Line输出线
	 */
	public Line getOutput() {
		return this.output;
	}
	
	/**
	 * 设置图元的输出线
	 * 
	 * @param output 输出线
	 */
	public void setOutput(Line output) {
		this.output = output;
	}
	
	
	public GraphLayer getOwner(){
		return this.owner;
	}
	
	/**
	 * 设置图元所在的画布 ，并同步其子图元所在画布,如果该图元是StructFigure的话
	 * 
	 * @param owner 画布
	 */
	public void setOwner(GraphLayer owner){
		this.owner = owner;
		// For a structure the owner is pushed down to each child and to the end figure, and
		// because setOwner recurses, nested structures pass it on too, so one call moves a whole
		// subtree to a canvas.
		if(this instanceof StructFigure){
			StructFigure sf = (StructFigure)this;
			for(Figure f:(List<Figure>)sf.figures){
				f.setOwner(owner);
			}
			if(sf.getEnd() != null){
				sf.getEnd().setOwner(owner);
			}
		}
	}
	
	/**
	 * 获取图元的parent，即所在图元
     * @return 所在图元
	 */
	public StructFigure getParent(){
		return this.parent;
	}
	
	/**
	 * 设置图元的父图元
	 * 
	 * @param parent 父图元
	 */
	public void setParent(StructFigure parent){
		this.parent = parent;
	}
	
	/**
	 * 类型访问器
	 * 
     * @return int 返回图元的类型
	 */
	public int getType(){
		return this.type;
	}
	
	/**
	 * 类型装置器
	 * 
     * @param int type 图元的类型
	 */
	public void setType(int type){
		// Changes only the code: the icons, size and model object chosen at construction stay as
		// they were.
		this.type = type;
	}
    
    public  void setStopped(boolean isStopped){
    	// State is stored before listeners are notified, so a listener reading isStopped sees the
    	// new value.
    	this.isStopped = isStopped;
    	this.fireFigureDebugStateUpdated();
    }
    
    public boolean isStopped(){
    	return isStopped;
    }
	
	/**
	 * x访问器 
	 * 
     * @return int 返回图元的x坐标
	 */
	public int getX(){
		return this.x;
	}
	
	/**
	 * x装置器
	 * 
     * @param int x图元的x坐标
	 */
	public void setX(int x){
		this.x = x;
	}
	
	/**
	 * y访问器
	 * 
     * @return int 返回图元的y坐标
	 */
	public int getY(){
		return this.y;
	}
	
	/**
	 * y装置器
	 * 
     * @param int y图元的y坐标
	 */
	public void setY(int y){
		this.y = y;
	}
	
	/**
	 * 获取图元的高 
	 * 
     * @return int 返回图元的高
	 */
	public int getHeight(){
		return this.height;
	}
	
	/**
	 * 获取图元的宽
	 * 
     * @return int 返回图元的宽
	 */
	public int getWidth(){
		return this.width;
	}
	
    /**
     * 图元的结构化宽
     * 
     * @return int 返回图元的结构宽度
     */
    public abstract int getStructWidth();
    
    /**
     * 图元的结构高
     * 
     * 返回结构高
     */
    public abstract int getStructHeight();
	
	/**
	 * 图元布局变化触发器，
	 * 当图元的布局信息发生变化的时候，主动触发
	 * 这样可以通知画布有些地方需要相应的变换。
	 */
	public void fireFigureLayoutUpated(){
		// Calls each listener in registration order; Vector's iterator is fail-fast, so a listener
		// that adds or removes listeners during the loop makes it throw
		// ConcurrentModificationException.
		Iterator i = this.layoutListeners.iterator();
		while(i.hasNext()){
			((IFigureUpdatedListener)(i.next())).figureLayoutUpdated();
		}
	}
    
    /**
     * Same loop but calls figureDebugStateUpdated; setStopped and resetBreakpoint use it.
     */
    protected void fireFigureDebugStateUpdated(){
		Iterator i = this.layoutListeners.iterator();
		while(i.hasNext()){
			((IFigureUpdatedListener)(i.next())).figureDebugStateUpdated();
		}
	}
	
	/**
	 * 能从外部取得图元的Image对象，来获得图元的图标。
	 */
	public ImageIcon getImage(){
		return this.image;
	}
	
	public ImageIcon getDebugImage(){
		return this.debugImage;
	}
	
	
	/**
     * <p>
     * 设置图元的服务指元集
     * </p>
	 * @param ss服务指元集
	 */
	public void setServicesSet(Metaset ss){
		this.ss = ss;
	}
	
	public Metaset getServicesSet(){
		return this.ss;
	}
	
	public String getDebugId(){
		// Each of the five model classes checked exposes getAtDebugIdValue; any other model
		// object, or none, yields null.
		if (this.ss instanceof Activity){
			return ((Activity) ss).getAtDebugIdValue();
		}else if (this.ss instanceof Case){
			return ((Case) ss).getAtDebugIdValue();
		}else if (this.ss instanceof OtherWise){
			return ((OtherWise) ss).getAtDebugIdValue();
		}else if (this.ss instanceof OnAlarm){
			return ((OnAlarm) ss).getAtDebugIdValue();
		}else if (this.ss instanceof OnMessage){
			return ((OnMessage) ss).getAtDebugIdValue();
		}
		return null;
	}
	
	/**
	 * Protected so only subclasses replace the cached structural size.
	 */
	protected void setStructHeight(int structHeight){
		this.structHeight = structHeight;
	}
	
	
	protected void setStructWidth(int structWidth){
		this.structWidth = structWidth;
	}
    
    protected ScopeFigure getNearestScope(){
      // Starts from the parent, so a ScopeFigure never finds itself; returns the first ScopeFigure
      // ancestor, or null once the root is passed.
      Figure p = this;
      while(p.getParent()!=null){
        p = p.getParent();
        if(p instanceof ScopeFigure) return (ScopeFigure)p;
      }
      return null;
    }
    
    public List getVariableList(){
	    // Only the nearest scope is consulted, not outer ones, and its variables come before the
	    // process-level ones: 2 in the scope and 3 in the process give a list of 5 with the
	    // scope's first.
	    List l = new Vector();
	    ScopeFigure sf = this.getNearestScope();
	    if(sf!=null){
	      Scope s = (Scope)sf.getServicesSet();
	      // The child count is checked before car() is called, so an empty variables element adds
	      // nothing.
	      if(s.getVariables()!=null && s.getVariables().getChilds().size()>0)
	    	  l.addAll(s.getVariables().car().getChilds());
	    }
	    // getOwner() must be non-null here, so this only works once the figure has been placed on
	    // a canvas through setOwner.
	    if(this.getOwner().getBPELProcess().getVariables()!=null && this.getOwner().getBPELProcess().getVariables().getChilds().size()>0)
	    	l.addAll(this.getOwner().getBPELProcess().getVariables().car().getChilds());
	    return l;
    }
    
    public List getCorrelationSetList(){
	    // Built like getVariableList: correlation sets of the nearest scope first, then those of
	    // the process, with the same emptiness checks and the same need for an owner.
	    List l = new Vector();
	    ScopeFigure sf = this.getNearestScope();
	    if(sf!=null){
	      Scope s = (Scope)sf.getServicesSet();
	      if(s.getCorrelationSets()!=null && s.getCorrelationSets().getChilds().size()>0)
	    	  l.addAll(s.getCorrelationSets().car().getChilds());
	    }
	    if(this.getOwner().getBPELProcess().getCorrelationSets()!=null && this.getOwner().getBPELProcess().getCorrelationSets().getChilds().size()>0)
	    	l.addAll(this.getOwner().getBPELProcess().getCorrelationSets().car().getChilds());
	    return l;
    }
    
    public Figure getNextExecuteFigure(){
    	// In a sequence the next sibling runs next, and in a while control returns to the loop
    	// itself; under any other parent, or with no parent, the result is null.
    	Figure f = null;
        if(this.parent!=null){
          if(parent instanceof SequenceFigure){
            // For children [a, b, c], b gives n = 2 and returns c, while c gives 3, which fails
            // the bound check and leaves null; a figure missing from the list gets indexOf -1, so
            // n is 0 and the first child is returned.
            int n = ((SequenceFigure)this.parent).getFigures().indexOf(this)+1;
            if(n<((SequenceFigure)this.parent).getFigures().size()){
              f = (Figure)((SequenceFigure)this.parent).getFigures().get(n);
            }
          }else if(this.parent instanceof WhileFigure){
            f = parent;
          }else{
            f = null;
          }
        }
        return f;
    }
    
    public boolean resetBreakpoint(){
    	// Only Activity models can hold a breakpoint; for them setBreakPoint is called and debug
    	// listeners are told, while any other model returns false with no notification.
    	if(ss instanceof Activity){
    		((Activity)ss).setBreakPoint();
    		fireFigureDebugStateUpdated();
    		return true;
    	}else 
    	return false;
    }
    
    public ImageIcon getStopDebugImage(){
    	return stopDebugImage;
    }
    
    public ImageIcon getStopImage(){
    	return stopImage;
    }

}
