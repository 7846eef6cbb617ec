/*
 * Keeps a map from debug ID string to the diagram Figure whose model element carries that ID, so a
 * stop reported by the engine as an ID can be turned back into the figure to highlight. addItem
 * and removeItem read the ID from the figure's services set when it is an Activity, Case,
 * OtherWise, OnAlarm or OnMessage; any other type, or a null services set, is ignored and returns
 * false. lookup is what DebugOp.stopped uses to resolve a stop.
 */
package org.beltavex.wsc.bpel4wsmodeling.debug.operate;

import java.util.HashMap;
import java.util.Map;

import org.beltavex.wsc.bpel4wsmodeling.def.process.Activity;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Case;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OnAlarm;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OnMessage;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OtherWise;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;

/**
 * 用来保持debug_id和figure的映射关系，是单态的对象
 */
public class DebugIdToFigure {

	/**
	 * 保存debug_id和Figure的映射关系，键值类型是String，保存的是Figure
	 */
	private Map map = null;
	
	/**
	 * DebugOp.stopped queries this shared instance, so figures must be added to it, not to a
	 * separately constructed one, to be found during debugging.
	 */
	public static final DebugIdToFigure INSTANCE = new DebugIdToFigure();
	
	public DebugIdToFigure() {
		map = new HashMap();
	}
	
	/**
	 * 添加Figure
	 * @param figure Figure对象
	 * @return 成功返回true，失败返回false(参数的ServicesSet为null或参数的ServicesSet不是所支持的类型)
	 */
	public boolean addItem(Figure figure){
		if (figure.getServicesSet() != null){				
			if (figure.getServicesSet() instanceof Activity){
				// A figure whose debug ID is already in the map replaces the earlier figure, so
				// the last one added under an ID wins.
				map.put(((Activity)figure.getServicesSet()).getAtDebugIdValue() , figure);
				return true;
			}else if (figure.getServicesSet() instanceof Case){
				map.put(((Case)figure.getServicesSet()).getAtDebugIdValue() , figure);
				return true;
			}else if (figure.getServicesSet() instanceof OtherWise){
				map.put(((OtherWise)figure.getServicesSet()).getAtDebugIdValue() , figure);
				return true;
			}else if (figure.getServicesSet() instanceof OnAlarm){
				map.put(((OnAlarm)figure.getServicesSet()).getAtDebugIdValue() , figure);
				return true;
			}else if (figure.getServicesSet() instanceof OnMessage){
				map.put(((OnMessage)figure.getServicesSet()).getAtDebugIdValue() , figure);
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 删除Figure
	 * @param figure Figure对象
	 * @return 成功返回true，失败返回false(参数的ServicesSet为null或参数的ServicesSet不是所支持的类型)
	 */
	public boolean removeItem(Figure figure){
		if (figure.getServicesSet() != null){				
			if (figure.getServicesSet() instanceof Activity){
				// Removal uses the ID the element carries now and returns true even when nothing
				// was stored under it.
				map.remove(((Activity)figure.getServicesSet()).getAtDebugIdValue());
				return true;
			}else if (figure.getServicesSet() instanceof Case){
				map.remove(((Case)figure.getServicesSet()).getAtDebugIdValue());
				return true;
			}else if (figure.getServicesSet() instanceof OtherWise){
				map.remove(((OtherWise)figure.getServicesSet()).getAtDebugIdValue());
				return true;
			}else if (figure.getServicesSet() instanceof OnAlarm){
				map.remove(((OnAlarm)figure.getServicesSet()).getAtDebugIdValue());
				return true;
			}else if (figure.getServicesSet() instanceof OnMessage){
				map.remove(((OnMessage)figure.getServicesSet()).getAtDebugIdValue());
				return true;
			}
		}
		return false;		
	}
	
	/**
	 * Returns null when no figure was added under the ID; DebugOp then keeps no stop figure and
	 * reports the missing mapping.
	 */
	public Figure lookup(String debugId){
		return (Figure)map.get(debugId);
	}
	
}
