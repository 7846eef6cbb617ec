/*
 * Defines a class whose constructor and private method both throw java.lang.Error every time they
 * run, so the type yields no instance, builds nothing and keeps no state.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.objectPool;

public class WorkflowObjectPoolTreeBuilder {
    /**
     * Private int that starts at zero; since construction always fails, no object holding it ever
     * reaches code outside the constructor.
     */
    private int has_inconsistent_hierarchy;

    public WorkflowObjectPoolTreeBuilder() {
        // Always throws, so new WorkflowObjectPoolTreeBuilder() never completes, and only a catch
        // of Error or Throwable halts the propagation.
        throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package Manager.XService Workflow Manager.src.org.act.manage.objectPool\n\tThe import javax.servlet cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tSubTreeBuilder cannot be resolved to a type\n\tTreeControlNode cannot be resolved to a type\n\tActionServlet cannot be resolved to a type\n\tHttpServletRequest cannot be resolved to a type\n\tMessageResources cannot be resolved to a type\n\tMessageResources cannot be resolved to a type\n\tGlobals cannot be resolved\n\tHttpSession cannot be resolved to a type\n\tGlobals cannot be resolved\n\tTreeControlNode cannot be resolved to a type\n\tMessageResources cannot be resolved to a type\n\tTreeControlNode cannot be resolved to a type\n\tTreeControlNode cannot be resolved to a type\n\tUtils cannot be resolved\n");
    }
    /**
     * The declared checked Exception is never what leaves this method; it always raises an
     * unchecked Error.
     */
    private void jbInit() throws Exception {
        throw new Error("Unresolved compilation problem: \n");
    }
}
