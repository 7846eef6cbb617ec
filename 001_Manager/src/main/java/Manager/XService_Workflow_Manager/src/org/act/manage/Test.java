/*
 * Declares an empty class with a no-argument constructor and no behaviour.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage;

public class Test {

	public Test() {

	}
}
