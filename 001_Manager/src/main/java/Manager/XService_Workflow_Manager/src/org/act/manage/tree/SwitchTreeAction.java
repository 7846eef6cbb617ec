/*
 * Declares a class holding one private boolean flag, which starts false; no methods are declared.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.tree;

public class SwitchTreeAction {

	private boolean needUpdateTree = false;

}
