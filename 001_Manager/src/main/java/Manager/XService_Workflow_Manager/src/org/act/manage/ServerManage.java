/*
 * Has only an empty constructor and an empty main method, so it does nothing.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage;

/**
 * 服务器列表树形目录的可视化展示工具类。已暂时不用。
 * 
 */
public class ServerManage  
{

	/**
	 * @roseuid 45CDACEA03B9
	 */
	public ServerManage() 
	{

	}
	public static void main(String[] args)
	{
	}
}
