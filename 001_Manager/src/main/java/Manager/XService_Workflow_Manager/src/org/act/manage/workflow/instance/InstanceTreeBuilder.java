/*
 * InstanceTreeBuilder has one int field and a constructor that throws java.lang.Error, so building
 * an instance always fails and no tree is produced. There are no methods besides the constructor
 * and no static state. Loading the class or naming InstanceTreeBuilder.class does not throw; only
 * the constructor does.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.workflow.instance;

public class InstanceTreeBuilder {
    private int inconsistentHierarchy;

    /**
     * The field is set to its default of 0 before this body runs, but the object is discarded when
     * the Error propagates. If the constructor is invoked reflectively through
     * Constructor.newInstance, the Error comes wrapped in an InvocationTargetException.
     */
    public InstanceTreeBuilder() {
        throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package Manager.XService Workflow Manager.src.org.act.manage.workflow.instance\n\tThe import javax.servlet cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tSubTreeBuilder cannot be resolved to a type\n\tTreeControlNode cannot be resolved to a type\n\tActionServlet cannot be resolved to a type\n\tHttpServletRequest cannot be resolved to a type\n\tMessageResources cannot be resolved to a type\n\tMessageResources cannot be resolved to a type\n\tGlobals cannot be resolved\n\tHttpSession cannot be resolved to a type\n\tGlobals cannot be resolved\n\tTreeControlNode cannot be resolved to a type\n\tTreeControlNode cannot be resolved to a type\n\tUtils cannot be resolved\n\tCallWfEngine cannot be resolved to a type\n\tCallWfEngine cannot be resolved to a type\n\tServerInfo cannot be resolved\n\tTreeControlNode cannot be resolved to a type\n\tTreeControlNode cannot be resolved to a type\n\tUtils cannot be resolved\n\tTreeControlNode cannot be resolved to a type\n\tTreeControlNode cannot be resolved to a type\n\tUtils cannot be resolved\n");
    }

}
