/*
 * Describes one operation of a deployed service as strings: its name, parameter type, process
 * style, faults, and the return type's name and namespace. ShowServiceDetailAction builds one per
 * operation element of a service descriptor and stores the list in the session for the view.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.wsruntime.meta;

public class ServiceOperation {
	
	private String name;
	private String parameters;
	private String processStyle;
	private String faults;
	private String returnTypeName;
	private String returnTypeNamespace;
	
	/**
	 * Every field starts null; for an operation without parameters, ShowServiceDetailAction sets
	 * the parameter text to a single space instead.
	 */
	public ServiceOperation(){
		
	}

	
	public String getName() {
		return name;
	}

	public String getParameters() {
		return parameters;
	}

	public String getProcessStyle() {
		return processStyle;
	}

	public String getFaults() {
		return faults;
	}

	public String getReturnTypeName() {
		return returnTypeName;
	}

	public String getReturnTypeNamespace() {
		return returnTypeNamespace;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setParameters(String parameters) {
		this.parameters = parameters;
	}

	public void setProcessStyle(String processStyle) {
		this.processStyle = processStyle;
	}

	public void setFaults(String faults) {
		this.faults = faults;
	}

	public void setReturnTypeName(String returnTypeName) {
		this.returnTypeName = returnTypeName;
	}

	public void setReturnTypeNamespace(String returnTypeNamespace) {
		this.returnTypeNamespace = returnTypeNamespace;
	}

	
}
