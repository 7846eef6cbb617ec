/*
 * Declares one class whose constructor throws java.lang.Error unconditionally, so the type cannot
 * be instantiated and has no behavior beyond raising that Error.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.objectPool;

public class ObjectPoolListAction {
    /**
     * Private int starting at zero, with no instance ever surviving construction to hold it.
     */
    private int has_inconsistent_hierarchy;

    public ObjectPoolListAction() {
        // Never returns; any new ObjectPoolListAction() ends in an Error that Exception handlers
        // let through.
        throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package Manager.XService Workflow Manager.src.org.act.manage.objectPool\n\tThe import javax.servlet cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tAction cannot be resolved to a type\n\tActionForward cannot be resolved to a type\n\tActionMapping cannot be resolved to a type\n\tActionForm cannot be resolved to a type\n\tHttpServletRequest cannot be resolved to a type\n\tHttpServletResponse cannot be resolved to a type\n\tServletException cannot be resolved to a type\n\tHttpSession cannot be resolved to a type\n\tCallServer cannot be resolved to a type\n\tCallServer cannot be resolved to a type\n\tServerInfo cannot be resolved\n");
    }
}
