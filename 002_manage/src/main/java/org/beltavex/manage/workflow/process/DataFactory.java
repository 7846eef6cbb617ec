/*
 * Maps a parsed process element to an integer type code by testing its runtime class against the
 * BPEL activity classes one after another. The first matching instanceof test decides the code,
 * and anything unmatched, including null, yields -1.
 */
package org.beltavex.manage.workflow.process;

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
 *
 * <p>Description: 传入基类ss,检验属于具体类,返回对应类型编号</p>
 *
 */
public final class DataFactory {

    /**
     * Because the tests run in this order, a class that extends one tested earlier would get the
     * earlier code; a new type must be placed before any superclass of it that is tested here.
     */
    public static int getTypeByServicessSet(Metaset ss) {
        // For example, an Invoke gives 4, a Case gives 131 and an OnMessage gives 151; these
        // numbers are returned as they stand and must agree with any code that compares against
        // them.
        if (ss instanceof Invoke) {
            return 4;
        } else if (ss instanceof Receive) {
            return 5;
        } else if (ss instanceof Reply) {
            return 6;
        } else if (ss instanceof Assign) {
            return 7;
        } else if (ss instanceof Empty) {
            return 21;
        } else if (ss instanceof Terminate) {
            return 3;
        } else if (ss instanceof Throw) {
            return 20;
        } else if (ss instanceof Wait) {
            return 22;
        } else if (ss instanceof Compensate) {
            return 2;
        } else if (ss instanceof Sequence) {
            return 18;
        } else if (ss instanceof Scope) {
            return 17;
        } else if (ss instanceof While) {
            return 14;
        } else if (ss instanceof Pick) {
            return 15;
        } else if (ss instanceof Switch) {
            return 13;
        } else if (ss instanceof Flow) {
            return 16;
        } else if (ss instanceof Case) {
            return 131;
        } else if (ss instanceof OtherWise) {
            return 132;
        } else if (ss instanceof OnAlarm) {
            return 152;
        } else if (ss instanceof OnMessage) {
            return 151;
        } else if (ss instanceof Transaction) {
            return 231;
        }
        // -1 is the only result outside the listed codes, so callers can test for it to detect an
        // unsupported element.
        return -1;
    }
}
