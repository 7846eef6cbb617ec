/*
 * Defines a class that does no work: its constructor and its private method both throw
 * java.lang.Error on every call, so no object of this type is ever handed to a caller and nothing
 * is built or kept.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.log;

public class WorkflowLogInfoTreeBuilder {
    /**
     * Private int that defaults to zero; since construction always ends in an Error, no reachable
     * object ever carries a value here.
     */
    private int has_inconsistent_hierarchy;

    public WorkflowLogInfoTreeBuilder() {
        // Throws unconditionally, so new WorkflowLogInfoTreeBuilder() never completes, and only a
        // catch of Error or Throwable stops it from propagating.
        throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package Manager.XService Workflow Manager.src.org.act.manage.log\n\tThe import javax.servlet cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tSubTreeBuilder cannot be resolved to a type\n\tTreeControlNode cannot be resolved to a type\n\tActionServlet cannot be resolved to a type\n\tHttpServletRequest cannot be resolved to a type\n\tMessageResources cannot be resolved to a type\n\tMessageResources cannot be resolved to a type\n\tGlobals cannot be resolved\n\tHttpSession cannot be resolved to a type\n\tGlobals cannot be resolved\n\tTreeControlNode cannot be resolved to a type\n\tMessageResources cannot be resolved to a type\n\tTreeControlNode cannot be resolved to a type\n\tTreeControlNode cannot be resolved to a type\n\tUtils cannot be resolved\n");
    }
    /**
     * The throws Exception clause does not match what happens here, which is always an unchecked
     * Error.
     */
    private void jbInit() throws Exception {
        throw new Error("Unresolved compilation problem: \n");
    }
}
