/*
 * Captures its trimmed body text and, at the end tag, hands it to the enclosing RowTag with
 * setData.
 */
package org.beltavex.manage.controls;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class DataTag extends BodyTagSupport
{

    protected String data = null;

    public int doStartTag() throws JspException
    {
        // Reset first so a reused instance does not pass on the previous value; an empty or blank
        // body leaves it null.
        data = null;
        return EVAL_BODY_BUFFERED;
    }

    public int doAfterBody() throws JspException
    {
        String data = bodyContent.getString();
        if ( data != null )
        {
            data = data.trim();
            if ( data.length() > 0 )
                this.data = data;
        }
        return ( SKIP_BODY );
    }

    public int doEndTag() throws JspException
    {
        Tag parent = getParent();
        // getParent is only the direct enclosing tag, so a RowTag further out does not count.
        if ( ( parent == null ) || ! ( parent instanceof RowTag ) )
            throw new JspException( "Must be nested in a rowTag isntance" );
        RowTag row = ( RowTag ) parent;

        HttpServletResponse response = ( HttpServletResponse ) pageContext.getResponse();
        row.setData( data );



        return ( EVAL_PAGE );
    }

    public void release()
    {
        data = null;
    }


}
