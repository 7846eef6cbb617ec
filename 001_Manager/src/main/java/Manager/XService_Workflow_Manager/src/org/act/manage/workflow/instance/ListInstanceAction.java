/*
 * ListInstanceAction declares one int field and a constructor that throws java.lang.Error with a
 * fixed message. It has no other members, so constructing it is the only way to run its code, and
 * that always fails. The class has no static initialiser, so merely loading it succeeds.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.workflow.instance;

public class ListInstanceAction {
    private int inconsistentHierarchy;

    /**
     * Because Error is not an Exception, a surrounding catch (Exception e) does not stop it;
     * reflective creation through Constructor.newInstance wraps it in an
     * InvocationTargetException.
     */
    public ListInstanceAction() {
        throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package Manager.XService Workflow Manager.src.org.act.manage.workflow.instance\n\tThe import javax.servlet cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tAction cannot be resolved to a type\n\tActionForward cannot be resolved to a type\n\tActionMapping cannot be resolved to a type\n\tActionForm cannot be resolved to a type\n\tHttpServletRequest cannot be resolved to a type\n\tHttpServletResponse cannot be resolved to a type\n\tServletException cannot be resolved to a type\n\tHttpSession cannot be resolved to a type\n\tCallWfEngine cannot be resolved to a type\n\tCallWfEngine cannot be resolved to a type\n\tServerInfo cannot be resolved\n");
    }

}
