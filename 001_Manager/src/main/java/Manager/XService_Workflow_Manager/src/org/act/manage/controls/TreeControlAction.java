package Manager.XService_Workflow_Manager.src.org.act.manage.controls;

import org.apache.struts.action.Action;

public class TreeControlAction extends Action  {

	public TreeControlAction() {
		// Any exception from jbInit is printed and swallowed, so construction always completes.
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private void jbInit() 
		throws Exception {
		
		
	}

}
