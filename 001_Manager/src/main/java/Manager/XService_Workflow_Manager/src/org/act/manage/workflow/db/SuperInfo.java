/*
 * SuperInfo's constructor and every method throw java.lang.Error immediately. queryStartedNum and
 * queryInfo are static and take a caller's Connection. insert and delete are instance methods,
 * which the throwing constructor leaves unreachable. The class keeps no fields, so its methods
 * share no state and need no calling order.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.workflow.db;

import java.sql.Connection;
import java.util.List;
import java.util.Vector;

public class SuperInfo{ 

    public SuperInfo() {
        throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package Manager.XService Workflow Manager.src.org.act.manage.workflow.db\n\tThe import org.beltavex cannot be resolved\n\tConnectionDB cannot be resolved to a type\n\tConnectionDB cannot be resolved to a type\n\tConnectionDB cannot be resolved to a type\n");
    }
    
    /**
     * Returns int by signature, yet no count, not even zero, is ever computed.
     */
    public static int queryStartedNum(Connection con){
        throw new Error("Unresolved compilation problem: \n");
    }
    public static Vector queryInfo(Connection con, String transactionID){
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * startTime and stopTime arrive as long values and dbAddrList as a List, but none is read
     * before the Error.
     */
    public boolean insert(
	String transactionID,
	long startTime,
	long stopTime,
	List dbAddrList){
	throw new Error("Unresolved compilation problem: \n\tConnectionDB cannot be resolved to a type\n");
    }
    
    public boolean delete(String transactionID){
	throw new Error("Unresolved compilation problem: \n\tConnectionDB cannot be resolved to a type\n");
    }
    
    /**
     * Running the class as a program ends with this Error uncaught on the main thread.
     */
    public static void main(String args[]){
        throw new Error("Unresolved compilation problem: \n\tConnectionDB cannot be resolved to a type\n");
    }
}
