/*
 * Renders a report title bar as a one-row table of image-backed cells, with the title in large
 * white bold text. The tag has no body and does all its output in doEndTag. The title is mTitle
 * or, when that is empty, the Struts message for mTitleKey in the session's locale. Write failures
 * are wrapped in JspException and thrown.
 */
package org.beltavex.manage.controls;

import java.io.IOException;
import java.util.Locale;

import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.MessageResources;

/**
 * 用于显示HTML中报表的标题和相应的图标。
 * 标题可直接设置，或通过资源关键字获得；此标签无需标签体。
 *
 */
public class HeaderTag extends TagSupport
{
	/*
	 * 相关静态常量
	 */

	/** 缺省显示图像的路径 */
	static final String DEFAULT_IMAGES = "/XService_Workflow_Manager/images";

	/** 缺省显示图像的名称 */
	static final String IMAGE_HEADER_LEFT  = "Header1.gif";

    /**
     * Shown as a fixed 36 by 28 image between the title cells and the right-hand filler cell.
     */
    static final String IMAGE_HEADER_MID   = "Header2.gif";

	/**
	 * Background of the last cell, which has no width and so takes the rest of the full-width
	 * table.
	 */
	static final String IMAGE_HEADER_RIGHT = "Header3.gif";

	/*
	 * 相关成员变量
	 */
	/** 标题 */
    protected String mTitle    = "";
    /** 标题的资源关键字 */
    protected String mTitleKey = "";

	/**
	 * 设置标题
	 * @param title 要显示的标题
	 */
	public void setTitle( String title )
    {
		mTitle = title;
	}

	/**
	 * 设置标题所对应的资源关键字
	 * @param titleKey 标题的资源主键.
	 */
	public void setTitleKey( String titleKey )
    {
		mTitleKey = titleKey;
	}

	/**
	 * 标准的Action方法，输出标题的定义内容。
	 * @return 输出单元标签的后续标签
	 * @exception JspException 异常
	 */
	public int doEndTag() throws JspException
    {

		// 获得句柄
		JspWriter out = pageContext.getOut();
		// Working on a local copy keeps mTitle as it was set, so a looked-up value is not carried
		// into the next use of the tag.
		String title  = mTitle;
		try
        {
             // When the title is non-empty, mTitleKey is never read.
             if ( title.equals( "" ) ){
		        MessageResources resources = ( MessageResources ) pageContext.getServletContext().getAttribute( "org.apache.struts.action.MESSAGE" );
		        HttpSession session = pageContext.getSession();
		        Locale locale = ( Locale ) session.getAttribute( "org.apache.struts.action.LOCALE" );
		        title = resources.getMessage( locale , mTitleKey );
		    }


		    // A null lookup result would otherwise be printed as the word null.
		    if ( title == null )
                title = "";
			// 打印HEADER的背景表格
			out.print( "<table border=\"0\" width=\"100%\" cellspacing=\"0\" cellpadding=\"0\">\n" );
			out.print( "<tr>\n" );

    		  // Every cell is 28 pixels high to match the images.
    		  out.print("<td width=\"15\" height=\"28\" background=\"");
    			out.print( DEFAULT_IMAGES +"/"+IMAGE_HEADER_LEFT );
    			out.print("\">&nbsp; </td>\n");
    	  	out.print("<td width=\"40\" height=\"28\" background=\"");
    			out.print( DEFAULT_IMAGES +"/"+IMAGE_HEADER_LEFT );
    			out.print("\">\n");
    			// nowrap keeps the title on one line.
    			out.print("<p style=\"white-space:nowrap\">\n");
    			out.print("<font size=\"4\" color=\"#FFFFFF\"><b>\n");
    			out.print( title );
    			out.print("</b></font></p></td>");
    			out.print("<td width=\"5\" height=\"28\" background=\"");
    			out.print( DEFAULT_IMAGES +"/"+IMAGE_HEADER_LEFT );
    			out.print("\">&nbsp; </td>");


    			out.print("<td height=\"28\" width=\"36\">\n");
    			out.print("<img src=\"");
    			out.print( DEFAULT_IMAGES +"/"+IMAGE_HEADER_MID );
    			out.print("\" width=\"36\" height=\"28\" ></td>\n");


    			out.print("<td height=\"28\" background=\"");
    			out.print( DEFAULT_IMAGES +"/"+IMAGE_HEADER_RIGHT );
    			out.print("\">&nbsp; </td>\n");
		        out.print("</tr>\n");
		        out.print("</table>\n");

		}
        catch ( IOException e )
        {
			throw new JspException( e );
		}

		// 返回EVAL_PAGE
		return ( EVAL_PAGE );
	}

}
