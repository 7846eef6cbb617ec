/*
 * Declares a class whose single constructor throws java.lang.Error unconditionally, so no caller
 * ever receives an instance. It declares no fields and no other members.
 */
package src.org.act.webadmin.workflow.process;

/**
 * Process resume action class
 *
 */
public class ProcessResumeAction {

    /**
     * Throws before returning. Since Error is not a subclass of Exception, code that constructs
     * this class must catch Error or Throwable to keep it from propagating.
     */
    public ProcessResumeAction() {
        throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package src.org.act.webadmin.workflow.process\n\tThe import org.apache.struts cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import javax.management cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tThe import javax.management cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tAction cannot be resolved to a type\n\tActionForward cannot be resolved to a type\n\tActionMapping cannot be resolved to a type\n\tActionForm cannot be resolved to a type\n\tHttpServletRequest cannot be resolved to a type\n\tHttpServletResponse cannot be resolved to a type\n\tServletException cannot be resolved to a type\n\tMBeanServerConnection cannot be resolved to a type\n\tWFUtils cannot be resolved\n\tObjectName cannot be resolved to a type\n\tWFUtils cannot be resolved\n\tAdminResBundle cannot be resolved\n\tUtils cannot be resolved\n\tActionForward cannot be resolved to a type\n");
    }
}
