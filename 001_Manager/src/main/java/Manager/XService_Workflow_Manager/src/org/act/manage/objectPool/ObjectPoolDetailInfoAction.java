/*
 * Declares a single class whose only constructor throws java.lang.Error on every call, so the
 * class cannot be instantiated and offers no other entry point. Creating it from any code ends in
 * that Error rather than in a usable object.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.objectPool;

public class ObjectPoolDetailInfoAction {
    /**
     * Private int left at its default of zero, never reachable because no constructed object
     * escapes the failing constructor.
     */
    private int has_inconsistent_hierarchy;

    public ObjectPoolDetailInfoAction() {
        // Always throws; Error is not a subclass of Exception, so a try block that catches only
        // Exception around new ObjectPoolDetailInfoAction() still lets it escape.
        throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package Manager.XService Workflow Manager.src.org.act.manage.objectPool\n\tThe import javax.servlet cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tAction cannot be resolved to a type\n\tActionForward cannot be resolved to a type\n\tActionMapping cannot be resolved to a type\n\tActionForm cannot be resolved to a type\n\tHttpServletRequest cannot be resolved to a type\n\tHttpServletResponse cannot be resolved to a type\n\tServletException cannot be resolved to a type\n\tHttpSession cannot be resolved to a type\n\tServerInfo cannot be resolved\n\tCallServer cannot be resolved\n\tTMConstants cannot be resolved\n\tjavax.xml.rpc cannot be resolved\n\tCallServer cannot be resolved\n\tTMConstants cannot be resolved\n\tjavax.xml.rpc cannot be resolved\n");
    }
}
