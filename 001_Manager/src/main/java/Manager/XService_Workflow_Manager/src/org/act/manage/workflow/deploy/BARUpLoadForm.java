/*
 * BARUpLoadForm declares a serviceName field and an int field, both with inline defaults. Its
 * constructor, setter and getter each throw java.lang.Error. The field initialisers run before the
 * constructor body throws, so the partly built object never reaches the caller.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.workflow.deploy;

public class BARUpLoadForm{
        private String serviceName = "";
        private int inconsistentHierarchy;

	/**
	 * If a framework creates this class through Constructor.newInstance, the Error arrives wrapped
	 * in an InvocationTargetException.
	 */
	public BARUpLoadForm() {
		throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package Manager.XService Workflow Manager.src.org.act.manage.workflow.deploy\n\tThe import javax.servlet cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tActionForm cannot be resolved to a type\n\tFormFile cannot be resolved to a type\n\tFormFile cannot be resolved to a type\n\tbarFile cannot be resolved or is not a field\n\tFormFile cannot be resolved to a type\n\tbarFile cannot be resolved\n\tActionErrors cannot be resolved to a type\n\tActionMapping cannot be resolved to a type\n\tHttpServletRequest cannot be resolved to a type\n\tActionMapping cannot be resolved to a type\n\tHttpServletRequest cannot be resolved to a type\n");
	}

	/**
	 * Throws without storing the argument, so serviceName keeps its initialiser value.
	 */
	public void setServiceName(String serviceName){
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Never returns the field; the Error is raised before serviceName is read.
	 */
	public String getServiceName(){
        	throw new Error("Unresolved compilation problem: \n");
	}
}
