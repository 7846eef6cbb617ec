/*
 * Base for every diagram node: each node pairs a BPEL data set (a Metaset from DataFactory or one
 * passed in) with an int type code, and that code picks the icon whose size becomes the node's own
 * width and height. Nodes form a tree through parent links to StructFigure containers and share
 * one GraphLayer owner, which setOwner pushes down the tree. Subclasses supply drawing,
 * translation and struct extents, and layout changes are broadcast to registered listeners.
 * Variable and correlation-set lookups combine the owner process's entries with those of the
 * nearest enclosing scope.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;

import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Scope;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.listener.IFigureUpdatedListener;
import org.beltavex.wsc.bpel4wsmodeling.resource.ResourceManager;

/**
 * 
 * 图形元素类
 * <p>
 * 普通图形元素类和结构化图形元素类的基类
 * 
 */

public abstract class Figure extends Identifier

{

    abstract void draw();

    public abstract void translate(int dx, int dy);

    /**
     * Maps a type code to its icon from ResourceManager; any code without a case, including
     * LABLE_COMPENSATE, gives null. The typed constructors read the icon size right after this
     * call, so they need a code listed here.
     */
    private ImageIcon getImageByType(int type)
    {
        ImageIcon image = null;
        switch (type)
        {

            case LABLE_ONALARM:
                image = (ImageIcon) ResourceManager.getGraphicImage("onalarm");
                break;
            case LABLE_ONMESSAGE:
                image = (ImageIcon) ResourceManager.getGraphicImage("onmessage");
                break;
            case LABLE_CASE:
                image = (ImageIcon) ResourceManager.getGraphicImage("case");
                break;

            case LABLE_OTHERWISE:
                image = (ImageIcon) ResourceManager.getGraphicImage("otherwise");
                break;
                
            case LABLE_TERMINATE:
                image = (ImageIcon) ResourceManager.getGraphicImage("terminate");
                break;

            case LABLE_INVOKE:
                image = (ImageIcon) ResourceManager.getGraphicImage("invoke");
                break;

            case LABLE_RECEIVE:
                image = (ImageIcon) ResourceManager.getGraphicImage("receive");
                break;

            case LABLE_REPLY:
                image = (ImageIcon) ResourceManager.getGraphicImage("reply");
                break;

            case LABLE_ASSIGN:
                image = (ImageIcon) ResourceManager.getGraphicImage("assign");
                break;

            case LABLE_SWITCH:
                image = (ImageIcon) ResourceManager.getGraphicImage("switch");
                break;

            case LABLE_WHILE:
                image = (ImageIcon) ResourceManager.getGraphicImage("while");
                break;

            case LABLE_PICK:
                image = (ImageIcon) ResourceManager.getGraphicImage("pick");
                break;

            case LABLE_FLOW:
                image = (ImageIcon) ResourceManager.getGraphicImage("flow");
                break;

            case LABLE_SCOPE:
                image = (ImageIcon) ResourceManager.getGraphicImage("scope");
                break;

            case LABLE_SEQUENCE:
                image = (ImageIcon) ResourceManager.getGraphicImage("sequence");
                break;

            case LABLE_JOINEND:
                image = (ImageIcon) ResourceManager.getGraphicImage("joinend");
                break;

            case LABLE_THROW:
                image = (ImageIcon) ResourceManager.getGraphicImage("throw");
                break;

            case LABLE_EMPTY:
                image = (ImageIcon) ResourceManager.getGraphicImage("empty");
                break;

            case LABLE_WAIT:
                image = (ImageIcon) ResourceManager.getGraphicImage("wait");
                break;
            case LABLE_NOMINAL:
                image = (ImageIcon) ResourceManager.getGraphicImage("nominal");
                break;
            case LABLE_TRANSACTION:
                image = (ImageIcon) ResourceManager.getGraphicImage("transaction");
                break;
            default:
                image = null;
                break;
        }
        return image;
    }

    /**
     * A listener already registered is not added again, so each listener gets one call per layout
     * event.
     */
    public void addLayoutListeners(IFigureUpdatedListener l)  {
        if(!layoutListeners.contains(l)) {
            layoutListeners.add(l);
        }
    }
    
    public void removeLayoutListeners(IFigureUpdatedListener l)  {
        if(layoutListeners.contains(l)) {
            layoutListeners.remove(l);
        }
    }
    public  Line getInput(){
        return this.input;
    }
    
    
    public void setInput(Line input) {
        this.input = input;
    }

    public Line getOutput() {
        return this.output;
    }
    
    
    public void setOutput(Line output) {
        this.output = output;
    }    

    /**
     * @return Returns the layer.
     */
    public GraphLayer getOwner() {
        return owner;
    }
    /**
     * @param layer The layer to set.
     */
    public void setOwner(GraphLayer layer) {
        this.owner = layer;
        // Struct containers push the new owner down recursively to every child and to their end
        // node, so one call moves a whole subtree into a layer.
        if(this instanceof StructFigure) {
            StructFigure structFigure = (StructFigure)this;
            
            Iterator iter = structFigure.figures.iterator();
            
            while(iter.hasNext()) {
                Figure element = (Figure)iter.next();
                element.setOwner(layer);
            }
            
            if(structFigure.getEnd()!=null) {
                structFigure.getEnd().setOwner(layer);
            }
        } 
    }
    /**
     * @return Returns the parent.
     */
    public StructFigure getParent() {
        return parent;
    }
    /**
     * @param parent The parent to set.
     */
    public void setParent(StructFigure parent) {
        this.parent = parent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth(){
        return this.width;
    }
    
    public abstract int getStructHeight();
    public abstract int getStructWidth();
    


    
    /**
     * Notifies listeners in registration order; because the list is a Vector walked by its
     * iterator, a listener that adds or removes listeners during the call makes the iteration fail
     * with ConcurrentModificationException.
     */
    protected void fireFigureLayoutUpated() {
        
        Iterator iter = layoutListeners.iterator();
        while(iter.hasNext()) {
            IFigureUpdatedListener element = (IFigureUpdatedListener)iter.next();
            element.figureLayoutUpdated();
        }
        
        
    }
    
    public ImageIcon getImage()
    {
        return image;
    }
    
    public void setServicesSet(Metaset ss) {
        this.ss = ss;
    }
    
    public Metaset getServicesSet() {
        return ss;
    }
    
    public void setStructHeight(int structHeight) {
        this.structHeight = structHeight;
    }

    public void setStructWidth(int structWidth) {
        this.structWidth = structWidth;
    }
    
    /**
     * Walks up the parent chain starting from the parent, not from this figure, and returns the
     * first ScopeFigure; reaching a figure with no parent returns null. A scope figure therefore
     * finds its enclosing scope, not itself.
     */
    protected ScopeFigure getNearestScope() {
    	Figure tempFigure = this;
    	
    	while(true) {
    		if(tempFigure.getParent()!=null) {
    			tempFigure = tempFigure.getParent();
    			
    			if(tempFigure instanceof ScopeFigure) {
    				return (ScopeFigure)tempFigure;
    			}
    			
    		}
    		else {
    			return null;
    		}
    	}
    }
    
    /**
     * Collects the process-level variables first, then those of the nearest enclosing scope only;
     * scopes further out are not searched. It needs an owner with a process, and at each level it
     * reads the children of the set returned by car() only when the variables set exists and is
     * non-empty. Example: two process variables and one scope variable give a three-item list in
     * that order.
     */
    public List getVariableList() {
    	List variables = new Vector();
    	
    	if(this.getOwner().getBPELProcess().getVariables()!=null &&
    			this.getOwner().getBPELProcess().getVariables().getChilds().size()>0) {
    		Metaset vs = this.getOwner().getBPELProcess().getVariables().car();
    		variables.addAll(vs.getChilds());
    	}
    	
    	
    	ScopeFigure scopeFigure = getNearestScope();
    	
    	if(scopeFigure!=null) {
    		// The scope figure's data set is cast to Scope, so a ScopeFigure must carry Scope
    		// data.
    		Scope scope = (Scope)scopeFigure.getServicesSet();
    		if(scope.getVariables()!=null && scope.getVariables().getChilds().size()>0) {
    			Metaset vs = scope.getVariables().car();
    			variables.addAll(vs.getChilds());
    		}
    	}
    	
    	return variables;
    }

    /**
     * Same two-level lookup as getVariableList, applied to correlation sets: the process entries
     * come first, then the nearest scope's.
     */
    public List getCorrelationSetList() {
    	List correlationSets = new Vector();
    	
    	if(this.getOwner().getBPELProcess().getCorrelationSets()!=null &&
        		this.getOwner().getBPELProcess().getCorrelationSets().getChilds().size()>0) {
        	Metaset vs = this.getOwner().getBPELProcess().getCorrelationSets().car();
        	correlationSets.addAll(vs.getChilds());
    	}
    	
    	ScopeFigure scopeFigure = getNearestScope();
    	
    	if(scopeFigure!=null) {
    		Scope scope = (Scope)scopeFigure.getServicesSet();
    		if(scope.getCorrelationSets()!=null && scope.getCorrelationSets().getChilds().size()>0) {
    			Metaset vs = scope.getCorrelationSets().car();
    			correlationSets.addAll(vs.getChilds());
    		}
    	}
    	
    	return correlationSets;
    }

    /**
     * Leaves type, image and data set unset; JoinendFigure's boolean constructor reaches this,
     * giving an empty shell.
     */
    protected Figure(){
        
    }
    /**
     * 
     * @param type
     *                 BPEL Activity 类型,表明是普通行为节点<br>
     *                 构造函数: <br>
     *                 生成一个普通的图形元素,不带有结构性质
     */
    public Figure(int type) {
        Metaset newSS = null;
        newSS = DataFactory.createServicesSetByType(type);
        this.setServicesSet(newSS);
        // The type must be stored before the image lookup below, which reads it back through
        // getType().
        this.type = type;
        image = getImageByType(getType());
        // Own size is the icon's pixel size, e.g. a 32 by 32 icon gives width and height 32; a
        // null image fails here.
        width = image.getIconWidth();
        height = image.getIconHeight();
    }

    /**
     * 
     * @param x
     *                 '图形元素'相应的图形元素的初始位置
     * @param y
     *                 '图形元素'相应的图形元素的初始位置
     * @param type
     *                 BPEL Activity 类型 <br>
     *                 构造函数: <br>
     */
    protected Figure(int x, int y, int type) {
        Metaset newSS = null;
        newSS = DataFactory.createServicesSetByType(type);
        
        this.setServicesSet(newSS);
        
        this.x = x;
        this.y = y;
        this.type = type;
        image = getImageByType(getType());
        width = image.getIconWidth();
        height = image.getIconHeight();
    }

    /**
     * 
     * @param ss
     *                 图形元素对应的 BPEL Activity 数据<br>
     *                 构造函数: <br>
     *                 根据已有数据生成图形元素
     */
    public Figure(Metaset ss) {
    	
        // The type is derived from the given data set, so a figure loaded from an existing process
        // gets the icon that matches its activity.
        this.type = DataFactory.getTypeByServicessSet(ss);
        image = getImageByType(getType());
        width = image.getIconWidth();
        height = image.getIconHeight();
        this.setServicesSet(ss);
    }

    /**
     * Holds IFigureUpdatedListener objects; addLayoutListeners keeps it free of duplicates.
     */
    protected List layoutListeners = new Vector();

    /*
     * 图形元素坐标，是相对于元素相应的矩形的顶点的水平及垂直偏移
     */
    protected int x = 0;
    
    protected int y = 0;
    
    /**
     * Chosen from the type at construction; its size fixes width and height.
     */
    protected ImageIcon image;

    /*
     * 图形元素随动画的变化状态，适用于所有图形元素
     * 
     */
    protected int width = 0;
    
    protected int height = 0;

    /*
     * 图形元素的所在矩形的范围，适用于结构型活动
     * 
     */
    protected int structWidth = 0;
    
    /**
     * Together with structWidth, zero means not computed yet: FlowFigure recomputes the extent on
     * the next getter call whenever the value is 0.
     */
    protected int structHeight = 0;

    /*
     * 图形元素的类型,适用于所有图形元素 type:图形元素所对应的行为的类型
     */
    protected int type = 0;

    /*
     * 图形元素的属性，是否需要标注进行调试
     */
    protected boolean debugged = false;

    /*
     * 图形中的节点，即人工控制点、基本行为所在点、结构型活动起始点相应的结构
     * 
     */
    protected Line input = null;
    
    /**
     * Together with input, the line leaving this node; FlowFigure's removeBranch reads both to
     * find which lines to delete.
     */
    protected Line output = null;

    /*
     * 在Layer中，所有的Figure间通过parent联系在一起；
     * 
     */
    protected StructFigure parent = null;
    
    /**
     * Shared by every figure of one diagram and set through setOwner, which propagates it down
     * containers; getVariableList and getCorrelationSetList need it non-null.
     */
    protected GraphLayer owner = null;
    /*
     * services保存了Figure对应的Activity
     * 
     */
    protected Metaset ss = null;

    
    
    /**
     * Type codes matched in getImageByType and passed to DataFactory; each figure keeps one in
     * type.
     */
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
    public static final int LABLE_COMPENSATE = 2;

    public static final int LABLE_TERMINATE = 3;

    public static final int LABLE_INVOKE = 4;

    public static final int LABLE_RECEIVE = 5;

    public static final int LABLE_REPLY = 6;

    public static final int LABLE_ASSIGN = 7;
    public static final int LABLE_NOMINAL = 0;

    public static final int LABLE_TRANSACTION = 231;

}
