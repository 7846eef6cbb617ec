/*
 * Holds the top-level drawing area of a BPEL process: its BPELProcess model, the single main
 * figure drawn on it, and the canvas width and height. Both constructors check every imported WSDL
 * and add a namespace prefix to the process for any target namespace that has none yet. The
 * constructor that takes a BPELProcess also builds a figure tree from the process's activity and
 * sizes the canvas to fit it. setMainFigure keeps the model in step with the drawing and notifies
 * figure lifecycle listeners, while setLayout and setInDebug notify layer listeners; setLayout
 * needs a main figure set first.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.process;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import org.beltavex.metaset.utils.MetasetUtil;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Activity;
import org.beltavex.wsc.bpel4wsmodeling.def.process.BPELProcess;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.ProcessReader;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.listener.IFigureLifeCircleListener;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.listener.IFigureUpdatedListener;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.listener.ILayerUpdatedListener;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdlregistry.ImportedWSDL;
import org.beltavex.wsc.bpel4wsmodeling.utils.Print;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class GraphLayer extends Layer {
	
	/**
	 * Figure lifecycle listeners; the add and remove methods keep each listener in the list at
	 * most once.
	 */
	private List listeners = new Vector();
	/**
	 * Layer listeners told of size and debug state changes, also kept free of duplicates.
	 */
	private List layerListeners = new Vector();
	private ResourceBundle res = ResChoose.getLanguage();
	private Figure mainFigure = null;
	private BPELProcess bp;
	/**
	 * Read from the main frame when the field initialisers run, which is before either constructor
	 * body loops over the project's imports.
	 */
	private Project project = MainFrame.getmainFrame().getProject();
	
	/**
	 * a dummy figure, which only used for get structural information about figures forming the process.
	 */
	private Figure figureProcess = null;
	
	public static final int INIT_WIDTH = 1000;
	public static final int INIT_HEIGHT = 700;
	public static final int BORDER_WIDTH = 10;
	public static final int BORDER_HEIGHT = 20;
	
	private int width;
	private int height;
	
	boolean isInDebug = false;
	

	public GraphLayer(){
		this.width = INIT_WIDTH;
		this.height = INIT_HEIGHT;
		
		this.bp = new BPELProcess();		
		
		// A prefix is added only when the process lacks one for the target namespace, so several
		// imports of one namespace yield a single declaration; the new prefix comes from
		// Project.getCandidateName over the existing namespaces with base "ns".
		for(Iterator it = project.imports.values().iterator(); 
			it.hasNext();){
			ImportedWSDL imp = (ImportedWSDL)it.next();			
			new File(imp.wsdlReplicaUrl);			
			if(MetasetUtil.getPrefix(bp.getProcess(), imp.wsdlTargetNamespace) == null){
				MetasetUtil.addNameSpace(bp.getProcess(),
					Project.getCandidateName(MetasetUtil.getNameSpaces(bp.getProcess()), "ns"),
					imp.wsdlTargetNamespace);
			}
		}
	}
	
	public GraphLayer(BPELProcess bp){
		this.bp = bp;
		this.width = INIT_WIDTH;
		this.height = INIT_HEIGHT;
		
		Activity a = this.bp.getActivity();
		if (a != null){
			this.figureProcess = ProcessReader.createFigureByServicesSet(a);
			if(figureProcess != null){
				// The canvas grows to hold the figure tree plus a border on each side but never
				// drops below the initial size; e.g. a tree 1200 wide and 500 high gives width
				// max(1220, 1000) = 1220 and height max(540, 700) = 700.
				this.width = Math.max(this.figureProcess.getStructWidth() + 2 * BORDER_WIDTH, INIT_WIDTH);
				this.height = Math.max(this.figureProcess.getStructHeight() + 2 * BORDER_HEIGHT, INIT_HEIGHT);	
				// With width 1220 the tree is placed at x = 620, y = 20.
				this.figureProcess.setX(width /2 + 10);
				this.figureProcess.setY(20);
			}
		}
				
		for(Iterator it = project.imports.values().iterator(); 
			it.hasNext();){
			ImportedWSDL imp = (ImportedWSDL)it.next();			
			new File(imp.wsdlReplicaUrl);			
			if(MetasetUtil.getPrefix(this.bp.getProcess(), imp.wsdlTargetNamespace) == null){
				MetasetUtil.addNameSpace(this.bp.getProcess(),
					Project.getCandidateName(MetasetUtil.getNameSpaces(this.bp.getProcess()), "ns"),
					imp.wsdlTargetNamespace);
			}
		}
	}
	
	public void addListener(IFigureLifeCircleListener l){
		if(!listeners.contains(l)){
			listeners.add(l);
		}
	}
	
	public void removeListener(IFigureLifeCircleListener l){
		if(listeners.contains(l)){
			listeners.remove(l);
		}
	}
	
	public void addLayerUpdatedListener(ILayerUpdatedListener l){
		if(!layerListeners.contains(l)){
			layerListeners.add(l);
		}
	}
	
	public void removeLayerUpdatedListener(ILayerUpdatedListener l){
		if(layerListeners.contains(l)){
			layerListeners.remove(l);
		}
	}
	
	/**
	 * 
	 * @return Returns the mainFigure.
	 */
	public Figure getMainFigure() {
		return mainFigure;
	}

	/**
	 * @param mainFigure The mainFigure to set.
	 */
	public void setMainFigure(Figure mainFigure) {
		// Clearing an existing figure fires a removal; placing one on an empty layer fires an
		// addition, sets this layer as owner, adds its activity to the process and writes it; both
		// null, or one figure over another, shows a warning. The field is assigned in all three
		// cases.
		if(mainFigure == null && this.mainFigure != null){
			fireFigureRemoved(this.mainFigure);
		} else if (mainFigure != null && this.mainFigure == null) {
			fireFigureAdded(mainFigure);
			mainFigure.setOwner(this);	
			this.bp.addActivity((Activity) mainFigure.getServicesSet());
			this.bp.write();
		} else {
			Print.showMessage(res.getString("GL_ChooseAnotherPlace"), Print.MESSAGE_TYPE_WARNING);
		}
		this.mainFigure =  mainFigure;
	}
	
	/**
	 * Same branching as the other overload, but an added figure's activity is not put into the
	 * BPELProcess and nothing is written.
	 */
	public void setMainFigure(Figure mainFigure, boolean isFromMetaset) {
		if(mainFigure == null && this.mainFigure != null){
			fireFigureRemoved(this.mainFigure);
		} else if (mainFigure != null && this.mainFigure == null) {
			fireFigureAdded(mainFigure);
			mainFigure.setOwner(this);			
		} else {
			Print.showMessage(res.getString("GL_ChooseAnotherPlace"), Print.MESSAGE_TYPE_WARNING);
		}
		this.mainFigure =  mainFigure;
	}

	private void fireFigureAdded(Figure f){
		for(Iterator it = listeners.iterator(); it.hasNext();){
			IFigureLifeCircleListener l = (IFigureLifeCircleListener)it.next();
			l.figureAdded(f);
		}
	}
	
	private void fireFigureRemoved(Figure f){
		for(Iterator it = listeners.iterator(); it.hasNext();){
			IFigureLifeCircleListener l = (IFigureLifeCircleListener)it.next();
			l.figureRemoved(f);
		}
	}
	
	public void setBPELProcess(BPELProcess bp){
		this.bp = bp;
	}
	
	public BPELProcess getBPELProcess(){
		return this.bp;
	}
	
	public Figure getFigureProcess(){
		return figureProcess;
	}
	
	public int getWidth(){
		return this.width;
	}
	public void setWidth(int width){
		this.width = width;
	}
	
	public int getHeight(){
		return this.height;
	}
	
	public void setHeight(int height){
		this.height = height;
	}
	
	private void fireLayerSizeChanged(){
		for(Iterator it = layerListeners.iterator(); it.hasNext();){
			ILayerUpdatedListener l = (ILayerUpdatedListener)it.next();
			l.layerSizeChanged();
		}
	}
	
	private void fireFigureDebugStateUpdated(){
		for(Iterator it = layerListeners.iterator(); it.hasNext();){
			IFigureUpdatedListener l = (IFigureUpdatedListener)it.next();
			l.figureDebugStateUpdated();
		}		
	}
	
	public void setLayout(){
		// A figure whose x is less than half its structural width is shifted right past a border,
		// e.g. structural width 400 and x 150 move x to 210.
		if(this.mainFigure.x < this.mainFigure.getStructWidth()/2){
			this.mainFigure.setX(this.mainFigure.getStructWidth()/2 + BORDER_WIDTH);
		}
		// The canvas is then stretched to the figure's right and bottom edges, but not below 1000
		// by 700, before layer listeners hear of the new size.
		this.width = Math.max(this.mainFigure.x + this.mainFigure.getStructWidth()/2, INIT_WIDTH);
		this.height = Math.max(this.mainFigure.y + this.mainFigure.getStructHeight(), INIT_HEIGHT);
		fireLayerSizeChanged();
	}

	/**
	 * @return Returns the isInDebug.
	 */
	public boolean isInDebug() {
		return isInDebug;
	}

	/**
	 * @param isInDebug The isInDebug to set.
	 */
	public void setInDebug(boolean isInDebug) {
		this.isInDebug = isInDebug;
		// Listeners are told only when debug mode is switched off.
		if(!isInDebug){
			fireFigureDebugStateUpdated();
		}
	}
}
