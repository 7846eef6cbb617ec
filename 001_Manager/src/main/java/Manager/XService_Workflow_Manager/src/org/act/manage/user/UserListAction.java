/*
 * Holds a public constructor and a private static helper that takes a right string, and both end
 * by throwing java.lang.Error with a fixed message, so no instance is ever created and no string
 * is ever returned. Error is not a subclass of Exception, so a caller's catch (Exception e) block
 * will not stop it.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.user;

/**
 * Built with unresolved dependencies; every member fails when called.
 */
public class UserListAction {

	/**
	 * Takes no parameters and sets no fields; the throw is its only statement.
	 */
	public UserListAction() {
		throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package Manager.XService Workflow Manager.src.org.act.manage.user\n\tThe import javax.servlet cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tAction cannot be resolved to a type\n\tActionForward cannot be resolved to a type\n\tActionMapping cannot be resolved to a type\n\tActionForm cannot be resolved to a type\n\tHttpServletRequest cannot be resolved to a type\n\tHttpServletResponse cannot be resolved to a type\n\tUtils cannot be resolved\n\tXMLConfigUtil cannot be resolved\n\tXMLConfigUtil cannot be resolved\n\tXMLConfigUtil cannot be resolved\n\tXMLConfigUtil cannot be resolved\n\tServerInfoMeta cannot be resolved to a type\n\tServerInfoMeta cannot be resolved to a type\n\tXMLConfigUtil cannot be resolved\n\tXMLConfigUtil cannot be resolved\n\tXMLConfigUtil cannot be resolved\n\tServerInfoMeta cannot be resolved to a type\n\tServerInfoMeta cannot be resolved to a type\n\tXMLConfigUtil cannot be resolved\n\tXMLConfigUtil cannot be resolved\n\tXMLConfigUtil cannot be resolved\n\tAdminResBundle cannot be resolved\n\tUtils cannot be resolved\n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n");
	}

	/**
	 * Private and static, so it can be reached only from inside this class; its right argument is
	 * never read, and null or empty input makes no difference.
	 */
	private static String makeRightString(String right) {
		// Because of this throw, the declared String return value is never produced.
		throw new Error("Unresolved compilation problems: \n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n\tAdminResBundle cannot be resolved\n");
	}

}
