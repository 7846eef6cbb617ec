/*
 * Holds four strings (attribute, name, property and scope), each stored and returned unchanged by
 * its accessor pair.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.controls;

public class AttributeTag
{

    protected String attribute;
    protected String name;
    protected String property;
    /**
     * No value is checked or defaulted, so each field stays null until its setter runs.
     */
    protected String scope;

    public AttributeTag()
    {
    }

    public String getAttribute()
    {
        return attribute;
    }

    public void setAttribute(String attribute)
    {
        this.attribute = attribute;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getProperty()
    {
        return property;
    }

    public void setProperty(String property)
    {
        this.property = property;
    }

    public String getScope()
    {
        return scope;
    }

    public void setScope(String scope)
    {
        this.scope = scope;
    }

    /**
     * Returns 0 without consulting any of the four fields.
     */
    public int doEndTag()
    {
        return 0;
    }

    /**
     * Leaves every field as it is, so nothing is cleared.
     */
    public void release()
    {
    }
}
