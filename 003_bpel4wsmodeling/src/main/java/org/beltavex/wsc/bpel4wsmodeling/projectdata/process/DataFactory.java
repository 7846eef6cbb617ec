/*
 * Translates between integer figure type codes, diagram figures and BPEL metasets. The two
 * createFigureByType overloads build the figure for a code, with or without a position.
 * createServicesSetByType builds a new metaset object for a code, and getTypeByServicessSet maps a
 * metaset back to its code by class. Every method is a stateless static lookup, so a code added to
 * one must be added to the others to keep figures and metasets in step.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.process;

import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Assign;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Case;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Compensate;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Empty;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Flow;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Invoke;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OnAlarm;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OnMessage;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OtherWise;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Pick;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Receive;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Reply;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Scope;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Sequence;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Switch;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Terminate;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Throw;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Transaction;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Wait;
import org.beltavex.wsc.bpel4wsmodeling.def.process.While;

/**
 * 数据生存工厂,专门创建数据
 *
 */
public final class DataFactory {
    
    /**
     * 对于复合类型的MetaFigure,它的内部的FigureList参数一般都由Assemble得到,
     * 所以并没有进行初始化
     */
    public static Figure createFigureByType(int type, int x, int y) {
        // Codes for single activities, plus LABLE_TRANSACTION, all become a MetaFigure that carries
        // the code, while structured codes each get their own class. LABLE_CASE, LABLE_OTHERWISE,
        // LABLE_ONMESSAGE and LABLE_ONALARM have metasets in createServicesSetByType but no figure
        // here, so like any unknown code they return null. The codes must match
        // createServicesSetByType and getTypeByServicessSet.
        switch(type) {
        case Figure.LABLE_EMPTY:
        case Figure.LABLE_INVOKE:
        case Figure.LABLE_RECEIVE:
        case Figure.LABLE_REPLY:
        case Figure.LABLE_ASSIGN:
        case Figure.LABLE_TERMINATE:
        case Figure.LABLE_THROW:
        case Figure.LABLE_WAIT:					
        case Figure.LABLE_COMPENSATE:
        case Figure.LABLE_TRANSACTION:
            return new MetaFigure(x, y, type);
        case Figure.LABLE_SEQUENCE:
			// Structured figures take no code argument, so their type is fixed by the class chosen
			// here.
			return new SequenceFigure(x, y);
        case Figure.LABLE_SCOPE:
			return new ScopeFigure(x, y);
        case Figure.LABLE_FLOW:
			return new FlowFigure(x, y);
        case Figure.LABLE_PICK:
			return new PickFigure(x, y);
        case Figure.LABLE_SWITCH:
			return new SwitchFigure(x, y);
        case Figure.LABLE_WHILE:
			return new WhileFigure(x, y);
        }
        
        // Null is the only signal of an unsupported code, so callers must check it before placing
        // or adding the figure.
        return null;
    }
    
    /**
     * Same mapping as the positioned overload but using the no-argument constructors. A change to
     * the case list must be made in both overloads.
     */
    public static Figure createFigureByType(int type) {
        switch(type) {
        case Figure.LABLE_EMPTY:
        case Figure.LABLE_INVOKE:
        case Figure.LABLE_RECEIVE:
        case Figure.LABLE_REPLY:
        case Figure.LABLE_ASSIGN:
        case Figure.LABLE_TERMINATE:
        case Figure.LABLE_THROW:
        case Figure.LABLE_WAIT:					
        case Figure.LABLE_COMPENSATE:
		case Figure.LABLE_TRANSACTION:
            return new MetaFigure(type);
        case Figure.LABLE_SEQUENCE:
			return new SequenceFigure();
        case Figure.LABLE_SCOPE:
			return new ScopeFigure();
        case Figure.LABLE_FLOW:
			return new FlowFigure();
        case Figure.LABLE_PICK:
			return new PickFigure();
        case Figure.LABLE_SWITCH:
			return new SwitchFigure();
        case Figure.LABLE_WHILE:
			return new WhileFigure();
        }
        
        // Null comes back for exactly the same codes as in the positioned overload.
        return null;
    }
    
    /**
     * Any code not listed returns null. It has the only entries for LABLE_CASE,
     * LABLE_OTHERWISE, LABLE_ONMESSAGE and LABLE_ONALARM.
     */
    public static Metaset createServicesSetByType(int type) {
        // No case assigns myset for an unlisted code, so the null start value is what such a code
        // returns.
        Metaset myset = null;
        switch(type) {
        
        // Each case breaks after one assignment, so each call builds exactly one new metaset and
        // never shares an object between calls.
        case Figure.LABLE_ASSIGN:
            myset = new Assign();
            break;
        case Figure.LABLE_COMPENSATE:
            myset = new Compensate();
            break;
        case Figure.LABLE_EMPTY:
            myset = new Empty();
            break;
        case Figure.LABLE_INVOKE:
            myset = new Invoke();
            break;
        // Structured metasets such as Pick, Switch and Flow are only constructed here; this method
        // adds no child structures to them.
        case Figure.LABLE_PICK:
            myset = new Pick();
            break;
        case Figure.LABLE_RECEIVE:
            myset = new Receive();
            break;
        case Figure.LABLE_REPLY:
            myset = new Reply();
            break;
        case Figure.LABLE_SWITCH:
            myset = new Switch();
            break;
        case Figure.LABLE_FLOW:
            myset = new Flow();
            break;
        case Figure.LABLE_TERMINATE:
            myset = new Terminate();
            break;
        case Figure.LABLE_THROW:
            myset = new Throw();
            break;
        case Figure.LABLE_WAIT:
            myset = new Wait();
            break;
        case Figure.LABLE_WHILE:
            myset = new While();
            break;
			
			
        case Figure.LABLE_SCOPE:
            myset = new Scope();
            break;
        case Figure.LABLE_SEQUENCE:
            myset = new Sequence();
            break;
            
        case Figure.LABLE_ONALARM:
            myset = new OnAlarm();
            break;
        case Figure.LABLE_ONMESSAGE:
            myset = new OnMessage();
            break;
        case Figure.LABLE_CASE:
            myset = new Case();
            break;
        case Figure.LABLE_OTHERWISE:
            myset = new OtherWise();
            break;
        case Figure.LABLE_TRANSACTION:
            myset = new Transaction();
            break;
        }
        return myset;
    }
    
    /**
     * Example: an Invoke metaset yields LABLE_INVOKE, and passing that code to
     * createServicesSetByType builds a new Invoke.
     */
    public static int getTypeByServicessSet(Metaset set) {
        // Checks run in order and the first instanceof match wins. If one of these classes
        // extended another listed earlier, the later code would never be returned.
        if (set instanceof Invoke) {
            return Figure.LABLE_INVOKE;
        } else if (set instanceof Receive) {
            return Figure.LABLE_RECEIVE;
        } else if (set instanceof Reply) {
            return Figure.LABLE_REPLY;
        } else if (set instanceof Assign) {
            return Figure.LABLE_ASSIGN;
        } else if (set instanceof Empty) {
            return Figure.LABLE_EMPTY;
        } else if (set instanceof Terminate) {
            return Figure.LABLE_TERMINATE;
        } else if (set instanceof Throw) {
            return Figure.LABLE_THROW;
        } else if (set instanceof Wait) {
            return Figure.LABLE_WAIT;
        } else if (set instanceof Compensate) {
            return Figure.LABLE_COMPENSATE;
        } else if (set instanceof Sequence) {
            return Figure.LABLE_SEQUENCE;
        } else if (set instanceof Scope) {
            return Figure.LABLE_SCOPE;
        } else if (set instanceof While) {
            return Figure.LABLE_WHILE;
        } else if (set instanceof Pick) {
            return Figure.LABLE_PICK;
        } else if (set instanceof Switch) {
            return Figure.LABLE_SWITCH;
        } else if (set instanceof Flow) {
            return Figure.LABLE_FLOW;
            
            
        } else if (set instanceof Case) {
            // The branch codes returned from here have no figure in createFigureByType, so turning
            // such a metaset into a figure through its code gives null.
            return Figure.LABLE_CASE;			

        } else if (set instanceof OtherWise) {
            return Figure.LABLE_OTHERWISE;			

        } else if (set instanceof OnAlarm) {
            return Figure.LABLE_ONALARM;			

        } else if (set instanceof OnMessage) {
            return Figure.LABLE_ONMESSAGE;			

        } else if (set instanceof Transaction) {
            return Figure.LABLE_TRANSACTION;			

        } else {
            // -1 covers null and any Metaset of an unlisted class, so callers must test for it
            // before using the result as a type code.
            return -1;
        }
    }
    
    
}
