/*
 * Declares a class with an empty constructor and an empty private method.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.conf;

public class ConfigTreeBuilder
{

  public ConfigTreeBuilder()
  {
  }
  
  private void jbInit() throws Exception
  {
  }
}
