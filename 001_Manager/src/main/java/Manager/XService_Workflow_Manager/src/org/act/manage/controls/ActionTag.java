/*
 * Carries an action's label, its selected and disabled flags and its target URL in protected
 * fields, so subclasses can use them directly.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.controls;

public class ActionTag
{

    protected String label;
    /**
     * Both flags start false and stay false until their setters are called.
     */
    protected boolean selected;
    protected boolean disabled;
    protected String url;

    public ActionTag()
    {
    }

    public boolean getSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public boolean getDisabled()
    {
        return disabled;
    }

    public void setDisabled(boolean disabled)
    {
        this.disabled = disabled;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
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

    /**
     * Clears no fields, so values set earlier remain on the instance.
     */
    public void release()
    {
    }
}
