/*
 * Provides a constructor, a static String method and a static main, each of which throws
 * java.lang.Error on every call, so none of them returns normally.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.log;

public class ReadLog {
	public ReadLog()
        {
        throw new Error("Unresolved compilation problem: \n\tThe declared package does not match the expected package Manager.XService Workflow Manager.src.org.act.manage.log\n");
    }
    public static String ReadLine()
    {
    throw new Error("Unresolved compilation problem: \n");
    }
    public static void main(String args[]){
    	throw new Error("Unresolved compilation problem: \n");
    }
}
