/*
 * Defines a class that carries no working behavior: its constructor and its one private method
 * each throw java.lang.Error on every call, so no instance can be created and nothing is computed
 * or stored.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.log;

public class LogInfoTreeBuilder {
    /**
     * Private int that starts at zero, but the constructor never returns, so no caller ever holds
     * an object that carries it.
     */
    private int has_inconsistent_hierarchy;

    public LogInfoTreeBuilder() {
        // Every call throws before returning, so new LogInfoTreeBuilder() always propagates an
        // Error, and a catch of Exception does not intercept it.
        throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package Manager.XService Workflow Manager.src.org.act.manage.log\n\tThe import javax.servlet cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tSubTreeBuilder cannot be resolved to a type\n\tTreeControlNode cannot be resolved to a type\n\tActionServlet cannot be resolved to a type\n\tHttpServletRequest cannot be resolved to a type\n\tMessageResources cannot be resolved to a type\n\tMessageResources cannot be resolved to a type\n\tGlobals cannot be resolved\n\tHttpSession cannot be resolved to a type\n\tGlobals cannot be resolved\n\tTreeControlNode cannot be resolved to a type\n\tMessageResources cannot be resolved to a type\n\tTreeControlNode cannot be resolved to a type\n\tTreeControlNode cannot be resolved to a type\n\tUtils cannot be resolved\n");
    }
    /**
     * Declares the checked Exception but throws an unchecked Error, so handlers written for
     * Exception never see what it raises.
     */
    private void jbInit() throws Exception {
        throw new Error("Unresolved compilation problem: \n");
    }
}
