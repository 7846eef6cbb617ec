/*
 * Wraps a page's content in a body element with a fixed background image, a 27-pixel title bar
 * with an icon, and an open table cell. doStartTag writes the opening markup and lets the tag body
 * render inside the cell. doEndTag closes the cell, table and body, so the two methods must stay
 * matched. The title comes from the title attribute or, when that is empty, from the Struts
 * message resources under titleKey in the session's locale. Write errors are printed rather than
 * thrown, so the page goes on with whatever markup got out.
 */
package org.beltavex.manage.controls;

import java.io.IOException;
import java.util.Locale;

import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.struts.util.MessageResources;

public class ACTBodyTag extends BodyTagSupport
{
    public static final String mContentIcon = "/XService_Workflow_Manager/images/content_icon.gif";
    private String title = "";
    private String titleKey = "";
    /**
     * Prefix for image file names: content_back.jpg and content_backbar.gif are appended directly
     * to it, so a custom value needs its trailing slash.
     */
    private String background = "/XService_Workflow_Manager/images/";
    private String width = "100%";
    private String height = "100%";


    public int doStartTag() throws JspException
    {
        JspWriter out = pageContext.getOut();

        try
        {
            // An explicit title wins; otherwise the key is looked up. The result is kept in a
            // local, so the title attribute keeps the value it was set to.
            String text = title;
            if ( title.equals( "" ) )
            {
                MessageResources resources = ( MessageResources ) pageContext.getServletContext().getAttribute( "org.apache.struts.action.MESSAGE" );

                HttpSession session = pageContext.getSession();
                Locale locale = ( Locale ) session.getAttribute( "org.apache.struts.action.LOCALE" );
                text = resources.getMessage( locale , titleKey );

            }

            // A null from the lookup would otherwise be printed as the word null.
            if ( text == null )
                text = "";



            out.print ( "<body leftmargin=\"0\" topmargin=\"0\" marginwidth=\"0\" marginheight=\"0\" background=\""+background+"content_back.jpg\" style=\"background-attachment: fixed;background-repeat:no-repeat;background-position: right bottom\">\n" );
            out.print ( "<table width=\"100%\" height=\"27\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n" );
            out.print ( "<tr>\n" );
            out.print ( "<td background=\""+background+"content_backbar.gif\"> &nbsp;&nbsp;&nbsp;&nbsp;<img src=\""+ mContentIcon + "\" width=\"27\" height=\"27\" align=\"absmiddle\"><b><font size=\"2\">" + text + "</font></td>\n" );
            out.print ( "</tr>\n" );
            out.print ( "</table>\n" );
            out.print ( "<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n" );
            out.print ( "<tr>\n" );
            // The cell is left open; the tag body fills it and doEndTag closes it.
            out.print ( "<td valign=\"top\" height=\"400\">\n" );
        }
        catch ( IOException ex )
        {
            ex.printStackTrace();
        }

        // The body is written straight to the page output inside the open cell, without buffering.
        return EVAL_BODY_INCLUDE;
    }

    public int doEndTag() throws JspException
    {
        JspWriter out = pageContext.getOut();

        try
        {
            // Closes, in reverse order, the cell, row, table and body opened by doStartTag.
            out.print ( "</td>\n" );
            out.print ( "</tr>\n" );
            out.print ( "</table>\n" );
            out.print ( "</body>" );
        }
        catch ( IOException ex )
        {
            ex.printStackTrace();
        }

        return EVAL_PAGE;
    }

    public void setTitle( String title )
    {
        this.title = title;
    }
    public void setTitleKey( String titleKey )
    {
        this.titleKey = titleKey;
    }

    public void setBackground( String background )
    {
        this.background = background;
    }
    public void setWidth( String width )
    {
        this.width = width;
    }
    public void setHeight( String height )
    {
        this.height = height;
    }

    public String getTitle()
    {
        return title;
    }
    public String getTitleKey()
    {
        return titleKey;
    }

    public String getBackground()
    {
        return background;
    }
    public String getWidth()
    {
        return width;
    }
    public String getHeight()
    {
        return height;
    }

}
