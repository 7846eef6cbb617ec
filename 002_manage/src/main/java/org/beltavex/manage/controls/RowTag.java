/*
 * Writes one two-cell HTML table row when the tag ends, using the label and data that nested tags
 * set on it while its body runs.
 */
package org.beltavex.manage.controls;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * Tag writing a table row of two cells, the label and the data that its nested LabelTag and
 * DataTag hand to it.
 */
public class RowTag extends BodyTagSupport
{
    protected String label = null;

    protected String data = null;

    public void setLabel( String label )
    {
        this.label = label;
    }

    public void setData( String data )
    {
        this.data = data;
    }

    public int doStartTag() throws JspException
    {
        // Both values are cleared at each start so that a pooled, reused tag does not print the
        // previous row's values when the body sets neither. Buffered body evaluation lets the
        // nested tags run and call the setters.
        label = null;
        data = null;
        return EVAL_BODY_BUFFERED;
    }

    public int doEndTag() throws JspException
    {
        JspWriter out = pageContext.getOut();
        try
        {
            out.print( "<tr><td class=\"table_content\">" );
            // A missing label or data gives an empty cell rather than the text null.
            out.print( label == null ? "" : label );
            out.print( "</td><td class=\"table_content2\">" );
            out.print( data == null ? "" : data );
            out.println( "</td></tr>" );
        }
        catch ( IOException e )
        {
            // Only the IOException's text is carried into the JspException.
            throw new JspException( e.toString() );
        }
        return EVAL_PAGE;
    }

    public void release()
    {
        label = null;
        data = null;
    }
}
