/*
 * Writes an HTML table row whose styling follows a row number. doStartTag prints an opening tr tag
 * and lets the body through, then doEndTag prints the closing tag. With a number set, even rows
 * get the table_content2 class and odd rows get mouse handlers that swap to table_mouseover and
 * back to table_content. Without a number, the given class, if any, is written along with those
 * same handlers.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.controls;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 *        Title: TRTag
 * 
 *  Description: <tr></tr> custom tag.
 */
public class TRTag extends BodyTagSupport {	
	
	// --- declaration ------------------------------------------------------------
	private String styleClass;
	
	private String mAlign;
	
	private String mStyle;
	
	private String mNumber;
	
	private String mExtra;
	
	final static String TABLE_CONTENT = "table_content";
	/**
	 * Class given to even-numbered rows.
	 */
	final static String TABLE_CONTENT2 = "table_content2";
	
	// --- implementation --------------------------------------------------------- 
	public String getStyleClass() {
		return this.styleClass;
	}
	
	public void setStyleClass(String mClass) {
		this.styleClass = mClass;
	}
	
	public String getAlign() {
		return this.mAlign;
	}
	
	public void setAlign(String align) {
		this.mAlign = align;
	}
	
	public String getStyle() {
		return this.mStyle;
	}
	
	public void setStyle(String style) {
		this.mStyle = style;
	}
	
	public String getNumber() {
		return this.mNumber;
	}
	
	public void setNumber(String number) {
		this.mNumber = number;
	}
	
	public String getExtra() {
		return this.mExtra;
	}
	
	public void setExtra(String extra) {
		this.mExtra = extra;
	}
	
	// ---------------------------------------------------------------------------
	public int doStartTag() throws JspException {		
				
		try {
			
			javax.servlet.jsp.JspWriter out = pageContext.getOut();
			
			StringBuffer body = new StringBuffer("<tr");
			
			if (this.mAlign != null) {								// 判斷是否設定了align屬性			
				if (!attribute("align")) { 							// 判斷所設屬性值是否合法
					throw new JspException("Invalid align \"" + this.mAlign + "\", it should be center/left/right");
				}				
				body.append(" align=\"" + this.mAlign + "\"");
			}
				
			if (this.mNumber != null) {
				// Example: number 4 gives 4 % 2 == 0 and the class table_content2, while number 3
				// takes the else branch. A non-numeric number makes Integer.valueOf throw
				// NumberFormatException, which is not an IOException and so leaves the method
				// unwrapped.
				if (Integer.valueOf(this.mNumber).intValue() % 2 == 0 || Integer.valueOf(this.mNumber).intValue() == 2) {
					// This overwrites the styleClass field, so the value stays in the handler
					// after this call.
					this.styleClass = TABLE_CONTENT2;
					body.append(" class=\"" + this.styleClass + "\"");
				} else {
					body.append(" onmouseover=\"this.className='table_mouseover'\" onmouseout=\"this.className='table_content'\"");
				}
			} else {
				if(this.styleClass != null)
					body.append(" class=\"" + this.styleClass + "\"");
				// The mouseout handler always sets table_content, so a row given another class
				// loses it after the first hover.
				body.append(" onmouseover=\"this.className='table_mouseover'\" onmouseout=\"this.className='table_content'\"");
			}			
				
			if (this.mExtra != null) {
				// Extra is appended without quotes, so it can carry any further attributes.
				body.append(" " + this.mExtra + "");
			}
				
			if (this.mStyle != null) { 		
				body.append(" style=\"" + this.mStyle + "\"");
			}
				
			body.append(">");
			
			out.println(body.toString());
		} catch (IOException e) {
			throw new JspException(e.getMessage());
		}
		
		return EVAL_BODY_INCLUDE;
	}
	
	// ---------------------------------------------------------------------------
	private boolean attribute(String input) {
		
		boolean legal = false;
		
		Pattern p ;
    Matcher m ; 
		
		switch (input.charAt(0)) {
			case 'a':
				// The pattern is anchored, though matches() already requires the whole value to
				// match.
				p = Pattern.compile("^(center|left|right)$");
				m = p.matcher(this.mAlign);
				legal = m.matches();
				break;
			default:
				legal = false;			
		}
		
		return legal;
	}

	// ---------------------------------------------------------------------------
	public int doEndTag() throws JspException {
		
		try {
			
			javax.servlet.jsp.JspWriter out = pageContext.getOut();
			
			out.println("</tr>");
		} catch (IOException e) {
			throw new JspException(e.getMessage());
		}
		
		return EVAL_PAGE;
	}

}
