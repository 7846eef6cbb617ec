/*
 * ActivityInfo's constructor and every method throw java.lang.Error with a fixed message as soon
 * as they run. None of them reads its arguments, touches a database or returns a value. The static
 * queryActivityInfo takes a java.sql.Connection from the caller, while the instance methods take
 * none. Those instance methods need an object, and the throwing constructor never hands one back.
 * The class declares no fields, so calls share no state and need no order.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.workflow.db;

import java.sql.Connection;
import java.util.Vector;

public class ActivityInfo {

	/**
	 * Throws before completing, so new ActivityInfo() never yields an object; because Error is not
	 * a subclass of Exception, a catch (Exception e) block lets it pass.
	 */
	public ActivityInfo() {
		throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package Manager.XService Workflow Manager.src.org.act.manage.workflow.db\n\tThe import org.beltavex cannot be resolved\n\tConnectionDB cannot be resolved to a type\n\tConnectionDB cannot be resolved to a type\n\tConnectionDB cannot be resolved to a type\n\tConnectionDB cannot be resolved to a type\n\tConnectionDB cannot be resolved to a type\n");
	}
	
	/**
	 * The Connection argument is neither used nor closed here, so it stays open and the caller
	 * keeps ownership of it.
	 */
	public static Vector queryActivityInfo(Connection con, String instanceID){
		throw new Error("Unresolved compilation problem: \n");
	}

	public String queryLastActivityName(String instanceID) {
		throw new Error("Unresolved compilation problem: \n\tConnectionDB cannot be resolved to a type\n");
	}

	/**
	 * Declared to return an int, but no number comes back, not even zero; the Error is the only
	 * outcome.
	 */
	public int queryMaxID() {
		throw new Error("Unresolved compilation problem: \n\tConnectionDB cannot be resolved to a type\n");
	}

	/**
	 * None of the eight arguments is read, and no boolean is produced, so a caller testing for
	 * false never gets that answer.
	 */
	public boolean insert(
		int ownerID,
		String instanceID,
		String activityName,
		String activityType,
		String startTime,
		String finishTime,
		String status,
		String transactionID) {
		throw new Error("Unresolved compilation problem: \n\tConnectionDB cannot be resolved to a type\n");
	}

	public boolean update(
		String instanceID,
		String activityName,
		String fieldName,
		String fieldValue) {
		throw new Error("Unresolved compilation problem: \n\tConnectionDB cannot be resolved to a type\n");
	}

	public boolean updateInit(int ID, String fieldName, String fieldValue) {
		throw new Error("Unresolved compilation problem: \n\tConnectionDB cannot be resolved to a type\n");
    }

	/**
	 * Running the class as a program ends with this Error uncaught on the main thread.
	 */
	public static void main(String[] args) {
		throw new Error("Unresolved compilation problem: \n");
	}

}
