/*
 * Runs a debug session from the editor side: it switches the active graph layer in and out of
 * debug mode, prepares a debug directory and starts the engine, and turns resume, step and
 * terminate commands into engine restarts. As an IDebugEngineListener it receives stopped
 * callbacks, maps the debug ID to a figure through DebugIdToFigure, marks that figure stopped and
 * keeps it in stopFigure; the command methods act only while stopFigure is set. Each state change
 * is also passed to its own IDebugStateListeners so views can update. enterDebug must run before
 * stops arrive, since it is what registers this object with the engine.
 */
package org.beltavex.wsc.bpel4wsmodeling.debug.operate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import org.beltavex.services.workflow.debug.IDebugEngineListener;
import org.beltavex.wsc.bpel4wsmodeling.debug.debugclient.clientTest;
import org.beltavex.wsc.bpel4wsmodeling.debug.engine.WSWF;
import org.beltavex.wsc.bpel4wsmodeling.global.Application;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.WorkSpace;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.FlowFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.GraphLayer;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Layer;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.PickFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.ScopeFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.SequenceFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.StructFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.SwitchFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.WhileFigure;
import org.beltavex.wsc.bpel4wsmodeling.utils.FileUtility;
import org.beltavex.wsc.bpel4wsmodeling.utils.Print;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * 处理debug时的操作和状态
 * @see DebugOp#stopFigure 全局唯一的Figure
 * @see DebugOp#clientThread 启动引擎的线程，启动时生成新线程
 */

public class DebugOp implements IDebugEngineListener{

	private static DebugOp instance = null;
	private ResourceBundle res = ResChoose.getLanguage();
	
	/**
	 * Figure where the engine is paused; null whenever no stop is known, which turns resume, step
	 * and terminate into no-ops.
	 */
	private Figure stopFigure = null;
	
	List listeners = new Vector();
	
	/**
	 * 启动debug引擎的线程
	 */
	Thread clientThread = null;
	
	public void addListener(IDebugStateListener listener){
		listeners.add(listener);
	}
	
	public void removeListener(IDebugStateListener listener){
		listeners.remove(listener);
	}
	
	/**
	 * Each fire method calls the listeners in the order they were added, on whichever thread calls
	 * the fire method.
	 */
	protected void fireDebugEntered(){
		Iterator it = listeners.iterator();
		while(it.hasNext()){
			IDebugStateListener listener = (IDebugStateListener)it.next();
			listener.entered();
		}
	}
	
	protected void fireDebugStarted(){
		Iterator it = listeners.iterator();
		while(it.hasNext()){
			IDebugStateListener listener = (IDebugStateListener)it.next();
			listener.start();
		}		
	}
	
	protected void fireDebugRunning(){
		Iterator it = listeners.iterator();
		while(it.hasNext()){
			IDebugStateListener listener = (IDebugStateListener)it.next();
			listener.running();
		}		
	}	
	
	protected void fireDebugPaused(){
		Iterator it = listeners.iterator();
		while(it.hasNext()){
			IDebugStateListener listener = (IDebugStateListener)it.next();
			listener.pause();
		}		
	}	
	
	protected void fireDebugTerminated(){
		Iterator it = listeners.iterator();
		while(it.hasNext()){
			IDebugStateListener listener = (IDebugStateListener)it.next();
			listener.terminate();
		}		
	}
	
	protected void fireDebugQuited(){
		Iterator it = listeners.iterator();
		while(it.hasNext()){
			IDebugStateListener listener = (IDebugStateListener)it.next();
			listener.quited();
		}		
	}		
	
	/**
	 * 进入调试状态
	 * @see IDebugEngineListener
	 */
	public void enterDebug(){
		Layer activeLayer = WorkSpace.getInstance().getActiveProject().getActiveLayer();
		// With no active layer nothing happens: no entered event and no engine listener, so stop
		// callbacks will not reach this object.
		if (activeLayer != null){
			if (activeLayer instanceof GraphLayer){
				((GraphLayer)activeLayer).setInDebug(true);
			}
			fireDebugEntered();
			// Registering with WSWF is what routes the engine's stopped callbacks to this object.
			WSWF.addListener(this);			
			Print.showMessage(res.getString("DO_InToFlowDebug"),Print.MESSAGE_TYPE_DEBUG);
		}		
			
	}
	
	/**
	 * 从调试状态退出
	 */
	public void quitDebug(){
		Layer activeLayer = WorkSpace.getInstance().getActiveProject().getActiveLayer();
		if (activeLayer != null){
			if (activeLayer instanceof GraphLayer){
				((GraphLayer)activeLayer).setInDebug(false);
			}
			// The stop is cleared before quited is fired, so listeners no longer see a stop
			// figure.
			clearStop();
			fireDebugQuited();
			WSWF.removeListener(this);
			Print.showMessage(res.getString("DO_OutFlowDebug"),Print.MESSAGE_TYPE_DEBUG);
		}			
	}
	
	/**
	 * Unmarks the stopped figure and forgets it. With no stop figure, resume, step and terminate
	 * do nothing until the engine reports a stop again.
	 */
	private void clearStop(){
		if (stopFigure != null){
			stopFigure.setStopped(false);
		}
		stopFigure = null;
	}

	/**
	 * 启动运行引擎
	 */
	public void startDebug(){
		List fileList = new Vector();
		Project activeProj = WorkSpace.getInstance().getActiveProject();
		File importFilePath = new File(activeProj.getImportDirPath());
		File bpelFilePath = new File(activeProj.getBpelDirPath());
		// Both directories must exist, since listFiles returns null otherwise; every .wsdl from
		// the import directory is taken, but from the bpel directory only names ending in
		// _property.wsdl or _ext.wsdl.
		for (int i = 0; i < importFilePath.listFiles().length; i++){
			File aFile = importFilePath.listFiles()[i];
			if (aFile.getName().endsWith(".wsdl")){
				fileList.add(aFile);
			}
		}
		for (int i = 0; i < bpelFilePath.listFiles().length; i++){
			File aFile = bpelFilePath.listFiles()[i];
			if (aFile.getName().endsWith("_property.wsdl")
				|| aFile.getName().endsWith("_ext.wsdl")){
				fileList.add(aFile);
			}
		}		
		
		/**
		 * 先将所有的关联的文件copy进debug目录下
		 */
		File debugPathFile = new File(activeProj.getDebugDirPath());
		if (!debugPathFile.exists()){
			debugPathFile.mkdir();
		}else{
			//第一次清空debug目录
			File[] oldFiles = debugPathFile.listFiles();
			// Only plain files and empty subdirectories are removed, because File.delete fails on
			// a directory that still has contents.
			for (int i = 0; i < oldFiles.length; i++){
				oldFiles[i].delete();
			}
		}
		Iterator it = fileList.iterator();
		while(it.hasNext()){
			File file = (File)it.next();
			// Copies keep their names, so an import file a.wsdl becomes a.wsdl directly inside the
			// debug directory.
			FileUtility.copyFile(file.getAbsolutePath(), 
					activeProj.getDebugDirPath() + File.separator + file.getName());
		}
		
		FileOutputStream fo = null;
		
		// --------------- 将修改后的bpel文件写入debug目录 --------------------------
		try {
			// The process is written under its name attribute, for example a process named Order
			// becomes Order.bpel, with the declaration and body both encoded as gb2312 so the
			// bytes match the declared encoding.
			fo = new FileOutputStream(activeProj.getDebugDirPath() + File.separator + activeProj.getProcess().getAtNameValue() + ".bpel");
			String initString = "<?xml version=\"1.0\" encoding=\"gb2312\"?>";
			fo.write(initString.getBytes("gb2312"));
			fo.write(activeProj.getProcess().getProcess().toXML().getBytes("gb2312"));
			fo.close();
		} catch (IOException e) {
			// The error is printed and the debug run is not started.
			e.printStackTrace();
			return;
		} finally {
			if (fo != null){
				try {
					fo.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} 	
		
		// A start at a stop leaves that stop, as quitDebug does.
		clearStop();
		/**
		 * 先启动WSWF的引擎，再在新线程中启动WebService客户端
		 */
		fireDebugStarted();
		WSWF.start(activeProj.getDebugDirPath() + File.separator);

		// The client runs on its own thread so startDebug returns at once; any exception from
		// sendMessage is only printed.
		clientThread = new Thread(){
			public void run(){
				try {
					clientTest cl = new clientTest();
					cl.sendMessage();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		clientThread.start();
		Print.showMessage(res.getString("DO_StartFlow"),Print.MESSAGE_TYPE_DEBUG);
	}
	
	/**
	 * 继续执行debug
	 */
	public void resume(){
		// restart(null) resumes with no step targets, so only the engine's own stop rules apply.
		if (stopFigure != null){
			stopFigure.setStopped(false);
			System.out.println(res.getString("DO_InvokeEngine") + 
					stopFigure.getServicesSet().getName());
			fireDebugRunning();
			WSWF.restart(null);
		}
	}
	
	/**
	 * 终止debug
	 *
	 */
	public void terminateDebug(){
		// stopFigure stays set here; it is cleared only by stopped(null), by an unmapped stop, or
		// by startDebug or quitDebug.
		if (stopFigure != null){
			fireDebugTerminated();
			stopFigure.setStopped(false);
			WSWF.stop();
			Print.showMessage(res.getString("DO_FlowRunEnd"),Print.MESSAGE_TYPE_DEBUG);
		}
	}
	
	public void stepInto(){
		if (stopFigure != null){
			fireDebugRunning();
			stopFigure.setStopped(false);
			// stopFigure is not null here, so the list is never null, though it may be empty.
			List list = getStepIntoFigurelist(stopFigure);
			System.out.println(res.getString("DO_InvokeEngine") + 
					stopFigure.getServicesSet().getName());
			// An empty list makes this a plain resume.
			if (!list.isEmpty()){
				Iterator it = list.iterator();
				while(it.hasNext()){
					Figure f = (Figure)it.next();			
				}
				WSWF.restart(getDebugIDFromFigure(list));
			}else
				WSWF.restart(null);
		}
	}
	
	/**
	 * 跳过
	 *
	 */
	public void stepOver(){
		if (stopFigure != null){
			/**
			 * 模拟发送告诉远程服务启动，添加了断点信息
			 */
			fireDebugRunning();
			stopFigure.setStopped(false);
			// The engine is given the next figure to run after the current one, so it pauses there
			// instead of inside the current figure.
			List list = getStepOverFigurelist(stopFigure);
			if (!list.isEmpty()){
				WSWF.restart(getDebugIDFromFigure(list));
			}else
				WSWF.restart(null);
		}
	}

	public void stepOut(){
		if (stopFigure != null){
			fireDebugRunning();
			stopFigure.setStopped(false);
			// For a figure inside a sequence, the target is the figure that runs after that
			// sequence; a figure with no parent yields an empty list.
			List list = getStepOutFigurelist(stopFigure);
			if (!list.isEmpty()){
				/**
				 * 模拟发送告诉远程服务启动，添加了断点信息
				 */
				WSWF.restart(getDebugIDFromFigure(list));
			}else
				WSWF.restart(null);
		}
	}	
	
	/**
	 * 取得figure列表中每个figure的DebugID
	 * @param figureList figure列表
	 * @return 直接返回debugID列表
	 */
	private List getDebugIDFromFigure(List figureList){
		// The IDs keep the order of the figures, one per figure.
		List debugIDlist = new Vector(); 
		Iterator it = figureList.iterator();
		while(it.hasNext()){
			Figure f = (Figure)it.next();
			debugIDlist.add(f.getDebugId());
		}
		return debugIDlist;
	}
		
	/**
	 * 取得单步进入下的需要停止的figure列表
	 * @param currentf 当前的figure
	 * @return 直接返回figure列表
	 */
	private List getStepIntoFigurelist(Figure currentf){
		if (currentf == null) return null;
		List list = new Vector();
	
		// A non-structured figure steps into like a step over; scope, sequence, pick and flow stop
		// at their first children; while and switch also add the figure after them, since the loop
		// or branch may run no child. Any other StructFigure subclass gives an empty list.
		if( !(currentf instanceof StructFigure)){
			list.addAll(getStepOverFigurelist(currentf));
		}else if (currentf instanceof ScopeFigure || currentf instanceof SequenceFigure
				|| currentf instanceof PickFigure || currentf instanceof FlowFigure) {
			list.addAll( ((StructFigure)currentf).getFirstChilds() );
		}else if (currentf instanceof WhileFigure || currentf instanceof SwitchFigure) {
			list.addAll( ((StructFigure)currentf).getFirstChilds() );
			list.addAll( getStepOverFigurelist(currentf) );
		}
		return list;
	}
	
	/**
	 * 取得单步跳过下的需要停止的figure列表
	 * @param currentf 当前的figure
	 * @return 直接返回figure列表
	 */
	private List getStepOverFigurelist(Figure currentf){
		if (currentf == null) return null;
		List list = new Vector();
		Figure fig = currentf;
		// Climbs parents until one has a next figure: for the last activity of a sequence inside a
		// scope, the sequence is tried, then the scope. If no ancestor has a next figure, the list
		// stays empty.
		while(fig.getNextExecuteFigure() == null && fig.getParent() != null){
			fig = fig.getParent();
		}
		if (fig.getNextExecuteFigure() != null){
			list.add(fig.getNextExecuteFigure());
		}
		return list;
	}
	
	/**
	 * 取得单步跳出下的需要停止的figure列表
	 * @param currentf 当前的figure
	 * @return 直接返回figure列表
	 */	
	private List getStepOutFigurelist(Figure currentf){
		if (currentf == null) return null;
		List list = new Vector();
		
		if (currentf.getParent() != null){
			list.addAll( getStepOverFigurelist(currentf.getParent()));
		}
		return list;
	}
	
	/**
	 * DebugOp的单态，获取该类的唯一实例
	 * @return 唯一的实例
	 * @see DebugOp#instance
	 */
	public static DebugOp getInstance(){
		// Created lazily on first call.
		if (instance == null)
			instance = new DebugOp();
		return instance;
	}

	/* (non-Javadoc)
	 * @see org.beltavex.services.workflow.debug.IDebugEngineListener#stopped(java.lang.String)
	 */
	public void stopped(String stopedDebugId) {
		// A null ID means the run has ended: the stop is cleared and terminate is fired. An ID
		// with no mapping still fires pause, but with stopFigure null, so commands do nothing
		// until a mapped stop arrives.
		if (stopedDebugId != null){
			stopFigure = DebugIdToFigure.INSTANCE.lookup(stopedDebugId);
			if (stopFigure != null){
				if (Application.isDebug()){
					System.out.println("stopFigure:" + stopFigure.getServicesSet().getName());
				}
				stopFigure.setStopped(true);
			}
			else{
				if (Application.isDebug()){
					System.out.println(res.getString("DO_NoFindMapping"));
				}
			}
			fireDebugPaused();
		}
		else {
			if (Application.isDebug()){
				System.out.println("stopFigure: null");
			}
			stopFigure = null;
			fireDebugTerminated();
		}
	}
	
	/**
	 * 返回全局唯一的Figure
	 */
	public Figure getStopFigure(){
		return stopFigure;
	}
}
