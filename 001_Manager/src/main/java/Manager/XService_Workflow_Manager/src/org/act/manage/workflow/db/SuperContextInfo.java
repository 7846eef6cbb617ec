/*
 * SuperContextInfo's constructor and its three instance methods each throw java.lang.Error at
 * once, so nothing is queried, stored or removed. The methods take no Connection and are reachable
 * only through an instance, and the throwing constructor never supplies one. There are no fields,
 * so there is no shared state.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.workflow.db;

import java.util.List;
import java.util.Vector;

public class SuperContextInfo {
    public SuperContextInfo() {
        throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package Manager.XService Workflow Manager.src.org.act.manage.workflow.db\n\tThe import org.beltavex cannot be resolved\n\tConnectionDB cannot be resolved to a type\n\tConnectionDB cannot be resolved to a type\n\tConnectionDB cannot be resolved to a type\n");
    }

    /**
     * Declared to return a Vector, but neither an empty Vector nor null comes back.
     */
    public Vector queryInfo(String transactionID){
        throw new Error("Unresolved compilation problem: \n\tConnectionDB cannot be resolved to a type\n");
	}

    /**
     * The two booleans and compensationAddrList are not read, so a null or empty list changes
     * nothing; the Error comes first.
     */
    public boolean insert(
        String transactionID,
        String superiorID,
        String superiorAddress,
        String transactionStatus,
        boolean isAtom,
        boolean isTopTransaction,
        List compensationAddrList
        ){
        throw new Error("Unresolved compilation problem: \n\tConnectionDB cannot be resolved to a type\n");
    }

    public boolean delete(String transactionID){
        throw new Error("Unresolved compilation problem: \n\tConnectionDB cannot be resolved to a type\n");
    }

}
