package org.beltavex.manage.controls;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * Tag writing a table row (&lt;tr&gt;) with optional attributes.
 */
public class TRTag extends BodyTagSupport
{
	/**
	 * class attribute for the row
	 */
	private String styleClass;

	/**
	 * define the alignment of the row
	 */
	private String mAlign;

	/**
	 * define manual style of the row
	 */
	private String mStyle;

	/**
	 * row number used to pick the odd or even style class
	 */
	private String mNumber;

	/**
	 * allow user to set extra information inside the <tr> tag
	 */
	private String mExtra;

	/**
	 * Class written when number is even, e.g. "4" gives table_content.
	 */
	final static String TABLE_CONTENT = "table_content";

	/**
	 * Class written when number is odd, e.g. "7" gives table_content2.
	 */
	final static String TABLE_CONTENT2 = "table_content2";

	/**
	 * accessor of styleClass
	 * 
	 * @return String
	 */
	public String getStyleClass()
	{
		return this.styleClass;
	}

	/**
	 * set styleClass value
	 * 
	 * @param mClass
	 *            style class
	 */
	public void setStyleClass(String mClass)
	{
		this.styleClass = mClass;
	}

	/**
	 * accessor of mAlign
	 * 
	 * @return String
	 */
	public String getAlign()
	{
		return this.mAlign;
	}

	/**
	 * set mAlign value
	 * 
	 * @param align
	 *            Align information
	 */
	public void setAlign(String align)
	{
		this.mAlign = align;
	}

	/**
	 * accessor of mStyle
	 * 
	 * @return String
	 */
	public String getStyle()
	{
		return this.mStyle;
	}

	/**
	 * set mStyle value
	 * 
	 * @param style
	 *            Style information
	 */
	public void setStyle(String style)
	{
		this.mStyle = style;
	}

	/**
	 * accessor of mNumber
	 * 
	 * @return String
	 */
	public String getNumber()
	{
		return this.mNumber;
	}

	/**
	 * set mNumberValue
	 * 
	 * @param number
	 *            table row number
	 */
	public void setNumber(String number)
	{
		this.mNumber = number;
	}

	/**
	 * accessor of mExtra
	 * 
	 * @return String
	 */
	public String getExtra()
	{
		return this.mExtra;
	}

	/**
	 * set extra value
	 * 
	 * @param extra
	 *            extra attribute for the row
	 */
	public void setExtra(String extra)
	{
		this.mExtra = extra;
	}

	/**
	 * print row start tag
	 * 
	 * @return int
	 * @exception JspException,
	 *                exception occurred when print information.
	 */
	public int doStartTag() throws JspException
	{
		JspWriter out = pageContext.getOut();

		try
		{
			out.print("<tr ");

			// Each attribute is written only when attribute() finds it non-null and non-empty, so
			// an empty string acts the same as leaving it unset.
			if (attribute(mAlign))
			{
				out.print(" align=\"" + mAlign + "\"");
			}

			if (attribute(mStyle))
			{
				out.print(" style=\"" + mStyle + "\"");
			}

			if (attribute(mNumber) && !attribute(styleClass))
			{
				// A non-numeric number throws NumberFormatException out of doStartTag, since only
				// IOException is caught below.
				int i = Integer.parseInt(mNumber);

				// Java's % keeps the sign, so -3 % 2 is -1 and a negative odd number gets neither
				// class from this block.
				if ((i % 2) == 1)
				{
					out.print(" class=\"" + TABLE_CONTENT2 + "\" ");
				} 
				else
				{
					if ((i % 2) == 0)
					{
						out.print(" class=\"" + TABLE_CONTENT + "\" ");
					}
				}
			}

			if (attribute(styleClass))
			{
				out.print(" class=\"" + styleClass + "\"");
			}

			if (attribute(mExtra))
			{
				// Extra is printed as given after one space, so it must already be complete
				// attribute text, such as id="r1".
				out.print(" " + mExtra);
			}

			out.print(" > \n");
		} 
		catch (IOException ex)
		{
		}

		// The body is written straight between the open tag printed here and the closing tag
		// printed by doEndTag.
		return EVAL_BODY_INCLUDE;
	}

	/**
	 * helper method
	 * 
	 * @param input
	 *            input string
	 * @return boolean whether it is a non-empty input
	 */
	private boolean attribute(String input)
	{

		// A whitespace-only string counts as set.
		if ((input != null) && !input.equals(""))
		{
			return true;
		}

		return false;
	}

	/**
	 * end of tag
	 * 
	 * @return int
	 * @exception JspException,
	 *                exception in closing a tag
	 */
	public int doEndTag() throws JspException
	{
		JspWriter out = pageContext.getOut();

		try
		{
			out.print("</tr>\n");
		} 
		catch (IOException ex)
		{}

		return EVAL_PAGE;
	}
}
