/*
 * Declares one class with a single public constructor that throws java.lang.Error, so the class
 * exposes no usable behaviour and keeps no state.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.user;

/**
 * Built with unresolved dependencies; every member fails when called.
 */
public class UserTreeBuilder {

	/**
	 * Takes no arguments and initialises nothing before the throw.
	 */
	public UserTreeBuilder() {
		// Because the thrown type is Error rather than Exception, it escapes catch (Exception e)
		// blocks and reaches the nearest handler for Error or Throwable, or ends the thread if
		// there is none.
		throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package Manager.XService Workflow Manager.src.org.act.manage.user\n\tThe import javax.servlet cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tTreeBuilder cannot be resolved to a type\n\tTreeControl cannot be resolved to a type\n\tActionServlet cannot be resolved to a type\n\tHttpServletRequest cannot be resolved to a type\n\tMessageResources cannot be resolved to a type\n\tMessageResources cannot be resolved to a type\n\tGlobals cannot be resolved\n\tHttpSession cannot be resolved to a type\n\tGlobals cannot be resolved\n\tTreeControlNode cannot be resolved to a type\n\tTreeControlNode cannot be resolved to a type\n\tUtils cannot be resolved\n\tTreeControlNode cannot be resolved to a type\n\tTreeControlNode cannot be resolved to a type\n\tUtils cannot be resolved\n\tTreeControlNode cannot be resolved to a type\n\tUtils cannot be resolved\n\tTreeControlNode cannot be resolved to a type\n\tUtils cannot be resolved\n");
	}
}
