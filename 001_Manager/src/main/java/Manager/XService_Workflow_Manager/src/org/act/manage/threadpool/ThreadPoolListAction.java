/*
 * Empty Struts Action subclass that adds nothing to the inherited behaviour.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.threadpool;

import org.apache.struts.action.Action;

public class ThreadPoolListAction extends Action {
    public ThreadPoolListAction() {
    }
}
