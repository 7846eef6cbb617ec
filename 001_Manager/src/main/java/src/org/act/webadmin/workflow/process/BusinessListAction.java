/*
 * Declares a class with one private flag, a constructor and a private status formatter that takes
 * a raw Vector. Both the constructor and the formatter throw java.lang.Error on every call, so
 * construction never finishes and the formatter yields no string. The Vector import exists only
 * for the formatter's parameter type.
 */
package src.org.act.webadmin.workflow.process;

import java.util.Vector;

/**
 * Business/process operations action class
 *
 */
public class BusinessListAction {
    /**
     * A primitive boolean, defaulting to false; no shown statement reads or assigns it.
     */
    private boolean needUpdateTree;

    /**
     * Throws java.lang.Error with a fixed message on every call. Since Error does not extend
     * Exception, a caller must catch Error or Throwable to handle it.
     */
    public BusinessListAction() {
        throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package src.org.act.webadmin.workflow.process\n\tThe import javax.management cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.apache.struts cannot be resolved\n\tAction cannot be resolved to a type\n\tActionForward cannot be resolved to a type\n\tActionMapping cannot be resolved to a type\n\tActionForm cannot be resolved to a type\n\tHttpServletRequest cannot be resolved to a type\n\tHttpServletResponse cannot be resolved to a type\n\tServletException cannot be resolved to a type\n\tMBeanServerConnection cannot be resolved to a type\n\tWFUtils cannot be resolved\n\tObjectName cannot be resolved to a type\n\tWFUtils cannot be resolved\n\tWorkflowException cannot be resolved to a type\n\tAdminResBundle cannot be resolved\n\tBusinessInfo cannot be resolved to a type\n\tBusinessInfo cannot be resolved to a type\n\tAdminResBundle cannot be resolved\n\tUtils cannot be resolved\n\tHttpServletRequest cannot be resolved to a type\n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n");
    }

    /**
     * Format business status
     *
     * @param oneInfo vector of business information
     * @return formatted status string
     */
    private String makeStatusString(Vector oneInfo) {
        // Does not look at oneInfo. A null, empty or populated Vector all reach this throw, so no
        // formatted text is produced for any input.
        throw new Error("Unresolved compilation problems: \n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n");
    }
}
