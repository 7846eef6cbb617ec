/*
 * Declares a protected data string with no accessors; each of the three tag methods returns 0, and
 * release does nothing.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.controls;

public class DataTag
{

    protected String data;

    public DataTag()
    {
    }

    public int doStartTag()
    {
        return 0;
    }

    public int doAfterBody()
    {
        return 0;
    }

    public int doEndTag()
    {
        return 0;
    }

    public void release()
    {
    }
}
