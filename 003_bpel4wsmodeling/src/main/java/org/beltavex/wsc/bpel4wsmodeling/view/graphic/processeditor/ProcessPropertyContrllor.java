/*
 * Stores a ProcessProperty and a BPELProcess passed to its constructor and defines no further
 * behavior.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.processeditor;

import org.beltavex.wsc.bpel4wsmodeling.def.process.BPELProcess;

public class ProcessPropertyContrllor {
	ProcessProperty myProperty;
	BPELProcess process;


	public ProcessPropertyContrllor(ProcessProperty myProperty,
			BPELProcess process) {
		super();
		this.myProperty = myProperty;
		this.process = process;
	}
	
}
