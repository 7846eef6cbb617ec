/*
 * Receives DebugOp's state changes: entered, started, running, paused, terminated and quit
 * sessions.
 */
package org.beltavex.wsc.bpel4wsmodeling.debug.operate;

/**
 * 调试状态监听器
 * 用户使变量列表等更新不同状态下的调试信息
 */

public interface IDebugStateListener {
	public void entered();
	
	public void start();
	
	public void running();
	
	public void pause();
	
	public void terminate();
	
	public void quited();
}
