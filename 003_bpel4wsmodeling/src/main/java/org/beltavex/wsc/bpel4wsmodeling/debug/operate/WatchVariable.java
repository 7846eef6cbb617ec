/*
 * Holds one variable part for a watch list; its value is read from the engine once, at
 * construction, and only when both names are non-null.
 */
package org.beltavex.wsc.bpel4wsmodeling.debug.operate;

import org.beltavex.wsc.bpel4wsmodeling.debug.engine.WSWF;

/**
 * 监视变量和申明变量的对象类
 */
public class WatchVariable {
	String varName;
	String partName;
	String value;
	
	public WatchVariable(String varName, String partName) {
		this.varName = varName;
		this.partName = partName;
		if (varName != null && partName != null){
			value = WSWF.getVarPartValue(varName, partName);
		}
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String toString(){
		// A null or empty part name gives the unresolved text; otherwise a value prints as
		// order.id = "42" and a null value as order.id =null.
		if (partName == null || partName.equals("")){
			return varName + " can not be resovled";
		}else{
			if (value != null){
				return varName + "." + partName + " = " + "\"" + value + "\"";  
			}else{
				return varName + "." + partName + " =" + "null";  
			}
		} 
	}
	public String getPartName() {
		return partName;
	}
	public String getVarName() {
		return varName;
	}
}
