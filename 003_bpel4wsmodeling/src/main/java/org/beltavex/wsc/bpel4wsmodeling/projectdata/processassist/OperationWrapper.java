/*
 * Wraps an Operation so that toString yields its name, or a localized placeholder when none is
 * wrapped, while getWrappedOperation hands back the original object.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist;

import java.util.ResourceBundle;

import javax.wsdl.Operation;

import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class OperationWrapper{

    private ResourceBundle res;
	private Operation innerOp;
	
	public OperationWrapper(Operation op){
	    this.res =ResChoose.getLanguage();
	    this.innerOp=null;
		this.innerOp=op;
	}
	
	public String toString(){
		if (this.innerOp==null)
			return (this.res.getString("OW_UnsetOperation"));
		else
			return this.innerOp.getName();
	}
	
	public Operation getWrappedOperation(){
		return this.innerOp;
	}
	
	/**
	 * Unlike toString, this needs a non-null wrapped operation.
	 */
	public String getOperationName(){
		return this.innerOp.getName();
	}
}
