/*
 * Holds one diagram: the BPELProcess being edited, its top-level figure and the canvas size, and
 * notifies figure-lifecycle and layer-size listeners. One constructor starts an empty process; the
 * other builds the figure tree from an existing process's activity and sizes the canvas around it.
 * Both give every WSDL imported into the current project a namespace prefix on the process.
 * Setting the main figure ties it to this layer and, in the one-argument form, records its
 * activity in the process.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.utils.MetasetUtil;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Activity;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.BPELProcess;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.listener.IFigureLifeCircleListener;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.listener.ILayerUpdatedListener;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdlregistry.ImportedWSDL;
import org.beltavex.wsc.bpel4wsmodeling.utils.ProcessReader;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;

/**
 * 
 * 图形类
 * 
 */
public class GraphLayer extends Layer
{

    private List listeners = new Vector();
    private List layerListeners = new Vector();

        

    private Figure mainFigure = null;

    private BPELProcess bp;
    /**
     * Read from the main frame as the layer is created, so a main frame with a project must exist
     * before any GraphLayer is constructed.
     */
    private Project project = MainFrame.getmainFrame().getProject();

    private Figure figureProcess = null;
 
    public static final int INIT_WIDTH = 1000;

    public static final int INIT_HEIGHT = 700;

    public static final int BORDER_WIDTH = 10;

    public static final int BORDER_HEIGHT = 20;

    private int width;

    private int height;


    
    public GraphLayer()
    {        
      bp=new BPELProcess();
        
        //图形布局的初始化大小
        this.width = INIT_WIDTH;
        this.height = INIT_HEIGHT;
        // Adds a namespace declaration only for imported target namespaces that have no prefix
        // yet, with the prefix picked by Project.getCandidateName from the existing declarations
        // and the base "ns", so each namespace is declared once.
        Iterator importedWSDLIterator = project.imports.values().iterator();
        while(importedWSDLIterator.hasNext()){
        	ImportedWSDL thisImportedWSDL = (ImportedWSDL) importedWSDLIterator.next();
        				File replica = new File(thisImportedWSDL.wsdlReplicaUrl);
        		if(MetasetUtil.getPrefix(bp.getProcess(), thisImportedWSDL.wsdlTargetNamespace)==null){
            		MetasetUtil.addNameSpace(bp.getProcess(),Project.getCandidateName(MetasetUtil.getNameSpaces(bp
				        		.getProcess()), "ns"),thisImportedWSDL.wsdlTargetNamespace);
        	
            		}

        }


    }    

    public GraphLayer(BPELProcess bprocess)
    {
        bp = bprocess;
        Activity act=bp.getActivity();
        // The figure tree built from the process activity is kept as figureProcess; mainFigure
        // stays unset here.
        figureProcess = ProcessReader.createFigureByServicesSet(act);
        
        
        //图形布局的初始化大小

        width = Math.max(figureProcess.getStructWidth()+BORDER_WIDTH*2, INIT_WIDTH);
        // The canvas is the tree's extent plus borders but never smaller than 1000 by 700; a tree
        // 1200 wide gives width 1220.
        height = Math.max(figureProcess.getStructHeight()+BORDER_HEIGHT*2, INIT_HEIGHT);

        // x is the figure's horizontal centre; with width 1220 it becomes 620.
        figureProcess.setX(width / 2 +BORDER_WIDTH);
        figureProcess.setY(BORDER_HEIGHT);
        Iterator importedWSDLIterator = project.imports.values().iterator();
        while(importedWSDLIterator.hasNext()){
        	ImportedWSDL thisImportedWSDL = (ImportedWSDL) importedWSDLIterator.next();
        				File replica = new File(thisImportedWSDL.wsdlReplicaUrl);
        		if(MetasetUtil.getPrefix(bp.getProcess(), thisImportedWSDL.wsdlTargetNamespace)==null){
            		MetasetUtil.addNameSpace(bp.getProcess(),Project.getCandidateName(MetasetUtil.getNameSpaces(bp
				        		.getProcess()), "ns"),thisImportedWSDL.wsdlTargetNamespace);
            	}
        }


    }

    /**
     * @param l
     */
    public void addListener(IFigureLifeCircleListener l)
    {
        if(!listeners.contains(l))
        {
            listeners.add(l);
        }
    }

    public void removeListener(IFigureLifeCircleListener l)
    {
        if(listeners.contains(l))
        {
            listeners.remove(l);
        }
    }
    public void addLayerUpdatedListener(ILayerUpdatedListener l)  {
        if(!layerListeners.contains(l)) {
            layerListeners.add(l);
        }
    }

    public void removeLayerUpdatedListener(ILayerUpdatedListener l)  {
        if(layerListeners.contains(l)) {
            layerListeners.remove(l);
        }
    }
    

    /**
     * @return mainFigure
     */
    public Figure getMainFigure()
    {
        return mainFigure;
    }

    /**
     * 
     * @param mainFigure
     */
    public void setMainFigure(Figure mainFigure)
    {
        // Only two transitions act: clearing an existing main figure fires a removal, and setting
        // one on an empty layer fires an addition, sets the owner down the tree, adds its activity
        // to the process and writes it. Replacing one figure with another, or null with null, only
        // prints a message; the field is assigned in every case.
        if(mainFigure==null && this.mainFigure!=null) {
            fireFigureRemoved(this.mainFigure);
        }
        else if(mainFigure!=null && this.mainFigure==null) {
            fireFigureAdded(mainFigure);
            mainFigure.setOwner(this);
            bp.addActivity((Activity) mainFigure.getServicesSet());
            bp.write();
        }
        else {
            System.out.println("process must be a sole activity");
        }
        this.mainFigure = mainFigure;
    }
    
    /**
     * Same transitions as the one-argument form, but without adding the activity to the process or
     * writing it.
     */
    public void setMainFigure(Figure mainFigure, boolean flag)
    {
        if(mainFigure==null && this.mainFigure!=null) {
            fireFigureRemoved(this.mainFigure);
        }
        else if(mainFigure!=null && this.mainFigure==null) {
            fireFigureAdded(mainFigure);
            mainFigure.setOwner(this);
        }
        else {
            System.out.println("process must be a sole activity");
        }
        this.mainFigure = mainFigure;
    }

    private void fireFigureAdded(Figure figure)
    {

        // Listeners must not register or unregister during notification, since the Vector iterator
        // would fail.
        Iterator iter = listeners.iterator();
        while(iter.hasNext())
        {
            IFigureLifeCircleListener element = (IFigureLifeCircleListener) iter
                    .next();
            element.figureAdded(figure);
        }
    }
    private void fireFigureRemoved(Figure figure)
    {
        Iterator iter = listeners.iterator();
        while(iter.hasNext())
        {
            IFigureLifeCircleListener element = (IFigureLifeCircleListener) iter
                    .next();
            element.figureRemoved(figure);
        }
    }
    
    //未关闭掉以前的projectfile
    public void setBPELProcess(BPELProcess bp){
    	this.bp = bp;
    }
    
    public BPELProcess getBPELProcess(){
    	return bp;
    }

    public Figure  getFigureProcess()
    {
        return figureProcess;
    }
    
    public int getWidth()
    {
        return width;
    }

    public void setWidth(int width)
    {
        this.width = width;
    }

    public int getHeight()
    {
        return height;
    }

    public void setHeight(int height)
    {
        this.height = height;
    }  
    private void fireLayerSizeChanged() {
        Iterator iter = this.layerListeners.iterator();
        while(iter.hasNext()) {
            ILayerUpdatedListener listener = (ILayerUpdatedListener)iter.next();
            listener.layerSizeChanged();
        }
        
        
    }
    
    public void setLayout() {

        // mainFigure.x is its centre, so x plus half its struct width is its right edge; this
        // needs a main figure. Example: x 620 and struct width 1200 give 1220.
        width = Math.max(mainFigure.x + mainFigure.getStructWidth()/2, INIT_WIDTH);
        height = Math.max(mainFigure.y + mainFigure.getStructHeight(), INIT_HEIGHT);

        fireLayerSizeChanged();
    }
    
}
