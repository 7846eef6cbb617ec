package Manager.XService_Workflow_Manager.src.org.act.manage.workflow.process;

import org.apache.struts.action.Action;

/**
 * Struts action. The constructor sets no fields, so needUpdateTree starts false.
 */
public class ActivityGraphFreshAction extends Action{

  /**
   * The needUpdateTree indicates whether the domain tree need update or not
   */
  private boolean needUpdateTree;
  private int has_inconsistent_hierarchy;

  public ActivityGraphFreshAction(){
	  return;
  }

}
