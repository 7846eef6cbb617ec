/*
 * Writes a table cell. doStartTag opens a td with only the attributes that are set and non-empty,
 * the body is written inside it, and doEndTag closes it. Attributes appear in a fixed order:
 * align, scope, width, colspan, class, style, height, then extra. Write errors are ignored.
 */
package org.beltavex.manage.controls;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class TDTag extends BodyTagSupport
{
    /**
     * Printed as the class attribute.
     */
    private String styleClass;
    private String mAlign;
    private String mWidth;
    private String mStyle;
    private String mHeight;
    /**
     * Printed as it is after a space, so it can carry any further attribute text, such as nowrap.
     */
    private String mExtra;
    private String mColspan;
    private String mScope;

    public String getStyleClass()
    {
        return styleClass;
    }

    public void setStyleClass( String mClass )
    {
        styleClass = mClass;
    }

    public String getAlign()
    {
        return mAlign;
    }

    public void setAlign( String align )
    {
        mAlign = align;
    }

    public String getWidth()
    {
        return mWidth;
    }

    public void setWidth( String width )
    {
        mWidth = width;
    }

    public String getStyle()
    {
        return mStyle;
    }

    public void setStyle( String style )
    {
        mStyle = style;
    }

    public String getHeight()
    {
        return mHeight;
    }

    public void setHeight( String height )
    {
        mHeight = height;
    }

    public String getColspan()
    {
        return mColspan;
    }

    public void setColspan( String colspan )
    {
        mColspan = colspan;
    }

    public String getScope()
    {
        return mScope;
    }

    public void setScope( String scope )
    {
        mScope = scope;
    }

    public String getExtra()
    {
        return mExtra;
    }

    public void setExtra( String extra )
    {
        mExtra = extra;
    }


    public int doStartTag() throws JspException
    {

        JspWriter out = pageContext.getOut();
        try
        {
            out.print( "<td " );

            // Each check skips null and empty values: with align "left" and width "30%" set, the
            // output is <td  align="left" width="30%" > .
            if ( this.attribute( mAlign ) )
                out.print ( " align=\""+ mAlign +"\"" );
            if ( this.attribute( mScope ) )
                out.print ( " scope=\""+ mScope +"\"" );
            if ( this.attribute( mWidth ) )
                out.print ( " width=\""+ mWidth +"\"" );
            if ( this.attribute( mColspan ) )
                out.print ( " colspan=\""+ mColspan +"\"" );
            if ( this.attribute( styleClass ) )
                out.print ( " class=\""+ styleClass +"\"" );
            if ( this.attribute( mStyle ) )
                out.print ( " style=\""+ mStyle +"\"" );
            if ( this.attribute( mHeight ) )
                out.print ( " height=\""+ mHeight +"\"" );
            // Extra is checked like the other attributes but printed without a name or quotes.
            if ( this.attribute( mExtra))
                out.print ( " "+ mExtra+"" );
            out.print ( " > \n" );

        }
        catch ( IOException ex )
        {
        }
        // The body goes straight into the open cell without buffering.
        return EVAL_BODY_INCLUDE;
    }

    /** Whether the attribute value is set and not empty. */
    private boolean attribute( String input )
    {
        if ( input == null   ||   input.equals( "" ))
            return false;
        return true;
    }

    public int doEndTag() throws JspException
    {
        JspWriter out = pageContext.getOut();
        try
        {
            // Closes the cell opened in doStartTag, whatever attributes it had.
            out.print ( "</td>\n" );
        }
        catch ( IOException ex )
        {
        }

        return EVAL_PAGE;
    }

}
