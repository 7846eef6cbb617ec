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
        // Codes for single activities, plus 231, all become a MetaFigure that carries the code,
        // while structured codes each get their own class. Codes 131, 132, 151 and 152 have
        // metasets in createServicesSetByType but no figure here, so like any unknown code they
        // return null. The codes must match createServicesSetByType and getTypeByServicessSet.
        switch(type) {
        case 21:
        case 4:
        case 5:
        case 6:
        case 7:
        case 3:
        case 20:
        case 22:					
        case 2:
        case 231:
            return new MetaFigure(x, y, type);
        case 18:
			return new SequenceFigure(x, y);
        case 17:
			return new ScopeFigure(x, y);
        case 16:
			return new FlowFigure(x, y);
        case 15:
			return new PickFigure(x, y);
        case 13:
			return new SwitchFigure(x, y);
        case 14:
			return new WhileFigure(x, y);
        }
        
        return null;
    }
    
    /**
     * Same code table as the positioned overload, so both must change together.
     */
    public static Figure createFigureByType(int type) {
        switch(type) {
        case 21:
        case 4:
        case 5:
        case 6:
        case 7:
        case 3:
        case 20:
        case 22:					
        case 2:
		case 231:
            return new MetaFigure(type);
        case 18:
			return new SequenceFigure();
        case 17:
			return new ScopeFigure();
        case 16:
			return new FlowFigure();
        case 15:
			return new PickFigure();
        case 13:
			return new SwitchFigure();
        case 14:
			return new WhileFigure();
        }
        
        return null;
    }
    
    /**
     * Any code not listed returns null. It has the only entries for 131, 132, 151 and 152.
     */
    public static Metaset createServicesSetByType(int type) {
        Metaset myset = null;
        switch(type) {
        
        case 7:
            myset = new Assign();
            break;
        case 2:
            myset = new Compensate();
            break;
        case 21:
            myset = new Empty();
            break;
        case 4:
            myset = new Invoke();
            break;
        case 15:
            myset = new Pick();
            break;
        case 5:
            myset = new Receive();
            break;
        case 6:
            myset = new Reply();
            break;
        case 13:
            myset = new Switch();
            break;
        case 16:
            myset = new Flow();
            break;
        case 3:
            myset = new Terminate();
            break;
        case 20:
            myset = new Throw();
            break;
        case 22:
            myset = new Wait();
            break;
        case 14:
            myset = new While();
            break;
			
			
        case 17:
            myset = new Scope();
            break;
        case 18:
            myset = new Sequence();
            break;
            
        case 152:
            myset = new OnAlarm();
            break;
        case 151:
            myset = new OnMessage();
            break;
        case 131:
            myset = new Case();
            break;
        case 132:
            myset = new OtherWise();
            break;
        case 231:
            myset = new Transaction();
            break;
        }
        return myset;
    }
    
    /**
     * Maps back to the codes used by createServicesSetByType. The first matching instanceof wins,
     * so the order matters if any of these classes extend one another. Null or an unlisted type
     * gives -1.
     */
    public static int getTypeByServicessSet(Metaset set) {
        if (set instanceof Invoke) {
            return 4;
        } else if (set instanceof Receive) {
            return 5;
        } else if (set instanceof Reply) {
            return 6;
        } else if (set instanceof Assign) {
            return 7;
        } else if (set instanceof Empty) {
            return 21;
        } else if (set instanceof Terminate) {
            return 3;
        } else if (set instanceof Throw) {
            return 20;
        } else if (set instanceof Wait) {
            return 22;
        } else if (set instanceof Compensate) {
            return 2;
        } else if (set instanceof Sequence) {
            return 18;
        } else if (set instanceof Scope) {
            return 17;
        } else if (set instanceof While) {
            return 14;
        } else if (set instanceof Pick) {
            return 15;
        } else if (set instanceof Switch) {
            return 13;
        } else if (set instanceof Flow) {
            return 16;
            
            
        } else if (set instanceof Case) {
            return 131;			

        } else if (set instanceof OtherWise) {
            return 132;			

        } else if (set instanceof OnAlarm) {
            return 152;			

        } else if (set instanceof OnMessage) {
            return 151;			

        } else if (set instanceof Transaction) {
            return 231;			

        } else {
            return -1;
        }
    }
    
    
}
