package Manager.XService_Workflow_Manager.src.org.act.manage.workflow.process;

import java.util.Random;

/**
 * This class provides an identifier for each BPEL component and the superclass
 * of all original icon class.
 * Every BPEL component will inherit this class and an identifier will be 
 * automatically created while it is initializing.
 *
 */
public abstract class Identifier {

	/** The default id */
	protected static String ID_EDEFAULT = null;
	private static Random rand = null;
	
	public Identifier(){
	}
	
	/**
	 * This method resets the identifier belonged to this component.
	 * 
	 * @param newId The new identifier of this component
	 */
	public void setId(String newId){
	}
	
	/**
	 * Returns the identifier for a component.
	 * 
	 * @return ID_EDEFAULT The default id to identify this component. 
	 */
	public static final String generateID(){

    // Every call returns the one shared static value, so all callers receive the same identifier,
    // null unless ID_EDEFAULT has been assigned.
    return ID_EDEFAULT;
	}
}
