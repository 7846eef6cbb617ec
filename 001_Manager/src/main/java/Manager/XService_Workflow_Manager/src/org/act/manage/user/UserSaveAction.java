/*
 * Defines a class whose only member is a public no-argument constructor, and that constructor
 * throws java.lang.Error each time it runs, so the class can be named and loaded but never
 * instantiated. It has no fields and shares no state with the other classes in this package. The
 * Error is unchecked and is not an Exception, so handlers written as catch (Exception e) let it
 * through; only catch (Error e) or catch (Throwable t) stop it.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.user;

/**
 * Built with unresolved dependencies; every member fails when called.
 */
public class UserSaveAction {

	/**
	 * Code that calls new UserSaveAction() gets no object back: control leaves through the throw
	 * below before any reference is assigned.
	 */
	public UserSaveAction() {
		// The message is a fixed literal that carries no data from the caller, so it is the same
		// every time the constructor fails.
		throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package Manager.XService Workflow Manager.src.org.act.manage.user\n\tThe import javax.servlet cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tAction cannot be resolved to a type\n\tActionForward cannot be resolved to a type\n\tActionMapping cannot be resolved to a type\n\tActionForm cannot be resolved to a type\n\tHttpServletRequest cannot be resolved to a type\n\tHttpServletResponse cannot be resolved to a type\n\tUtils cannot be resolved\n\tXMLConfigUtil cannot be resolved\n\tXMLConfigUtil cannot be resolved\n\tXMLConfigUtil cannot be resolved\n\tXMLConfigUtil cannot be resolved\n\tXMLConfigUtil cannot be resolved\n\tXMLConfigUtil cannot be resolved\n\tXMLConfigUtil cannot be resolved\n\tXMLConfigUtil cannot be resolved\n\tServerInfoMeta cannot be resolved to a type\n\tXMLConfigUtil cannot be resolved\n\tServerInfoMeta cannot be resolved to a type\n\tXMLConfigUtil cannot be resolved\n\tXMLConfigUtil cannot be resolved\n\tServerInfoMeta cannot be resolved to a type\n\tXMLConfigUtil cannot be resolved\n\tServerInfoMeta cannot be resolved to a type\n\tXMLConfigUtil cannot be resolved\n\tXMLConfigUtil cannot be resolved\n\tXMLConfigUtil cannot be resolved\n\tXMLConfigUtil cannot be resolved\n\tXMLConfigUtil cannot be resolved\n\tXMLConfigUtil cannot be resolved\n\tXMLConfigUtil cannot be resolved\n\tXMLConfigUtil cannot be resolved\n\tXMLConfigUtil cannot be resolved\n\tServerInfoMeta cannot be resolved to a type\n\tXMLConfigUtil cannot be resolved\n\tServerInfoMeta cannot be resolved to a type\n\tXMLConfigUtil cannot be resolved\n\tXMLConfigUtil cannot be resolved\n\tServerInfoMeta cannot be resolved to a type\n\tXMLConfigUtil cannot be resolved\n\tServerInfoMeta cannot be resolved to a type\n\tXMLConfigUtil cannot be resolved\n\tXMLConfigUtil cannot be resolved\n\tXMLConfigUtil cannot be resolved\n\tAdminResBundle cannot be resolved\n\tUtils cannot be resolved\n\tAdminResBundle cannot be resolved\n");
	}

}
