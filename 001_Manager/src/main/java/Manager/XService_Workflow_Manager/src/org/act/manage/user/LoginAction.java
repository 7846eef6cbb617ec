/*
 * Declares a public class with no members; only the implicit default constructor exists.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.user;


public class LoginAction {


	
	
}
