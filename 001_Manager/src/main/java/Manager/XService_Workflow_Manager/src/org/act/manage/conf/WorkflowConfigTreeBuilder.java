/*
 * Declares a class that holds no state and has only an empty constructor.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.conf;

public class WorkflowConfigTreeBuilder {
	public WorkflowConfigTreeBuilder() {
	}
}
