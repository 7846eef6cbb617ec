/*
 * Converts integer activity type codes into either diagram figures or BPEL data metasets, and
 * converts a metaset back into its code, so the figure and data layers can agree on one numeric
 * key. Both createFigureByType overloads map the same codes. The positioned overload passes
 * coordinates to the constructors, and the other uses default constructors.
 * createServicesSetByType and getTypeByServicessSet are inverses over a wider set of codes,
 * including 131, 132, 151 and 152 for case, otherwise, onMessage and onAlarm, which have no figure
 * here.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata;

import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Assign;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Case;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Compensate;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Empty;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Flow;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Invoke;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.OnAlarm;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.OnMessage;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.OtherWise;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Pick;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Receive;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Reply;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Scope;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Sequence;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Switch;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Terminate;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Throw;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Transaction;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Wait;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.While;

/**
 * Holds only static methods and is final, so it is never subclassed and its methods are called as
 * DataFactory.createFigureByType(...).
 */
public final class DataFactory {
	/**
	 * Creates a figure of the given type.
	 * @param type the type of the figure
	 * @param x	 x coordinate
	 * @param y y coordinate
	 * @return figure
	 */
    public static Figure createFigureByType(int type, int x, int y) {
        // Each simple activity shares MetaFigure and is told apart only by the stored code: type
        // 22 gives new MetaFigure(x, y, 22). Structured codes 13 to 18 each get their own figure
        // class placed at (x, y).
        switch (type) {
        case 2:   // compensate
        case 3:   // terminate
        case 4:   // invoke
        case 5:   // receive
        case 6:   // reply
        case 7:   // assign
        case 20:  // throw
        case 21:  // empty
        case 22:  // wait
        case 231: // transaction
            return new MetaFigure(x,y,type);

        case 13:  // switch
            return new SwitchFigure(x,y);

        case 14:  // while
            return new WhileFigure(x,y);

        case 15:  // pick
            return new PickFigure(x,y);

        case 16:  // flow
            return new FlowFigure(x,y);

        case 17:  // scope
            return new ScopeFigure(x,y);

        case 18:  // sequence
            return new SequenceFigure(x,y);
        }
        // Any code without a case returns null, including 131, 132, 151 and 152, even though those
        // have metasets, so callers must check the result.
        return null;
    }
    
    /**
     * Maps the same codes as the positioned overload but leaves the location to the figure
     * constructors.
     */
    public static Figure createFigureByType(int type){
    	switch (type) {
        case 2:   // compensate
        case 3:   // terminate
        case 4:   // invoke
        case 5:   // receive
        case 6:   // reply
        case 7:   // assign
        case 20:  // throw
        case 21:  // empty
        case 22:  // wait
        case 231: // transaction
            return new MetaFigure(type);

        case 13:  // switch
            return new SwitchFigure();

        case 14:  // while
            return new WhileFigure();

        case 15:  // pick
            return new PickFigure();

        case 16:  // flow
            return new FlowFigure();

        case 17:  // scope
            return new ScopeFigure();

        case 18:  // sequence
            return new SequenceFigure();
        }
        return null;
    }

    /**
     * Creates a fresh, empty data object for a code, covering every figure code plus the case,
     * otherwise, onMessage and onAlarm children of switch and pick.
     */
    public static Metaset createServicesSetByType(int type) {
        switch (type) {
        case 2:
            return new Compensate();
    
        case 4:
            return new Invoke();
    
        case 21:
            return new Empty();
    
        case 3:
            return new Terminate();
    
        case 22:
            return new Wait();
    
        case 20:
            return new Throw();
    
        case 7:
            return new Assign();
    
        case 5:
            return new Receive();
    
        case 6:
            return new Reply();
    
        case 17:
            return new Scope();
    
        case 16:
            return new Flow();
    
        case 13:
            return new Switch();
    
        case 18:
            return new Sequence();
    
        case 14:
            return new While();
    
        case 15:
            return new Pick();
        
        case 131:
            return new Case();
    
        case 132:
            return new OtherWise();
        
        case 151:
            return new OnMessage();
    
        case 152:
        	return new OnAlarm();
        	
        case 231:
        	return new Transaction();
        
        // Unknown codes give null rather than an exception.
        default:
            return null;
        }
    }
    
    /**
     * Reverses createServicesSetByType. The instanceof tests run in the order written and the
     * first match wins; anything unmatched gives -1. For example, a While returns 14, and
     * createServicesSetByType(14) builds a new While again.
     */
    public static int getTypeByServicessSet(Metaset ss){
    	if (ss instanceof Invoke)
    		return 4;
    	else if(ss instanceof Receive)
    		return 5;
    	else if (ss instanceof Reply)
    		return 6;
    	else if (ss instanceof Assign)
    		return 7;
    	else if (ss instanceof Empty)
    		return 21;
    	else if (ss instanceof Terminate)
    		return 3;
    	else if (ss instanceof Throw)
    		return 20;
    	else if (ss instanceof Wait)
    		return 22;
    	else if (ss instanceof Compensate)
    		return 2;
    	
    	else if (ss instanceof Sequence)
    		return 18;
    	else if (ss instanceof Scope)
    		return 17;
    	else if (ss instanceof While)
    		return 14;
    	else if (ss instanceof Pick)
    		return 15;
    	else if (ss instanceof Switch)
    		return 13;
    	else if (ss instanceof Flow)
    		return 16;
    	
    	else if (ss instanceof  Case)
    		return 131;
    	else if (ss instanceof OtherWise)
    		return 132;
    	else if(ss instanceof OnAlarm)
    		return 152;
    	else if (ss instanceof OnMessage)
    		return 151;
    	
    	else if (ss instanceof Transaction)
    		return 231;
    	else
    		return -1;
    }
}
