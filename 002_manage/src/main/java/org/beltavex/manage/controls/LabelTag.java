package org.beltavex.manage.controls;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class LabelTag extends BodyTagSupport
{
    protected String label = null;

    /**
     * Clears the label left from a previous use of this handler before buffering the body.
     */
    public int doStartTag() throws JspException
    {
        label = null;
        return EVAL_BODY_BUFFERED;
    }

    public int doAfterBody() throws JspException
    {
        String label = bodyContent.getString();
        if ( label != null )
        {
            label = label.trim();
            // A whitespace-only body leaves label null.
            if ( label.length() > 0 )
                this.label = label;
        }
        return ( SKIP_BODY );
    }

    public int doEndTag() throws JspException
    {
        Tag parent = getParent();
        // getParent() is the immediately enclosing tag, so a RowTag must wrap this tag directly.
        if ( ( parent == null ) || ! ( parent instanceof RowTag ) )
            throw new JspException( "Must be nested in a rowTag isntance" );
        RowTag row = ( RowTag ) parent;

        HttpServletResponse response = ( HttpServletResponse ) pageContext.getResponse();
        row.setLabel( label );
        return ( EVAL_PAGE );
    }

    public void release()
    {
        label   = null;
	}

}
