/*
 * WfEngineInfo's constructor, static queryStartTime and main each throw java.lang.Error with a
 * fixed message at once, so no time string is ever returned.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.workflow.db;

import java.sql.Connection;

public class WfEngineInfo {
	public WfEngineInfo() {
		throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package Manager.XService Workflow Manager.src.org.act.manage.workflow.db\n\tThe import org.beltavex cannot be resolved\n\tConnectionDB cannot be resolved to a type\n");
	}

	/**
	 * The Connection argument is left untouched and open; no String, empty or null, is returned.
	 */
	public static String queryStartTime(Connection con) {
		throw new Error("Unresolved compilation problem: \n");
	}

	public static void main(String[] args) {
		throw new Error("Unresolved compilation problem: \n\tConnectionDB cannot be resolved to a type\n");
	}

}
