/*
 * InferResourceInfo's constructor and all three methods throw java.lang.Error at once, so no row
 * is read, inserted or deleted and nothing is returned. queryInfo is static and takes the caller's
 * Connection. insert and delete are instance methods and need an object, which the constructor
 * never delivers.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.workflow.db;

import java.sql.Connection;
import java.util.Vector;

public class InferResourceInfo {
	public InferResourceInfo() {
		throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package Manager.XService Workflow Manager.src.org.act.manage.workflow.db\n\tThe import org.beltavex cannot be resolved\n\tConnectionDB cannot be resolved to a type\n\tConnectionDB cannot be resolved to a type\n");
	}

	public static Vector queryInfo(Connection con, String transactionID) {
		throw new Error("Unresolved compilation problem: \n");
	}

    /**
     * The seven String arguments are not read, so null or empty values meet the same Error as any
     * others.
     */
    public boolean insert(
        String transactionID,
        String superiorID,
        String inferiorID,
        String inferiorAddress,
        String inferiorStatus,
        String compensationAddress,
        String webServiceUrl
        ) {
        throw new Error("Unresolved compilation problem: \n\tConnectionDB cannot be resolved to a type\n");
    }

    /**
     * The Error leaves before transactionID is used, so even a null argument gives no different
     * outcome.
     */
    public boolean delete(String transactionID) {
        throw new Error("Unresolved compilation problem: \n\tConnectionDB cannot be resolved to a type\n");
    }
}
