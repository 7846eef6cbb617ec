/*
 * ProcessInfo's constructor and every method throw java.lang.Error with a fixed message before
 * doing any work, so no query, insert, update or delete returns a result. Most static methods take
 * a java.sql.Connection from the caller. queryInfo and the instance methods take none. The class
 * has no fields, so calls neither share state nor depend on order.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.workflow.db;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Vector;

public class ProcessInfo {
	public ProcessInfo() {
		throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package Manager.XService Workflow Manager.src.org.act.manage.workflow.db\n\tThe import org.beltavex cannot be resolved\n\tConnectionDB cannot be resolved to a type\n\tConnectionDB cannot be resolved to a type\n\tConnectionDB cannot be resolved to a type\n\tConnectionDB cannot be resolved to a type\n");
	}

	/**
	 * Neither an empty HashMap nor null comes back; the Error is the only result, whatever the
	 * Connection.
	 */
	public static HashMap queryNumberInfo(Connection con) {
		throw new Error("Unresolved compilation problem: \n");
	}

	public static Vector queryTypeInfo(Connection con, String type) {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Unlike the other static queries it takes no Connection, yet it throws before looking
	 * anything up.
	 */
	public static Vector queryInfo(String instanceID) {
		throw new Error("Unresolved compilation problem: \n\tConnectionDB cannot be resolved to a type\n");
	}

	/**
	 * The seven arguments, including the String isShutdown, are not read, so no boolean is ever
	 * produced.
	 */
	public boolean insert(
		int ownerID,
		String instanceID,
		String type,
		String startTime,
		String finishTime,
		String status,
		String isShutdown) {
		throw new Error("Unresolved compilation problem: \n\tConnectionDB cannot be resolved to a type\n");
	}

	public boolean update(
		String instanceID,
		String fieldName,
		String fieldValue) {
		throw new Error("Unresolved compilation problem: \n\tConnectionDB cannot be resolved to a type\n");
	}

	/**
	 * Keyed by an int ownerID rather than an instance ID, it still throws before reading fieldName
	 * or fieldValue.
	 */
	public boolean updateInit(
		int ownerID,
		String fieldName,
		String fieldValue) {
		throw new Error("Unresolved compilation problem: \n\tConnectionDB cannot be resolved to a type\n");
	}


	public static HashMap queryLogInfoGroupbyType(Connection con, String startTime, String finishTime, String fieldName){
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * The six String arguments are not parsed, so a malformed or empty startTime, finishTime or
	 * interval gives the same Error as valid input.
	 */
	public static Vector queryLogInfo(Connection con, String startTime, String finishTime, String interval, String fieldName, String type){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	/**
	 * Private and static, so only code in this class can call it, and its body throws before
	 * counting anything.
	 */
	private static int queryLogNumber(Connection con, String tempString, String fieldName, String type){
		throw new Error("Unresolved compilation problem: \n");
	}

    /**
     * Because the Connection is passed in, it can be called without building a ProcessInfo, but it
     * throws all the same and leaves the Connection open.
     */
    public static boolean delete(Connection con, String instanceID){
        throw new Error("Unresolved compilation problem: \n");
    }

	/**
	 * Running the class as a program ends with this Error uncaught on the main thread.
	 */
	public static void main(String[] args) {
		throw new Error("Unresolved compilation problem: \n");
	}

}
