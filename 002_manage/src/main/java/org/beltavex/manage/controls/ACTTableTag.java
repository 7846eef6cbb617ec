/*
 * Frames its body in two nested tables: an outer "back_table" with the given width and alignment
 * holding a single cell, and an inner "front_table" that fills that cell and receives the body's
 * rows. doStartTag opens both tables and doEndTag closes them in reverse order; write errors are
 * ignored.
 */
package org.beltavex.manage.controls;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class ACTTableTag extends BodyTagSupport
{
    /**
     * Defaults: full width, centred, and no height.
     */
    private String mWidth = "100%";
    private String mHeight = null;
    private String mAlign = "center";

    public String getWidth()
    {
        return mWidth;
    }

    public String getHeight()
    {
        return mHeight;
    }

    public String getAlign()
    {
        return mAlign;
    }

    public void setWidth( String width )
    {
        mWidth = width;
    }

    public void setHeight( String height )
    {
        mHeight = height;
    }

    public void setAlign( String align )
    {
        mAlign = align;
    }


    public int doStartTag() throws JspException
    {
        JspWriter out = pageContext.getOut();

        try
        {
            out.print( "<table class=\"back_table\" cellspacing=\"0\" cellpadding=\"0\" " );

            out.print( " width=\"" + mWidth + "\" " );
            out.print( " align=\"" + mAlign + "\"" );
            out.print( ">\n" );
            out.print( "<tr>\n" );
            out.print( "<td>\n" );
            out.print( "<table class=\"front_table\" border=\"0\" width=\"100%\" cellspacing=\"1\" cellpadding=\"1\" " );
            // The height is written only when it is set and non-empty; otherwise the inner table
            // takes its content's height.
            if ( mHeight != null && !mHeight.equals( "" ) )
                out.print( " height=\"" + mHeight + "\" " );
            out.print( ">\n" );
        }
        catch ( IOException ex )
        {
        }

        // Body rows go straight into the inner table.
        return EVAL_BODY_INCLUDE;
    }

    public int doEndTag() throws JspException
    {
        JspWriter out = pageContext.getOut();
        try
        {
            // Inner table first, then the outer cell, row and table.
            out.print( "</table>\n" );
            out.print( "</td>\n" );
            out.print( "</tr>\n" );

            out.print( "</table>\n" );
        }
        catch ( IOException ex )
        {
        }

        return EVAL_PAGE;

    }

}
