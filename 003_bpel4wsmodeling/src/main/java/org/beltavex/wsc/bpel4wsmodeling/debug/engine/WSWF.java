/*
 * Static wrapper that drives a debug run of the workflow engine through the Debug facade and the
 * WSWFRuntime singleton. start must come first: it resets the debug state, switches debugging on
 * and sets the debug directory before the runtime is started. While a run is paused, restart
 * resumes it with optional step targets, registered listeners receive its stop callbacks, and
 * variable parts can be read or written. stop ends the run by sending a SOAP shutdown request to
 * the engine's SystemInfo service.
 */
package org.beltavex.wsc.bpel4wsmodeling.debug.engine;

import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.XMLType;

import org.beltavex.metaset.Metaset;
import org.beltavex.services.workflow.debug.Debug;
import org.beltavex.services.workflow.debug.IDebugEngineListener;
import org.beltavex.wswf.WSWFRuntime;
import org.apache.axis.client.Call;
import org.apache.axis.message.SOAPHeaderElement;

/**
 * WSWF运行引擎包装类
 */
public class WSWF {
	
	/**
	 * 初始化WSWF运行引擎的执行
	 * @param debugDirPath debug目录的全路径名
	 */
    
	public static void start(String debugDirPath){
		// The debug state is reset and configured before the runtime singleton is started, so a
		// new run does not begin with the previous run's settings.
		Debug.clean();
		Debug.setDebug(true);
		Debug.setDebugPath(debugDirPath);     
		WSWFRuntime wr = WSWFRuntime.getWSRuntime();
		wr.start();
	}
	
	/**
	 * 停止WSWF运行引擎的执行
	 */
	public static void stop(){
		// Debug state is dropped before the shutdown request, so it is cleared even when the
		// request below fails.
		Debug.clean();
		
		//关闭执行引擎的方法：发送带关闭管理ID的http的sop消息
		String manageID = "000001";
		String address = "http://127.0.0.1:8091/SystemInfo";
		String elementName = "ManageID";
		String nameSpace = "";
		// The header carries the management ID in a ManageID element with an empty namespace; the
		// shutdown operation takes no arguments and declares a boolean return.
		SOAPHeaderElement she = new SOAPHeaderElement(nameSpace, elementName, manageID);
		
		Call call= null;
		QName op = new QName("", "shutdown");
		try {
			call = new Call(address);
			String endpoint = "http://localhost:8091/SystemInfo";
			call.setTargetEndpointAddress(endpoint);
			call.setOperationName(op);
			call.addHeader(she);
			call.setReturnType(XMLType.XSD_BOOLEAN);
			// Both a failed invoke and a bad URL are only printed, so stop returns normally even
			// when the engine could not be reached.
			try {
				call.invoke(new Object[] {  });
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * 重新启动WSWF运行引擎对bpel的执行
	 * @param stepFigureDebugIDs 在单步进入、跳过、跳出命令下要停止的位置的DebugID的列表
	 *                                    若不是单步命令的话此参数为空
	 */
	public static void restart(List stepFigureDebugIDs){
		// A null list resumes with no step targets; otherwise the list holds the debug IDs of the
		// figures where the engine should pause next, as built by DebugOp's step methods.
		Debug.restart(stepFigureDebugIDs);
	}
	
	/**
	 * 向WSWF运行引擎添加监听器
	 * @param listener 监听器对象IDebugEngineListener
	 */
	public static void addListener(IDebugEngineListener listener){
		// The listener list lives in the Debug facade; DebugOp adds itself here in enterDebug and
		// removes itself in quitDebug.
		Debug.getListeners().add(listener);
	}
	
	/**
	 * 向WSWF运行引擎删除监听器
	 * @param listener 监听器对象IDebugEngineListener
	 */
	public static void removeListener(IDebugEngineListener listener){
		Debug.getListeners().remove(listener);
	}
	
	/**
	 * 设置指定变量中的指定属性的值
	 * @param varName 变量的名称
	 * @param partName 属性的名称
	 * @param value 新的属性值
	 */
	public static void setVarPartValue(String varName, String partName, String value){
		Debug.setVarPartValue(varName, partName, value);
	}
	
	/**
	 * 获取指定变量中的指定属性的值
	 */
	public static String getVarPartValue(String varName, String partName){
		return Debug.getVarPartValue(varName, partName);
	}
	
	public static Metaset getVars(){
		return Debug.getVars();
	}
	
	public static boolean inStack(String s){
		return Debug.inStack(s);
	}
	public static void replace(Metaset m, String s){
		Debug.replace(m,s);
	}
	
	
	public static boolean setDebug(String path){
		if (Debug.getRc() != null){
		}
		return true;
	}
}
