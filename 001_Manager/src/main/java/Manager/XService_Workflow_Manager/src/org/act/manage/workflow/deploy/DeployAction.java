/*
 * DeployAction holds one int field and a constructor that throws java.lang.Error with a fixed
 * message, so no instance can be obtained. It declares no other methods, and no static state or
 * initialiser. Loading the class or referring to DeployAction.class therefore succeeds, and only
 * construction fails.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.workflow.deploy;

public class DeployAction {
	private int inconsistentHierarchy;

	/**
	 * When created reflectively through Constructor.newInstance, the Error reaches the caller
	 * wrapped in an InvocationTargetException, and a catch (Exception e) around a plain new
	 * expression does not catch it.
	 */
	public DeployAction() {
		throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package Manager.XService Workflow Manager.src.org.act.manage.workflow.deploy\n\tThe import javax.servlet cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tAction cannot be resolved to a type\n\tActionForward cannot be resolved to a type\n\tActionMapping cannot be resolved to a type\n\tActionForm cannot be resolved to a type\n\tHttpServletRequest cannot be resolved to a type\n\tHttpServletResponse cannot be resolved to a type\n\tServletException cannot be resolved to a type\n\tFormFile cannot be resolved to a type\n\tThe method getBarFile() is undefined for the type BARUpLoadForm\n\tServerInfo cannot be resolved\n\tCallWfEngine cannot be resolved to a type\n\tCallWfEngine cannot be resolved to a type\n\tServerInfo cannot be resolved\n");
	}

}
