/*
 * Wraps a WSDL Operation so that its toString gives the operation's name, for display wherever an
 * object's text form is shown.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.plinktype;

import javax.wsdl.Operation;

/**
 * 包装一个 Operation，toString 返回其名称
 *
 */
public class OperationWrapper  {
    
    public OperationWrapper(Operation op){
        
        innerOp = op;
        
    }
    
    private Operation innerOp = null;
    
    public String toString(){
        // A null operation yields fixed placeholder text instead of a call on null.
        if(innerOp == null)
            return "未设置 Operation";
        return innerOp.getName();
    }

    /**
     * 返回被 Wrapper 的 Operation 对象
     */
    public Operation getWrappedOperation() {
        return innerOp;
    }

    public String getOperationName() {
        return innerOp.getName();
    }

}
