/*
 * Declares a class with one private flag, a constructor, a private status formatter taking a raw
 * Vector and a level, and a private static time converter. The constructor, the formatter and the
 * converter all throw java.lang.Error on every call, so no instance is created and neither helper
 * returns a string. The Vector import exists only for the formatter's parameter type.
 */
package src.org.act.webadmin.workflow.process;

import java.util.Vector;

/**
 * Transaction operations action
 *
 */
public class TransactionInfoAction {
    /**
     * A primitive boolean that would start as false; no shown statement assigns or reads it.
     */
    private boolean needUpdateTree;

    /**
     * Throws java.lang.Error with a fixed message on every call, so construction never completes.
     * Only handlers for Error or Throwable stop it.
     */
    public TransactionInfoAction() {
        throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package src.org.act.webadmin.workflow.process\n\tThe import javax.management cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.apache.struts cannot be resolved\n\tAction cannot be resolved to a type\n\tActionForward cannot be resolved to a type\n\tActionMapping cannot be resolved to a type\n\tActionForm cannot be resolved to a type\n\tHttpServletRequest cannot be resolved to a type\n\tHttpServletResponse cannot be resolved to a type\n\tServletException cannot be resolved to a type\n\tMBeanServerConnection cannot be resolved to a type\n\tWFUtils cannot be resolved\n\tObjectName cannot be resolved to a type\n\tWFUtils cannot be resolved\n\tWorkflowException cannot be resolved to a type\n\tAdminResBundle cannot be resolved\n\tTransactionInfo cannot be resolved to a type\n\tTransactionInfo cannot be resolved to a type\n\tWorkflowException cannot be resolved to a type\n\tAdminResBundle cannot be resolved\n\tWorkflowException cannot be resolved to a type\n\tAdminResBundle cannot be resolved\n\tInferiorInfo cannot be resolved to a type\n\tInferiorInfo cannot be resolved to a type\n\tAdminResBundle cannot be resolved\n\tUtils cannot be resolved\n\tHttpServletRequest cannot be resolved to a type\n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n");
    }

    /**
     * Format transaction status string
     *
     * @param oneInfo vector of transaction information
     * @param level   level of the transaction
     * @return formatted status string
     */
    private String makeStatusString(Vector oneInfo, final int level) {
        // Ignores both oneInfo and level, and level is final so it cannot be reassigned in the
        // body anyway. A call such as `makeStatusString(v, 2)` ends in this throw exactly as
        // `makeStatusString(null, 0)` does, and neither returns a value.
        throw new Error("Unresolved compilation problems: \n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n");
    }

    /**
     * Format transaction time
     *
     * @param timeOrg original time string
     * @return formatted time string
     */
    private static String transferTime(String timeOrg) {
        // Does not read timeOrg, so null, empty and non-empty inputs all throw here and no time
        // string is returned. Being static and private, it can run without an instance, but only
        // when called from within this class.
        throw new Error("Unresolved compilation problem: \n");
    }
}
